/*
 * Builds the message hub page with four entries: broadcasts, system messages, the message board
 * and administrator messages. On view creation, each entry's badge is bound to a numeric badge
 * type through BadgeStateManager. Each entry's click hands its badge to onBadgeClick, posts a
 * NavigateEvent carrying the target fragment on the app-wide EventBus, and logs a stats event.
 * View lookups go through findCachedView, whose id-to-view map is emptied in onDestroyView so a
 * recreated view hierarchy never gets views from the old one.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.entity.Message;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.repository2.BadgeStateManager;

import com.baidu.mobstat.StatService;
import com.nd.badgeview.BadgeView;
import com.nd.commplatform.NdCommplatformSdk;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MyMessageFragment extends BaseFragment {

    /**
     * Static entry point for creating the fragment; newInstance sets no arguments.
     */
    public static final Companion companion = new Companion(null);

    public MyMessageFragment() {
        // The page name is set on BaseFragment in the constructor, before any lifecycle call.
        setPageName("MyMessageFragment");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MyMessageFragment newInstance() {
            return new MyMessageFragment();
        }


    }

    /**
     * Maps a view id to the view found for it; created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override
    public  View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View t = (View) viewCache.get(i);
        if (t == null) {
            View view = getView();
            if (view == null) {
                t = null;
            } else {
                t = view.findViewById(i);
                viewCache.put(i, t);
            }
        }
        return t;
    }

    @Override
    public  void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it, since the fragment manager attaches the
        // returned view to the container.
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        return layoutInflater.inflate(R.layout.fragment_my_message, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super keeps cached views from outliving the destroyed hierarchy.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText(R.string.title_my_message);
        ((TextView) findCachedView(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyMessageFragment.this.getActivity().onBackPressed();
            }
        });
        // Bind each badge to its badge type id
        BadgeView badgeView = (BadgeView) findCachedView(R.id.bv_broadcast);
        // Each badge is bound with its own numeric type and the fragment's bindToLifecycle()
        // value. The same badge view is later passed to onBadgeClick in the matching click handler
        // below.
        BadgeStateManager.bindBadgeWithObserver(132, badgeView, bindToLifecycle());
        BadgeView badgeView2 = (BadgeView) findCachedView(R.id.bv_message);
        BadgeStateManager.bindBadgeWithObserver(133, badgeView2, bindToLifecycle());
        BadgeView badgeView3 = (BadgeView) findCachedView(R.id.bv_board);
        BadgeStateManager.bindBadgeWithObserver(131, badgeView3, bindToLifecycle());
        BadgeView badgeView4 = (BadgeView) findCachedView(R.id.bv_admin);
        BadgeStateManager.bindBadgeWithObserver(134, badgeView4, bindToLifecycle());
        ((TextView) findCachedView(R.id.tv_broadcast)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Handles the badge before navigating, then posts the broadcast list fragment;
                // every entry here passes the same trailing NavigateEvent arguments.
                BadgeStateManager.onBadgeClick((BadgeView) MyMessageFragment.this.findCachedView(R.id.bv_broadcast));
                EventBus eventBus = EventBus.INSTANCE;
                BroadcastListFragment.Factory companion = BroadcastListFragment.Factory;
                eventBus.post(new NavigateEvent(companion.create(), null, 2, null));
                StatService.onEvent(MyMessageFragment.this.getContext(), "400014", "我的消息-系统广播");
            }
        });
        ((TextView) findCachedView(R.id.tv_message)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BadgeStateManager.onBadgeClick((BadgeView) MyMessageFragment.this.findCachedView(R.id.bv_message));
                EventBus eventBus = EventBus.INSTANCE;
                MessageListFragment.Companion companion = MessageListFragment.Companion;
                // System messages and administrator messages share MessageListFragment and are
                // told apart only by the Message type and title string passed in.
                int type_system = Message.Companion.getTYPE_SYSTEM();
                String string = MyMessageFragment.this.getString(R.string.title_system_message);
                eventBus.post(new NavigateEvent(companion.newInstance(type_system, string), null, 2, null));
                StatService.onEvent(MyMessageFragment.this.getContext(), "400015", "我的消息-系统消息");
            }
        });
        ((TextView) findCachedView(R.id.tv_board)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BadgeStateManager.onBadgeClick((BadgeView) MyMessageFragment.this.findCachedView(R.id.bv_board));
                EventBus eventBus = EventBus.INSTANCE;
                MessageBoardFragment.Companion companion = MessageBoardFragment.Companion;
                // The message board is opened with the current login token from the platform SDK
                // as its argument.
                String uin = NdCommplatformSdk.getInstance().getLoginToken();
                eventBus.post(new NavigateEvent(companion.newInstance(uin), null, 2, null));
                StatService.onEvent(MyMessageFragment.this.getContext(), "400016", "我的消息-留言板");
            }
        });
        ((TextView) findCachedView(R.id.tv_admin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BadgeStateManager.onBadgeClick((BadgeView) MyMessageFragment.this.findCachedView(R.id.bv_admin));
                EventBus eventBus = EventBus.INSTANCE;
                MessageListFragment.Companion companion = MessageListFragment.Companion;
                int type_administrators = Message.Companion.getTYPE_ADMINISTRATORS();
                String string = MyMessageFragment.this.getString(R.string.title_message_admin);
                eventBus.post(new NavigateEvent(companion.newInstance(type_administrators, string), null, 2, null));
                StatService.onEvent(MyMessageFragment.this.getContext(), "400017", "我的消息-管理员消息");
            }
        });
    }
}
