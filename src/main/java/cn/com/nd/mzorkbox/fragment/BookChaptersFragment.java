/*
 * Shows a book's chapter list and hands off to the reader. onCreate reads a firstShow flag from
 * the arguments. In onViewCreated, if that flag is set and a last-read chapter number exists, the
 * fragment finds that chapter's index, stores it in ChapterManager and goes straight to the viewer
 * without building the list. Otherwise it binds ChapterManager's chapters to a RecyclerView,
 * scrolls to the stored current index and rebinds once a fetch succeeds. A PositionEvent from the
 * EventBus and the sort toggle both act through ChapterManager's shared state.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.ChapterAdapter;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.entity.BookChapter;
import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.event.PositionEvent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.repository.ChapterManager;
import cn.com.nd.mzorkbox.repository2.DividerDecoration;
import cn.com.nd.mzorkbox.rx.EventBus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class BookChaptersFragment extends BaseFragment {
    /**
     * Static holder for the tag and the factory; instances should come from newInstance so the
     * arguments bundle exists.
     */
    public static final Companion Companion;
    private static String TAG;

    static {
        TAG = "BookChaptersFragment";
        Companion = new Companion();
        TAG = "BookChaptersFragment";
    }

    private ChapterAdapter chapterAdapter;
    /**
     * Set from the arguments in onCreate; when true, onViewCreated may skip the list and open the
     * reader directly.
     */
    private boolean firstShow;
    private ImageButton sortButton;
    /**
     * Maps view id to View for findCachedView; emptied in onDestroyView.
     */
    private HashMap viewCache39;

    /**
     * The page name is the same tag that Companion.getTag() returns for back-stack entries.
     */
    public BookChaptersFragment() {
        this.setPageName(BookChaptersFragment.TAG);
    }

    /**
     * The position is stored in ChapterManager first and only then does navigation start, so the
     * shared index is set before the viewer is created.
     */
    private void setCurrentChapter(final int currentChapterIndex) {
        ChapterManager.INSTANCE.setCurrentChapterIndex(currentChapterIndex);
        this.replaceWithReader();
    }

    /**
     * The index is a position in getChapters(), which is already in the current order.
     */
    private void scrollToCurrentChapter() {
        ((RecyclerView)this.findCachedView(R.id.chapter_list)).getLayoutManager().scrollToPosition(ChapterManager.INSTANCE.getCurrentChapterIndex());
    }

    private void replaceWithReader() {
        final android.support.v4.app.FragmentManager supportFragmentManager = this.getFragmentManager();
        // Flag 1 pops inclusively. This fragment's entry and anything above it are removed, then
        // any earlier viewer entry, before a new viewer is requested.
        supportFragmentManager.popBackStack(BookChaptersFragment.Companion.getTag(), 1);
        supportFragmentManager.popBackStack(BookViewerFragment.Companion.getTag(), 1);
        EventBus.INSTANCE.post((AppEvent)new NavigateEvent((android.support.v4.app.Fragment)BookViewerFragment.Companion.newInstance(), BookViewerFragment.Companion.getTag()));
    }

    private void loadChapters() {
        // 6 is the default-argument mask: only the success callback is given
        ObservableExtensionsKt.subscribeAll(ChapterManager.INSTANCE.fetchChapterList(), new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(final Object list) {
                // The emitted list is ignored; the adapter is only told to rebind the data it
                // already holds.
                final ChapterAdapter adapter = BookChaptersFragment.this.chapterAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return kotlin.Unit.INSTANCE;
            }
        }, null, null, 6, null);
    }

    @Override
    public View findCachedView(final int i) {
        // The map is created lazily on the first lookup.
        if (this.viewCache39 == null) {
            this.viewCache39 = new HashMap();
        }
        View value;
        // A missing entry, or a cached null, triggers a fresh findViewById. When there is no view
        // hierarchy, null is returned and nothing is cached.
        if ((value = (View)this.viewCache39.get(i)) == null) {
            final View view = this.getView();
            if (view == null) {
                value = null;
            } else {
                this.viewCache39.put(i, value = view.findViewById(i));
            }
        }
        return value;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache39 != null) {
            this.viewCache39.clear();
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Assumes arguments were set, as newInstance does; a fragment built any other way throws a
        // NullPointerException here.
        this.firstShow = this.getArguments().getBoolean("firstShow");
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final View inflate = layoutInflater.inflate(R.layout.fragment_book_contents, viewGroup, false);
        // The button is only built here. It is added to the title bar in onViewCreated, because
        // findCachedView relies on getView(), which is null until this method returns.
        this.sortButton = new ImageButton(this.getContext());
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height; rule 11 aligns the button to
        // the parent's right edge.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -1);
        layoutParams.addRule(11);
        this.sortButton.setPadding(0, 0, this.getResources().getDimensionPixelSize(R.dimen.const_16dp), 0);
        this.sortButton.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        this.sortButton.setImageResource(R.mipmap.btn_novel_contents_download);
        this.sortButton.setBackgroundResource(R.color.transparent);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The adapter exists only if the list branch ran; it is disposed before the view is torn
        // down.
        if (this.chapterAdapter != null) {
            this.chapterAdapter.dispose();
        }
        super.onDestroyView();
        // Cleared after super so that a later view does not receive Views from the destroyed
        // hierarchy.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final RelativeLayout relativeLayout = (RelativeLayout)this.findCachedView(R.id.rl_title_bar);
        // Added in both branches, before the firstShow check.
        relativeLayout.addView((View)this.sortButton);
        final Integer readChapterNo = ChapterManager.INSTANCE.getReadChapterNo();
        final io.realm.RealmResults<BookChapter> chapters = ChapterManager.INSTANCE.getChapters();
        // The auto-jump happens only on the first show with a known last-read chapter. In that
        // case the list, its adapter and its listeners are never set up.
        if (this.firstShow && readChapterNo != null) {
            // find the index of the chapter that was read last
            final Iterator iterator = ((Iterable)kotlin.collections.CollectionsKt.getIndices((Collection)chapters)).iterator();
            Object next;
            Object next2;
            // The do-while leaves next2 holding the first index whose chapter number equals
            // readChapterNo, or null if none matches; for example, chapter numbers 5, 6, 7 with
            // readChapterNo 6 give index 1.
            do {
                if (!iterator.hasNext()) {
                    next2 = null;
                    break;
                }
                next2 = next = iterator.next();
            }
            while (!Intrinsics.areEqual(((BookChapter)chapters.get(((Number)next).intValue())).getNo(), readChapterNo));
            final Integer n = (Integer)next2;
            int intValue;
            // With no match, the index falls back to 0.
            if (n != null) {
                intValue = n;
            }
            else {
                intValue = 0;
            }
            this.setCurrentChapter(intValue);
        }
        else {
            ((AppCompatTextView)this.findCachedView(R.id.tv_title)).setText(ChapterManager.INSTANCE.getBook().getName());
            final io.realm.RealmResults<BookChapter> chapters2 = ChapterManager.INSTANCE.getChapters();
            this.chapterAdapter = new ChapterAdapter(chapters2);
            ((RecyclerView)this.findCachedView(R.id.chapter_list)).setAdapter(this.chapterAdapter);
            final Context context = this.getContext();
            // The layout manager must be set before scrollToCurrentChapter, which calls
            // getLayoutManager() on this RecyclerView.
            final LinearLayoutManager h = new LinearLayoutManager(context);
            ((RecyclerView)this.findCachedView(R.id.chapter_list)).setLayoutManager(h);
            ((RecyclerView)this.findCachedView(R.id.chapter_list)).addItemDecoration(new DividerDecoration(this.getContext(), R.drawable.line_novel_chapter_separator));
            final TextView textView = (TextView)this.findCachedView(R.id.tv_back);
            textView.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    BookChaptersFragment.this.getActivity().onBackPressed();
                }
            });
            this.sortButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Order here: toggle the sort, scroll to the stored index, then give the
                    // adapter the re-queried chapters.
                    ChapterManager.INSTANCE.toggleSortOrder();
                    BookChaptersFragment.this.scrollToCurrentChapter();
                    final ChapterAdapter adapter = BookChaptersFragment.this.chapterAdapter;
                    if (adapter != null) {
                        adapter.setChapters(ChapterManager.INSTANCE.getChapters());
                    }
                }
            });
            // bindToLifecycle ends this subscription with the fragment's lifecycle; observeOn
            // delivers on the main thread, where fragment transactions must run.
            EventBus.INSTANCE.ofType(PositionEvent.class).compose((io.reactivex.ObservableTransformer)this.bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<PositionEvent>() {
                @Override
                public void accept(final PositionEvent positionEvent) {
                    BookChaptersFragment.this.setCurrentChapter(positionEvent.getPosition());
                }
            });
            // The scroll uses the index already stored in ChapterManager; loadChapters then
            // fetches the list and rebinds the adapter on success.
            this.scrollToCurrentChapter();
            this.loadChapters();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return BookChaptersFragment.TAG;
        }

        /**
         * The arguments bundle carries firstShow, which onCreate reads back; Android keeps
         * fragment arguments across recreation.
         */
        public final BookChaptersFragment newInstance(final boolean b) {
            final BookChaptersFragment bookChaptersFragment = new BookChaptersFragment();
            bookChaptersFragment.setArguments(new Bundle());
            bookChaptersFragment.getArguments().putBoolean("firstShow", b);
            return bookChaptersFragment;
        }
    }
}
