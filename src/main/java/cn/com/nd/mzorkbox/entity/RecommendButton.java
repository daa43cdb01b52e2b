/*
 * Holds one recommended button record that Gson fills from JSON and Realm stores, keyed by its
 * string id. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * accessor instead of touching the field. As a result, the same calls work on a plain in-memory
 * instance and on a Realm proxy that overrides those accessors. The nested Companion hands out the
 * names of the orderId, removed and version fields as strings. The string setters refuse null, so
 * the empty-string defaults set at construction are replaced only by real values.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.bu;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RecommendButton extends RealmObject implements bu {
  /**
   * Single shared instance exposing the field-name strings below. Each value equals a field name
   * of this model, so "orderId" can be passed wherever Realm expects a field name, such as when
   * ordering by orderId.
   */
  public static final Companion Companion = new Companion(null);
  private static String ORDER_ID = "orderId";
  private static String REMOVED = "removed";
  private static String VERSION = "version";
  @SerializedName("buttonType")
  private int buttonType;
  @SerializedName("categoryType")
  private int categoryType;
  @SerializedName("icon")
  private String icon;
  @SerializedName("id")
  @PrimaryKey
  private String id;
  @SerializedName("orderId")
  private int orderId;
  /**
   * The JSON key is the short "rem", not "removed"; only this annotation links the two, so
   * renaming the field is safe but changing the annotation breaks parsing.
   */
  @SerializedName("rem")
  private boolean removed;
  @SerializedName("subject")
  private String subject;
  @SerializedName("targetId")
  private String targetId;
  /**
   * Gson reads the JSON key targetUrl into this field, which getUrl and setUrl expose under the
   * shorter name.
   */
  @SerializedName("targetUrl")
  private String url;
  /**
   * Filled from the JSON key "ver" and kept as a long, unlike the int counters buttonType,
   * categoryType and orderId.
   */
  @SerializedName("ver")
  private long version;

  public RecommendButton() {
    // a Realm proxy subclass sets up its object context here
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).a();
    }
    // String fields start as empty strings instead of null, so every string getter returns a
    // non-null value on a new object. The int, boolean and long fields keep Java's 0 and false
    // defaults.
    realmSet$id("");
    realmSet$targetId("");
    realmSet$url("");
    realmSet$icon("");
    realmSet$subject("");
  }

  public final int getButtonType() {
    return realmGet$buttonType();
  }

  public final int getCategoryType() {
    return realmGet$categoryType();
  }

  public final String getIcon() {
    return realmGet$icon();
  }

  public final String getId() {
    return realmGet$id();
  }

  public final int getOrderId() {
    return realmGet$orderId();
  }

  public final boolean getRemoved() {
    return realmGet$removed();
  }

  public final String getSubject() {
    return realmGet$subject();
  }

  public final String getTargetId() {
    return realmGet$targetId();
  }

  public final String getUrl() {
    return realmGet$url();
  }

  public final long getVersion() {
    return realmGet$version();
  }

  @Override
  public int realmGet$buttonType() {
    return buttonType;
  }

  @Override
  public int realmGet$categoryType() {
    return categoryType;
  }

  @Override
  public String realmGet$icon() {
    return icon;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public int realmGet$orderId() {
    return orderId;
  }

  @Override
  public boolean realmGet$removed() {
    return removed;
  }

  @Override
  public String realmGet$subject() {
    return subject;
  }

  @Override
  public String realmGet$targetId() {
    return targetId;
  }

  @Override
  public String realmGet$url() {
    return url;
  }

  @Override
  public long realmGet$version() {
    return version;
  }

  @Override
  public void realmSet$buttonType(int buttonType) {
    this.buttonType = buttonType;
  }

  @Override
  public void realmSet$categoryType(int categoryType) {
    this.categoryType = categoryType;
  }

  @Override
  public void realmSet$icon(String icon) {
    this.icon = icon;
  }

  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$orderId(int orderId) {
    this.orderId = orderId;
  }

  @Override
  public void realmSet$removed(boolean removed) {
    this.removed = removed;
  }

  @Override
  public void realmSet$subject(String subject) {
    this.subject = subject;
  }

  @Override
  public void realmSet$targetId(String targetId) {
    this.targetId = targetId;
  }

  @Override
  public void realmSet$url(String url) {
    this.url = url;
  }

  @Override
  public void realmSet$version(long version) {
    this.version = version;
  }

  public final void setButtonType(int i) {
    realmSet$buttonType(i);
  }

  public final void setCategoryType(int i) {
    realmSet$categoryType(i);
  }

  public final void setIcon(String realmString) {
    // rejects null like a Kotlin non-null setter parameter
    Intrinsics.checkParameterIsNotNull(realmString, "<set-?>");
    realmSet$icon(realmString);
  }

  /**
   * Changing the id changes the primary key. The null check runs before the write, so a rejected
   * call leaves the previous id in place.
   */
  public final void setId(String realmString) {
    Intrinsics.checkParameterIsNotNull(realmString, "<set-?>");
    realmSet$id(realmString);
  }

  public final void setOrderId(int i) {
    realmSet$orderId(i);
  }

  public final void setRemoved(boolean z) {
    realmSet$removed(z);
  }

  public final void setSubject(String realmString) {
    Intrinsics.checkParameterIsNotNull(realmString, "<set-?>");
    realmSet$subject(realmString);
  }

  public final void setTargetId(String realmString) {
    Intrinsics.checkParameterIsNotNull(realmString, "<set-?>");
    realmSet$targetId(realmString);
  }

  /**
   * Writes the field that Gson fills from targetUrl; null is rejected the same way as in the other
   * string setters.
   */
  public final void setUrl(String realmString) {
    Intrinsics.checkParameterIsNotNull(realmString, "<set-?>");
    realmSet$url(realmString);
  }

  public final void setVersion(long j) {
    realmSet$version(j);
  }

  /**
   * Stateless holder. The private constructor, together with the public one taking a
   * DefaultConstructorMarker, lets the outer class build its single instance with new
   * Companion(null).
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final String getORDER_ID() {
      return RecommendButton.ORDER_ID;
    }

    public final String getREMOVED() {
      return RecommendButton.REMOVED;
    }

    public final String getVERSION() {
      return RecommendButton.VERSION;
    }
  }
}
