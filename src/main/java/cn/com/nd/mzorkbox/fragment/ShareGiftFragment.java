/*
 * Share-for-gift screen. onViewCreated sets up the header and one reusable AlertDialog, posts
 * ToggleEvent(true) and requests the sharing data. When the result arrives, SharingLoaded checks
 * that the fragment still has a view. renderSharing then fills the tips, share count and code
 * image, builds one gift tier per item along with the progress bar, wires the share button and
 * posts ToggleEvent(false). The code image and the gift icons arrive later through Glide
 * callbacks, and findCachedView caches lookups until onDestroyView.
 */
package cn.com.nd.mzorkbox.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.ShareEvent;
import cn.com.nd.mzorkbox.event.ToggleEvent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.Gift;
import cn.com.nd.mzorkbox.pojo.Share;
import cn.com.nd.mzorkbox.pojo.Sharing;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ShareGiftFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Created in onViewCreated and shared by every gift icon. Each icon click rewrites the icon,
     * title and message before showing it.
     */
    private AlertDialog dialog;
    private HashMap viewCache;


    public ShareGiftFragment(){
        setPageName("ShareGiftFragment");
    }

    /**
     * Static accessor that lets the anonymous listeners read the dialog field. It returns null
     * until onViewCreated has run.
     */
    public static final AlertDialog getDialog(ShareGiftFragment fragment) {
        return fragment.dialog;
    }

    /**
     * Static entry point that SharingLoaded uses to reach the private renderSharing.
     */
    public static final void bindSharing(ShareGiftFragment fragment, Sharing sharing) {
        fragment.renderSharing(sharing);
    }

    /**
     * The view must exist here, because the findCachedView results below are cast and used without
     * null checks. SharingLoaded checks this before calling.
     */
    private final void renderSharing(final Sharing sharing) {
        ((TextView) this.findCachedView(R.id.tv_share_detail)).setText((CharSequence) sharing.getTips());
        ((AppCompatTextView) this.findCachedView(R.id.tv_shareNumber)).setText((CharSequence) ("已有" + sharing.getShareNumber() + "人成功领取礼包"));

        this.renderGifts(sharing);
        // Glide delivers the drawable asynchronously. The same drawable is placed in both the
        // small code image and the enlarged overlay.
        Glide.with(this.getContext()).load(sharing.getCodeUrl()).into((com.bumptech.glide.request.target.Target) (new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable glideDrawable,
                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                // These null checks are needed because the image may arrive after the view is
                // destroyed, when findCachedView returns null.
                AppCompatImageView codeView = (AppCompatImageView) ShareGiftFragment.this.findCachedView(R.id.iv_code);
                if (codeView != null) {
                    codeView.setImageDrawable((Drawable) glideDrawable);
                }

                ImageView bigView = (ImageView) ShareGiftFragment.this.findCachedView(R.id.iv_big);
                if (bigView != null) {
                    bigView.setImageDrawable((Drawable) glideDrawable);
                }

            }
        }));
        ((AppCompatImageView) this.findCachedView(R.id.iv_code))
                .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    // Tapping the small code image shows the full-size overlay, and tapping the
                    // overlay hides it again.
                    @Override
                    public final void onClick(View it) {
                         ((ImageView) ShareGiftFragment.this.findCachedView(R.id.iv_big)).setVisibility(View.VISIBLE);
                    }
                }));
        ((ImageView) this.findCachedView(R.id.iv_big))
                .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ((ImageView) ShareGiftFragment.this.findCachedView(R.id.iv_big)).setVisibility(View.GONE);
                    }
                }));
        ((AppCompatButton) this.findCachedView(R.id.btn_share)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The share payload is built from the captured sharing and tagged with the gift
                // share type.
                EventBus.INSTANCE.post((AppEvent) (new ShareEvent(new Share(sharing.getUrl(), sharing.getSubject(), sharing.getDescription(), Share.Companion.getGIFT()))));
                // Records a share-button click with the statistics service under a fixed event id
                // and label.
                StatService.onEvent(ShareGiftFragment.this.getContext(), "500009", "分享助手-分享按钮");

            }
        }));
        // Ends the toggle that onViewCreated started with ToggleEvent(true), now that the content
        // is in place.
        EventBus.INSTANCE.post((AppEvent) (new ToggleEvent(false)));
    }

    /**
     * Builds one equal-width gift view per tier in ll_gift and sets the share progress bar.
     * Partial progress is measured from the previous tier's maxNum, so the order of items matters.
     */
    private final void renderGifts(final Sharing sharing) {
        List<Gift> items = sharing.getItems();
        // Each gift tier fills an equal share of the progress bar
        final int delta = 100 / items.size();
        // Holds the previous tier's maxNum, starting at 0 for the first tier.
        int maxNum = 0;
        int progress = 0;
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            final Gift gift = (Gift) iterator.next();
            // Inflated against ll_gift so it gets LinearLayout params, but it is not attached yet;
            // the view is added at the end of the loop.
            final View giftView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_gift, (LinearLayout) this.findCachedView(R.id.ll_gift), false);
            // Zero width with weight 1 and wrap-content height makes every tier take an equal part
            // of the row.
            android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(0, -2);
            lp.weight = 1.0F;
            giftView.setLayoutParams((ViewGroup.LayoutParams) lp);
            Glide.with(this.getContext()).load(gift.getIcon()).into((com.bumptech.glide.request.target.Target) (new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

                // The click listener is set only after the icon loads, because the dialog shows
                // this loaded drawable.
                @Override
                public void onResourceReady(final com.bumptech.glide.load.resource.drawable.GlideDrawable glideDrawable,
                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                    ((ImageView) giftView.findViewById(R.id.iv_icon)).setImageDrawable((Drawable) glideDrawable);
                    ((ImageView) giftView.findViewById(R.id.iv_icon)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The single shared dialog is refilled with this gift's icon, name and
                            // description on every click.
                            ShareGiftFragment.getDialog(ShareGiftFragment.this).setIcon((Drawable) glideDrawable);
                            ShareGiftFragment.getDialog(ShareGiftFragment.this).setTitle((CharSequence) gift.getName());
                            ShareGiftFragment.getDialog(ShareGiftFragment.this).setMessage((CharSequence) gift.getDescription());
                            ShareGiftFragment.getDialog(ShareGiftFragment.this).show();
                        }
                    });
                }
            }));

            ((TextView) giftView.findViewById(R.id.tv_num)).setText((CharSequence) String.valueOf(gift.getMaxNum()));
            // A tier the count has passed adds a whole delta. For example, with maxNum values 5,
            // 10 and 20 and num 12, delta is 100/3 = 33. Tiers 5 and 10 are passed, giving 66, and
            // tier 20 takes the else branch.
            if (sharing.getNum() > gift.getMaxNum()) {
                progress += delta;
            } else {
                // Counts how far num is past the previous tier, so zero or less adds nothing. In
                // the example above, the remainder is 12 - 10 = 2, which adds 2 * 33 / 20 = 3 by
                // integer division, so progress ends at 69.
                int remainder = sharing.getNum() - maxNum;
                if (remainder > 0) {
                    progress += remainder * delta / gift.getMaxNum();
                }
            }

            // Stored so the next tier's remainder starts from this tier.
            maxNum = gift.getMaxNum();
            ((LinearLayout) this.findCachedView(R.id.ll_gift)).addView(giftView);
        }
        ((ProgressBar) this.findCachedView(R.id.pb_share)).setProgress(progress);
    }

    /**
     * Same memoized lookup as the other fragments. It returns null when no view exists, which the
     * Glide callbacks rely on.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_share_gift, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here stops later callbacks from touching views of the destroyed
        // hierarchy.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built once per view. Each icon listener only sets the per-gift content before showing
        // it.
        AlertDialog alertDialog = (new AlertDialog.Builder(this.getContext())).create();
        this.dialog = alertDialog;
        ((AppCompatTextView) this.findCachedView(R.id.tv_title)).setText((CharSequence) this.getString(R.string.box_share));
        ((TextView) this.findCachedView(R.id.tv_back))
                .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ShareGiftFragment.this.getActivity().onBackPressed();
                    }
                }));
        // Paired with ToggleEvent(false), which is posted when the sharing is either rendered or
        // discarded.
        EventBus.INSTANCE.post((AppEvent) (new ToggleEvent(true)));

        // Result callback for the sharing request, shaped as a Kotlin Function1 for
        // subscribeResult. invoke casts the item, delegates to a, and returns Unit.
        final class SharingLoaded extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SharingLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                a((Sharing) o);
                return kotlin.Unit.INSTANCE;
            }

            public final void a(Sharing it) {
                // The reply can arrive after the fragment was removed or its view destroyed.
                // Rendering then would hit null views, so only the toggle is ended.
                if (!ShareGiftFragment.this.isAdded() || ShareGiftFragment.this.getView() == null) {
                    EventBus.INSTANCE.post((AppEvent) (new ToggleEvent(false)));
                    return;
                }
                ShareGiftFragment.bindSharing(ShareGiftFragment.this, it);
            }
        }
        // Starts the sharing request and hands each loaded result to SharingLoaded.
        ObservableExtensionsKt.subscribeResult(ApiHolder.service.getShared(), null, (kotlin.jvm.functions.Function1) new SharingLoaded(), 1, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ShareGiftFragment newInstance() {
            Bundle args = new Bundle();
            ShareGiftFragment fragment = new ShareGiftFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
