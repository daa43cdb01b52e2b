/*
 * Holds one recommended head entry as a Realm object keyed by id and filled by Gson, with
 * counters, an order position, a time, a type and a version. Access goes through the realmGet$ and
 * realmSet$ accessors declared by RecommendHeadRealmProxyInterface, so a Realm proxy can override
 * where the values live. href, id and img are required strings: their getters throw while the
 * value is still null, and their setters reject null. The Companion gives out the orderId,
 * removed, time and version field names as strings.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.RecommendHeadRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RecommendHead extends RealmObject implements RecommendHeadRealmProxyInterface {
  /**
   * Shared holder whose getters return this model's field names, for example "orderId", for use
   * where Realm expects a field name.
   */
  public static final Companion Companion = new Companion(null);
  private static String ORDER_ID = "orderId";
  private static String REMOVED = "removed";
  private static String TIME = "time";
  private static String VERSION = "version";
  /**
   * The JSON counters cnum, fnum and num fill comments, stars and votes as longs, each staying 0
   * when its key is absent.
   */
  @SerializedName("cnum")
  private long comments;
  /**
   * Public fields with no initial value, and the constructor leaves them null. getHref, getId and
   * getImg therefore throw until JSON or a setter provides a value.
   */
  @SerializedName("href")
  public String href;
  @SerializedName("id")
  @PrimaryKey
  public String id;
  @SerializedName("img")
  public String img;
  /**
   * A long here, whereas RecommendButton keeps orderId as an int, so only this class can hold
   * values above Integer.MAX_VALUE.
   */
  @SerializedName("orderId")
  private long orderId;
  @SerializedName("rem")
  private boolean removed;
  @SerializedName("fnum")
  private long stars;
  @SerializedName("time")
  private long time;
  @SerializedName("type")
  private int type;
  @SerializedName("ver")
  private long version;
  @SerializedName("num")
  private long votes;

  public RecommendHead() {
    // a Realm proxy subclass sets up its object context here
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).a();
    }
  }

  public final long getComments() {
    return realmGet$comments();
  }

  public final String getHref() {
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

  public final String getImg() {
    // img is required in this class, unlike RecommendContent, where getImg returns null without
    // complaint.
    String str = realmGet$img();
    if (str == null) {
      Intrinsics.throwUninitializedPropertyAccessException("img");
    }
    return str;
  }

  public final long getOrderId() {
    return realmGet$orderId();
  }

  public final boolean getRemoved() {
    return realmGet$removed();
  }

  public final long getStars() {
    return realmGet$stars();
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

  public final long getVotes() {
    return realmGet$votes();
  }

  @Override
  public long realmGet$comments() {
    return comments;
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
  public long realmGet$orderId() {
    return orderId;
  }

  @Override
  public boolean realmGet$removed() {
    return removed;
  }

  @Override
  public long realmGet$stars() {
    return stars;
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
  public long realmGet$votes() {
    return votes;
  }

  @Override
  public void realmSet$comments(long comments) {
    this.comments = comments;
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
  public void realmSet$orderId(long orderId) {
    this.orderId = orderId;
  }

  @Override
  public void realmSet$removed(boolean removed) {
    this.removed = removed;
  }

  @Override
  public void realmSet$stars(long stars) {
    this.stars = stars;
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
  public void realmSet$votes(long votes) {
    this.votes = votes;
  }

  public final void setComments(long j) {
    realmSet$comments(j);
  }

  public final void setHref(String str) {
    // rejects null like a Kotlin non-null setter parameter
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    realmSet$href(str);
  }

  /**
   * Replacing id changes the primary key. The null check runs first, so a rejected call writes
   * nothing.
   */
  public final void setId(String str) {
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    realmSet$id(str);
  }

  public final void setImg(String str) {
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    realmSet$img(str);
  }

  public final void setOrderId(long j) {
    realmSet$orderId(j);
  }

  public final void setRemoved(boolean z) {
    realmSet$removed(z);
  }

  public final void setStars(long j) {
    realmSet$stars(j);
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

  public final void setVotes(long j) {
    realmSet$votes(j);
  }

  /**
   * Stateless holder created once by the outer class through the marker constructor.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final String getORDER_ID() {
      return RecommendHead.ORDER_ID;
    }

    public final String getREMOVED() {
      return RecommendHead.REMOVED;
    }

    public final String getTIME() {
      return RecommendHead.TIME;
    }

    public final String getVERSION() {
      return RecommendHead.VERSION;
    }
  }
}
