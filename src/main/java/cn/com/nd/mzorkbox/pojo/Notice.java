package cn.com.nd.mzorkbox.pojo;

import com.google.a.a.c_2;

/**
 * Every field is final and initialised to null, and no constructor here assigns them.
 */
public class Notice {
    @c_2(a = "ver")
    public final Long version = null;
    @c_2(a = "id")
    public final String id = null;
    @c_2(a = "rem")
    public final Boolean removed = null;
    @c_2(a = "content")
    public final String content = null;
    @c_2(a = "time")
    public final Long time = null;
}
