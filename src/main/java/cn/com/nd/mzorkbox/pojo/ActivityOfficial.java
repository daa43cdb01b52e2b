package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import com.google.a.a.c_2;

/**
 * Fields have no defaults. Each getter calls j.b with the field's name when the value is null, and
 * img is read from the "logo" key.
 */
public final class ActivityOfficial {
    @c_2(a = "id")
    public String id;
    @c_2(a = "logo")
    public String img;
    @c_2(a = "name")
    public String name;
    @c_2(a = "server")
    public String server;
    @c_2(a = "type")
    public String type;

    public ActivityOfficial() {
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            j.b("id");
        }

        return id;
    }

    public final String getImg() {
        String img = this.img;
        if (img == null) {
            j.b("img");
        }

        return img;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            j.b("name");
        }

        return name;
    }

    public final String getServer() {
        String server = this.server;
        if (server == null) {
            j.b("server");
        }

        return server;
    }

    public final String getType() {
        String type = this.type;
        if (type == null) {
            j.b("type");
        }

        return type;
    }

    public final void setId(String id) {
        j.b(id, "<set-?>");
        this.id = id;
    }

    public final void setImg(String img) {
        j.b(img, "<set-?>");
        this.img = img;
    }

    public final void setName(String name) {
        j.b(name, "<set-?>");
        this.name = name;
    }

    public final void setServer(String server) {
        j.b(server, "<set-?>");
        this.server = server;
    }

    public final void setType(String type) {
        j.b(type, "<set-?>");
        this.type = type;
    }
}
