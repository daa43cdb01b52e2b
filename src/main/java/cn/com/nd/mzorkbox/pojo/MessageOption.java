/*
 * Gson-mapped pair of an integer id and a boolean option, read and written through plain getters
 * and setters that do no checking.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public final class MessageOption {
    @SerializedName("id")
    private int id;
    @SerializedName("option")
    private boolean option;

    public final int getId() {
        return this.id;
    }

    public final boolean getOption() {
        return this.option;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setOption(boolean option) {
        this.option = option;
    }
}
