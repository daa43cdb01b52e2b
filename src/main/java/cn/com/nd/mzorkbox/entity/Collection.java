/*
 * Models one collection entry that Gson parses from JSON and Realm stores under its string id.
 * Counters for votes, visits, comments and stars arrive under short JSON keys and sit in long
 * fields. Every public getter and setter delegates to a realmGet$/realmSet$ method. Plain
 * instances answer those from their fields, and a Realm proxy subclass can override them.
 * Companion exposes ID, REMOVED, TIME and VERSION, which are Java field names rather than JSON
 * keys.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.CollectionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Collection extends RealmObject implements CollectionRealmProxyInterface {

	public static final Companion Companion;
	private static String ID = "id";
	private static String REMOVED = "removed";
	private static String TIME = "time";
	/**
	 * Declared without a value; it receives "version" only in the static block below.
	 */
	private static String VERSION;

	static {
		// Static initialization runs in text order, so this block runs after the field
		// initializers above. It reassigns ID, REMOVED and TIME the strings they already hold and
		// gives VERSION its value. Once class initialization finishes, all four names are
		// non-null.
		Companion = new Companion();
		ID = "id";
		REMOVED = "removed";
		TIME = "time";
		VERSION = "version";
	}

	/**
	 * JSON "num" maps to votes, "hnum" to visit, "cnum" to comments and "fnum" to stars. Each is a
	 * long that stays 0 when its key is missing.
	 */
	@SerializedName("num")
	private long votes;
	@SerializedName("href")
	public String href;
	@SerializedName("subject")
	public String subject;
	@SerializedName("author")
	public String author;
	@SerializedName("summary")
	public String summary;

	/**
	 * The JSON key is "img", the same spelling as the field.
	 */
	@SerializedName("img")
	public String img;
	@SerializedName("hnum")
	private long visit;

	@SerializedName("type")
	private int type;

	@SerializedName("cnum")
	private long comments;
	@SerializedName("fnum")
	private long stars;

	/**
	 * "rem" fills removed; for example {"rem":true,"ver":5} yields removed true and version 5.
	 */
	@SerializedName("rem")
	private boolean removed;
	@SerializedName("ver")
	private long version;
	@SerializedName("time")
	private long time;
	/**
	 * Primary key read from JSON "id". Realm allows only one stored row per id value.
	 */
	@SerializedName("id")
	@PrimaryKey
	public String id;

	/**
	 * For a Realm proxy subclass, the constructor injects the object context that its overriding
	 * accessors rely on. Plain instances skip this step.
	 */
	public Collection() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Goes through realmGet$votes so a proxy override, not this field, can supply the value; the
	 * same holds for every public accessor in the class.
	 */
	public final long getVotes() {
		return realmGet$votes();
	}

	public final void setVotes(long votes) {
		realmSet$votes(votes);
	}

	
	public final String getHref() {
		return realmGet$href();
	}

	public final void setHref(String href) {
		realmSet$href(href);
	}

	
	public final String getSubject() {
		return realmGet$subject();
	}

	public final void setSubject(String subject) {
		realmSet$subject(subject);
	}

	
	public final String getAuthor() {
		return realmGet$author();
	}

	public final void setAuthor(String author) {
		realmSet$author(author);
	}

	public final String getSummary() {
		return realmGet$summary();
	}

	public final void setSummary(String summary) {
		realmSet$summary(summary);
	}

	public final String getImg() {
		return realmGet$img();
	}

	public final void setImg(String img) {
		realmSet$img(img);
	}

	public final long getVisit() {
		return realmGet$visit();
	}

	public final void setVisit(long visit) {
		realmSet$visit(visit);
	}

	public final int getType() {
		return realmGet$type();
	}

	public final void setType(int type) {
		realmSet$type(type);
	}

	public final long getComments() {
		return realmGet$comments();
	}

	public final void setComments(long comments) {
		realmSet$comments(comments);
	}

	public final long getStars() {
		return realmGet$stars();
	}

	public final void setStars(long stars) {
		realmSet$stars(stars);
	}

	public final boolean getRemoved() {
		return realmGet$removed();
	}

	public final void setRemoved(boolean removed) {
		realmSet$removed(removed);
	}

	public final long getVersion() {
		return realmGet$version();
	}

	public final void setVersion(long version) {
		realmSet$version(version);
	}

	public final long getTime() {
		return realmGet$time();
	}

	public final void setTime(long time) {
		realmSet$time(time);
	}

	
	public final String getId() {
		return realmGet$id();
	}

	public final void setId(String id) {
		realmSet$id(id);
	}

	/**
	 * Plain-instance implementations: each realmGet$ returns its field and each realmSet$ assigns
	 * it.
	 */
	@Override
	public String realmGet$author() {
		return author;
	}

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
	public String realmGet$img() {
		return img;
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
	public long realmGet$visit() {
		return visit;
	}

	@Override
	public long realmGet$votes() {
		return votes;
	}

	@Override
	public void realmSet$author(String author) {
		this.author = author;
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
	public void realmSet$img(String img) {
		this.img = img;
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
	public void realmSet$visit(long visit) {
		this.visit = visit;
	}

	@Override
	public void realmSet$votes(long votes) {
		this.votes = votes;
	}

	/**
	 * Its getters read the private statics at call time. For example, getVERSION() returns
	 * "version" once class initialization has completed.
	 */
	public static final class Companion {

		private Companion() {

		}

		public final String getID() {
			return Collection.ID;
		}

		public final String getREMOVED() {
			return Collection.REMOVED;
		}

		public final String getTIME() {
			return Collection.TIME;
		}

		public final String getVERSION() {
			return Collection.VERSION;
		}
	}
}
