/*
 * Models one CD key entry that Gson parses from JSON and Realm stores with the cdkey string as
 * primary key. Every public accessor delegates to its realmGet$/realmSet$ twin. A plain instance
 * answers those from its own fields, and a Realm proxy subclass can override them. Most fields use
 * boxed types, so an absent JSON key leaves null rather than zero or false. REMOVED, VERSION and
 * TIME give Java field names as strings.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.CDKeyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CDKey extends RealmObject implements CDKeyRealmProxyInterface {

	/**
	 * Boxed, so it is null when "isExpired" is missing. Unboxing getExpired() into a boolean then
	 * throws NullPointerException.
	 */
	@SerializedName("isExpired")
	private Boolean expired;

	/**
	 * Read from "copyNum". Being a primitive, it defaults to 0 when the key is absent.
	 */
	@SerializedName("copyNum")
	private int copyTimes;

	private String id;
	/**
	 * Realm keeps at most one stored row per cdkey value, which makes this string the entry's
	 * identity rather than id.
	 */
	@PrimaryKey
	private String cdkey;
	private String name;
	private String icon;
	private Long time;
	/**
	 * Key "ver". Like time and expiredTime it is a Long and is null when absent.
	 */
	@SerializedName("ver")
	private Long version;

	@SerializedName("descp")
	private String description;

	@SerializedName("expiredTime")
	private Long expiredTime;

	/**
	 * Filled from "rem", while the REMOVED name refers to the field "removed".
	 */
	@SerializedName("rem")
	private Boolean removed;
	/**
	 * Public and non-final, so any code can reassign them. They match the Java field names, not
	 * the JSON keys.
	 */
	public static String REMOVED = "removed";
	public static String VERSION = "version";
	public static String TIME = "time";

	public CDKey() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getCdkey() {
		return realmGet$cdkey();
	}

	public int getCopyTimes() {
		return realmGet$copyTimes();
	}

	public String getDescription() {
		return realmGet$description();
	}

	/**
	 * May return null, so check it before treating it as a boolean.
	 */
	public Boolean getExpired() {
		return realmGet$expired();
	}

	public Long getExpiredTime() {
		return realmGet$expiredTime();
	}

	public String getIcon() {
		return realmGet$icon();
	}

	public String getId() {
		return realmGet$id();
	}

	public String getName() {
		return realmGet$name();
	}

	public Boolean getRemoved() {
		return realmGet$removed();
	}

	public Long getTime() {
		return realmGet$time();
	}

	public Long getVersion() {
		return realmGet$version();
	}

	@Override
	public String realmGet$cdkey() {
		return cdkey;
	}

	@Override
	public int realmGet$copyTimes() {
		return copyTimes;
	}

	@Override
	public String realmGet$description() {
		return description;
	}

	@Override
	public Boolean realmGet$expired() {
		return expired;
	}

	@Override
	public Long realmGet$expiredTime() {
		return expiredTime;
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
	public String realmGet$name() {
		return name;
	}

	@Override
	public Boolean realmGet$removed() {
		return removed;
	}

	@Override
	public Long realmGet$time() {
		return time;
	}

	@Override
	public Long realmGet$version() {
		return version;
	}

	public void realmSet$cdkey(String cdkey) {
		this.cdkey = cdkey;
	}

	@Override
	public void realmSet$copyTimes(int copyTimes) {
		this.copyTimes = copyTimes;
	}

	@Override
	public void realmSet$description(String description) {
		this.description = description;
	}

	@Override
	public void realmSet$expired(Boolean expired) {
		this.expired = expired;
	}

	@Override
	public void realmSet$expiredTime(Long expiredTime) {
		this.expiredTime = expiredTime;
	}

	@Override
	public void realmSet$icon(String icon) {
		this.icon = icon;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$removed(Boolean removed) {
		this.removed = removed;
	}

	@Override
	public void realmSet$time(Long time) {
		this.time = time;
	}

	@Override
	public void realmSet$version(Long version) {
		this.version = version;
	}

	public void setCdkey(String cdkey) {
		realmSet$cdkey(cdkey);
	}

	public void setCopyTimes(int copyTimes) {
		realmSet$copyTimes(copyTimes);
	}

	public void setDescription(String description) {
		realmSet$description(description);
	}

	public void setExpired(Boolean expired) {
		realmSet$expired(expired);
	}

	public void setExpiredTime(Long expiredTime) {
		realmSet$expiredTime(expiredTime);
	}

	public void setIcon(String icon) {
		realmSet$icon(icon);
	}

	public void setId(String id) {
		realmSet$id(id);
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public void setRemoved(Boolean removed) {
		realmSet$removed(removed);
	}

	public void setTime(Long time) {
		realmSet$time(time);
	}

	public void setVersion(Long version) {
		realmSet$version(version);
	}
}
