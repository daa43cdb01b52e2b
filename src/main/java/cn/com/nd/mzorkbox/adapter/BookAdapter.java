/*
 * Shows a list of books from live Realm results as RecyclerView rows, with a cover, text fields,
 * an official badge, an update line and a favorite toggle. The adapter keeps the Realm it was
 * given and passes it with each book to the holder, so favorite changes are written through that
 * same instance. Tapping the favorite icon calls the server first, then flips the book's local
 * favorite flag inside a Realm write transaction, then redraws the icon. Tapping a row tells
 * ChapterManager which book to open and posts a NavigateEvent that carries a BookChaptersFragment.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.entity.Book;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.BookChaptersFragment;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.repository.ChapterManager;

import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    /**
     * Passed to every holder bind, so each row's favorite toggle writes through this one Realm
     * instance.
     */
    private final Realm realm;
    private final RealmResults<Book> books;

    @Override
    public void onBindViewHolder(BookAdapter.BookViewHolder holder, int position) {
        bindBook(holder, position);
    }

    /**
     * Reads the book at this adapter position from the live results and hands it to the holder
     * together with the Realm; the position must be below books.size().
     */
    public void bindBook(BookAdapter.BookViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Realm currentRealm = realm;
        Book book = books.get(position);
        Intrinsics.checkExpressionValueIsNotNull(book, "mRealmResults[position]");
        holder.bind(currentRealm, book);
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBookHolder(parent, viewType);
    }

    /**
     * There is only one row type, so viewType is ignored. The layout is inflated with attachToRoot
     * false because RecyclerView attaches the row itself.
     */
    public BookViewHolder createBookHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(pare…item_book, parent, false)");
        return new BookViewHolder(v);
    }

    public BookAdapter(Realm mRealm, RealmResults<Book> mRealmResults) {
        super();
        this.realm = mRealm;
        this.books = mRealmResults;
    }

    @Override
    public int getItemCount() {
        // The count is read from the RealmResults each time it is asked for, so it follows the
        // current size of the query.
        return books.size();
    }

    public static final class BookViewHolder extends RecyclerView.ViewHolder {

        // Shows the favorite state and toggles it on the server, then updates the local copy
        private void updateFavorite(final Realm realm, final Book book, final AppCompatImageView icon) {
            // Favorite state: shows btn_love, and a tap sends addFavorite with the book id and
            // true. When a result arrives, the local flag is set to false.
            if (book.isFavorite()) {
                icon.setImageResource(R.mipmap.btn_love);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ObservableExtensionsKt.subscribeResult(ApiHolder.service.addFavorite(book.getId(), Boolean.valueOf(true)), null,
                                new Function1<Object, Unit>() {
                                    @Override
                                    public Unit invoke(Object result) {
                                        Intrinsics.checkParameterIsNotNull(result, "it");
                                        // A managed Realm object may only be changed inside a
                                        // transaction. Calling updateFavorite here swaps the icon
                                        // and installs a listener for the opposite state, so every
                                        // successful tap re-arms the icon.
                                        realm.beginTransaction();
                                        book.setFavorite(false);
                                        updateFavorite(realm, book, icon);
                                        realm.commitTransaction();
                                        return Unit.INSTANCE;
                                    }
                                }, 1, null);
                    }
                });
            } else {
                // Not a favorite: shows btn_love_empty, and a tap calls addBookCollect with the
                // book id. When a result arrives, the local flag is set to true and the icon is
                // redrawn the same way.
                icon.setImageResource(R.mipmap.btn_love_empty);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ObservableExtensionsKt.subscribeResult(ApiHolder.service.addBookCollect(book.getId()), null,
                                new Function1<Object, Unit>() {
                                    @Override
                                    public Unit invoke(Object result) {
                                        Intrinsics.checkParameterIsNotNull(result, "it");
                                        realm.beginTransaction();
                                        book.setFavorite(true);
                                        updateFavorite(realm, book, icon);
                                        realm.commitTransaction();
                                        return Unit.INSTANCE;
                                    }
                                }, 1, null);
                    }
                });
            }

        }

        /**
         * Holders are reused, so every view is filled again on each bind. Views are looked up by
         * id on every call because the holder caches none of them.
         */
        public final void bind(Realm realm, final Book book) {
            Intrinsics.checkParameterIsNotNull(realm, "realm");
            Intrinsics.checkParameterIsNotNull(book, "book");
            Context context = itemView.getContext();
            Glide.with(context).load(book.getIcon()).placeholder(R.mipmap.icon_default_4x5).into((AppCompatImageView)itemView.findViewById(R.id.iv_icon));
            ((AppCompatTextView)itemView.findViewById(R.id.tv_title)).setText(book.getName());
            ((AppCompatTextView)itemView.findViewById(R.id.tv_author)).setText((CharSequence)context.getString(R.string.book_author, new Object[]{book.getAuthor()}));
            ((AppCompatTextView)itemView.findViewById(R.id.tv_words)).setText((CharSequence)context.getString(R.string.book_words, new Object[]{book.getWords()}));
            ((AppCompatTextView)itemView.findViewById(R.id.tv_summary)).setText((CharSequence)context.getString(R.string.book_summary, new Object[]{book.getSummary()}));
            // Visibility is set in both branches so that a recycled row does not keep the badge of
            // the book it showed before.
            if (book.getOfficial()) {
                ((AppCompatTextView)itemView.findViewById(R.id.tv_official)).setVisibility(View.VISIBLE);
            } else {
                ((AppCompatTextView)itemView.findViewById(R.id.tv_official)).setVisibility(View.GONE);
            }

            ((AppCompatTextView)itemView.findViewById(R.id.tv_update)).setText((CharSequence)(RelativeTime.instance.timeAgoMonths(book.getUpdateTime()) + "更新：" + book.getUpdateSeq() + ' ' + book.getUpdateName()));
            AppCompatImageView favoriteView = (AppCompatImageView)itemView.findViewById(R.id.iv_favorite);
            Intrinsics.checkExpressionValueIsNotNull(favoriteView, "itemView.iv_favorite");
            // Sets up the favorite icon for the current state. From then on, server results drive
            // its later changes.
            updateFavorite(realm, book, favoriteView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Builds the chapters fragment with its user-visible hint off and passes the
                    // book id to ChapterManager.openBook, both before the navigation event is
                    // posted.
                    BookChaptersFragment chaptersFragment = BookChaptersFragment.Companion.newInstance(true);
                    chaptersFragment.setUserVisibleHint(false);
                    ChapterManager.INSTANCE.openBook(book.getId());
                    NavigateEvent event = new NavigateEvent(chaptersFragment, BookChaptersFragment.Companion.getTag());
                    EventBus.INSTANCE.post(event);
                }
            });
        }

        /**
         * Stores no view references; bind looks each view up when it runs.
         */
        public BookViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }
}
