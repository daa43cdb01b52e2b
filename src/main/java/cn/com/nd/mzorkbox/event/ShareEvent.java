/*
 * Event carrying a Share object; the constructor rejects null, so getShare always returns it.
 */
package cn.com.nd.mzorkbox.event;

import cn.com.nd.mzorkbox.pojo.Share;

import kotlin.jvm.internal.Intrinsics;

public final class ShareEvent implements AppEvent
{
    private final Share share;

    public ShareEvent(Share share) {
        Intrinsics.checkParameterIsNotNull(share, "share");
        this.share = share;
    }
    public final Share getShare() {
        return share;
    }
}
