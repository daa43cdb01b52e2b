/*
 * Describes one book as a Realm-stored record that Gson can also fill from JSON, with
 * @SerializedName mapping short or renamed JSON keys onto the fields. Every public getter and
 * setter goes through a realmGet$ or realmSet$ method rather than touching the field, so a
 * RealmObjectProxy subclass can override those pairs to read and write the database, while a plain
 * unmanaged instance uses its own fields. The private static strings are read through the
 * Companion and name fields for Realm queries, so they follow the Java field names rather than the
 * JSON keys.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.BookRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Book extends RealmObject implements BookRealmProxyInterface {
    /**
     * Sole holder of the query field-name getters; it is assigned at the end of the static block,
     * after the name strings it returns have been set.
     */
    public static final Companion Companion;

    /**
     * JSON key "ver" fills this field, while queries refer to it as "version" through VERSION.
     */
    @SerializedName("ver")
    private long version;

    /**
     * JSON key "rem" marks the book as removed; queries name the field "removed" through REMOVED,
     * not by the JSON key.
     */
    @SerializedName("rem")
    private boolean removed;

    /**
     * Primary key, so Realm keeps at most one Book per id and a second record with the same id
     * refers to the same stored row.
     */
    @SerializedName("id")
    @PrimaryKey
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("updateName")
    public String updateName;

    @SerializedName("updateSeq")
    public String updateSeq;

    @SerializedName("summary")
    public String summary;

    @SerializedName("author")
    public String author;

    @SerializedName("icon")
    private String icon;


    /**
     * orderId, isAscending and isFavorite, together with id, version and removed, are the only
     * fields the Companion exposes names for, so they are the ones other code can name in queries
     * through it.
     */
    @SerializedName("orderId")
    private long orderId;

    @SerializedName("words")
    private long words;

    /**
     * JSON keys "isEnd" and "isUpdate" land in end and update; their getters are getEnd and
     * getUpdate.
     */
    @SerializedName("isEnd")
    private boolean end;

    @SerializedName("isUpdate")
    private boolean update;

    @SerializedName("updateTime")
    private long updateTime;

    @SerializedName("isOfficial")
    private boolean official;

    @SerializedName("isFavorite")
    private boolean isFavorite;

    /**
     * The JSON key is "ascending" but the field and its query name are "isAscending".
     */
    @SerializedName("ascending")
    private boolean isAscending;

    /**
     * When Realm creates this object as a managed proxy, the object context is injected here so
     * the overridden realmGet$/realmSet$ methods have a database row to use; for a plain new Book
     * the check is false and nothing happens.
     */
    public Book() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters return the realmGet$ result, so on a managed object they give whatever the proxy
     * reads rather than this class's field.
     */
    public final String getAuthor() {
        String authorVar = realmGet$author();
        return authorVar;
    }

    public final boolean getEnd() {
        return realmGet$end();
    }

    public final String getIcon() {
        return realmGet$icon();
    }

    public final String getId() {
        String idVar = realmGet$id();
        return idVar;
    }

    public final String getName() {
        String nameVar = realmGet$name();
        return nameVar;
    }

    public final boolean getOfficial() {
        return realmGet$official();
    }

    public final long getOrderId() {
        return realmGet$orderId();
    }

    public final boolean getRemoved() {
        return realmGet$removed();
    }

    public final String getSummary() {
        String summaryVar = realmGet$summary();
        return summaryVar;
    }

    public final boolean getUpdate() {
        return realmGet$update();
    }

    public final String getUpdateName() {
        String updateNameVar = realmGet$updateName();
        return updateNameVar;
    }

    public final String getUpdateSeq() {
        String updateSeqVar = realmGet$updateSeq();
        return updateSeqVar;
    }

    public final long getUpdateTime() {
        return realmGet$updateTime();
    }

    public final long getVersion() {
        return realmGet$version();
    }

    public final long getWords() {
        return realmGet$words();
    }

    public final boolean isAscending() {
        return realmGet$isAscending();
    }

    public final boolean isFavorite() {
        return realmGet$isFavorite();
    }


    /**
     * These realmGet$ bodies are what an unmanaged Book uses: they read the Java field directly,
     * giving null, false or 0 for anything never set.
     */
    @Override
    public String realmGet$author() {
        return this.author;
    }

    @Override
    public boolean realmGet$end() {
        return this.end;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$isAscending() {
        return this.isAscending;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return this.isFavorite;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public boolean realmGet$official() {
        return this.official;
    }

    @Override
    public long realmGet$orderId() {
        return this.orderId;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public String realmGet$summary() {
        return this.summary;
    }

    @Override
    public boolean realmGet$update() {
        return this.update;
    }

    @Override
    public String realmGet$updateName() {
        return this.updateName;
    }

    @Override
    public String realmGet$updateSeq() {
        return this.updateSeq;
    }

    @Override
    public long realmGet$updateTime() {
        return this.updateTime;
    }

    @Override
    public long realmGet$version() {
        return this.version;
    }

    @Override
    public long realmGet$words() {
        return this.words;
    }

    /**
     * The realmSet$ bodies likewise write only this instance's Java field.
     */
    @Override
    public void realmSet$author(String value) {
        this.author = value;
    }

    @Override
    public void realmSet$end(boolean value) {
        this.end = value;
    }

    @Override
    public void realmSet$icon(String value) {
        this.icon = value;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$isAscending(boolean value) {
        this.isAscending = value;
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        this.isFavorite = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$official(boolean value) {
        this.official = value;
    }

    @Override
    public void realmSet$orderId(long value) {
        this.orderId = value;
    }

    @Override
    public void realmSet$removed(boolean value) {
        this.removed = value;
    }

    @Override
    public void realmSet$summary(String value) {
        this.summary = value;
    }

    @Override
    public void realmSet$update(boolean value) {
        this.update = value;
    }

    @Override
    public void realmSet$updateName(String value) {
        this.updateName = value;
    }

    @Override
    public void realmSet$updateSeq(String value) {
        this.updateSeq = value;
    }

    @Override
    public void realmSet$updateTime(long value) {
        this.updateTime = value;
    }

    @Override
    public void realmSet$version(long value) {
        this.version = value;
    }

    @Override
    public void realmSet$words(long value) {
        this.words = value;
    }

    /**
     * setAscending and setFavorite write isAscending and isFavorite, the names queries use through
     * ASCENDING and IS_FAVORITE.
     */
    public final void setAscending(boolean ascending) {
        realmSet$isAscending(ascending);
    }

    public final void setAuthor(String author) {
        realmSet$author(author);
    }

    public final void setEnd(boolean end) {
        realmSet$end(end);
    }

    public final void setFavorite(boolean favorite) {
        realmSet$isFavorite(favorite);
    }

    public final void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public final void setId(String id) {
        realmSet$id(id);
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public final void setOfficial(boolean official) {
        realmSet$official(official);
    }

    public final void setOrderId(long orderId) {
        realmSet$orderId(orderId);
    }

    public final void setRemoved(boolean removed) {
        realmSet$removed(removed);
    }

    public final void setSummary(String summary) {
        realmSet$summary(summary);
    }

    public final void setUpdate(boolean update) {
        realmSet$update(update);
    }

    public final void setUpdateName(String updateName) {

        realmSet$updateName(updateName);
    }

    public final void setUpdateSeq(String updateSeq) {
        realmSet$updateSeq(updateSeq);
    }

    public final void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    public final void setVersion(long version) {
        realmSet$version(version);
    }

    public final void setWords(long words) {
        realmSet$words(words);
    }

    /**
     * Exposes the private name strings through getters, for example getIS_FAVORITE() returns
     * "isFavorite"; it keeps no state of its own.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Called with null from the static block; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getASCENDING() {
            return Book.ASCENDING;
        }

        public final String getID() {
            return Book.ID;
        }

        public final String getIS_FAVORITE() {
            return Book.IS_FAVORITE;
        }

        public final String getORDER_ID() {
            return Book.ORDER_ID;
        }

        public final String getREMOVED() {
            return Book.REMOVED;
        }

        public final String getVERSION() {
            return Book.VERSION;
        }
    }


    /**
     * Each string equals the Java field name it refers to, since queries match on field names:
     * ASCENDING is "isAscending", not the JSON key "ascending", and VERSION is "version", not
     * "ver".
     */
    private static String VERSION;
    private static String REMOVED;
    private static String ID;
    private static String ORDER_ID;
    private static String ASCENDING;
    private static String IS_FAVORITE;

    static {
        ID = "id";
        REMOVED = "removed";
        VERSION = "version";
        ORDER_ID = "orderId";
        ASCENDING = "isAscending";
        IS_FAVORITE = "isFavorite";
        // Built last, after the strings above, so its getters return set values once the class is
        // initialised.
        Companion = new Companion(null);
    }
}
