package cn.com.nd.mzorkbox.event;

/**
 * Posted after a share succeeded (ShareHelper, WXEntryActivity); the detail screen logs it.
 */
public final class ShareSuccessEvent implements AppEvent
{
}
