/*
 * Keeps a status snapshot read by Gson from JSON: a check-in flag, a notice flag and four version
 * numbers taken from newsVer, discoveryVer, itemTypeVer and tagVer. Its fields are boxed Boolean
 * and Long values, and the constructor seeds them with 0 and false. A new object, or one Gson
 * builds through this no-argument constructor from JSON with keys missing, therefore reads as not
 * checked in, no notice and every version 0. No primary key is declared.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.cg;
import io.realm.internal.RealmObjectProxy;

public class Status extends RealmObject implements cg {
  @SerializedName("isCheckin")
  private Boolean checkin;
  @SerializedName("discoveryVer")
  private Long discoverVersion;
  @SerializedName("itemTypeVer")
  private Long itemVersion;
  @SerializedName("newsVer")
  private Long newsVersion;
  @SerializedName("isNotice")
  private Boolean notice;
  @SerializedName("tagVer")
  private Long strategyTagVersion;

  public Status() {
    // a Realm proxy subclass sets up its object context here
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).a();
    }
    // These defaults also keep hasNotice and isCheckin from unboxing null on a freshly built
    // object.
    realmSet$newsVersion(0L);
    realmSet$strategyTagVersion(0L);
    realmSet$discoverVersion(0L);
    realmSet$itemVersion(0L);
    realmSet$checkin(false);
    realmSet$notice(false);
  }

  public Long getDiscoverVersion() {
    return realmGet$discoverVersion();
  }

  public Long getItemVersion() {
    return realmGet$itemVersion();
  }

  public Long getNewsVersion() {
    return realmGet$newsVersion();
  }

  public Long getStrategyTagVersion() {
    return realmGet$strategyTagVersion();
  }

  /**
   * Unboxes the stored Boolean, so it throws NullPointerException if notice was set to null
   * through realmSet$notice.
   */
  public boolean hasNotice() {
    return realmGet$notice().booleanValue();
  }

  public boolean isCheckin() {
    return realmGet$checkin().booleanValue();
  }

  @Override
  public Boolean realmGet$checkin() {
    return checkin;
  }

  @Override
  public Long realmGet$discoverVersion() {
    return discoverVersion;
  }

  @Override
  public Long realmGet$itemVersion() {
    return itemVersion;
  }

  @Override
  public Long realmGet$newsVersion() {
    return newsVersion;
  }

  @Override
  public Boolean realmGet$notice() {
    return notice;
  }

  @Override
  public Long realmGet$strategyTagVersion() {
    return strategyTagVersion;
  }

  @Override
  public void realmSet$checkin(Boolean checkin) {
    this.checkin = checkin;
  }

  @Override
  public void realmSet$discoverVersion(Long discoverVersion) {
    this.discoverVersion = discoverVersion;
  }

  @Override
  public void realmSet$itemVersion(Long itemVersion) {
    this.itemVersion = itemVersion;
  }

  @Override
  public void realmSet$newsVersion(Long newsVersion) {
    this.newsVersion = newsVersion;
  }

  @Override
  public void realmSet$notice(Boolean notice) {
    this.notice = notice;
  }

  @Override
  public void realmSet$strategyTagVersion(Long strategyTagVersion) {
    this.strategyTagVersion = strategyTagVersion;
  }

  /**
   * Takes a primitive boolean, so the public flag setters can never store null; the Long version
   * setters, by contrast, accept null.
   */
  public void setCheckin(boolean z) {
    realmSet$checkin(Boolean.valueOf(z));
  }

  public void setDiscoverVersion(Long l) {
    realmSet$discoverVersion(l);
  }

  public void setItemVersion(Long l) {
    realmSet$itemVersion(l);
  }

  public void setNewsVersion(Long l) {
    realmSet$newsVersion(l);
  }

  public void setNotice(boolean z) {
    realmSet$notice(Boolean.valueOf(z));
  }

  public void setStrategyTagVersion(Long l) {
    realmSet$strategyTagVersion(l);
  }
}
