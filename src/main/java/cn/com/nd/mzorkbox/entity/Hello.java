/*
 * Carries a name, id and check flag that Gson fills from JSON keys of the same names. Unlike the
 * other entities it is not a RealmObject, so its getters read the fields directly and check stays
 * false when the JSON omits it.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

public final class Hello {
    @SerializedName(value = "check")
    private boolean check;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "id")
    public String id;



    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final boolean getCheck() {
        return this.check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
