/*
 * Gson model for one check-in entry: a date split into year, month and day, a gift's id, name and
 * icon, and a score. Numbers default to 0 and gift fields to null.
 */
package cn.com.nd.mzorkbox.pojo;

public class CheckinItem {
    public final Integer year = 0;
    public final Integer month = 0;
    public final Integer day = 0;
    public final String giftId = null;
    public final String giftName = null;
    public final String giftIcon = null;
    public final Integer score = 0;
}
