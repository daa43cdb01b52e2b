/*
 * Shows incoming push events as temporary banners inside a host layout: alert events become a
 * marquee strip near the top and notice events a two-line box, one banner of each kind at a time.
 * Every event is first reported to the server. An event arriving while its kind is showing waits
 * in that kind's queue. The dismiss tasks and click listeners remove the shown view, clear the
 * flag and pass the oldest queued event back through dispatchTop or dispatchBottom. All state is
 * static and shared with those helpers.
 */
package cn.com.nd.mzorkbox.repository;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.data.StartupHelper;
import cn.com.nd.mzorkbox.event.PushEvent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.Device;
import cn.com.nd.mzorkbox.pojo.PushData;

import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

public final class PushBanner {
    public static PushBanner instance;
    // events waiting while a banner of the same kind is on screen
    private static List<PushEvent> topQueue;
    private static List<PushEvent> bottomQueue;
    /**
     * Host that banners are added to and removed from; set by init.
     */
    private static RelativeLayout contentLayout;
    private static Context context;
    /**
     * True while a banner of that kind is attached; cleared by init or by the matching dismiss
     * task.
     */
    private static boolean topShowing;
    private static boolean bottomShowing;

    private PushBanner() {
        instance = this;
    }

    /**
     * Must run before any event arrives, since reporting and view creation use the stored context
     * and layout. Queues are not reset here.
     */
    public final void init(Context context, RelativeLayout view) {
        PushBanner.context = context;
        contentLayout = view;
        topShowing = false;
        bottomShowing = false;
    }

    public final void onPushEvent(PushEvent pushEvent) {
        // The title serves as the message id; a null title throws before anything is reported or
        // shown.
        String msgId = pushEvent.getTitle();
        if (msgId == null) {
            throw new NullPointerException();
        }
        // Every event is reported, including kinds that are neither alert nor notice and so are
        // never shown.
        reportPush(msgId);
        if (pushEvent.getKind() == PushEvent.COMPANION.getKindAlert()) {
            enqueueTop(pushEvent);
        } else if (pushEvent.getKind() == PushEvent.COMPANION.getKindNotice()) {
            enqueueBottom(pushEvent);
        }
    }

    private final void reportPush(String msgId) {
        Device device = new Device();
        device.setMsgId(msgId);
        device.setClientId(PushManager.getInstance().getClientid(context.getApplicationContext()));
        device.setImei(StartupHelper.getPlatformUid());
        ObservableExtensionsKt.subscribeResult(ApiHolder.service.registerDevice(device), null, IgnoredBlock.INSTANCE, 1, null);
    }

    private final void enqueueTop(PushEvent pushEvent) {
        // While a top banner is showing, events are queued in arrival order; the list is created
        // on first use.
        if (topShowing) {
            if (topQueue == null) {
                topQueue = (List) (new ArrayList());
            }

            topQueue.add(pushEvent);
        } else {
            String link = pushEvent.getLink();
            // An event with an empty link is dropped: it is neither shown nor queued, and the flag
            // stays false.
            if (!TextUtils.isEmpty((CharSequence) link)) {
                View view = this.createTopView(pushEvent);
                contentLayout.addView(view);
                // A marquee scrolls only while its view is selected.
                view.setSelected(true);
                // The timer that follows waits 500 ms per link character plus 1000 ms, so a
                // 10-character link stays 6000 ms. The Handler is bound to the calling thread's
                // looper, which later runs the dismiss task.
                topShowing = true;
                // longer texts stay on screen longer
                int delay = link.length() * 500 + 1000;
                (new Handler()).postDelayed((Runnable)(new TopDismissTask(view)), delay);
            }
        }
    }

