/*
 * Holds one news item that Gson can fill from JSON and Realm stores, keyed by id. Besides its text
 * fields it carries counters, per-item flags, a version and a removed marker. Every public getter
 * and setter goes through the matching realmGet$/realmSet$ accessor rather than touching a field.
 * The getters for id, href, subject and summary throw while the value is null, and their setters
 * reject null; img has no such check and may be read as null. Companion exposes four field-name
 * constants.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.internal.m;
import io.realm.DoujinNewsRealmProxyInterface;

/**
 * Field names differ from their SerializedName keys throughout. Renaming a field does not change its key, and
 * a key edit does not rename the field.
 */
public class DoujinNews extends RealmObject implements DoujinNewsRealmProxyInterface {

    /**
     * These hold Java field names, not JSON keys: REMOVED is "removed" where the JSON key is
     * "rem", and VERSION is "version" where the key is "ver". ID and TIME match their keys.
     */
    private static String ID = "id";
    private static String REMOVED = "removed";
    private static String TIME = "time";
    private static String VERSION = "version";
    /**
     * One shared Companion, built with a null marker that its constructor ignores, returns the
     * four constants.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Realm primary key, so each stored DoujinNews needs a distinct id; getId throws while it is
     * null.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    public String id;
    @SerializedName(value = "time")
    private long time;
    @SerializedName(value = "rem")
    private boolean removed;
    @SerializedName(value = "ver")
    private long version;
    @SerializedName(value = "href")
    public String href;
    /**
     * Unlike the other String fields, img has no null guard in getImg or setImg, so it can hold
     * and return null.
     */
    @SerializedName(value = "img")
    private String img;
    @SerializedName(value = "type")
    private int type;
    /**
     * JSON "hnum" lands in visit; each counter here is a long and reads 0 until set.
     */
    @SerializedName(value = "hnum")
    private long visit;
    /**
     * The booleans vote and star pair with the counts votes and stars. The names differ only by
     * the final s, so go by type: boolean for the flag, long for the count.
     */
    @SerializedName(value = "hasthumbup")
    private boolean vote;
    @SerializedName(value = "num")
    private long votes;
    @SerializedName(value = "hasfavorited")
    private boolean star;
    @SerializedName(value = "fnum")
    private long stars;
    @SerializedName(value = "cnum")
    private long comments;
    @SerializedName(value = "subject")
    public String subject;
    @SerializedName(value = "summary")
    public String summary;
    /**
     * JSON "isTop" maps to sticky; the Companion has no constant for this field.
     */
    @SerializedName(value = "isTop")
    private boolean sticky;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getID() {
            return DoujinNews.ID;
        }

        public final String getREMOVED() {
            return DoujinNews.REMOVED;
        }

        public final String getVERSION() {
            return DoujinNews.VERSION;
        }

