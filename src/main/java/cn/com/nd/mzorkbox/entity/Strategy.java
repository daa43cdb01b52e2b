/*
 * Holds one guide article as a record that Realm stores and Gson fills from JSON, with short JSON
 * keys such as "cnum", "tag1" and "hasthumbup" mapped onto readable field names. Each public
 * getter and setter, except those for categoryList, passes through a matching realmGet$ or
 * realmSet$ method. A Realm proxy subclass can override those to read and write the database,
 * while a plain instance just uses its own fields. The nested Companion exposes field-name
 * constants, and sections ties the article to a list of StrategySection trees.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ci;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * 攻略实体类
 */
public class Strategy extends RealmObject implements ci {

    /**
     * Field-name constants. Each value matches a Java field name here (hot, character) rather than
     * its JSON key (ishot, tag1), so they suit lookups by stored field name. They are not final,
     * but nothing in this class assigns them again.
     */
    private static String ID = "id";
    private static String REMOVED = "removed";
    private static String IS_HOT = "hot";
    private static String TIME = "time";
    private static String CHARACTER = "character";
    private static String SECTIONS = "sections";

    /**
     * The single shared instance through which the private constants are read, e.g.
     * Strategy.Companion.getIS_HOT() returns "hot".
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final String getID() {
            return ID;
        }

        public final String getREMOVED() {
            return REMOVED;
        }

        public final String getIS_HOT() {
            return IS_HOT;
        }

        public final String getTIME() {
            return TIME;
        }

        public final String getCHARACTER() {
            return CHARACTER;
        }

        public final String getSECTIONS() {
            return SECTIONS;
        }

        /**
         * Instantiates a new Companion.
         */
        private Companion() {
        }

        /**
         * The marker is ignored. The static field passes null here just to reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Primary key taken from JSON "id". Realm allows only one stored row per key value, so two
     * articles with the same id cannot exist as separate rows.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    public String id;

    @SerializedName(value = "subject")
    public String subject;

    @SerializedName(value = "author")
    public String author;

    @SerializedName(value = "time")
    private long time;

    @SerializedName(value = "href")
    public String href;

    @SerializedName(value = "img")
    private String img;

    @SerializedName(value = "summary")
    public String summary;

    /**
     * The four counters come from JSON "cnum", "fnum", "num" and "hnum". Gson skips absent keys,
     * so a missing counter stays at its default of 0.
     */
    @SerializedName(value = "cnum")
    private long comments;

    @SerializedName(value = "fnum")
    private long stars;

    @SerializedName(value = "num")
    private long votes;

    @SerializedName(value = "hnum")
    private long visit;

    /**
     * Flags stay false when their JSON key is absent.
     */
    @SerializedName(value = "rem")
    private boolean removed;

    @SerializedName(value = "ishot")
    private boolean hot;

    @SerializedName(value = "istop")
    private boolean top;

    /**
     * JSON "tag1" is kept as a single int under the name character, while "tag2" below becomes a
     * list.
     */
    @SerializedName(value = "tag1")
    private int character;

