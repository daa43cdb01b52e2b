package cn.com.nd.mzorkbox.pojo;

import com.google.a.a.c_2;

import java.util.List;

/**
 * num is the only mutable field. The other fields are final and start as null.
 */
public class CheckinData {
    @c_2(a = "days")
    public final List<Integer> days = null;
    @c_2(a = "items")
    public final List<CheckinItem> items = null;
    @c_2(a = "score")
    public final Long score = null;
    @c_2(a = "num")
    public int num;
    @c_2(a = "defscore")
    public final Long defaultScore = null;
}
