package cn.com.nd.mzorkbox.entity;

import c.d.b.g;
import c.d.b.j;

import com.google.a.a.c_2;

import io.realm.bn;
import io.realm.internal.m;
import io.realm.z;

/**
 * This entity has the fields of DoujinNews plus reward, expired and hot, with top in place of
 * sticky. Field names differ from their c_2 keys; for example, expired is keyed "expried" and top
 * is keyed "istop".
 */
public class Event extends bn implements z {

    /**
     * These strings match field names, not keys. EXPIRED is "expired" while the key is "expried",
     * and IS_HOT is "hot" while the key is "ishot". Code referring to fields by name should take
     * them from Companion.
     */
    private static String EXPIRED = "expired";
    private static String ID = "id";
    private static String IS_HOT = "hot";
    private static String REMOVED = "removed";
    private static String TIME = "time";
    private static String VERSION = "version";
    public static final Companion Companion = new Companion(null);

    /**
     * id, href, img, reward, subject and summary are public. Direct assignment skips the setter
     * check and the realmSet$ accessors.
     */
    @c_2(a = "id")
    public String id;
    @c_2(a = "type")
    private int type;
    @c_2(a = "time")
    private long time;
    @c_2(a = "rem")
    private boolean removed;
    @c_2(a = "ver")
    private long version;
    @c_2(a = "href")
    public String href;
    /**
     * Unlike DoujinNews.img, this img goes through the null handling in both its getter and
     * setter.
     */
    @c_2(a = "img")
    public String img;
    @c_2(a = "reward")
    public String reward;
    @c_2(a = "hnum")
    private long visit;
    /**
     * vote and votes, and star and stars, are independent pairs. Setting a flag does not change
     * its count, or the reverse.
     */
    @c_2(a = "hasthumbup")
    private boolean vote;
    @c_2(a = "num")
    private long votes;
    @c_2(a = "hasfavorited")
    private boolean star;
    @c_2(a = "fnum")
    private long stars;
    @c_2(a = "cnum")
    private long comments;
    @c_2(a = "subject")
    public String subject;
    @c_2(a = "summary")
    public String summary;
    /**
     * A plain long with no conversion here. It is 0 on a new instance until set.
     */
    @c_2(a = "expried")
    private long expired;
    @c_2(a = "ishot")
    private boolean hot;
    /**
     * The key is lowercase "istop", while DoujinNews keys sticky as "isTop". The two keys are
     * distinct strings.
     */
    @c_2(a = "istop")
    private boolean top;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The g argument is ignored. The static Companion is built with null.
         */
        public Companion(g $constructor_marker) {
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
     * The value is read through realmGet$id, so an overriding accessor supplies it. A null result
     * is passed to j.b with the field name before it is returned.
     */
    public final String getId() {
        String id = realmGet$id();
        if (id == null) {
            j.b("id");
        }
        return id;
    }

    /**
     * j.b gets the argument with "<set-?>" before the store.
     */
    public final void setId(String id) {
        j.b(id, "<set-?>");
        realmSet$id(id);
    }

    public final String getHref() {
        String href = realmGet$href();
        if (href == null) {
            j.b("href");
        }
        return href;
    }

    public final void setHref(String href) {
        j.b(href, "<set-?>");
        realmSet$href(href);
    }

    /**
     * Uses the same null handling as getId, applied to reward.
     */
    public final String getReward() {
        String reward = realmGet$reward();
        if (reward == null) {
            j.b("reward");
        }
        return reward;
    }

    public final void setReward(String reward) {
        j.b(reward, "<set-?>");
        realmSet$reward(reward);
    }

    public final String getImg() {
        String img = realmGet$img();
        if (img == null) {
            j.b("img");
        }
        return img;
    }

    public final void setImg(String img) {
        j.b(img, "<set-?>");
        realmSet$img(img);
    }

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
            j.b("subject");
        }
        return subject;
    }

    public final void setSubject(String subject) {
        j.b(subject, "<set-?>");
        realmSet$subject(subject);
    }

    public final String getSummary() {
        String summary = realmGet$summary();
        if (summary == null) {
            j.b("summary");
        }
        return summary;
    }

    public final void setSummary(String summary) {
        j.b(summary, "<set-?>");
        realmSet$summary(summary);
    }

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
     * a() is called only when the runtime object is also an m.
     */
    public Event() {
        if (this instanceof m) {
            ((m) this).a();
        }
    }

    /**
     * These accessors are public and non-final, and every getter and setter uses them. The reward
     * pair sits at the end of the class but follows the same pattern.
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
