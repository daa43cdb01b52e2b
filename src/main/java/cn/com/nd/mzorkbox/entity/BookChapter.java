/*
 * Stores one chapter entry as a Realm record keyed by id, with Gson mapping "ver" and "rem" onto
 * version and removed. Fields are boxed types, so any of them may be null, and all access passes
 * through realmGet$/realmSet$ so a managed proxy can redirect it to the database. The public
 * constants name fields for Realm queries.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.BookRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class BookChapter extends RealmObject implements BookRealmInterface {

    /**
     * Primary key, so there is one record per id; it has package access, unlike the other fields.
     */
    @PrimaryKey
    String id;

    public static final String ID = "id";

    public static final String VERSION = "version";

    public static final String READ = "read";

    public static final String BOOK_ID = "bookId";

    /**
     * Queries on the chapter number must use "no", the field name, not the constant's name NUMBER.
     */
    public static final String NUMBER = "no";

    @SerializedName("ver")
    private Long version;

    @SerializedName("rem")
    private Boolean removed;


    /**
     * 章节名称
     */
    private String name;

    /**
     * 章节序号
     */
    private String seqNo;

    /**
     * 章节号
     */
    private Integer no;

    /**
     * 是否已读
     */
    private Boolean read;

    /**
     * Plain string queried through BOOK_ID; nothing here checks that it matches any stored record.
     */
    private String bookId;

    public String getBookId() {
        return realmGet$bookId();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public Integer getNo() {
        return realmGet$no();
    }

    public Boolean getRemoved() {
        return realmGet$removed();
    }

    public String getSeqNo() {
        return realmGet$seqNo();
    }

    public Long getVersion() {
        return realmGet$version();
    }

    /**
     * Treats a never-set flag as unread: null gives false and only a stored true gives true, so
     * this getter never returns null despite its Boolean type.
     */
    public Boolean isRead() {
        return realmGet$read() != null && realmGet$read();
    }

    @Override
    public String realmGet$bookId() {
        return this.bookId;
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
    public Integer realmGet$no() {
        return this.no;
    }

    @Override
    public Boolean realmGet$read() {
        return this.read;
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
    public Long realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$bookId(String value) {
        this.bookId = value;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$no(Integer value) {
        this.no = value;
    }

    @Override
    public void realmSet$read(Boolean value) {
        this.read = value;
    }

    @Override
    public void realmSet$removed(Boolean value) {
        this.removed = value;
    }

    @Override
    public void realmSet$seqNo(String value) {
        this.seqNo = value;
    }

    @Override
    public void realmSet$version(Long value) {
        this.version = value;
    }

    public void setBookId(String bookId) {
        realmSet$bookId(bookId);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNo(Integer no) {
        realmSet$no(no);
    }

    /**
     * Takes a primitive, so the flag can be set to true or false but never back to null through
     * this setter.
     */
    public void setRead(boolean read) {
        realmSet$read(read);
    }

    public void setRemoved(Boolean removed) {
        realmSet$removed(removed);
    }

    public void setSeqNo(String seqNo) {
        realmSet$seqNo(seqNo);
    }

    public void setVersion(Long version) {
        realmSet$version(version);
    }

    /**
     * A managed proxy gets its object context injected here before any accessor runs; a plain new
     * instance skips the branch.
     */
    public BookChapter() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

}
