/*
 * Realm-persisted score and label pair read from JSON by Gson. It has no primary key, so it has no
 * identity of its own and is held in RankItem's option lists.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.bc;
import io.realm.RealmObject;

public class RankOption extends RealmObject implements bc{
    /**
     * Boxed Integer, so a missing score key leaves null rather than 0.
     */
    @SerializedName("score")
    private Integer score;
    @SerializedName("text")
    private String text;

    /**
     * Realm needs this public no-argument constructor.
     */
    public RankOption() {

    }

    public Integer getScore() {
        return realmGet$score();
    }

    public void setScore(Integer value) {
        realmSet$score(value);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String value) {
        realmSet$text(value);
    }


    @Override
    public Integer realmGet$score() {
        return score;
    }

    @Override
    public void realmSet$score(Integer integer) {
        this.score = integer;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String s) {
        this.text = s;
    }
}
