/*
 * Holds a named, numbered text body as a Realm record keyed by id, along with the ids stored as
 * previous and next and a bookId. Gson fills it from JSON with "ver", "rem" and "preId" mapped
 * onto Version, removed and prevId, while the other fields use their own names under Gson's
 * default naming. Getters and setters go through realmGet$/realmSet$ so a managed proxy can serve
 * them from the database, and ID and BOOK_ID name fields for queries.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.BookContentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class BookContent extends RealmObject implements BookContentRealmProxyInterface {

    public static final String ID = "id";

    public static final String BOOK_ID = "bookId";

    /**
     * The field name is capitalised, so its accessors are realmGet$Version and realmSet$Version;
     * getVersion and setVersion keep the usual lower-case names for callers.
     */
    @SerializedName("ver")
    private Long Version;

    @SerializedName("rem")
    private Boolean removed;

    @PrimaryKey
    private String id;

    private String name;

    private String seqNo;

    /**
     * The JSON key is "preId", so a payload that uses "prevId" leaves this field null.
     */
    @SerializedName("preId")
    private String prevId;

    /**
     * nextId and prevId are plain strings, not Realm links, so nothing checks that they name a
     * stored record, and a missing value simply stays null.
     */
    private String nextId;

    private Integer no;

    private String bookId;

    private String content;

    public String getBookId() {
        return realmGet$bookId();
    }

    public String getContent() {
        return realmGet$content();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNextId() {
        return realmGet$nextId();
    }

    public Integer getNo() {
        return realmGet$no();
    }

    public String getPrevId() {
        return realmGet$prevId();
    }

    public Boolean getRemoved() {
        return realmGet$removed();
    }

    public String getSeqNo() {
        return realmGet$seqNo();
    }

    /**
     * Bridges the lower-case getter to the capitalised field accessor.
     */
    public Long getVersion() {
        return realmGet$Version();
    }

    @Override
    public Long realmGet$Version() {
        return Version;
    }

    @Override
    public String realmGet$bookId() {
        return this.bookId;
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$nextId() {
        return this.nextId;
    }

    @Override
    public Integer realmGet$no() {
        return this.no;
    }

    @Override
    public String realmGet$prevId() {
        return this.prevId;
    }

    @Override
    public Boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public String realmGet$seqNo() {
        return this.seqNo;
    }

    @Override
    public void realmSet$Version(Long version) {
        this.Version = version;
    }

    @Override
    public void realmSet$bookId(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nextId(String nextId) {
        this.nextId = nextId;
    }

    @Override
    public void realmSet$no(Integer no) {
        this.no = no;
    }

    @Override
    public void realmSet$prevId(String prevId) {
        this.prevId = prevId;
    }

    @Override
    public void realmSet$removed(Boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$seqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public void setBookId(String bookId) {
        realmSet$bookId(bookId);
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNextId(String nextId) {
        realmSet$nextId(nextId);
    }

    public void setNo(Integer no) {
        realmSet$no(no);
    }

    public void setPrevId(String prevId) {
        realmSet$prevId(prevId);
    }

    public void setRemoved(Boolean removed) {
        realmSet$removed(removed);
    }

    public void setSeqNo(String seqNo) {
        realmSet$seqNo(seqNo);
    }

    public void setVersion(Long version) {
        realmSet$Version(version);
    }

    /**
     * A managed proxy gets its object context injected here; a plain new instance skips the
     * branch.
     */
    public BookContent() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

}
