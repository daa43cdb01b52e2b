/*
 * Opens the report dialog for a comment by posting a DialogEvent with a ReportDialogFragment for
 * the comment's id. The row shows this button only when the comment's getShowReport is true.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.DialogEvent;
import cn.com.nd.mzorkbox.fragment.ReportDialogFragment;
import cn.com.nd.mzorkbox.pojo.Comment;
import cn.com.nd.mzorkbox.rx.EventBus;

final class ReportClickListener implements View.OnClickListener {
    final Comment comment;
    final int category;
    final boolean showReply;
    final String articleId;

    ReportClickListener(Comment comment, int category, boolean showReply, String articleId) {
        this.comment = comment;
        this.category = category;
        this.showReply = showReply;
        this.articleId = articleId;
    }

    public final void onClick(View v) {
        EventBus.INSTANCE.post((AppEvent) (new DialogEvent(ReportDialogFragment.Companion.newInstance(comment.getId()))));
    }
}
