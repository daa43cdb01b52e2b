/*
 * Builds a two-part list in which position 0 is a header showing the first DoujinBook and every
 * later position shows one DoujinNews entry. getItemViewType marks position 0 as TYPE_HEAD and the
 * rest as TYPE_ITEM. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder picks the data by holder class. Tapping the book image opens BookFragment and
 * records a statistics event, and tapping a news row opens DetailFragment; both travel as
 * NavigateEvent posts on the EventBus.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.entity.DoujinBook;
import cn.com.nd.mzorkbox.entity.DoujinNews;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.BookFragment;
import cn.com.nd.mzorkbox.fragment.DetailFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;

import io.realm.RealmResults;

public final class DoujinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the first element is ever read, for the header row.
     */
    private final RealmResults<DoujinBook> books;
    /**
     * Indexed with position - 1, because the header takes position 0.
     */
    private final RealmResults<DoujinNews> news;

    public DoujinAdapter(RealmResults<DoujinBook> mBookRealmResults,
                         RealmResults<DoujinNews> mNewsRealmResults) {
        super();

        this.books = mBookRealmResults;
        this.news = mNewsRealmResults;
    }

    /**
     * Header holder; it looks up its views on each bind instead of caching them.
     */
    static final class DoujinBookHolder extends RecyclerView.ViewHolder {
        public DoujinBookHolder(View itemView) {
            super(itemView);
        }

        public final void bindBook(DoujinBook doujinBook) {
            Context context = this.itemView.getContext();
            AppCompatTextView name = (AppCompatTextView) this.itemView.findViewById(R.id.tv_name);
            name.setText(doujinBook.getName());

            AppCompatTextView author = (AppCompatTextView) this.itemView.findViewById(R.id.tv_author);
            // The author and the word count each go through a formatted string resource that takes
            // one argument.
            author.setText(context.getString(R.string.doujin_author,
                    doujinBook.getAuthor()));

            AppCompatTextView words = (AppCompatTextView) this.itemView.findViewById(R.id.tv_words);
            words.setText(context.getString(
                    R.string.doujin_words, doujinBook.getWords()));

            // Both branches write the same tv_isEnd view, so a reused header never keeps the other
            // state's text.
            if (doujinBook.getEnd()) {
                AppCompatTextView end = (AppCompatTextView) this.itemView.findViewById(R.id.tv_isEnd);
                end.setText(context.getString(R.string.doujin_end));
            } else {
                AppCompatTextView onProgress = (AppCompatTextView) this.itemView.findViewById(R.id.tv_isEnd);
                onProgress.setText(context.getString(R.string.doujin_on_progress));
            }

            Glide.with(context).load(doujinBook.getIcon())
                    .placeholder(R.mipmap.icon_default_25x9)
                    .into((AppCompatImageView) this.itemView.findViewById(R.id.iv_doujin_head));
            ((AppCompatImageView) this.itemView.findViewById(R.id.iv_doujin_head)).setOnClickListener(
                    new HeadClickListener(context)
            );
        }

        static final class HeadClickListener implements View.OnClickListener {
            final Context context;

            HeadClickListener(Context context) {
                this.context = context;
            }

            @Override
            public final void onClick(View view) {
                EventBus.INSTANCE.post(new NavigateEvent(
                        BookFragment.Companion.newInstance(),
                        null, 2, null));
                // Records the tap through StatService with the event id and label given.
                StatService.onEvent(context, "100013", "同人-魔域小说");
            }
        }
    }

    static final class DoujinNewsHolder extends RecyclerView.ViewHolder {
        public DoujinNewsHolder(View view) {
            super(view);
        }

        public final void bindNews(DoujinNews doujinNews) {
            Context context = this.itemView.getContext();

            AppCompatTextView src = (AppCompatTextView) this.itemView.findViewById(R.id.tv_summary);
            // The summary view from item_common is hidden on every news row.
            src.setVisibility(View.GONE);

            // Visibility is set in both branches because holders are recycled. A row with no image
            // must hide a view that an earlier row made visible, and the reverse.
            // TextUtils.isEmpty treats null and an empty string alike.
            if (!TextUtils.isEmpty(doujinNews.getImg())) {
                ((AppCompatImageView) this.itemView.findViewById(R.id.image_view))
                        .setVisibility(View.VISIBLE);
                Glide.with(context).load(doujinNews.getImg())
                        .placeholder(R.mipmap.icon_default_3x2)
                        .into((AppCompatImageView) this.itemView.findViewById(R.id.image_view));
            } else {
                ((AppCompatImageView) this.itemView.findViewById(R.id.image_view))
                        .setVisibility(View.GONE);
            }

            AppCompatTextView title = (AppCompatTextView) this.itemView.findViewById(R.id.tv_title);
            title.setText(doujinNews.getSubject());

            AppCompatTextView vote = (AppCompatTextView) this.itemView.findViewById(R.id.tv_votes);
            // String.valueOf is needed because TextView.setText(int) would treat the number as a
            // string resource id.
            vote.setText(String.valueOf(doujinNews.getVotes()));

            AppCompatTextView visit = (AppCompatTextView) this.itemView.findViewById(R.id.tv_visit);
            visit.setText(String.valueOf(doujinNews.getVisit()));

            AppCompatTextView time = (AppCompatTextView) this.itemView.findViewById(R.id.tv_time);
            // RelativeTime turns the entry's time into a short relative label.
            time.setText(RelativeTime.instance.timeAgoShort(doujinNews.getTime()));

            this.itemView.setOnClickListener(new NewsClickListener(doujinNews));
        }

        static final class NewsClickListener implements View.OnClickListener {
            final DoujinNews news;

            NewsClickListener(DoujinNews news) {
                this.news = news;
            }

            @Override
            public final void onClick(View view) {
                EventBus.INSTANCE.post(new NavigateEvent(
                        DetailFragment.Companion.newInstance(
                                news.getType(),
                                news.getId(),
                                news.getHref(), true), null, 2, null));
            }
        }
    }

    /**
     * Holds the private headType and itemType lookups that the adapter uses; both only forward to
     * the static getters below.
     */
    public static final Companion Companion = new Companion();

    /**
     * Not final, unlike TYPE_HEAD; its value 1 is the type that getItemViewType returns for every
     * news row.
     */
    private static int TYPE_ITEM = 1;

    public static final class Companion {
        private Companion() {
        }

        private final int headType() {
            return DoujinAdapter.getTypeHead();
        }

        private final int itemType() {
            return DoujinAdapter.getTypeItem();
        }
    }

    private static final int TYPE_HEAD = 0;

    public static final int getTypeHead() {
        return TYPE_HEAD;
    }

    public static final int getTypeItem() {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the header, even when there are no books. Example: 3 news
        // entries give 4 rows, and positions 1 to 3 map to news 0 to 2.
        return this.news.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? DoujinAdapter.Companion.headType() : DoujinAdapter.Companion.itemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // The view type decides both the layout and the holder class, and onBindViewHolder later
        // tells them apart with instanceof.
        if (viewType == DoujinAdapter.Companion.headType()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_head_doujin, parent, false);
            holder = new DoujinBookHolder(view);
        } else if (viewType == DoujinAdapter.Companion.itemType()) {
            View layout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_common, parent, false);
            holder = new DoujinNewsHolder(layout);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoujinBookHolder) {
            // With no books, the header is not bound and keeps whatever its views already show.
            if (this.books.size() > 0) {
                DoujinBookHolder bookHolder = (DoujinBookHolder) holder;
                DoujinBook doujinBook = this.books.get(0);
                bookHolder.bindBook(doujinBook);
            }
        } else if (holder instanceof DoujinNewsHolder) {
            DoujinNewsHolder newsHolder = (DoujinNewsHolder) holder;
            // Example: position 2 reads news.get(1).
            DoujinNews doujinNews = this.news.get(position - 1);
            newsHolder.bindNews(doujinNews);
        }
    }
}
