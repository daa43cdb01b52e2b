/*
 * Lists and posts comments for one target through ApiHolder.service. onViewCreated reads the
 * arguments into id, type and theme, picks the adapter, wires the swipe, scroll and send
 * listeners, and then calls refresh. As a result, refresh, loadMore, send and replyId all rely on
 * fields that are set only by that call. refresh replaces the adapter's list with the first page,
 * and loadMore appends the next page, using adapter.getLastVersion as its cursor. A successful
 * send ends in refresh, and every request is tied to the fragment's lifecycle through
 * bindToLifecycle.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.CommentAdapter;
import cn.com.nd.mzorkbox.adapter.ThemeCommentAdapter;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.Comment;
import cn.com.nd.mzorkbox.pojo.CommentReplyRequest;
import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener;
import cn.com.nd.mzorkbox.rx.ErrorHandler;

/**
 * Comments of one target (arguments "id" and "type"). Given a theme comment it shows that comment
 * with its replies, and a sent text replies to it; otherwise a sent text comments on the target.
 * Pull to refresh reloads the newest page, scrolling to the end appends older ones.
 */
public class CommentFragment extends BaseFragment {
    /**
     * The same size is requested for the first page and for each older page.
     */
    private static final int PAGE_SIZE = 30;
    private String id;
    private int type;
    /**
     * Whether this is null decides the adapter, the title, the reply id and the user named in a
     * sent request.
     */
    private Comment theme;
    private CommentAdapter adapter;

    public CommentFragment() {
        setPageName("CommentFragment");
    }

    /**
     * theme may be null, which gives the plain comment list; all three values go into the
     * arguments, so they are read back the same way when the fragment is recreated.
     */
    public static CommentFragment newInstance(String id, int type, Comment theme) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        args.putSerializable("theme", theme);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here, not in onCreate, so the fields stay unset until the view
        // exists.
        id = getArguments().getString("id");
        type = getArguments().getInt("type");
        theme = (Comment) getArguments().getSerializable("theme");
        // ThemeCommentAdapter is used through the CommentAdapter field, so setComments,
        // appendComments and getLastVersion below work on either adapter.
        adapter = theme == null ? new CommentAdapter(id, type) : new ThemeCommentAdapter(id, type, theme);
        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText(theme == null ? "评论" : "回复");
        findCachedView(R.id.tv_back).setOnClickListener(v -> getActivity().onBackPressed());
        RecyclerView list = (RecyclerView) findCachedView(R.id.rv_comment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // loadMore is passed as a method reference; the scroll listener below decides when
        // scrollAction runs.
        final LoadMoreScrollListener loadMore = new LoadMoreScrollListener(layoutManager, this::loadMore);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    // Runs on every scroll-state change; anything it throws is printed and
                    // dropped, so scrolling goes on.
                    loadMore.scrollAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ((SwipeRefreshLayout) findCachedView(R.id.srl_comment)).setOnRefreshListener(this::refresh);
        findCachedView(R.id.btn_send).setOnClickListener(v -> send());
        // First load, done once the adapter and every listener are in place.
        refresh();
    }

    /** ops 0 with version 0 asks for the newest page. */
    private void refresh() {
        ((SwipeRefreshLayout) findCachedView(R.id.srl_comment)).setRefreshing(true);
        // Uses ops 0 and version 0L; doOnTerminate clears the spinner on success and on error
        // alike, and setComments replaces whatever the list held.
        ObservableExtensionsKt.unpackResponse(ApiHolder.service.getComments(id, type, replyId(), 0, 0L, PAGE_SIZE))
                .compose(bindToLifecycle())
                .doOnTerminate(() -> ((SwipeRefreshLayout) findCachedView(R.id.srl_comment)).setRefreshing(false))
                .subscribe(comments -> adapter.setComments(comments), ErrorHandler.create());
    }

    /** ops 1 asks for the page older than the last comment shown. */
    private void loadMore() {
        // No spinner is shown here; the returned page is added after the items already in the
        // adapter.
        ObservableExtensionsKt.unpackResponse(ApiHolder.service.getComments(id, type, replyId(), 1, adapter.getLastVersion(), PAGE_SIZE))
                .compose(bindToLifecycle())
                .subscribe(comments -> adapter.appendComments(comments), ErrorHandler.create());
    }

    /** An empty text is not sent; after a reply the box is cleared and the list reloaded. */
    private void send() {
        final EditText input = (EditText) findCachedView(R.id.et_comment);
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        String content = input.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }
        // Without a theme, both replyId() and the user are "", so the request is a comment on id;
        // with a theme, both come from the theme comment.
        CommentReplyRequest request = new CommentReplyRequest(type, id, replyId(),
                theme == null ? "" : theme.getUser(), content);
        ObservableExtensionsKt.unpackResponse(ApiHolder.service.reply(request))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // The box is cleared only on success, so after an error the text stays for
                    // another try; refresh then reloads the first page.
                    input.setText("");
                    refresh();
                }, ErrorHandler.create());
    }

    /**
     * Gives "" when there is no theme; refresh, loadMore and send all pass this same value.
     */
    private String replyId() {
        return theme == null ? "" : theme.getId();
    }
}
