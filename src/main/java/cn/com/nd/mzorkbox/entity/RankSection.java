/*
 * Realm-persisted node of a tree of ranking sections, filled from JSON by Gson. Each node keeps
 * its children in a RealmList of the same type and the id of its parent, so nested JSON builds a
 * subtree in one pass. Accessors route through realmGet$/realmSet$, so Realm-managed instances
 * read the database.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.be;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class RankSection extends RealmObject implements be{
    /**
     * The three constants double as the JSON keys in the annotations below, so the Java field name
     * and the JSON key agree for id, orderId and parentId.
     */
    public final static String PARENT_ID = "parentId";
    public final static String ORDER_ID = "orderId";
    public final static String ID = "id";

    /**
     * Boxed Long primary key; a node with a repeated id maps to the same stored row.
     */
    @SerializedName(ID)
    @PrimaryKey
    private Long id;
    @SerializedName("text")
    private String text;
    @SerializedName("children")
    private RealmList<RankSection> children;
    /**
     * orderId is a primitive int, unlike id and parentId, so a missing key gives 0 and never null.
     */
    @SerializedName(ORDER_ID)
    private int orderId;
    @SerializedName(PARENT_ID)
    private Long parentId;

    /**
     * Exposed as List, while setChildren takes a RealmList, so callers must wrap a plain list
     * first.
     */
    public List<RankSection> getChildren() {
        return realmGet$children();
    }

    public void setChildren(RealmList<RankSection> value) {
        realmSet$children(value);
    }

    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long value) {
        realmSet$id(value);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String value) {
        realmSet$text(value);
    }

    public int getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(int value) {
        realmSet$orderId(value);
    }

    public Long getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(Long value) {
        realmSet$parentId(value);
    }


    /**
     * Plain field access; Realm's proxy overrides these accessors for managed objects.
     */
    @Override
    public RealmList<RankSection> realmGet$children() {
        return children;
    }

    public void realmSet$children(RealmList<RankSection> children) {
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
    public int realmGet$orderId() {
        return orderId;
    }

    @Override
    public void realmSet$orderId(int i) {
        this.orderId = i;
    }

    @Override
    public Long realmGet$parentId() {
        return parentId;
    }

    @Override
    public void realmSet$parentId(Long aLong) {
        this.parentId = aLong;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String s) {
        this.text = s;
    }


}
