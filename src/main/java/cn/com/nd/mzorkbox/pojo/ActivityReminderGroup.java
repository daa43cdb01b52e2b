package cn.com.nd.mzorkbox.pojo;

import com.google.a.a.c_2;

import java.util.List;

/**
 * All fields are final and start as null. No constructor or setter here assigns them.
 */
public class ActivityReminderGroup {
    @c_2(a = "actRemList")
    public final List<ActivityReminder> list = null;
    @c_2(a = "typeName")
    public final String name = null;
    @c_2(a = "typeId")
    public final Long id = null;
}
