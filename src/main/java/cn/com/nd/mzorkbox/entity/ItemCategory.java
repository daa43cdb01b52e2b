/*
 * Models one node of a category tree that Gson builds from JSON and Realm stores under the numeric
 * id primary key. Each node has a parentId, an orderId and a children list of further ItemCategory
 * nodes, so a whole tree can arrive nested in one JSON object. Public accessors forward to
 * realmGet$/realmSet$ methods that touch the plain fields, and the Companion exposes the field
 * name order.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ItemCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ItemCategory  extends RealmObject implements ItemCategoryRealmProxyInterface {
    @SerializedName(value = "id")
    @PrimaryKey
    private long id;

    /**
     * JSON key orderId is stored as order; the Companion's ORDER string names this field.
     */
    @SerializedName(value = "orderId")
    private long order;

    /**
     * Numeric id of the parent node. The children list and this value carry the same link from two
     * sides, and nothing in this class keeps them consistent.
     */
    @SerializedName(value = "parentId")
    private long parent;

    @SerializedName(value = "text")
    public String name;

    /**
     * Nested JSON array under children; each element is itself an ItemCategory with its own
     * children, so depth is bounded only by the data. The field stays null if the JSON has no
     * children key.
     */
    @SerializedName(value = "children")
    public RealmList<ItemCategory> children;

    public final String getName() {
        return this.realmGet$name();
    }

    public final void setName(String name) {
        this.realmSet$name(name);
    }

    public final RealmList<ItemCategory> getChildren() {
        return this.realmGet$children();
    }

    public final void setChildren(RealmList<ItemCategory> children) {
        this.realmSet$children(children);
    }

    public final long getId() {
        return this.realmGet$id();
    }

    public final void setId(long id) {
        this.realmSet$id(id);
    }

    public final long getOrder() {
        return this.realmGet$order();
    }

    public final void setOrder(long order) {
        this.realmSet$order(order);
    }

    public final long getParent() {
        return this.realmGet$parent();
    }

    public final void setParent(long parent) {
        this.realmSet$parent(parent);
    }

    public ItemCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).a();
        }
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * Declared with the raw RealmList type, while the setter and the public getter use
     * RealmList<ItemCategory>, so callers going through getChildren get the typed list.
     */
    @Override
    public RealmList realmGet$children() {
        return this.children;
    }

    public void realmSet$children(RealmList<ItemCategory> children) {
        this.children = children;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$parent() {
        return this.parent;
    }

    @Override
    public void realmSet$parent(long parent) {
        this.parent = parent;
    }

    @Override
    public long realmGet$order() {
        return this.order;
    }

    @Override
    public void realmSet$order(long order) {
        this.order = order;
    }



    public static final class Companion {
        public final String getORDER() {
            return ItemCategory.ORDER;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final ItemCategory.Companion Companion = new ItemCategory.Companion((DefaultConstructorMarker)null);
    /**
     * Matches the Java field order, not the JSON key orderId.
     */
    private static String ORDER = "order";
}
