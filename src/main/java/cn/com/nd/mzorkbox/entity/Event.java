/*
 * Holds one event record that Gson can fill from JSON and Realm stores, keyed by id. It adds a
 * reward text, an expiry value and a hot flag to the news-style fields. Each public getter and
 * setter goes through the matching realmGet$/realmSet$ accessor. The getters for id, href, img,
 * reward, subject and summary throw while the value is null, and their setters reject null.
 * Companion exposes six field-name constants: id, removed, time, expired, hot and version.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.internal.m;
import io.realm.z;

/**
 * This entity has the fields of DoujinNews plus reward, expired and hot, with top in place of
 * sticky. Field names differ from their SerializedName keys; for example, expired is keyed "expried" and top
 * is keyed "istop".
 */
public class Event extends RealmObject implements z {

    /**
     * These hold Java field names, not JSON keys: EXPIRED is "expired" where the JSON key is
     * "expried", and IS_HOT is "hot" where the key is "ishot". REMOVED is "removed" against "rem",
     * and VERSION is "version" against "ver".
     */
    private static String EXPIRED = "expired";
    private static String ID = "id";
    private static String IS_HOT = "hot";
    private static String REMOVED = "removed";
    private static String TIME = "time";
    private static String VERSION = "version";
    /**
     * One shared Companion, created with a null marker that its constructor ignores; it has a
     * getter for each of the six constants.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Realm primary key, so each stored Event needs a distinct id; getId throws while it is null.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    public String id;
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "time")
    private long time;
    @SerializedName(value = "rem")
    private boolean removed;
    @SerializedName(value = "ver")
    private long version;
    @SerializedName(value = "href")
    public String href;
    /**
     * img is guarded here: getImg throws on null and setImg rejects null, unlike the unguarded img
     * in DoujinNews.
     */
    @SerializedName(value = "img")
    public String img;
    /**
     * reward is read and written only as text; its realmGet$/realmSet$ pair sits at the end of the
     * class, after the other accessors.
     */
    @SerializedName(value = "reward")
    public String reward;
    /**
     * JSON "hnum" lands in visit; the counters votes, stars and comments are longs that read 0
     * until set.
     */
    @SerializedName(value = "hnum")
    private long visit;
    /**
     * vote and star are booleans paired with the counts votes and stars; the names differ only by
     * the trailing s.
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
     * The JSON key is spelled "expried", so input that uses "expired" leaves this field at 0. The
     * value is a long with no unit conversion.
     */
    @SerializedName(value = "expried")
    private long expired;
    /**
     * JSON "ishot" fills hot, and top below comes from "istop"; only hot has a Companion constant.
     */
    @SerializedName(value = "ishot")
    private boolean hot;
    @SerializedName(value = "istop")
    private boolean top;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getID() {
            return Event.ID;
        }

        public final String getREMOVED() {
            return Event.REMOVED;
        }

        public final String getTIME() {
            return Event.TIME;
        }

        public final String getEXPIRED() {
            return Event.EXPIRED;
        }

        public final String getIS_HOT() {
            return Event.IS_HOT;
        }

        public final String getVERSION() {
            return Event.VERSION;
        }
    }

    /**
     * Returns time unchanged from realmGet$time, with no conversion or range check.
     */
    public final long getTime() {
        return realmGet$time();
    }

    public final void setTime(long time) {
        realmSet$time(time);
    }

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
     * Reads through realmGet$id and throws UninitializedPropertyAccessException naming "id" if
     * null; the other guarded String getters follow the same pattern with their own field name.
     */
    public final String getId() {
        String id = realmGet$id();
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return id;
    }

    /**
     * Rejects null before calling realmSet$id; realmSet$id and the public id field accept null
     * directly.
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
     * Throws naming "reward" when unset, so an event parsed from JSON without a "reward" key fails
     * here rather than returning null.
     */
    public final String getReward() {
        String reward = realmGet$reward();
        if (reward == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reward");
        }
        return reward;
    }

    public final void setReward(String reward) {
        Intrinsics.checkParameterIsNotNull(reward, "<set-?>");
        realmSet$reward(reward);
    }

    public final String getImg() {
        String img = realmGet$img();
        if (img == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img");
        }
        return img;
    }

    public final void setImg(String img) {
        Intrinsics.checkParameterIsNotNull(img, "<set-?>");
        realmSet$img(img);
    }

    /**
     * type is an int with no range check.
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

    /**
     * expired is returned as stored; nothing here compares it with time or the clock.
     */
    public final long getExpired() {
        return realmGet$expired();
    }

    public final void setExpired(long expired) {
        realmSet$expired(expired);
    }

    public final boolean getHot() {
        return realmGet$hot();
    }

    public final void setHot(boolean hot) {
        realmSet$hot(hot);
    }

    public final boolean getTop() {
        return realmGet$top();
    }

    public final void setTop(boolean top) {
        realmSet$top(top);
    }

    /**
     * Calls a() only when this instance is also an m; a plain new Event() skips it.
     */
    public Event() {
        if (this instanceof m) {
            ((m) this).a();
        }
    }

    /**
     * Each realmGet$/realmSet$ method reads or writes one field with no checks. The public
     * accessors rely on them, so changing one changes its public counterpart.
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
    public long realmGet$expired() {
        return this.expired;
    }

    @Override
    public boolean realmGet$hot() {
        return this.hot;
    }

    @Override
    public boolean realmGet$top() {
        return this.top;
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
    public void realmSet$expired(long expired) {
        this.expired = expired;
    }

    @Override
    public void realmSet$hot(boolean hot) {
        this.hot = hot;
    }

    @Override
    public void realmSet$top(boolean top) {
        this.top = top;
    }

    @Override
    public String realmGet$reward() {
        return this.reward;
    }

    @Override
    public void realmSet$reward(String reward) {
        this.reward = reward;
    }
}
