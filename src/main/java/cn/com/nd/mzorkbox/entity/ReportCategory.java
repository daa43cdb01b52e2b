/*
 * Represents one node of a report category tree as a Realm object keyed by a numeric id. Gson
 * loads it from JSON with the keys id, text, orderId, parentId and children. A node links downward
 * through a RealmList of nested ReportCategory objects, but upward only through the parent id
 * number, so walking up the tree needs a lookup by id. Every field is boxed or an object, and no
 * setter checks for null.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ReportCategoryRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class ReportCategory extends RealmObject implements ReportCategoryRealmInterface {
  /**
   * Equals the name of the order field, so it can be passed where Realm expects a field name, for
   * example to sort siblings.
   */
  public static final String ORDER = "order";
  /**
   * Each child is a full ReportCategory, so the JSON may nest children to any depth. The list
   * stays null when the JSON has no children key and nothing sets it.
   */
  @SerializedName("children")
  private RealmList<ReportCategory> children;
  @SerializedName("id")
  @PrimaryKey
  private Long id;
  @SerializedName("text")
  private String name;
  /**
   * Boxed Longs, so order and parent can be null, for example for a node whose JSON lacks a
   * parentId key.
   */
  @SerializedName("orderId")
  private Long order;
  @SerializedName("parentId")
  private Long parent;

  public ReportCategory() {
    // a Realm proxy subclass sets up its object context here
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).a();
    }
  }

  public RealmList<ReportCategory> getChildren() {
    return realmGet$children();
  }

  public Long getId() {
    return realmGet$id();
  }

  public String getName() {
    return realmGet$name();
  }

  public Long getOrder() {
    return realmGet$order();
  }

  public Long getParent() {
    return realmGet$parent();
  }

  @Override
  public RealmList realmGet$children() {
    return children;
  }

  @Override
  public Long realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public Long realmGet$order() {
    return order;
  }

  @Override
  public Long realmGet$parent() {
    return parent;
  }

  public void realmSet$children(RealmList<ReportCategory> children) {
    this.children = children;
  }

  public void realmSet$id(Long id) {
    this.id = id;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$order(Long order) {
    this.order = order;
  }

  @Override
  public void realmSet$parent(Long parent) {
    this.parent = parent;
  }

  public void setChildren(RealmList<ReportCategory> realmList) {
    realmSet$children(realmList);
  }

  public void setId(Long l) {
    realmSet$id(l);
  }

  public void setName(String str) {
    realmSet$name(str);
  }

  public void setOrder(Long l) {
    realmSet$order(l);
  }

  public void setParent(Long l) {
    realmSet$parent(l);
  }
}
