/*
 * Realm-persisted scoring item, filled from JSON by Gson. It holds a key, a weight, a type code,
 * an optional constant, a from/to pair and a list of RankOption entries. Accessors go through
 * realmGet$/realmSet$, so managed instances read the database. Every numeric field is boxed, so
 * each is null when its JSON key is absent.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.ba;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class RankItem extends RealmObject implements ba{
    /**
     * The annotation on id reuses ID, so the Java field name and the JSON key are both id.
     */
    public final static String ID = "id";

    /**
     * Five distinct codes, 1 to 5. This class neither checks type against them nor uses them
     * itself.
     */
    public final static int TYPE_RANGE = 1;
    public final static int TYPE_LIST = 2;
    public final static int TYPE_RANGE_LIST = 3;
    public final static int TYPE_CONST = 4;
    public final static int TYPE_RANGE_CONST = 5;

    @SerializedName(ID)
    @PrimaryKey
    private Long id;
    @SerializedName("weight")
    private Integer weight;
    @SerializedName("type")
    private Integer type;
    /**
     * constant, from and to are boxed Integers; unboxing one that the JSON left out throws
     * NullPointerException.
     */
    @SerializedName("constant")
    private Integer constant;
    /**
     * from and to are stored as received, and no ordering between them is enforced here.
     */
    @SerializedName("from")
    private Integer from;
    @SerializedName("to")
    private Integer to;
    /**
     * Holds RankOption rows, which have no primary key of their own.
     */
    @SerializedName("options")
    private RealmList<RankOption> options;

    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long value) {
        realmSet$id(value);
    }

    public Integer getWeight() {
        return realmGet$weight();
    }

    public void setWeight(Integer value) {
        realmSet$weight(value);
    }

    public Integer getType() {
        return realmGet$type();
    }

    public void setType(Integer value) {
        realmSet$type(value);
    }

    public Integer getConstant() {
        return realmGet$constant();
    }

    public void setConstant(Integer value) {
        realmSet$constant(value);
    }

    public Integer getFrom() {
        return realmGet$from();
    }

    public void setFrom(Integer value) {
        realmSet$from(value);
    }

    public Integer getTo() {
        return realmGet$to();
    }

    public void setTo(Integer value) {
        realmSet$to(value);
    }

    /**
     * Returns the list typed as List, but the setter needs a RealmList, so a plain list must be
     * wrapped before it is set.
     */
    public List<RankOption> getOptions() {
        return realmGet$options();
    }

    public void setOptions(RealmList<RankOption> value) {
        realmSet$options(value);
    }

    /**
     * These accessors only touch fields; on managed objects Realm's proxy overrides them.
     */
    @Override
    public Integer realmGet$constant() {
        return constant;
    }

    @Override
    public void realmSet$constant(Integer integer) {
        this.constant = integer;
    }

    @Override
    public Integer realmGet$from() {
        return from;
    }

    @Override
    public void realmSet$from(Integer integer) {
        this.from = integer;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public RealmList<RankOption> realmGet$options() {
        return options;
    }

    public void realmSet$options(RealmList<RankOption> options) {
        this.options = options;
    }

    @Override
    public Integer realmGet$to() {
        return to;
    }

    @Override
    public void realmSet$to(Integer integer) {
        this.to = integer;
    }

    @Override
    public Integer realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(Integer integer) {
        this.type = integer;
    }

    @Override
    public Integer realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$weight(Integer integer) {
        this.weight = integer;
    }


}