    private final void enqueueBottom(PushEvent pushEvent) {
        // Same queuing rule as enqueueTop, but every notice is shown and gets a fixed 15000 ms
        // timer instead of one based on text length.
        if (bottomShowing) {
            if (bottomQueue == null) {
                bottomQueue = (List) (new ArrayList());
            }

            bottomQueue.add(pushEvent);
        } else {
            View view = this.createBottomView(pushEvent);
            contentLayout.addView(view);
            bottomShowing = true;
            (new Handler()).postDelayed((Runnable)(new BottomDismissTask(view)), 15000L);
        }
    }

    private final View createTopView(PushEvent pushEvent) {
        Resources r = context.getResources();
        AppCompatTextView view = new AppCompatTextView((Context)context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        lp.topMargin = r.getDimensionPixelSize(R.dimen.const_56dp);
        view.setLayoutParams((android.view.ViewGroup.LayoutParams) lp);
        view.setPadding(r.getDimensionPixelSize(R.dimen.const_64dp), 0, 0, 0);
        view.setTextColor(-1);
        view.setTextSize(0, r.getDimension(R.dimen.text_size_small));
        view.setBackgroundResource(R.mipmap.bg_marquee);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        view.setMarqueeRepeatLimit(1);
        view.setGravity(16);
        view.setText((CharSequence) pushEvent.getLink());

        PushData data = pushEvent.getData();

        view.setOnClickListener((View.OnClickListener)(new TopClickListener(view, data)));
        return (View)view;
    }

    private final View createBottomView(PushEvent pushEvent) {
        Resources r = context.getResources();
        AppCompatTextView view = new AppCompatTextView((Context)context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        view.setLayoutParams((android.view.ViewGroup.LayoutParams) lp);
        view.setMaxLines(2);
        view.setTextColor(-1);
        view.setTextSize(0, r.getDimension(R.dimen.text_size_small));
        view.setBackgroundColor(0xB3000000);
        view.setEllipsize(TextUtils.TruncateAt.END);
        int padding = r.getDimensionPixelSize(R.dimen.const_8dp);
        view.setPadding(padding, padding, padding, padding);

        // Text is the message, a full-width colon, then the link; with message News the string
        // starts News：.
        String m = pushEvent.getMessage() + "：" + pushEvent.getLink();
        SpannableString spn = new SpannableString((CharSequence) m);
        ForegroundColorSpan fspan = new ForegroundColorSpan(-65536);
        // The span end, 1 plus the message length, covers the message and its one-character colon:
        // a 4-character message gives indices 0 to 5.
        String msg = pushEvent.getMessage();

        // the prefix and its colon are drawn in red
        spn.setSpan(fspan, 0, 1 + msg.length(), 33);
        view.setText((CharSequence) spn);
        view.setOnClickListener((View.OnClickListener) (new BottomClickListener(view, pushEvent.getData())));
        return (View)view;
    }

    static {
        new PushBanner();
    }

    /**
     * These static accessors let the dismiss tasks and click listeners in this package read and
     * change the private state; they act on the static fields, not on the passed instance.
     */
    public static final void dispatchTop(PushBanner h, PushEvent pushEvent) {
        h.enqueueTop(pushEvent);
    }

    public static final boolean isTopShowing(PushBanner h) {
        return topShowing;
    }

    public static final void setTopShowing(PushBanner h, boolean aboolean) {
        topShowing = aboolean;
    }

    public static final List getTopQueue(PushBanner h) {
        return topQueue;
    }

    public static final RelativeLayout getContentLayout(PushBanner h) {
        return contentLayout;
    }

    public static final void dispatchBottom(PushBanner h, PushEvent pushEvent) {
        h.enqueueBottom(pushEvent);
    }

    public static final boolean isBottomShowing(PushBanner h) {
        return bottomShowing;
    }

    public static final void setBottomShowing(PushBanner h, boolean aboolean) {
        bottomShowing = aboolean;
    }

    public static final List getBottomQueue(PushBanner h) {
        return bottomQueue;
    }

    public static final Context getContext(PushBanner h) {
        return context;
    }
}
