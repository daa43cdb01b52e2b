/*
 * Represents one message record, filled by Gson from JSON keys and stored by Realm with the String
 * id as primary key. Besides its text (subject, message) it carries a target (targetType,
 * targetId, href), a timestamp, a type code, a version, a removed flag and appeal data. Accessors
 * forward to realmGet$/realmSet$ methods over the plain fields. The Companion exposes two int type
 * codes and four field-name strings.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.aj;
import io.realm.internal.RealmObjectProxy;

public class Message  extends RealmObject implements aj {
    /**
     * Primary key taken from the JSON key id; a second message with the same id refers to the same
     * stored row.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    public String id;

    @SerializedName(value = "subject")
    public String subject;

    @SerializedName(value = "message")
    public String message;

    /**
     * Int code from the JSON key targetType; this class defines no named values for it, and it
     * stays 0 when the key is absent.
     */
    @SerializedName(value = "targetType")
    private int targetType;

    @SerializedName(value = "targetId")
    public String targetId;

    @SerializedName(value = "href")
    public String href;

    @SerializedName(value = "time")
    private long time;

    /**
     * Int type code. The Companion's TYPE_SYSTEM (0) and TYPE_ADMINISTRATORS (2) are values to
     * compare it with. A JSON message without a type key leaves this field at 0, equal to
     * TYPE_SYSTEM.
     */
    @SerializedName(value = "type")
    private int type;

    /**
     * JSON key ver; the Companion's VERSION string is the field name version, not ver.
     */
    @SerializedName(value = "ver")
    private long version;

    @SerializedName(value = "rem")
    private boolean removed;

    /**
     * JSON isAppeal lands in appeal and is read through getAppeal. The related appealId stays null
     * when the JSON has no appealId key.
     */
    @SerializedName(value = "isAppeal")
    private boolean appeal;

    @SerializedName(value = "appealId")
    public String appealId;

    /**
     * JSON key uiEventType is stored as eventType. Because the mapping comes from SerializedName,
     * renaming this Java field would still read the same JSON key.
     */
    @SerializedName(value = "uiEventType")
    private int eventType;

    public final boolean getAppeal() {
        return this.realmGet$appeal();
    }

    public final void setAppeal(boolean appeal) {
        this.realmSet$appeal(appeal);
    }

    public final int getEventType() {
        return this.realmGet$eventType();
    }

    public final void setEventType(int eventType) {
        this.realmSet$eventType(eventType);
    }

    public final String getAppealId() {
        return this.realmGet$appealId();
    }

    public final void setAppealId(String appealId) {
        this.realmSet$appealId(appealId);
    }

    public final int getTargetType() {
        return this.realmGet$targetType();
    }

    public final void setTargetType(int targetType) {
        this.realmSet$targetType(targetType);
    }

    public final String getHref() {
        return this.realmGet$href();
    }

    public final void setHref(String href) {
        this.realmSet$href(href);
    }

    public final boolean getRemoved() {
        return this.realmGet$removed();
    }

    public final void setRemoved(boolean removed) {
        this.realmSet$removed(removed);
    }

    public final int getType() {
        return this.realmGet$type();
    }

    public final void setType(int type) {
        this.realmSet$type(type);
    }

    public final String getTargetId() {
        return this.realmGet$targetId();
    }

    public final void setTargetId(String targetId) {
        this.realmSet$targetId(targetId);
    }

    public final String getMessage() {
        return this.realmGet$message();
    }

    public final void setMessage(String message) {
        this.realmSet$message(message);
    }

    public final long getVersion() {
        return this.realmGet$version();
    }

    public final void setVersion(long version) {
        this.realmSet$version(version);
    }

    public final String getSubject() {
        return this.realmGet$subject();
    }

    public final void setSubject(String subject) {
        this.realmSet$subject(subject);
    }

    public final String getId() {
        return this.realmGet$id();
    }

    public final void setId(String id) {
        this.realmSet$id(id);
    }

    public final long getTime() {
        return this.realmGet$time();
    }

    public final void setTime(long time) {
        this.realmSet$time(time);
    }

    /**
     * The instanceof test is false for an object made with new Message(), so the call runs only
     * for a RealmObjectProxy subclass.
     */
    public Message() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).a();
        }
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$subject() {
        return this.subject;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public String realmGet$message() {
        return this.message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public int realmGet$targetType() {
        return this.targetType;
    }

    @Override
    public void realmSet$targetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public String realmGet$targetId() {
        return this.targetId;
    }

    @Override
    public void realmSet$targetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public String realmGet$href() {
        return this.href;
    }

    @Override
    public void realmSet$href(String href) {
        this.href = href;
    }

    @Override
    public long realmGet$time() {
        return this.time;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public long realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public boolean realmGet$appeal() {
        return this.appeal;
    }

    @Override
    public void realmSet$appeal(boolean appeal) {
        this.appeal = appeal;
    }

    @Override
    public String realmGet$appealId() {
        return this.appealId;
    }

    @Override
    public void realmSet$appealId(String appealId) {
        this.appealId = appealId;
    }

    @Override
    public int realmGet$eventType() {
        return this.eventType;
    }

    @Override
    public void realmSet$eventType(int eventType) {
        this.eventType = eventType;
    }



    /**
     * Getters return the private statics at call time, so they see the values assigned during
     * class initialization.
     */
    public static final class Companion {
        public final int getTYPE_SYSTEM() {
            return Message.TYPE_SYSTEM;
        }

        public final int getTYPE_ADMINISTRATORS() {
            return Message.TYPE_ADMINISTRATORS;
        }

        public final String getTYPE() {
            return Message.TYPE;
        }

        public final String getTIME() {
            return Message.TIME;
        }

        public final String getREMOVED() {
            return Message.REMOVED;
        }

        public final String getVERSION() {
            return Message.VERSION;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * TYPE_SYSTEM is a compile-time constant 0, while TYPE_ADMINISTRATORS is a non-final static.
     * Both are private and reached only through the Companion getters.
     */
    private static final int TYPE_SYSTEM = 0;
    private static int TYPE_ADMINISTRATORS = 2;
    /**
     * These strings equal Java field names (type, time, removed, version), not the JSON keys; for
     * example, VERSION is "version" although the JSON key is ver.
     */
    private static String TYPE = "type";
    private static String TIME = "time";
    private static String REMOVED = "removed";
    private static String VERSION = "version";
    /**
     * Initialized last, after the statics above. The order does not matter because each Companion
     * getter reads its static when called.
     */
    public static final Message.Companion Companion = new Message.Companion((DefaultConstructorMarker)null);
}
