/*
 * Describes one node of a section tree. Each node names its parent in parentId and keeps its
 * direct children in a RealmList of the same type. A nested JSON "children" array therefore
 * describes a whole subtree. The public accessors delegate to realmGet$/realmSet$ so that a Realm
 * proxy subclass can serve them from storage.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.DiscoverySectionRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DiscoverySection extends RealmObject implements DiscoverySectionRealmProxyInterface {

    /**
     * Long primary key read from "id". A node whose JSON lacks the key keeps the default 0.
     */
    @SerializedName("id")
    @PrimaryKey
    private  long id;

	@SerializedName("parentId")
	private long parentId;

	/**
	 * JSON "orderId" fills order, which stays 0 when absent.
	 */
	@SerializedName("orderId")
	private int order;

	@SerializedName("text")
	public String text;

	/**
	 * Null when the JSON has no "children" key, so check it before iterating.
	 */
	@SerializedName("children")
	public RealmList<DiscoverySection> children;

	/**
	 * A Realm proxy subclass gets its object context injected here. A plain instance skips this
	 * step.
	 */
	public DiscoverySection() {

		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public final RealmList<DiscoverySection> getChildren() {
		return realmGet$children();
	}

	public final void setChildren(RealmList<DiscoverySection> children) {
		
		realmSet$children(children);
	}

	
	public final long getId() {
		return realmGet$id();
	}

	public final void setId(long id) {
		realmSet$id(id);
	}

	public final int getOrder() {
		return realmGet$order();
	}

	public final void setOrder(int order) {
		realmSet$order(order);
	}

	public final long getParentId() {
		return realmGet$parentId();
	}

	public final void setParentId(long parentId) {
		realmSet$parentId(parentId);
	}

	
	public final String getText() {
		return realmGet$text();
	}

	public final void setText(String text) {
		realmSet$text(text);
	}

	/**
	 * Declared with the raw RealmList type, so getChildren() returns it as
	 * RealmList<DiscoverySection> through an unchecked conversion.
	 */
	@Override
	public RealmList realmGet$children() {
		return children;
	}

	@Override
	public long realmGet$id() {
		return id;
	}

	@Override
	public int realmGet$order() {
		return order;
	}

	@Override
	public long realmGet$parentId() {
		return parentId;
	}

	@Override
	public String realmGet$text() {
		return text;
	}

	public void realmSet$children(RealmList children) {
		this.children = children;
	}

	public void realmSet$id(long id) {
		this.id = id;
	}

	@Override
	public void realmSet$order(int order) {
		this.order = order;
	}

	@Override
	public void realmSet$parentId(long parentId) {
		this.parentId = parentId;
	}

	@Override
	public void realmSet$text(String text) {
		this.text = text;
	}
}
