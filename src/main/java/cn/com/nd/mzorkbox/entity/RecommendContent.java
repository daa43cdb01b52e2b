/*
 * Stores one recommended content entry as a Realm object keyed by id, filled by Gson from JSON
 * that uses short keys such as cnum, fnum, hnum and num. Getters and setters route through the
 * realmGet$ and realmSet$ accessors, so a Realm proxy can substitute its own storage. The four
 * strings href, id, subject and summary behave as must-be-set values: their getters throw while
 * the value is still null, and their setters reject null. img, by contrast, may stay null or be
 * set to null. The Companion exposes the id, removed, time and version field names as strings.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.bw;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RecommendContent extends RealmObject implements bw {
  /**
   * Shared holder whose getters return strings equal to this model's field names, usable where
   * Realm expects a field name, for example "time" for sorting by time.
   */
  public static final Companion Companion = new Companion(null);
  private static String ID = "id";
  private static String REMOVED = "removed";
  private static String TIME = "time";
  private static String VERSION = "version";
  /**
   * The JSON counters cnum, fnum, hnum and num land in comments, stars, visit and votes. All four
   * are longs and stay 0 when a key is absent from the JSON.
   */
  @SerializedName("cnum")
  private long comments;
  @SerializedName("ishot")
  private boolean hot;
  /**
   * Public with no initial value, and the constructor does not fill it either. Until JSON or
   * setHref supplies a value, getHref throws; the same holds for id, subject and summary.
   */
  @SerializedName("href")
  public String href;
  @SerializedName("id")
  @PrimaryKey
  public String id;
  @SerializedName("img")
  private String img;
  @SerializedName("rem")
  private boolean removed;
  /**
   * The JSON flags hasfavorited, ishot, istop and hasthumbup map to star, hot, sticky and vote;
   * each stays false when its key is missing.
   */
  @SerializedName("hasfavorited")
  private boolean star;
  @SerializedName("fnum")
  private long stars;
  @SerializedName("istop")
  private boolean sticky;
  @SerializedName("subject")
  public String subject;
  @SerializedName("summary")
  public String summary;
  /**
   * Kept as the raw long from the JSON key "time"; nothing in this class converts or checks its
   * unit.
   */
  @SerializedName("time")
  private long time;
  @SerializedName("type")
  private int type;
  @SerializedName("ver")
  private long version;
  @SerializedName("hnum")
  private long visit;
  @SerializedName("hasthumbup")
  private boolean vote;
  @SerializedName("num")
  private long votes;

  /**
   * Unlike RecommendButton, no defaults are assigned here, so every string field of a new instance
   * is null.
   */
  public RecommendContent() {
    // a Realm proxy subclass sets up its object context here
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).a();
    }
  }

  public final long getComments() {
    return realmGet$comments();
  }

  public final boolean getHot() {
    return realmGet$hot();
  }

  public final String getHref() {
    // Reads through the accessor so a managed object returns its stored value. A null result ends
    // in UninitializedPropertyAccessException naming "href", instead of a NullPointerException
    // surfacing later in the caller.
    String str = realmGet$href();
    if (str == null) {
      // fails like reading an uninitialized Kotlin lateinit property
      Intrinsics.throwUninitializedPropertyAccessException("href");
    }
    return str;
  }

  public final String getId() {
    String str = realmGet$id();
    if (str == null) {
      Intrinsics.throwUninitializedPropertyAccessException("id");
    }
    return str;
  }

  /**
   * The only string getter here without a null check, so callers must handle a null image.
   */
  public final String getImg() {
    return realmGet$img();
  }

  public final boolean getRemoved() {
    return realmGet$removed();
  }

  public final boolean getStar() {
    return realmGet$star();
  }

  public final long getStars() {
    return realmGet$stars();
  }

  public final boolean getSticky() {
    return realmGet$sticky();
  }

  public final String getSubject() {
    String str = realmGet$subject();
    if (str == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subject");
    }
    return str;
  }

  public final String getSummary() {
    String str = realmGet$summary();
    if (str == null) {
      Intrinsics.throwUninitializedPropertyAccessException("summary");
    }
    return str;
  }

  public final long getTime() {
    return realmGet$time();
  }

  public final int getType() {
    return realmGet$type();
  }

  public final long getVersion() {
    return realmGet$version();
  }

  public final long getVisit() {
    return realmGet$visit();
  }

  public final boolean getVote() {
    return realmGet$vote();
  }

  public final long getVotes() {
    return realmGet$votes();
  }

  @Override
  public long realmGet$comments() {
    return comments;
  }

  @Override
  public boolean realmGet$hot() {
    return hot;
  }

  @Override
  public String realmGet$href() {
    return href;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$img() {
    return img;
  }

  @Override
  public boolean realmGet$removed() {
    return removed;
  }

  @Override
  public boolean realmGet$star() {
    return star;
  }

  @Override
  public long realmGet$stars() {
    return stars;
  }

  @Override
  public boolean realmGet$sticky() {
    return sticky;
  }

  @Override
  public String realmGet$subject() {
    return subject;
  }

  @Override
  public String realmGet$summary() {
    return summary;
  }

  @Override
  public long realmGet$time() {
    return time;
  }

  @Override
  public int realmGet$type() {
    return type;
  }

  @Override
  public long realmGet$version() {
    return version;
  }

  @Override
  public long realmGet$visit() {
    return visit;
  }

  @Override
  public boolean realmGet$vote() {
    return vote;
  }

  @Override
  public long realmGet$votes() {
    return votes;
  }

  @Override
  public void realmSet$comments(long comments) {
    this.comments = comments;
  }

  @Override
  public void realmSet$hot(boolean hot) {
    this.hot = hot;
  }

  @Override
  public void realmSet$href(String href) {
    this.href = href;
  }

  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$img(String img) {
    this.img = img;
  }

  @Override
  public void realmSet$removed(boolean removed) {
    this.removed = removed;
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
  public void realmSet$sticky(boolean sticky) {
    this.sticky = sticky;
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
  public void realmSet$time(long time) {
    this.time = time;
  }

  @Override
  public void realmSet$type(int type) {
    this.type = type;
  }

  @Override
  public void realmSet$version(long version) {
    this.version = version;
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

  public final void setComments(long j) {
    realmSet$comments(j);
  }

  public final void setHot(boolean z) {
    realmSet$hot(z);
  }

  public final void setHref(String str) {
    // rejects null like a Kotlin non-null setter parameter
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    realmSet$href(str);
  }

  /**
   * id is the primary key. The null check happens before the write, so a rejected call leaves the
   * old key untouched.
   */
  public final void setId(String str) {
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    realmSet$id(str);
  }

  /**
   * Has no null check, matching getImg, so passing null clears the stored image value.
   */
  public final void setImg(String str) {
    realmSet$img(str);
  }

  public final void setRemoved(boolean z) {
    realmSet$removed(z);
  }

  public final void setStar(boolean z) {
    realmSet$star(z);
  }

  public final void setStars(long j) {
    realmSet$stars(j);
  }

  public final void setSticky(boolean z) {
    realmSet$sticky(z);
  }

  public final void setSubject(String str) {
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    realmSet$subject(str);
  }

  public final void setSummary(String str) {
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    realmSet$summary(str);
  }

  public final void setTime(long j) {
    realmSet$time(j);
  }

  public final void setType(int i) {
    realmSet$type(i);
  }

  public final void setVersion(long j) {
    realmSet$version(j);
  }

  public final void setVisit(long j) {
    realmSet$visit(j);
  }

  public final void setVote(boolean z) {
    realmSet$vote(z);
  }

  public final void setVotes(long j) {
    realmSet$votes(j);
  }

  /**
   * Stateless holder built once through the marker constructor as the outer class's Companion
   * instance.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final String getID() {
      return RecommendContent.ID;
    }

    public final String getREMOVED() {
      return RecommendContent.REMOVED;
    }

    public final String getTIME() {
      return RecommendContent.TIME;
    }

    public final String getVERSION() {
      return RecommendContent.VERSION;
    }
  }
}
