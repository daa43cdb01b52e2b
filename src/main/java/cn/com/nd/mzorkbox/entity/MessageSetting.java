/*
 * Holds one setting entry whose JSON keys resId, resType, resName, resDescp and option Gson maps
 * onto id, type, name, description and option, and which Realm stores with the int id as primary
 * key. Accessors forward to realmGet$/realmSet$ methods over the plain fields, and the Companion
 * exposes the field name id.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.MessageSettingRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class MessageSetting  extends RealmObject implements MessageSettingRealmInterface {
    /**
     * The JSON key resId becomes the int primary key. If the JSON lacks it the field stays 0, so
     * two such entries would share key 0.
     */
    @SerializedName(value = "resId")
    @PrimaryKey
    private int id;

    @SerializedName(value = "resType")
    private int type;

    @SerializedName(value = "resName")
    public String name;

    @SerializedName(value = "resDescp")
    public String description;

    /**
     * Boolean flag that is false when the JSON has no option key; setOption writes it through
     * realmSet$option.
     */
    @SerializedName(value = "option")
    private boolean option;

    public final String getName() {
        return this.realmGet$name();
    }

    public final void setName(String name) {
        this.realmSet$name(name);
    }

    public final String getDescription() {
        return this.realmGet$description();
    }

    public final void setDescription(String description) {
        this.realmSet$description(description);
    }

    public final boolean getOption() {
        return this.realmGet$option();
    }

    public final void setOption(boolean option) {
        this.realmSet$option(option);
    }

    public final int getId() {
        return this.realmGet$id();
    }

    public final void setId(int id) {
        this.realmSet$id(id);
    }

    public final int getType() {
        return this.realmGet$type();
    }

    public final void setType(int type) {
        this.realmSet$type(type);
    }

    /**
     * The instanceof test is false for an object made with new MessageSetting(), so the call runs
     * only for a RealmObjectProxy subclass.
     */
    public MessageSetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).a();
        }
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public boolean realmGet$option() {
        return this.option;
    }

    @Override
    public void realmSet$option(boolean option) {
        this.option = option;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }



    public static final class Companion {
        public final String getID() {
            return MessageSetting.ID;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * "id" is the Java field name, not the JSON key resId.
     */
    private static String ID = "id";
    public static final MessageSetting.Companion Companion = new MessageSetting.Companion((DefaultConstructorMarker)null);
}
