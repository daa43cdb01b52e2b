/*
 * Realm-persisted article record, filled from JSON by Gson, with short JSON keys mapped to longer
 * field names (cnum to comments, fnum to stars, hnum to visit, num to votes, ishot to hot, rem to
 * removed, ver to version). Public getters and setters pass through realmGet$/realmSet$ methods,
 * so a Realm-managed instance serves values from the database and an unmanaged one from its own
 * fields. A Companion singleton exposes strings equal to the Java names of the id, version, type,
 * removed and time fields.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.ArticleRealmInterface;
import io.realm.RealmObject;

public class News extends RealmObject implements ArticleRealmInterface {

    /**
     * Created during class initialisation before the static block below runs. This does no harm,
     * because Companion's getters read the static strings only when called, and by then the block
     * has set them.
     */
    public final static Companion Companion = new Companion();
    /**
     * Each equals the Java name of one field; private, so reached only through Companion.
     */
    private static String ID;
    private static String REMOVED;
    private static String TIME;
    private static String TYPE;
    private static String VERSION;

    static {
        ID = "id";
        VERSION = "version";
        TYPE = "type";
        REMOVED = "removed";
        TIME = "time";
    }

    /**
     * Realm needs this public no-argument constructor to build instances.
     */
    public News() {

    }


    /**
     * Primary key taken from the JSON id; two articles with the same id map to a single stored
     * row.
     */
    @SerializedName("id")
    @PrimaryKey
    public String id;
    /**
     * type is a plain int, so an absent JSON key leaves 0; this class gives no meaning to its
     * values.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("subject")
    public String subject;
    @SerializedName("img")
    private String img;
    @SerializedName("summary")
    private String summary;
    @SerializedName("href")
    public String href;
    /**
     * No unit is fixed here for time; like the other long fields it becomes 0 when the key is
     * missing.
     */
    @SerializedName("time")
    private long time;
    /**
     * The four counters default to 0 when their JSON keys are missing, which cannot be told apart
     * from a real zero.
     */
    @SerializedName("cnum")
    private long comments;
    @SerializedName("fnum")
    private long stars;
    @SerializedName("hnum")
    private long visit;
    /**
     * A missing ishot key leaves hot false.
     */
    @SerializedName("ishot")
    private boolean hot;
    @SerializedName("num")
    private long votes;
    /**
     * version and removed come from the short keys ver and rem; this class only stores them and
     * never reads them itself.
     */
    @SerializedName("ver")
    private long version;
    @SerializedName("rem")
    private boolean removed;


    public final String getId() {
        return realmGet$id();
    }

    public final void setId(String value) {
        realmSet$id(value);
    }

    public final int getType() {
        return realmGet$type();
    }

    public final void setType(int value) {
        realmSet$type(value);
    }

    public final String getSubject() {
        return realmGet$subject();
    }

    public final void setSubject(String value) {
        realmSet$subject(value);
    }

    public final String getImg() {
        return realmGet$img();
    }

    public final void setImg(String value) {
        realmSet$img(value);
    }

    public final String getSummary() {
        return realmGet$summary();
    }

    public final void setSummary(String value) {
        realmSet$summary(value);
    }

    public final String getHref() {
        return realmGet$href();
    }

    public final void setHref(String value) {
        realmSet$href(value);
    }

    public final long getTime() {
        return realmGet$time();
    }

    public final void setTime(long value) {
        realmSet$time(value);
    }

    public final long getComments() {
        return realmGet$comments();
    }

    public final void setComments(long value) {
        realmSet$comments(value);
    }

    public final long getStars() {
        return realmGet$stars();
    }

    public final void setStars(long value) {
        realmSet$stars(value);
    }

    public final long getVisit() {
        return realmGet$visit();
    }

    public final void setVisit(long value) {
        realmSet$visit(value);
    }

    public final boolean getHot() {
        return realmGet$hot();
    }

    public final void setHot(boolean value) {
        realmSet$hot(value);
    }

    public final long getVotes() {
        return realmGet$votes();
    }

    public final void setVotes(long value) {
        realmSet$votes(value);
    }

    public final long getVersion() {
        return realmGet$version();
    }

    public final void setVersion(long value) {
        realmSet$version(value);
    }

    public final boolean getRemoved() {
        return realmGet$removed();
    }

    public final void setRemoved(boolean value) {
        realmSet$removed(value);
    }


    /**
     * Plain field reads and writes; Realm's generated proxy subclass overrides these on managed
     * objects, so logic added here would not run for them.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String s) {
        this.id = s;
    }

    @Override
    public String realmGet$img() {
        return img;
    }

    @Override
    public void realmSet$img(String s) {
        this.img = s;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int i) {
        this.type = i;
    }

    @Override
    public long realmGet$stars() {
        return stars;
    }

    @Override
    public void realmSet$stars(long l) {
        this.stars = l;
    }

    @Override
    public long realmGet$visit() {
        return visit;
    }

    @Override
    public void realmSet$visit(long l) {
        this.visit = l;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public void realmSet$subject(String s) {
        this.subject = s;
    }

    @Override
    public String realmGet$href() {
        return href;
    }

    @Override
    public void realmSet$href(String s) {
        this.href = s;
    }

    @Override
    public boolean realmGet$hot() {
        return hot;
    }

    @Override
    public void realmSet$hot(boolean b) {
        this.hot = b;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(long l) {
        this.time = l;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(long l) {
        this.version = l;
    }

    @Override
    public long realmGet$comments() {
        return comments;
    }

    @Override
    public void realmSet$comments(long l) {
        this.comments = l;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public void realmSet$summary(String s) {
        this.summary = s;
    }

    @Override
    public long realmGet$votes() {
        return votes;
    }

    @Override
    public void realmSet$votes(long l) {
        this.votes = l;
    }

    @Override
    public boolean realmGet$removed() {
        return removed;
    }

    @Override
    public void realmSet$removed(boolean b) {
        this.removed = b;
    }

    /**
     * Its private constructor keeps the Companion field the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getID() {
            return News.ID;
        }

        public final String getVERSION() {
            return News.VERSION;
        }

        public final String getTYPE() {
            return News.TYPE;
        }

        public final String getREMOVED() {
            return News.REMOVED;
        }

        public final String getTIME() {
            return News.TIME;
        }
    }
}
