/*
 * Lists an article's comments in a RecyclerView with three kinds of row: a comment, a divider
 * under the hot comments, and a single placeholder when the list is empty. setComments replaces
 * the list and marks the end of the hot block by inserting a null entry. appendComments adds
 * further comments, and getLastVersion reads the version of the last real comment. getItemViewType
 * maps an empty list and null entries to their row types, onCreateViewHolder builds the matching
 * holder, and only comment holders are bound. ThemeCommentAdapter extends this and shifts these
 * positions by two.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.pojo.Comment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_HEADER is never returned as a row type. It caps how many leading comments may count as
     * hot, at 4.
     */
    private static int TYPE_HEADER;
    /**
     * The other three codes are the row types. They must stay distinct from each other and from
     * ThemeCommentAdapter's related-divider code 3.
     */
    private static final int TYPE_COMMENT;
    private static int TYPE_HOT_DIVIDER;
    private static int TYPE_EMPTY;

    public static final int getTypeHeader() {
        return TYPE_HEADER;
    }

    public static final int getTypeComment() {
        return TYPE_COMMENT;
    }

    public static final int getTypeHotDivider() {
        return TYPE_HOT_DIVIDER;
    }

    public static final int getTypeEmpty() {
        return TYPE_EMPTY;
    }

    public static final CommentAdapter.ViewTypes viewTypes;
    /**
     * Holds comments in display order, plus one null entry marking the hot divider when there is a
     * hot block. It starts as an empty list.
     */
    private List<Comment> comments;
    private String articleId;
    private int category;

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder, so position 0 then has no backing
        // comment.
        return comments.isEmpty() ? 1 : comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for [A, null, B], positions 0 and 2 are comment rows and position 1 is the hot
        // divider.
        return comments.isEmpty()
                ? viewTypes.getEmptyType()
                : (comments.get(position) == null ? viewTypes.getHotDividerType() : viewTypes.getCommentType());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Divider and placeholder rows have no data, so only comment holders are filled, which
        // also keeps the null divider entry away from bind. Rows here pass showReply as true, so
        // tapping a comment opens its reply thread.
        if (holder instanceof CommentAdapter.CommentViewHolder) {
            Comment comment = this.comments.get(position);
            ((CommentViewHolder) holder).bind(comment, this.category, this.articleId, true);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Each type gets its own holder class, and onBindViewHolder tells rows apart by that
        // class.
        if (viewType == viewTypes.getCommentType()) {
            view = inflater.inflate(R.layout.item_comment, parent, false);
            return new CommentViewHolder(view);
        } else if (viewType == viewTypes.getHotDividerType()) {
            View vHot = inflater.inflate(R.layout.widget_text_divider, parent, false);
            TextView txt = (TextView) vHot.findViewById(R.id.tv_tip);
            txt.setText((CharSequence) "以上为热门评论");
            return new HotDividerViewHolder(vHot);
        } else if (viewType == viewTypes.getEmptyType()) {
            Context context = parent.getContext();
            TextView view1 = new TextView(context);
            // The height 400 is in pixels, as LayoutParams sizes are, while the text size below is
            // in dp.
            view1.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    400
            ));
            view1.setGravity(android.view.Gravity.CENTER);
            view1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            view1.setText((CharSequence)"还没有人回复呢");
            return new EmptyViewHolder((View) view1);
        } else {
            // Any other code yields null, so a new row type needs its own branch here.
            return null;
        }
    }

    /**
     * Replaces the whole list. data is only read; the null marker goes into the adapter's own list
     * made by toMutableList.
     */
    public final void setComments(List<Comment> data) {
        comments = CollectionsKt.toMutableList((Collection) data);
        // Leading comments with at least 10 votes and replies (up to TYPE_HEADER of them)
        // are the hot ones; a null entry marks the divider after them.
        int splitIndex;
        // Example with votes plus replies of 12, 15, 5 and 20: the first two pass, and the third
        // stops the loop at splitIndex 2. The list becomes [c0, c1, null, c2, c3]. If the first
        // four all pass, the loop stops at the cap of 4 and the null goes last.
        for(splitIndex = 0; splitIndex < viewTypes.getHeaderType() && splitIndex < data.size(); ++splitIndex) {
            Comment comment = (Comment) data.get(splitIndex);
            if (comment.getVotes() + comment.getReplies() < 10) {
                break;
            }
        }

        // A first comment below 10 leaves splitIndex at 0, so no divider is added.
        if (splitIndex > 0) {
            comments.add(splitIndex, null);
        }

        notifyDataSetChanged();
    }

    public final void appendComments(List<Comment> data) {
        // index is the old size. It is also the adapter position of the first new item, because
        // appended data gets no divider.
        int index = comments.size();
        int count = data.size();
        comments.addAll((Collection) data);
        // The placeholder row goes when the first comments arrive, so everything is redrawn.
        if (index == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(index, count);
        }
    }

    protected final List<Comment> getComments() {
        return comments;
    }

    public final long getLastVersion() {
        // The null divider is the last entry when every comment counted as hot, so the comment
        // just before it is used. For example, [c0, c1, c2, c3, null] reads index 3. An empty list
        // gives 0.
        if (!this.comments.isEmpty()) {
            Comment comment = (Comment) CollectionsKt.last(this.comments);
            if (comment == null) {
                comment = (Comment) this.comments.get(this.comments.size() - 2);
            }

            if (comment != null) {
                return comment.getVersion();
            }
        }

        return 0L;
    }

    protected final String getArticleId() {
        return articleId;
    }

    protected final int getCategory() {
        return category;
    }

    protected static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected static final class HotDividerViewHolder extends RecyclerView.ViewHolder {
        public HotDividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds one comment row and attaches its avatar, thumb, report and reply listeners. showReply
     * decides whether tapping the row opens the reply screen.
     */
    protected static final class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(View v) {
            super(v);
        }

        public final void bind(final Comment comment, final int category, final String articleId,
                final boolean showReply) {
            final View itemView = this.itemView;
            if (comment.getMasked()) {
                ((TextView) itemView.findViewById(R.id.tv_content))
                        .setTextColor(itemView.getContext().getResources().getColor(R.color.text_gray_87));
            }

            // Counts get a leading space, so 3 replies shows as " 3".
            TextView tvReply = (TextView) itemView.findViewById(R.id.tv_reply);
            tvReply.setText((CharSequence) (" " + comment.getReplies()));
            ((TextView) itemView.findViewById(R.id.tv_thumb)).setText((CharSequence) (" " + comment.getVotes()));
            ((TextView) itemView.findViewById(R.id.tv_author)).setText((CharSequence) comment.getNickname());
            ((TextView) itemView.findViewById(R.id.tv_content)).setText((CharSequence) comment.getContent());
            ((TextView) itemView.findViewById(R.id.tv_time)).setText((CharSequence) RelativeTime.instance.timeAgo(comment.getTime()));
            Glide.with(itemView.getContext())
                    .load(comment.getHead())
                    .placeholder(R.mipmap.icon_default_head)
                    .into((ImageView) itemView.findViewById(R.id.iv_author));
            ((ImageView) itemView.findViewById(R.id.iv_author))
                    .setOnClickListener(new AuthorClickListener(comment, category, showReply, articleId));
            ((TextView) itemView.findViewById(R.id.tv_thumb))
                    .setOnClickListener(new VoteClickListener(itemView, comment, category, showReply, articleId));
            // The report button's visibility is set both ways, so a recycled row does not keep the
            // last comment's state.
            if (comment.getShowReport()) {
                ((TextView) itemView.findViewById(R.id.tv_report)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.tv_report))
                        .setOnClickListener(new ReportClickListener(comment, category, showReply,
                                articleId));
            } else {
                ((TextView) itemView.findViewById(R.id.tv_report)).setVisibility(View.GONE);
            }

            // ThemeCommentAdapter passes false, so its rows get no reply listener from this bind.
            if (showReply) {
                itemView.setOnClickListener(new ReplyClickListener(comment, category, showReply, articleId));
            }

        }
    }

    /**
     * Exposes the static codes through instance getters; viewTypes is the single instance.
     */
    public static final class ViewTypes {
        protected final int getHeaderType() {
            return CommentAdapter.getTypeHeader();
        }

        protected final int getCommentType() {
            return CommentAdapter.getTypeComment();
        }

        protected final int getHotDividerType() {
            return CommentAdapter.getTypeHotDivider();
        }

        protected final int getEmptyType() {
            return CommentAdapter.getTypeEmpty();
        }

        private ViewTypes() {
        }

        public ViewTypes(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // The getters read the static fields each time they are called, so creating viewTypes
        // between these assignments does not change what it returns.
        TYPE_HEADER = 4;
        TYPE_COMMENT = 0;
        TYPE_HOT_DIVIDER = 1;
        TYPE_EMPTY = 2;
        viewTypes = new CommentAdapter.ViewTypes(null);
        TYPE_HEADER = 4;
        TYPE_HOT_DIVIDER = 1;
        TYPE_EMPTY = 2;
    }

    /**
     * Starts with an empty list, so the placeholder row shows until setComments or appendComments
     * adds data.
     */
    public CommentAdapter(String articleId, int category) {
        super();
        this.articleId = articleId;
        this.category = category;
        comments = (List) (new ArrayList());
    }
}
