/*
 * Gson model for one reminder category: its id, its name and the ActivityReminder list under
 * "actRemList". Gson assigns the final fields by reflection, and the null initializers only
 * satisfy the compiler.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityReminderGroup {
    @SerializedName("actRemList")
    public final List<ActivityReminder> list = null;
    @SerializedName("typeName")
    public final String name = null;
    @SerializedName("typeId")
    public final Long id = null;
}
