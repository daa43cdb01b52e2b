/*
 * Models one discovery entry that Gson parses from JSON and Realm stores under its string id.
 * Public getters and setters delegate to overridable realmGet$/realmSet$ methods. A plain instance
 * uses its own fields, and a Realm proxy subclass can serve stored data instead. Companion both
 * reads and rewrites the static name strings ID, TIME, TYPE, VERSION and REMOVED. Those strings
 * are shared by the whole process, so a change made through a setter is seen by every later getter
 * call.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.DiscoveryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Discovery extends RealmObject implements DiscoveryRealmProxyInterface {

	/**
	 * Created before the static name fields below are initialized. This is harmless because the
	 * Companion constructor reads none of them and its getters read them only when called.
	 */
	public static final Companion Companion = new Companion();
	private static String ID = "id";

	public static final class Companion {
		private Companion() {
		}

		public final String getID() {
			return Discovery.ID;
		}

		/**
		 * Each setter replaces a shared static name. After setID("x"), getID() returns "x" for
		 * every caller until the ID is set again.
		 */
		public final void setID(String id) {
			ID = id;
		}

		public final String getTIME() {
			return Discovery.TIME;
		}

		public final void setTIME(String time) {
			TIME = time;
		}

		public final String getTYPE() {
			return Discovery.TYPE;
		}

		public final void setTYPE(String type) {
			TYPE = type;
		}

		public final String getVERSION() {
			return Discovery.VERSION;
		}

		public final void setVERSION(String version) {
			VERSION = version;
		}

		public final String getREMOVED() {
			return Discovery.REMOVED;
		}

		public final void setREMOVED(String removed) {
			REMOVED = removed;
		}
	}

	/**
	 * Initial values are the Java field names. For example, REMOVED is "removed" although the JSON
	 * key is "rem".
	 */
	private static String TYPE = "type";

	private static String VERSION = "version";

	private static String REMOVED = "removed";
	private static String TIME = "time";

	/**
	 * When Realm creates a proxy subclass, the constructor injects the context its accessor
	 * overrides use. A plain instance skips this step.
	 */
	public Discovery() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * JSON key and field share the name "playName"; the value is null if the key is absent.
	 */
	@SerializedName("playName")
	public String playName;
	@SerializedName("type")
	private int type;
	@SerializedName("rem")
	private boolean removed;
	@SerializedName("ver")
	private long version;
	@SerializedName("time")
	private long time;
	/**
	 * "cnum" fills comments, "fnum" fills stars and "num" fills votes. Each is a long that
	 * defaults to 0 when missing.
	 */
	@SerializedName("cnum")
	private long comments;
	@SerializedName("fnum")
	private long stars;
	@SerializedName("num")
	private long votes;
	@SerializedName("href")
	public String href;
	/**
	 * Primary key taken from JSON "id"; Realm keeps one stored row per id value.
	 */
	@SerializedName("id")
	@PrimaryKey
	public String id;
	@SerializedName("subject")
	public String subject;
	/**
	 * The JSON key is "img" but the field is named image, so the stored field name differs from
	 * the JSON name.
	 */
	@SerializedName("img")
	public String image;
	@SerializedName("summary")
	public String summary;

	/**
	 * Reads through realmGet$comments so that an overriding proxy controls the value; the other
	 * public accessors follow the same route.
	 */
	public final long getComments() {
		return realmGet$comments();
	}

	public final String getHref() {
		return realmGet$href();
	}

	public final String getId() {
		return realmGet$id();
	}

	public final String getImage() {
		return realmGet$image();
	}

	public final String getPlayName() {
		return realmGet$playName();
	}

	public final boolean getRemoved() {
		return realmGet$removed();
	}

	public final long getStars() {
		return realmGet$stars();
	}

	public final String getSubject() {
		return realmGet$subject();
	}

	public final String getSummary() {
		return realmGet$summary();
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

	public final long getVotes() {
		return realmGet$votes();
	}

	/**
	 * On a plain instance these return or assign the backing fields unchanged.
	 */
	@Override
	public long realmGet$comments() {
		return comments;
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
	public String realmGet$image() {
		return image;
	}

	@Override
	public String realmGet$playName() {
		return playName;
	}

	@Override
	public boolean realmGet$removed() {
		return removed;
	}

	@Override
	public long realmGet$stars() {
		return stars;
	}

	@Override
	public String realmGet$subject() {
		return subject;
	}

	@Override
	public String realmGet$summary() {
		return summary;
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
	public long realmGet$votes() {
		return votes;
	}

	@Override
	public void realmSet$comments(long comments) {
		this.comments = comments;
	}

	@Override
	public void realmSet$href(String href) {
		this.href = href;
	}

	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$image(String image) {
		this.image = image;
	}

	@Override
	public void realmSet$playName(String playName) {
		this.playName = playName;
	}

	@Override
	public void realmSet$removed(boolean removed) {
		this.removed = removed;
	}

	@Override
	public void realmSet$stars(long stars) {
		this.stars = stars;
	}

	@Override
	public void realmSet$subject(String subject) {
		this.subject = subject;
	}

	@Override
	public void realmSet$summary(String summary) {
		this.summary = summary;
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

	@Override
	public void realmSet$votes(long votes) {
		this.votes = votes;
	}

	public final void setComments(long comments) {
		realmSet$comments(comments);
	}

	public final void setHref(String href) {
		realmSet$href(href);
	}

	public final void setId(String id) {
		realmSet$id(id);
	}

	public final void setImage(String image) {
		realmSet$image(image);
	}

	public final void setPlayName(String playName) {
		realmSet$playName(playName);
	}

	public final void setRemoved(boolean removed) {
		realmSet$removed(removed);
	}

	public final void setStars(long stars) {
		realmSet$stars(stars);
	}

	public final void setSubject(String subject) {
		realmSet$subject(subject);
	}

	public final void setSummary(String summary) {
		realmSet$summary(summary);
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

	public final void setVotes(long votes) {
		realmSet$votes(votes);
	}
}
