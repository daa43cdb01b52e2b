/*
 * Holds one broadcast record that Gson fills from JSON and Realm can store. Each field is read
 * from the JSON key named in its @SerializedName. The public getters and setters never touch a
 * field directly; they go through the overridable realmGet$/realmSet$ pair. A Realm proxy subclass
 * can therefore serve values from storage, while a plain instance uses its own fields. The nested
 * Companion hands out Java field names for addressing fields by string.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.BroadcastRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Broadcast extends RealmObject implements BroadcastRealmProxyInterface {

	@SerializedName("id")
	public String id;
	
	@SerializedName("message")
	public String message;
	
	/**
	 * Epoch-style long taken from the JSON key "time". Like the other primitives here, it stays 0
	 * when the key is absent.
	 */
	@SerializedName("time")
	private long time;
	
	@SerializedName("type")
	private int type;
	
	@SerializedName("subject")
	public String subject;
	
	@SerializedName("href")
	public String href;
	
	/**
	 * The JSON key is "rem" but the field, and the string REMOVED returns, is "removed". For
	 * example {"rem":true} sets removed to true, and a missing key leaves it false.
	 */
	@SerializedName("rem")
	private boolean removed;
	
	@SerializedName("ver")
	private long version;
	
	/**
	 * Read from "uiEventType", so the JSON name and the field name differ. An absent key leaves 0.
	 */
	@SerializedName("uiEventType")
	private int eventType;
	
	@SerializedName("targetId")
	public String targetId;
	
	@SerializedName("targetType")
	private int targetType;
	
	/**
	 * Created before TIME, REMOVED and VERSION get their values. This still works because the
	 * Companion constructor reads none of them and its getters read them only when called.
	 */
	public static final Companion Companion = new Companion();

	public static final class Companion {

		private Companion() {

		}

		public final String getTIME() {
			return TIME;
		}

		public final String getREMOVED() {
			return REMOVED;
		}

		public final String getVERSION() {
			return VERSION;
		}
	}
	
	/**
	 * These hold Java field names, not JSON keys. For example, VERSION is "version" while the JSON
	 * key is "ver".
	 */
	private static String TIME = "time";
	private static String REMOVED = "removed";
	private static String VERSION = "version";

	/**
	 * When Realm instantiates a proxy subclass, the constructor injects its object context so the
	 * overriding accessors can reach stored data. A plain instance skips this step.
	 */
	public Broadcast() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Delegates to realmGet$eventType rather than reading the field, so a subclass override
	 * decides where the value comes from; every public accessor below follows this rule.
	 */
	public final int getEventType() {
		return realmGet$eventType();
	}

	public final String getHref() {
		
		return realmGet$href();
	}

	public final String getId() {
		
		return realmGet$id();
	}

	public final String getMessage() {
		
		return realmGet$message();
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

	public final int getTargetType() {
		return realmGet$targetType();
	}

	public final long getTime() {
		return realmGet$time();
	}

	public final int getType() {
		return realmGet$type();
	}

	public final long getVersion() {
		return realmGet$version();
	}

	/**
	 * On a plain instance each realmGet$ returns the raw field and each realmSet$ assigns it. A
	 * subclass overriding them changes what every public getter and setter does.
	 */
	@Override
	public int realmGet$eventType() {
		return eventType;
	}

	@Override
	public String realmGet$href() {
		return href;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$message() {
		return message;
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
	public int realmGet$targetType() {
		return targetType;
	}

	@Override
	public long realmGet$time() {
		return time;
	}

	@Override
	public int realmGet$type() {
		return type;
	}

	@Override
	public long realmGet$version() {
		return version;
	}

	@Override
	public void realmSet$eventType(int eventType) {
		this.eventType = eventType;
	}

	@Override
	public void realmSet$href(String href) {
		this.href = href;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$message(String message) {
		this.message = message;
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
	public void realmSet$targetType(int targetType) {
		this.targetType = targetType;
	}

	@Override
	public void realmSet$time(long time) {
		this.time = time;
	}

	@Override
	public void realmSet$type(int type) {
		this.type = type;
	}

	@Override
	public void realmSet$version(long version) {
		this.version = version;
	}

	public final void setEventType(int eventType) {
		realmSet$eventType(eventType);
	}

	public final void setHref(String href) {
		realmSet$href(href);
	}

	public final void setId(String id) {
		realmSet$id(id);
	}

	public final void setMessage(String message) {
		realmSet$message(message);
	}

	public final void setRemoved(boolean removed) {
		realmSet$removed(removed);
	}

	public final void setSubject(String subject) {
		realmSet$subject(subject);
	}

	public final void setTargetId(String targetId) {
		realmSet$targetId(targetId);
	}

	public final void setTargetType(int targetType) {
		realmSet$targetType(targetType);
	}

	public final void setTime(long time) {
		realmSet$time(time);
	}

	public final void setType(int type) {
		realmSet$type(type);
	}

	public final void setVersion(long version) {
		realmSet$version(version);
	}
}
