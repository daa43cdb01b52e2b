/*
 * Holds one node of a guide's section tree, stored by Realm and filled by Gson from keys
 * "orderId", "parentId", "text" and "children". Nodes nest through the children list, while parent
 * records the enclosing node's id as a plain number rather than a link. Accessors pass through
 * realmGet$ and realmSet$ methods in the same way as in Strategy.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ck;
import io.realm.internal.RealmObjectProxy;

public class StrategySection extends RealmObject implements ck {

    /**
     * PARENT_ID is "parent", the field name, not the JSON key "parentId".
     */
    private static String ID = "id";
    private static String ORDER = "order";
    private static String PARENT_ID = "parent";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final String getID() {
            return ID;
        }

        public final String getORDER() {
            return ORDER;
        }

        public final String getPARENT_ID() {
            return PARENT_ID;
        }

        /**
         * Instantiates a new Companion.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Numeric primary key. If JSON "id" is absent it stays 0, so two such nodes would collide on
     * key 0.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    private long id;

    @SerializedName(value = "orderId")
    private int order;

    @SerializedName(value = "parentId")
    private long parent;

    @SerializedName(value = "text")
    public String name;

    /**
     * Self-referencing list, nested as deep as the JSON goes.
     */
    @SerializedName(value = "children")
    public RealmList<StrategySection> children;

    public StrategySection() {
        // Lets a Realm proxy subclass initialise itself.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public final RealmList<StrategySection> getChildren() {
        return this.realmGet$children();
    }

    public final long getId() {
        return this.realmGet$id();
    }

    public final String getName() {
        return this.realmGet$name();
    }

    public final int getOrder() {
        return this.realmGet$order();
    }

    public final long getParent() {
        return this.realmGet$parent();
    }

    public RealmList realmGet$children() {
        return this.children;
    }

    public long realmGet$id() {
        return this.id;
    }

    public String realmGet$name() {
        return this.name;
    }

    public int realmGet$order() {
        return this.order;
    }

    public long realmGet$parent() {
        return this.parent;
    }

    /**
     * Takes a raw RealmList; setChildren narrows the element type.
     */
    public void realmSet$children(RealmList children) {
        this.children = children;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$order(int order) {
        this.order = order;
    }

    public void realmSet$parent(long parent) {
        this.parent = parent;
    }

    /**
     * Null is rejected, so a leaf needs an empty list here. setId, setOrder and setParent take
     * primitives and need no check.
     */
    public final void setChildren(RealmList<StrategySection> children) {
        Intrinsics.checkParameterIsNotNull(children, "<set-?>");
        this.realmSet$children(children);
    }

    public final void setId(long id) {
        this.realmSet$id(id);
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.realmSet$name(name);
    }

    public final void setOrder(int order) {
        this.realmSet$order(order);
    }

    public final void setParent(long parent) {
        this.realmSet$parent(parent);
    }
}
