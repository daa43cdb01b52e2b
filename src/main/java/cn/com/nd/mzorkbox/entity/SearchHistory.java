/*
 * Records one search text and the time it was entered, as a Realm object whose primary key is the
 * text itself, so a Realm holds at most one entry per distinct text. The two-argument constructor
 * sets both fields through the accessors. The TIME constant names the time field.
 */
package cn.com.nd.mzorkbox.entity;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.cd;
import io.realm.internal.RealmObjectProxy;

public class SearchHistory extends RealmObject implements cd {
  public static final String TIME = "time";
  @PrimaryKey
  private String text;
  private Long time;

  public SearchHistory() {
    // a Realm proxy subclass sets up its object context here
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).a();
    }
  }

  /**
   * Boxes the primitive time with Long.valueOf, so objects built this way never carry a null time.
   */
  public SearchHistory(String str, long j) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).a();
    }
    realmSet$text(str);
    realmSet$time(Long.valueOf(j));
  }

  public String getText() {
    return realmGet$text();
  }

  public Long getTime() {
    return realmGet$time();
  }

  @Override
  public String realmGet$text() {
    return text;
  }

  @Override
  public Long realmGet$time() {
    return time;
  }

  public void realmSet$text(String text) {
    this.text = text;
  }

  @Override
  public void realmSet$time(Long time) {
    this.time = time;
  }

  public void setText(String str) {
    realmSet$text(str);
  }

  public void setTime(Long l) {
    realmSet$time(l);
  }
}
