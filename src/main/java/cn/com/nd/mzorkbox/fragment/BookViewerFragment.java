/*
 * Full-screen chapter reader. It shows the current chapter from ChapterManager as HTML in a scroll
 * view, with a top toolbar and a bottom bar of buttons for previous/next chapter, font size,
 * contents, download and night mode. onCreate reads the saved font-size index and night-mode flag
 * from AppPrefs and builds the gesture detector. onCreateView inflates the layout and creates the
 * shared toast, and onViewCreated then applies both settings, binds the buttons and loads the
 * chapter, so views exist before anything touches them. Every view lookup goes through
 * findCachedView, whose cache onDestroyView clears, and isAscending decides whether the prev/next
 * buttons map to the manager's previous/next or to the reverse.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.data.AppPrefs;
import cn.com.nd.mzorkbox.data.NetworkHelper;
import cn.com.nd.mzorkbox.entity.BookChapter;
import cn.com.nd.mzorkbox.entity.BookContent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.repository.ChapterManager;
import cn.com.nd.mzorkbox.rx.ErrorHandler;

import java.util.HashMap;
import java.util.List;

public final class BookViewerFragment extends BaseFragment {
    private static String tag;
    /**
     * Selectable text sizes, indexed by fontSizeIndex; there are eight entries, so valid indexes
     * are 0 to 7.
     */
    private static final int[] fontSizes;
    public static final Companion Companion;
    /**
     * Position in fontSizes, saved under novel_viewer_font_size; it must stay within 0..7 or the
     * array lookup in applyFontSize throws.
     */
    private int fontSizeIndex;
    /**
     * One toast, created in onCreateView and reused by the font button, so repeated taps update it
     * rather than creating new toasts.
     */
    private Toast toast;
    /**
     * Built in onCreate and fed each touch on the scroll view; read through
     * access$getGestureDetector$p, which throws if onCreate has not run yet.
     */
    private GestureDetector gestureDetector;
    /**
     * Current theme flag, loaded from prefs in onCreate and flipped by the night-mode button.
     */
    private boolean nightMode;
    /**
     * True while the toolbar and bottom bar are gone; it also changes the page scroll distance.
     */
    private boolean barsHidden;
    /**
     * Views keyed by resource id, filled lazily by findCachedView and emptied when the view is
     * destroyed.
     */
    private HashMap viewCache;

    /**
     * Persists the flag first, then recolours the content, bottom bar and separator with fixed
     * ARGB colour ints and swaps the night button's icon and label. The button offers the opposite
     * mode, so at night it shows the light icon and text; the views must already exist, which is
     * why it runs from onViewCreated.
     */
    private final void applyNightMode(final boolean night) {
        AppPrefs prefs = AppPrefs.instance;
        Context context = (Context) App.instance;
        String key = "novel_viewer_night_mode";
        prefs.putBoolean(context, key, night);
        View view = this.findCachedView(R.id.tv_content);
        TextView contentView = (TextView) view;
        contentView.setBackgroundColor(night ? -16777216 : -2566186);
        view = this.findCachedView(R.id.tv_content);
        contentView = (TextView) view;
        contentView.setTextColor(night ? -8750470 : -16777216);
        view = this.findCachedView(R.id.rl_bottombar);
        RelativeLayout bottomBar = (RelativeLayout) view;
        bottomBar.setBackgroundColor(night ? -14540767 : -1);
        view = this.findCachedView(R.id.separator);
        view.setBackgroundColor(night ? -13290187 : -6710887);
        view = this.findCachedView(R.id.btn_night_mode);
        Button nightButton = (Button) view;
        int left = 0;
        // The icon goes in the top slot; 0 for the other sides means no drawable there.
        int top = night ? R.mipmap.btn_novel_light_normal : R.mipmap.btn_novel_dark_normal;
        int right = 0;
        int bottom = 0;
        nightButton.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        view = this.findCachedView(R.id.btn_night_mode);
        Button labelButton = (Button) view;
        String label = night ? (String) this.getString(R.string.btn_light) : (String) this.getString(R.string.btn_dark);
        labelButton.setText((CharSequence) label);
    }

    /**
     * Saves the index, looks up the size and applies it to the content text, returning the size so
     * the caller can report it; index 2, for example, gives 20.
     */
    private final int applyFontSize(final int index) {
        AppPrefs prefs = AppPrefs.instance;
        Context context = (Context) App.instance;
        String key = "novel_viewer_font_size";
        prefs.putInt(context, key, index);
        int size = Companion.access$getFontSizes(Companion)[index];
        View view = this.findCachedView(R.id.tv_content);
        TextView contentView = (TextView) view;
        // 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's system font scale.
        int unit = 2;
        int textSize = size;
        contentView.setTextSize(unit, (float) textSize);
        return size;
    }

    /**
     * Wires every button on both bars; it needs the inflated layout because each view comes from
     * findCachedView.
     */
    private final void bindListeners() {
        View view = this.findCachedView(R.id.btn_prev);
        Button button = (Button) view;
        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookViewerFragment.this.goToPreviousChapter();
            }
        }));
        view = this.findCachedView(R.id.btn_next);
        button = (Button) view;
        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookViewerFragment.this.goToNextChapter();
            }
        }));
        view = this.findCachedView(R.id.btn_font);
        button = (Button) view;
        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Cycles through the sizes: with eight entries, index 7 becomes (7+1)%8 = 0 and
                // wraps back to 16.
                BookViewerFragment.this.fontSizeIndex = (BookViewerFragment.this.fontSizeIndex + 1) % BookViewerFragment.Companion.access$getFontSizes(BookViewerFragment.Companion).length;
                final int size = BookViewerFragment.this.applyFontSize(BookViewerFragment.this.fontSizeIndex);
                // Reports the new size with a size suffix, e.g. "20号字" after moving to index 2.
                BookViewerFragment.access$getToast$p(BookViewerFragment.this).setText((CharSequence) (String.valueOf(size) + "号字"));
                BookViewerFragment.access$getToast$p(BookViewerFragment.this).show();
            }
        }));
        view = this.findCachedView(R.id.btn_contents);
        button = (Button) view;
        // Opening the chapter list is left to the shared listener, which posts a navigation event.
        button.setOnClickListener((View.OnClickListener) ContentsClickListener.INSTANCE);
        view = this.findCachedView(R.id.btn_download);
        button = (Button) view;
        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NetworkHelper checker = NetworkHelper.INSTANCE;
                android.support.v4.app.FragmentActivity activity = BookViewerFragment.this.getActivity();
                String expression = "activity";
                // Throws if the fragment has no activity at click time.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, expression);
                if (checker.isWifiConnected((Context) activity)) {
                    BookViewerFragment.this.startDownload();
                } else {
                    // Ask before downloading without Wi-Fi
                    (new android.support.v7.app.AlertDialog.Builder((Context) BookViewerFragment.this.getActivity())).setMessage(R.string.warning_wifi).setNegativeButton(R.string.cancel,
                            (DialogInterface.OnClickListener) WifiCancelListener.INSTANCE).setPositiveButton(R.string.ok,
                            (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            BookViewerFragment.this.startDownload();
                        }
                    })).create().show();
                }

            }
        }));
        view = this.findCachedView(R.id.btn_night_mode);
        button = (Button) view;
        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Flip first, then apply, so the field and the saved preference agree.
                BookViewerFragment.this.nightMode = !BookViewerFragment.this.nightMode;
                BookViewerFragment.this.applyNightMode(BookViewerFragment.this.nightMode);
            }
        }));
        view = this.findCachedView(R.id.tv_back);
        TextView backView = (TextView) view;
        backView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookViewerFragment.this.getActivity().onBackPressed();
            }
        }));
        view = this.findCachedView(R.id.rl_bottombar);
        RelativeLayout bottomBar = (RelativeLayout) view;
        // These handlers are empty; attaching them makes the bars clickable, so the bars take
        // their own taps.
        bottomBar.setOnClickListener((View.OnClickListener) BottomBarClickListener.INSTANCE);
        view = this.findCachedView(R.id.toolbar_top);
        view.setOnClickListener((View.OnClickListener) ToolbarClickListener.INSTANCE);
    }

    /**
     * Shows the current chapter: sets the title to its sequence number and name, blanks the text
     * and scrolls to the top so the old chapter does not linger, then loads the content
     * asynchronously and renders it as HTML.
     */
    private final void loadContent() {
        AppCompatTextView titleView = (AppCompatTextView) this.findCachedView(R.id.tv_title);
        titleView.setText((CharSequence) (ChapterManager.INSTANCE.getCurrentChapter().getSeqNo() + "  " + ChapterManager.INSTANCE.getCurrentChapter().getName()));
        TextView contentView = (TextView) this.findCachedView(R.id.tv_content);
        String emptyText = "";
        contentView.setText((CharSequence) emptyText);
        ScrollView scrollView = (ScrollView) this.findCachedView(R.id.sv_content);
        scrollView.scrollTo(0, 0);
        io.reactivex.functions.Consumer<BookContent> onContent = (io.reactivex.functions.Consumer<BookContent>) (new io.reactivex.functions.Consumer<BookContent>() {
            @Override
            public final void accept(BookContent content) {
                View view = BookViewerFragment.this.findCachedView(R.id.tv_content);
                TextView textView = (TextView) view;
                // API 24 and up take a flags argument (0 is the legacy mode); older versions use
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    // The view may be gone by the time the content arrives, so a null lookup skips
                    // the update.
                    if (textView != null) {
                        textView.setText((CharSequence) Html.fromHtml(content.getContent(), 0));
                    }
                } else if (textView != null) {
                    textView.setText((CharSequence) Html.fromHtml(content.getContent()));
                }

            }
        });
        // observeOn moves delivery to the main thread, where setText has to run; failures go to
        // the shared ErrorHandler.
        ChapterManager.INSTANCE.loadCurrentContent().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) onContent, (io.reactivex.functions.Consumer) ErrorHandler.create());
        // At the last chapter in reading order: check whether new chapters were published
        if (ChapterManager.INSTANCE.isAscending() && !ChapterManager.INSTANCE.hasNext() || !ChapterManager.INSTANCE.isAscending() && !ChapterManager.INSTANCE.hasPrevious()) {
            // Function1 wrapper that receives the freshly fetched chapter list.
            final class ChapterListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                ChapterListCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object chapters) {
                    this.onChaptersLoaded((List) chapters);
                    return kotlin.Unit.INSTANCE;
                }

                public final void onChaptersLoaded(List<? extends BookChapter> it) {
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                    // The fetch is asynchronous, so if the fragment lost its view or context in
                    // the meantime, nothing is shown.
                    if (BookViewerFragment.this.getView() == null || BookViewerFragment.this.getContext() == null) {
                        return;
                    }
                    // A non-empty list means new chapters exist, so the nav buttons are recomputed
                    // from the manager; otherwise a toast says the latest chapter is already read.
                    if (!it.isEmpty()) {
                        BookViewerFragment.this.updateNavButtons();
                        Toast.makeText(BookViewerFragment.this.getContext(), (CharSequence) "章节有更新", 0).show();
                    } else {
                        Toast.makeText(BookViewerFragment.this.getContext(), (CharSequence) "已经阅读到最新章节", 0).show();
                    }

                }
            }
            // Only the success handler is passed; the remaining handlers are left to
            // subscribeAll's defaults.
            ObservableExtensionsKt.subscribeAll(ChapterManager.INSTANCE.fetchChapterList(), (kotlin.jvm.functions.Function1) new ChapterListCallback(), null, null, 6, null);
        }

    }

    /**
     * Steps back in reading order: previousChapter when ascending, nextChapter when descending. If
     * that call returns true, the buttons and content are refreshed; otherwise a toast says the
     * start was reached.
     */
    private final void goToPreviousChapter() {
        if (ChapterManager.INSTANCE.isAscending() && ChapterManager.INSTANCE.previousChapter()
                || !ChapterManager.INSTANCE.isAscending() && ChapterManager.INSTANCE.nextChapter()) {
            this.updateNavButtons();
            this.loadContent();
        } else {
            Toast.makeText(this.getContext(), (CharSequence) "已到开头", 0).show();
        }
    }

    /**
     * Mirror of goToPreviousChapter: nextChapter when ascending, previousChapter when descending,
     * with a toast at the end. scrollDown also calls it when a chapter is fully read.
     */
    private final void goToNextChapter() {
        if (ChapterManager.INSTANCE.isAscending() && ChapterManager.INSTANCE.nextChapter()
                || !ChapterManager.INSTANCE.isAscending() && ChapterManager.INSTANCE.previousChapter()) {
            this.updateNavButtons();
            this.loadContent();
        } else {
            Toast.makeText(this.getContext(), (CharSequence) "已到末尾", 0).show();
        }
    }

    /**
     * Puts the download button in a busy state (label, disabled icon, disabled) before
     * subscribing, so it cannot be started again while a download runs.
     */
    private final void startDownload() {
        View view = this.findCachedView(R.id.btn_download);
        Button downloadButton = (Button) view;
        downloadButton.setText((CharSequence) this.getString(R.string.btn_downloading));
        view = this.findCachedView(R.id.btn_download);
        downloadButton = (Button) view;
        int noDrawable = 0;
        downloadButton.setCompoundDrawablesWithIntrinsicBounds(noDrawable, R.mipmap.btn_novel_download_disabled, noDrawable, noDrawable);
        view = this.findCachedView(R.id.btn_download);
        Button button = (Button) view;
        button.setEnabled(false);
        final class DownloadErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            DownloadErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                this.onDownloadError((Throwable) error);
                return kotlin.Unit.INSTANCE;
            }

            /**
             * Shows the failure toast through App.instance, which does not depend on the fragment
             * still being attached.
             */
            public final void onDownloadError(Throwable it) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                Toast.makeText((Context) App.instance, (CharSequence) ((Context) App.instance).getString(R.string.tip_download_failed), 0).show();
            }
        }
        // doOnTerminate restores the label, icon and enabled state after both success and error;
        // the null check covers a button that no longer exists. Success goes to
        // DownloadFinishedHandler and errors go to DownloadErrorCallback.
        ObservableExtensionsKt.subscribeAll(ChapterManager.INSTANCE.downloadCurrentBook().doOnTerminate((io.reactivex.functions.Action) (new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                View buttonView = BookViewerFragment.this.findCachedView(R.id.btn_download);
                Button restoredButton = (Button) buttonView;
                if (restoredButton != null) {
                    restoredButton.setText(R.string.btn_download_book);
                    restoredButton.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.mipmap.btn_novel_download_normal, 0, 0);
                    restoredButton.setEnabled(true);
                }
            }
        })), (kotlin.jvm.functions.Function1) DownloadFinishedHandler.INSTANCE, (kotlin.jvm.functions.Function1) new DownloadErrorCallback(), null, 4, null);
    }

    /**
     * Sets enabled state and icon of prev/next from the manager. In descending order the meanings
     * swap, prev using hasNext and next using hasPrevious, matching the goTo methods; at the first
     * chapter of an ascending book, for example, prev is disabled with its disabled icon.
     */
    private final void updateNavButtons() {
        boolean prevEnabled = ChapterManager.INSTANCE.isAscending() ? ChapterManager.INSTANCE.hasPrevious() : ChapterManager.INSTANCE.hasNext();
        boolean nextEnabled = ChapterManager.INSTANCE.isAscending() ? ChapterManager.INSTANCE.hasNext() : ChapterManager.INSTANCE.hasPrevious();
        View view = this.findCachedView(R.id.btn_prev);
        Button prevButton = (Button) view;
        prevButton.setEnabled(prevEnabled);
        view = this.findCachedView(R.id.btn_prev);
        prevButton = (Button) view;
        int left = 0;
        int top = prevEnabled ? R.mipmap.btn_novel_prev_normal : R.mipmap.btn_novel_prev_disabled;
        int right = 0;
        int bottom = 0;
        prevButton.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        view = this.findCachedView(R.id.btn_next);
        Button nextButton = (Button) view;
        nextButton.setEnabled(nextEnabled);
        view = this.findCachedView(R.id.btn_next);
        nextButton = (Button) view;
        left = 0;
        top = nextEnabled ? R.mipmap.btn_novel_next_normal : R.mipmap.btn_novel_next_disabled;
        right = 0;
        bottom = 0;
        nextButton.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Pages back by getPageScrollDistance; unlike scrollDown it never changes chapter, so at the
     * top the scroll simply stops.
     */
    private final void scrollUp() {
        View view = this.findCachedView(R.id.sv_content);
        ScrollView scrollView = (ScrollView) view;
        int dx = 0;
        scrollView.smoothScrollBy(dx, -this.getPageScrollDistance());
    }

    private final void scrollDown() {
        View view = this.findCachedView(R.id.sv_content);
        ScrollView scrollView = (ScrollView) view;
        int visibleBottom = scrollView.getHeight();
        view = this.findCachedView(R.id.sv_content);
        scrollView = (ScrollView) view;
        int scrollY = scrollView.getScrollY();
        visibleBottom += scrollY;
        view = this.findCachedView(R.id.tv_content);
        TextView contentView = (TextView) view;
        // Compares the bottom of the visible area with the text height. For example, a 900-px view
        // scrolled to 2100 sees down to 3000; with 3000 px of text the end is visible, so the next
        // chapter loads instead of scrolling.
        int contentHeight = contentView.getMeasuredHeight();
        // Reached the end of the chapter: continue with the next one
        if (visibleBottom >= contentHeight) {
            this.goToNextChapter();
        } else {
            view = this.findCachedView(R.id.sv_content);
            scrollView = (ScrollView) view;
            int distance = this.getPageScrollDistance();
            scrollView.smoothScrollBy(0, distance);
        }

    }

    /**
     * Flips barsHidden and hides or shows both bars together; 8 is View.GONE and 0 is
     * View.VISIBLE, so hidden bars give up their space.
     */
    private final void toggleBars() {
        this.barsHidden = !this.barsHidden;
        RelativeLayout bottomBar = (RelativeLayout) this.findCachedView(R.id.rl_bottombar);
        byte visibility = 8;
        byte bottomVisibility;
        if (this.barsHidden) {
            bottomVisibility = visibility;
        } else {
            bottomVisibility = 0;
        }

        bottomBar.setVisibility(bottomVisibility);
        View toolbar = this.findCachedView(R.id.toolbar_top);
        if (!this.barsHidden) {
            visibility = 0;
        }

        toolbar.setVisibility(visibility);
    }

    // One page of scrolling: the visible content height minus the bars and a small overlap
    private final int getPageScrollDistance() {
        View view = this.findCachedView(R.id.sv_content);
        ScrollView scrollView = (ScrollView) view;
        int height = scrollView.getHeight();
        int barsHeight;
        if (this.barsHidden) {
            barsHeight = 0;
        } else {
            View toolbar = this.findCachedView(R.id.toolbar_top);
            int toolbarHeight = toolbar.getHeight();
            View barView = this.findCachedView(R.id.rl_bottombar);
            RelativeLayout bottomBar = (RelativeLayout) barView;
            int bottomBarHeight = bottomBar.getHeight();
            barsHeight = toolbarHeight + bottomBarHeight;
        }

        // Example: a 1200-px scroll view with a 100-px toolbar and a 150-px bottom bar scrolls
        // 1200-250-48 = 902 px; with the bars hidden it scrolls 1152.
        return height - barsHeight - 48;
    }

    /**
     * Static access to the private static fields, read by Companion.
     */
    public static final int[] access$getFontSizes$cp() {
        return fontSizes;
    }

    public static final String access$getTag$cp() {
        return tag;
    }

    /**
     * Looks each id up once in the inflated root and caches the result. It returns null while
     * getView() is null, before onCreateView or after onDestroyView; most callers cast and use the
     * result directly, so they depend on the view existing.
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

    /**
     * Drops all cached views; the map may not exist yet if no lookup ever ran.
     */
    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Restores the saved settings before any view exists, then builds the gesture detector; only
     * single taps act, and every other callback returns false or does nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        AppPrefs prefs = AppPrefs.instance;
        Context context = (Context) app;
        String key = "novel_viewer_font_size";
        this.fontSizeIndex = prefs.getInt2(context, key, 0);
        prefs = AppPrefs.instance;
        context = (Context) app;
        key = "novel_viewer_night_mode";
        this.nightMode = prefs.getBoolean2(context, key, false);
        this.gestureDetector = new GestureDetector(this.getContext(), (GestureDetector.OnGestureListener) (new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e1, "e1");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e2, "e2");
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e1, "e1");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e2, "e2");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            }

            // Top third pages up, bottom third pages down, middle toggles the bars
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
                View view = BookViewerFragment.this.findCachedView(R.id.sv_content);
                ScrollView scrollView = (ScrollView) view;
                int third = scrollView.getHeight() / 3;
                // Axis 1 is AXIS_Y, the tap's y inside the scroll view. With a 900-px view, third
                // is 300: y 250 pages up, y 650 pages down, and y from 300 to 600 inclusive
                // toggles the bars.
                float y = e.getAxisValue(1);
                if (y < (float) third) {
                    BookViewerFragment.this.scrollUp();
                } else if (y > (float) (2 * third)) {
                    BookViewerFragment.this.scrollDown();
                } else {
                    BookViewerFragment.this.toggleBars();
                }

                // Returning true marks the tap as handled.
                return true;
            }
        }));
    }

    /**
     * Creates the shared toast here, so it exists before bindListeners lets the font button use
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Toast emptyToast = Toast.makeText(this.getContext(), (CharSequence) "", 0);
        String expression = "Toast.makeText(context, \"\", Toast.LENGTH_SHORT)";
        // Throws if makeText returned null.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emptyToast, expression);
        this.toast = emptyToast;
        int layoutId = R.layout.fragment_novel_viewer;
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them makes a new view re-run
        // its lookups.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View found = this.findCachedView(R.id.sv_content);
        ScrollView scrollView = (ScrollView) found;
        scrollView.setOnTouchListener((View.OnTouchListener) (new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Returns what the detector returns; when that is false, the scroll view's own
                // touch handling still runs, so manual scrolling keeps working.
                return BookViewerFragment.access$getGestureDetector$p(BookViewerFragment.this).onTouchEvent(event);
            }
        }));
        found = this.findCachedView(R.id.tv_title);
        AppCompatTextView titleView = (AppCompatTextView) found;
        // Long chapter titles get marquee ellipsizing.
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.applyNightMode(this.nightMode);
        this.applyFontSize(this.fontSizeIndex);
        this.bindListeners();
        // A fresh view starts with both bars visible, so the flag is reset to match.
        this.barsHidden = false;
        this.updateNavButtons();
        this.loadContent();
    }

    static {
        Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        tag = "BookViewerFragment";
        // Sizes run from 16 to 30 in steps of 2.
        fontSizes = new int[]{16, 18, 20, 22, 24, 26, 28, 30};
    }

    public BookViewerFragment() {
        // Registers the page name with BaseFragment.
        this.setPageName("BookViewerFragment");
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreate sets the detector.
     */
    public static final GestureDetector access$getGestureDetector$p(BookViewerFragment fragment) {
        GestureDetector detector = fragment.gestureDetector;
        if (detector == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
        }
        return detector;
    }

    public static final void access$scrollUp(BookViewerFragment fragment) {
        fragment.scrollUp();
    }

    public static final void access$scrollDown(BookViewerFragment fragment) {
        fragment.scrollDown();
    }

    public static final void access$toggleBars(BookViewerFragment fragment) {
        fragment.toggleBars();
    }

    public static final int access$applyFontSize(BookViewerFragment fragment, int index) {
        return fragment.applyFontSize(index);
    }

    public static final int access$getFontSizeIndex$p(BookViewerFragment fragment) {
        return fragment.fontSizeIndex;
    }

    public static final void access$setFontSizeIndex$p(BookViewerFragment fragment, int index) {
        fragment.fontSizeIndex = index;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreateView creates the toast.
     */
    public static final Toast access$getToast$p(BookViewerFragment fragment) {
        Toast fragmentToast = fragment.toast;
        if (fragmentToast == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toast");
        }
        return fragmentToast;
    }

    public static final boolean access$isNightMode$p(BookViewerFragment fragment) {
        return fragment.nightMode;
    }

    public static final void access$setNightMode$p(BookViewerFragment fragment, boolean night) {
        fragment.nightMode = night;
    }

    public static final void access$applyNightMode(BookViewerFragment fragment, boolean night) {
        fragment.applyNightMode(night);
    }

    public static final void access$goToNextChapter(BookViewerFragment fragment) {
        fragment.goToNextChapter();
    }

    public static final void access$updateNavButtons(BookViewerFragment fragment) {
        fragment.updateNavButtons();
    }

    public static final void access$goToPreviousChapter(BookViewerFragment fragment) {
        fragment.goToPreviousChapter();
    }

    public static final void access$startDownload(BookViewerFragment fragment) {
        fragment.startDownload();
    }

    /**
     * Factory and constant holder: newInstance attaches an empty argument bundle, and getTag
     * returns the fixed tag string.
     */
    public static final class Companion {
        public final BookViewerFragment newInstance() {
            BookViewerFragment fragment = new BookViewerFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        public final String getTag() {
            return BookViewerFragment.access$getTag$cp();
        }

        public static final int[] access$getFontSizes(Companion companion) {
            return companion.getFontSizes();
        }

        private final int[] getFontSizes() {
            return BookViewerFragment.access$getFontSizes$cp();
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
