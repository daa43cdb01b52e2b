/*
 * Realm-persisted node of a section tree, filled from JSON by Gson. A node holds its children as a
 * RealmList of the same type and also records its parent's id, so the tree can be walked downward
 * through children or matched upward by parentId. Accessors go through realmGet$/realmSet$, so
 * Realm-managed copies read the database.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.ar;
import io.realm.RealmList;
import io.realm.RealmObject;

public class NewsSection extends RealmObject implements ar{
    /**
     * Same text as the parentId field's Java name and its JSON key.
     */
    public final static String PARENT_ID = "parentId";

    /**
     * id, orderId and parentId are boxed types, so they are null when the JSON omits them; callers
     * that unbox them must check for null first.
     */
    @SerializedName("id")
    @PrimaryKey
    private Long id;
    /**
     * The JSON key text feeds the name field.
     */
    @SerializedName("text")
    private String name;
    /**
     * Self-referencing list: Gson fills it from nested children arrays, so one JSON object can
     * carry a whole subtree.
     */
    @SerializedName("children")
    private RealmList<NewsSection> children;
    @SerializedName("orderId")
    private Integer orderId;
    @SerializedName("parentId")
    private Long parentId;

    public RealmList<NewsSection> getChildren() {
        return realmGet$children();
    }

    public void setChildren(RealmList<NewsSection> value) {
        realmSet$children(value);
    }

    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long value) {
        realmSet$id(value);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public Integer getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(Integer value) {
        realmSet$orderId(value);
    }

    public Long getParentId() {
        return realmGet$parentId();

    }

    public void setParentId(Long value) {
        realmSet$parentId(value);
    }


    @Override
    public RealmList<NewsSection> realmGet$children() {
        return children;
    }

    public void realmSet$children(RealmList<NewsSection> children) {
        this.children = children;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String s) {
        this.name = s;
    }

    @Override
    public Integer realmGet$orderId() {
        return orderId;
    }

    @Override
    public void realmSet$orderId(Integer integer) {
        this.orderId = integer;
    }

    @Override
    public Long realmGet$parentId() {
        return parentId;
    }

    @Override
    public void realmSet$parentId(Long aLong) {
        this.parentId = aLong;
    }


}
