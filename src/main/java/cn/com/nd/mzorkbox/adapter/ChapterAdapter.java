/*
 * Lists a book's chapters from live RealmResults, marks the chapter that ChapterManager reports as
 * being read, and posts a PositionEvent with the row position when a row is tapped. The results
 * are subscribed to as an observable, and each emission calls notifyDataSetChanged. That
 * subscription is held in a CompositeDisposable: setChapters replaces it, and dispose() ends it
 * for good, so the owner calls dispose when the list goes away.
 */
package cn.com.nd.mzorkbox.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.entity.BookChapter;
import cn.com.nd.mzorkbox.event.PositionEvent;
import cn.com.nd.mzorkbox.repository.ChapterManager;
import cn.com.nd.mzorkbox.loader.RealmObservableKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    /**
     * Not final because setChapters replaces it with a new result set.
     */
    private RealmResults<BookChapter> chapters;
    /**
     * Holds the subscription to the current results; after setChapters there is exactly one.
     */
    private final CompositeDisposable subscriptions;

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        bindChapter(holder, position);
    }

    public void bindChapter(ChapterViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final BookChapter chapter = chapters.get(position);
        Intrinsics.checkExpressionValueIsNotNull(chapter, "chapter");
        holder.bind(chapter);
        // Mark the chapter that is currently being read
        if (Intrinsics.areEqual(chapter.getNo(), ChapterManager.INSTANCE.getReadChapterNo())) {
            holder.getReadingIcon().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so titles stay aligned whether or
            // not a row is marked.
            holder.getReadingIcon().setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Posts the adapter position captured at bind time, not the chapter number.
                EventBus.INSTANCE.post(new PositionEvent(position));
            }
        });
    }

    public final void setChapters(RealmResults<BookChapter> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.chapters = data;
        // clear() disposes the old subscription but leaves the container usable, so old results
        // stop notifying before the new subscription is added.
        this.subscriptions.clear();
        this.subscriptions.add(RealmObservableKt.asObservable(data).subscribe(new Consumer<RealmResults<BookChapter>>() {
            @Override
            public final void accept(RealmResults<BookChapter> results) {
                notifyDataSetChanged();
            }
        }));
        // Refreshes the list at once for the new data instead of waiting for an emission.
        this.notifyDataSetChanged();
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChapterHolder(parent, viewType);
    }

    public ChapterViewHolder createChapterHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chapter, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new ChapterViewHolder(v);
    }

    /**
     * After this the composite is disposed, and RxJava disposes anything added to it at once, so a
     * later setChapters would not keep its subscription.
     */
    public final void dispose() {
        subscriptions.dispose();
    }

    public ChapterAdapter(RealmResults<BookChapter> dataset) {
        super();
        // The container must exist before the constructor adds the first subscription to it.
        this.subscriptions = new CompositeDisposable();
        Intrinsics.checkParameterIsNotNull(dataset, "dataset");
        this.chapters = dataset;

        // Refresh the list whenever the chapter results change
        this.subscriptions.add(RealmObservableKt.asObservable(chapters).subscribe(new Consumer<RealmResults<BookChapter>>() {
            @Override
            public final void accept(RealmResults<BookChapter> data) {
                notifyDataSetChanged();
            }
        }));
    }

    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView readingIcon;

        public final ImageView getReadingIcon() {
            return readingIcon;
        }

        private TextView titleView;
        public final void bind(BookChapter chapter) {
            Intrinsics.checkParameterIsNotNull(chapter, "chapter");
            // Two spaces separate the sequence number from the name, for example "3  Prologue".
            titleView.setText((CharSequence)(chapter.getSeqNo() + "  " + chapter.getName()));
        }

        /**
         * Looks the title and reading icon up once per holder and keeps them, so binding does no
         * lookups.
         */
        public ChapterViewHolder(View v) {
            super(v);
            Intrinsics.checkParameterIsNotNull(v, "v");
            TextView titleView = (TextView)itemView.findViewById(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.tv_title");
            this.titleView = titleView;
            ImageView readingIcon = (ImageView)itemView.findViewById(R.id.iv_reading);
            Intrinsics.checkExpressionValueIsNotNull(readingIcon, "itemView.iv_reading");
            this.readingIcon = readingIcon;
        }
    }
}
