/*
 * Realm-persisted pair of a Long key and a string value, with no Gson mapping. Besides the
 * no-argument constructor Realm needs, it can be built from a bare id or copied from another
 * instance.
 */
package cn.com.nd.mzorkbox.entity;

import io.realm.annotations.PrimaryKey;
import io.realm.ay;
import io.realm.RealmObject;

public class RankData extends RealmObject implements ay{
    public final static String ID = "id";

    @PrimaryKey
    private Long id;
    private String value;

    public RankData() {

    }

    /**
     * The long argument is boxed to Long; value stays null until set.
     */
    public RankData(long id) {
        realmSet$id(id);

    }

    /**
     * Reads the source through its realmGet$ methods, so a managed source is read from the
     * database while the new object stays unmanaged. A null source throws NullPointerException.
     */
    public RankData(RankData data) {
        realmSet$id(data.realmGet$id());
        realmSet$value(data.realmGet$value());
    }

    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long value) {
        realmSet$id(value);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }


    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$value(String s) {
        this.value = s;
    }
}
