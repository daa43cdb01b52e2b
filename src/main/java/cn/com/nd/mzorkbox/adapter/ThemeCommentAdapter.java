/*
 * Shows a single comment thread: the theme comment on top, a text divider below it, then the
 * replies as CommentAdapter lays them out, including its hot divider and empty placeholder.
 * Positions 0 and 1 are handled here. Every position p of 2 or more maps to p - 2 in the base
 * list. All rows bind with showReply false, so none opens another reply screen, and reply rows
 * also hide their reply count.
 */
package cn.com.nd.mzorkbox.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.pojo.Comment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThemeCommentAdapter extends CommentAdapter {

    /**
     * Code 3 follows the base adapter's 0, 1 and 2, so the row types do not clash.
     */
    private static int TYPE_RELATED_DIVIDER;

    public static final int getTypeRelatedDivider() {
        return TYPE_RELATED_DIVIDER;
    }

    public static final ThemeCommentAdapter.ThemeViewTypes viewTypes2;
    private Comment theme;

    public int getItemCount() {
        // Two rows, the theme and the divider, come before the base rows. An empty reply list
        // therefore gives 3 rows: theme, divider and placeholder.
        return super.getItemCount() + 2;
    }

    // Position 0 shows the theme comment, position 1 a divider, the replies follow.
    public int getItemViewType(int position) {
        int type;
        switch(position) {
            case 0:
                type = CommentAdapter.viewTypes.getCommentType();
                break;
            case 1:
                type = viewTypes2.getRelatedDividerType();
                break;
            default:
                type = super.getItemViewType(position - 2);
        }

        return type;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == viewTypes2.getRelatedDividerType()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_text_divider, parent, false);
            TextView txt = (TextView) v.findViewById(R.id.tv_tip);
            txt.setText((CharSequence) "相关回复");
            viewHolder = (RecyclerView.ViewHolder) (new ThemeCommentAdapter.ThemeDividerViewHolder(v));
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 binds the theme passed to the three-argument constructor.
        if (position == 0 && holder instanceof CommentAdapter.CommentViewHolder) {
            Comment themeComment = this.theme;

            ((CommentAdapter.CommentViewHolder) holder).bind(themeComment, this.getCategory(), this.getArticleId(), false);
        } else if (position != 1 && holder instanceof CommentAdapter.CommentViewHolder) {
            // Base positions are shifted by two. Divider and placeholder holders never reach this
            // branch, because they are not CommentViewHolders.
            Comment comment = this.getComments().get(position - 2);
            ((CommentAdapter.CommentViewHolder) holder).bind(comment, this.getCategory(), this.getArticleId(), false);
            ((TextView) holder.itemView.findViewById(R.id.tv_reply)).setVisibility(View.GONE);
        }

    }

    protected static final class ThemeDividerViewHolder extends RecyclerView.ViewHolder {

        public ThemeDividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ThemeViewTypes {
        protected final int getRelatedDividerType() {
            return ThemeCommentAdapter.getTypeRelatedDivider();
        }

        private ThemeViewTypes() {
        }

        public ThemeViewTypes(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        TYPE_RELATED_DIVIDER = 3;
        viewTypes2 = new ThemeCommentAdapter.ThemeViewTypes((DefaultConstructorMarker) null);
        TYPE_RELATED_DIVIDER = 3;
    }

    /**
     * Leaves theme unset; the three-argument constructor below sets it after this one runs.
     */
    public ThemeCommentAdapter(String id, int category) {
        super(id, category);
    }

    public ThemeCommentAdapter(String id, int category, Comment theme) {
        this(id, category);
        this.theme = theme;
    }
}
