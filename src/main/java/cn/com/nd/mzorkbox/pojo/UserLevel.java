/*
 * Holds the exp, level and upgradeExp values Gson reads from JSON keys of the same names; exp and
 * upgradeExp are long, level is int.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public final class UserLevel {
    @SerializedName("exp")
    private long exp;
    @SerializedName("level")
    private int level;
    @SerializedName("upgradeExp")
    private long upgradeExp;

    public final long getExp() {
        return exp;
    }

    public final int getLevel() {
        return level;
    }

    public final long getUpgradeExp() {
        return upgradeExp;
    }

    /**
     * Setters store values as given, and nothing relates exp to upgradeExp or bounds level.
     */
    public final void setExp(long exp) {
        this.exp = exp;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setUpgradeExp(long upgradeExp) {
        this.upgradeExp = upgradeExp;
    }
}