    /**
     * Public, and read and written directly by its getter and setter, with no realmGet$ or
     * realmSet$ pair behind it.
     */
    @SerializedName(value = "tag2")
    public List<Integer> categoryList;

    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "ver")
    private long version;

    /**
     * Per-user flags from "hasfavorited" and "hasthumbup". star and vote are these booleans, while
     * stars and votes above are counts.
     */
    @SerializedName(value = "hasfavorited")
    private boolean star;

    @SerializedName(value = "hasthumbup")
    private boolean vote;

    public RealmList<StrategySection> sections;

    public Strategy() {
        // Lets a Realm proxy subclass initialise itself.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    /**
     * Each getter delegates to its realmGet$ method instead of reading the field, so an override
     * on a managed proxy takes effect.
     */
    public final String getAuthor() {
        return this.realmGet$author();
    }

    /**
     * Reads the field directly, so unlike the other getters no overridable accessor sits in
     * between.
     */
    public final List<Integer> getCategoryList() {
        return this.categoryList;
    }

    public final int getCharacter() {
        return this.realmGet$character();
    }

    public final long getComments() {
        return this.realmGet$comments();
    }

    public final boolean getHot() {
        return this.realmGet$hot();
    }

    public final String getHref() {
        return this.realmGet$href();
    }

    public final String getId() {
        return this.realmGet$id();
    }

    public final String getImg() {
        return this.realmGet$img();
    }

    public final boolean getRemoved() {
        return this.realmGet$removed();
    }

    public final RealmList<StrategySection> getSections() {
        return this.realmGet$sections();
    }

    public final boolean getStar() {
        return this.realmGet$star();
    }

    public final long getStars() {
        return this.realmGet$stars();
    }

    public final String getSubject() {
        return this.realmGet$subject();
    }

    public final String getSummary() {
        return this.realmGet$summary();
    }

    public final long getTime() {
        return this.realmGet$time();
    }

    public final boolean getTop() {
        return this.realmGet$top();
    }

    public final int getType() {
        return this.realmGet$type();
    }

    public final long getVersion() {
        return this.realmGet$version();
    }

    public final long getVisit() {
        return this.realmGet$visit();
    }

    public final boolean getVote() {
        return this.realmGet$vote();
    }

    public final long getVotes() {
        return this.realmGet$votes();
    }

    /**
     * Plain field accessors. On an unmanaged instance they are all that runs, and a Realm proxy
     * overrides them to go through the database.
     */
    public String realmGet$author() {
        return this.author;
    }

    public int realmGet$character() {
        return this.character;
    }

    public long realmGet$comments() {
        return this.comments;
    }

    public boolean realmGet$hot() {
        return this.hot;
    }

    public String realmGet$href() {
        return this.href;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$img() {
        return this.img;
    }

    public boolean realmGet$removed() {
        return this.removed;
    }

    /**
     * Returns a raw RealmList; getSections restores the StrategySection element type.
     */
    public RealmList realmGet$sections() {
        return this.sections;
    }

    public boolean realmGet$star() {
        return this.star;
    }

    public long realmGet$stars() {
        return this.stars;
    }

    public String realmGet$subject() {
        return this.subject;
    }

    public String realmGet$summary() {
        return this.summary;
    }

    public long realmGet$time() {
        return this.time;
    }

    public boolean realmGet$top() {
        return this.top;
    }

    public int realmGet$type() {
        return this.type;
    }

    public long realmGet$version() {
        return this.version;
    }

    public long realmGet$visit() {
        return this.visit;
    }

    public boolean realmGet$vote() {
        return this.vote;
    }

    public long realmGet$votes() {
        return this.votes;
    }

    public void realmSet$author(String author) {
        this.author = author;
    }

    public void realmSet$character(int character) {
        this.character = character;
    }

    public void realmSet$comments(long comments) {
        this.comments = comments;
    }

    public void realmSet$hot(boolean hot) {
        this.hot = hot;
    }

    public void realmSet$href(String href) {
        this.href = href;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$img(String img) {
        this.img = img;
    }

    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    public void realmSet$sections(RealmList<StrategySection> sections) {
        this.sections = sections;
    }

    public void realmSet$star(boolean star) {
        this.star = star;
    }

    public void realmSet$stars(long stars) {
        this.stars = stars;
    }

    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    public void realmSet$time(long time) {
        this.time = time;
    }

    public void realmSet$top(boolean top) {
        this.top = top;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public void realmSet$version(long version) {
        this.version = version;
    }

    public void realmSet$visit(long visit) {
        this.visit = visit;
    }

    public void realmSet$vote(boolean vote) {
        this.vote = vote;
    }

    public void realmSet$votes(long votes) {
        this.votes = votes;
    }

    /**
     * Setters for non-null properties reject null through Kotlin's parameter check before storing
     * anything, e.g. setAuthor(null) throws and leaves author unchanged.
     */
    public final void setAuthor(String author) {
        Intrinsics.checkParameterIsNotNull(author, "<set-?>");
        this.realmSet$author(author);
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getCategoryList.
     */
    public final void setCategoryList(List<Integer> categoryList) {
        Intrinsics.checkParameterIsNotNull(categoryList, "<set-?>");
        this.categoryList = categoryList;
    }

    public final void setCharacter(int character) {
        this.realmSet$character(character);
    }

    public final void setComments(long comments) {
        this.realmSet$comments(comments);
    }

    public final void setHot(boolean hot) {
        this.realmSet$hot(hot);
    }

    public final void setHref(String href) {
        Intrinsics.checkParameterIsNotNull(href, "<set-?>");
        this.realmSet$href(href);
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.realmSet$id(id);
    }

    /**
     * Unlike setHref or setSubject this has no null check, so img can be cleared to null.
     */
    public final void setImg(String img) {
        this.realmSet$img(img);
    }

    public final void setRemoved(boolean removed) {
        this.realmSet$removed(removed);
    }

    /**
     * Replaces the whole list reference. Null is rejected, so an article with no sections needs an
     * empty RealmList.
     */
    public final void setSections(RealmList<StrategySection> sections) {
        Intrinsics.checkParameterIsNotNull(sections, "<set-?>");
        this.realmSet$sections(sections);
    }

    public final void setStar(boolean star) {
        this.realmSet$star(star);
    }

    public final void setStars(long stars) {
        this.realmSet$stars(stars);
    }

    public final void setSubject(String subject) {
        Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
        this.realmSet$subject(subject);
    }

    public final void setSummary(String summary) {
        Intrinsics.checkParameterIsNotNull(summary, "<set-?>");
        this.realmSet$summary(summary);
    }

    public final void setTime(long time) {
        this.realmSet$time(time);
    }

    public final void setTop(boolean top) {
        this.realmSet$top(top);
    }

    public final void setType(int type) {
        this.realmSet$type(type);
    }

    public final void setVersion(long version) {
        this.realmSet$version(version);
    }

    public final void setVisit(long visit) {
        this.realmSet$visit(visit);
    }

    public final void setVote(boolean vote) {
        this.realmSet$vote(vote);
    }

    public final void setVotes(long votes) {
        this.realmSet$votes(votes);
    }
}
