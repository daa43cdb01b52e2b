/*
 * Handles a tap on a comment author's avatar. It compares the comment's user with the value
 * returned by the platform SDK's getLoginToken. When they differ, it posts a NavigateEvent holding
 * a PlayerInfoFragment for that user on the app-wide EventBus.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.PlayerInfoFragment;
import cn.com.nd.mzorkbox.pojo.Comment;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.nd.commplatform.NdCommplatformSdk;

final class AuthorClickListener implements View.OnClickListener {

    final Comment comment;
    final int category;
    final boolean showReply;
    final String articleId;

    AuthorClickListener(Comment comment, int category, boolean showReply, String articleId) {
        this.comment = comment;
        this.category = category;
        this.showReply = showReply;
        this.articleId = articleId;
    }

    public final void onClick(View it) {
        // Both values are plain objects compared with equals. A null author counts as equal only
        // to a null login value, so nothing opens when both are missing.
        Object author = comment.getUser();
        Object loginUser = NdCommplatformSdk.getInstance().getLoginToken();
        // Only other users' profiles are opened.
        if (author == null ? loginUser != null : !author.equals(loginUser))
            EventBus.INSTANCE.post((AppEvent) new NavigateEvent(PlayerInfoFragment.Factory
                    .newInstance(comment
                            .getUser()), null, 2, null));
    }
}