        public final String getTIME() {
            return DoujinNews.TIME;
        }
    }

    /**
     * time is a long passed through with no conversion; it holds exactly what JSON "time" or
     * setTime supplied.
     */
    public final long getTime() {
        return realmGet$time();
    }

    public final void setTime(long time) {
        realmSet$time(time);
    }

    /**
     * removed is only a stored flag: setting it true in this class changes the field and does not
     * delete the record.
     */
    public final boolean getRemoved() {
        return realmGet$removed();
    }

    public final void setRemoved(boolean removed) {
        realmSet$removed(removed);
    }

    public final long getVersion() {
        return realmGet$version();
    }

    public final void setVersion(long version) {
        realmSet$version(version);
    }

    /**
     * Reads through realmGet$id and throws UninitializedPropertyAccessException naming "id" when
     * it is null; getHref, getSubject and getSummary do the same for their fields.
     */
    public final String getId() {
        String id = realmGet$id();
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return id;
    }

    /**
     * Null is rejected here before realmSet$id is called; the public field and realmSet$id itself
     * accept null.
     */
    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        realmSet$id(id);
    }

    public final String getHref() {
        String href = realmGet$href();
        if (href == null) {
            Intrinsics.throwUninitializedPropertyAccessException("href");
        }
        return href;
    }

    public final void setHref(String href) {
        Intrinsics.checkParameterIsNotNull(href, "<set-?>");
        realmSet$href(href);
    }

    /**
     * Returns whatever realmGet$img gives, null included, with no exception.
     */
    public final String getImg() {
        return realmGet$img();
    }

    public final void setImg(String img) {
        realmSet$img(img);
    }

    /**
     * type is a plain int with no range check; any value passes through unchanged.
     */
    public final int getType() {
        return realmGet$type();
    }

    public final void setType(int type) {
        realmSet$type(type);
    }

    public final long getVisit() {
        return realmGet$visit();
    }

    public final void setVisit(long visit) {
        realmSet$visit(visit);
    }

    public final boolean getVote() {
        return realmGet$vote();
    }

    public final void setVote(boolean vote) {
        realmSet$vote(vote);
    }

    public final long getVotes() {
        return realmGet$votes();
    }

    public final void setVotes(long votes) {
        realmSet$votes(votes);
    }

    public final boolean getStar() {
        return realmGet$star();
    }

    public final void setStar(boolean star) {
        realmSet$star(star);
    }

    public final long getStars() {
        return realmGet$stars();
    }

    public final void setStars(long stars) {
        realmSet$stars(stars);
    }

    public final long getComments() {
        return realmGet$comments();
    }

    public final void setComments(long comments) {
        realmSet$comments(comments);
    }

    public final String getSubject() {
        String subject = realmGet$subject();
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subject");
        }
        return subject;
    }

    public final void setSubject(String subject) {
        Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
        realmSet$subject(subject);
    }

    public final String getSummary() {
        String summary = realmGet$summary();
        if (summary == null) {
            Intrinsics.throwUninitializedPropertyAccessException("summary");
        }
        return summary;
    }

    public final void setSummary(String summary) {
        Intrinsics.checkParameterIsNotNull(summary, "<set-?>");
        realmSet$summary(summary);
    }

    public final boolean getSticky() {
        return realmGet$sticky();
    }

    public final void setSticky(boolean sticky) {
        realmSet$sticky(sticky);
    }

    /**
     * Calls a() only when this instance is also an m; a plain new DoujinNews() skips it.
     */
    public DoujinNews() {
        if (this instanceof m) {
            ((m) this).a();
        }
    }

    /**
     * Each realmGet$/realmSet$ below reads or writes one field directly, with no checks. The
     * public accessors above depend on them, so changing one changes the matching public method.
     */
    @Override
    public long realmGet$time() {
        return this.time;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public long realmGet$version() {
        return this.version;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$href() {
        return this.href;
    }

    @Override
    public String realmGet$img() {
        return this.img;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public long realmGet$visit() {
        return this.visit;
    }

    @Override
    public boolean realmGet$vote() {
        return this.vote;
    }

    @Override
    public long realmGet$votes() {
        return this.votes;
    }

    @Override
    public boolean realmGet$star() {
        return this.star;
    }

    @Override
    public long realmGet$stars() {
        return this.stars;
    }

    @Override
    public long realmGet$comments() {
        return this.comments;
    }

    @Override
    public String realmGet$subject() {
        return this.subject;
    }

    @Override
    public String realmGet$summary() {
        return this.summary;
    }

    @Override
    public boolean realmGet$sticky() {
        return this.sticky;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$href(String href) {
        this.href = href;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$visit(long visit) {
        this.visit = visit;
    }

    @Override
    public void realmSet$vote(boolean vote) {
        this.vote = vote;
    }

    @Override
    public void realmSet$votes(long votes) {
        this.votes = votes;
    }

    @Override
    public void realmSet$star(boolean star) {
        this.star = star;
    }

    @Override
    public void realmSet$stars(long stars) {
        this.stars = stars;
    }

    @Override
    public void realmSet$comments(long comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public void realmSet$sticky(boolean sticky) {
        this.sticky = sticky;
    }
}
