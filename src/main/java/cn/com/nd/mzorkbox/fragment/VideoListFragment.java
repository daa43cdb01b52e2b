/*
 * Shows a video list backed by a Realm query. onViewCreated builds a VideoAdapter over VideoEntry
 * rows not marked removed, then starts refreshVideos, which fetches from VideoRepository with the
 * spinner on. ReloadAction, which calls loadVideoList, is handed to LoadMoreScrollListener. Both
 * success paths, through UpdateListConsumer and ListLoadConsumer, only call notifyDataSetChanged
 * and ignore the emitted list, so the rows shown come from the query result. Errors go to
 * ErrorHandler.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.VideoAdapter;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.entity.VideoEntry;
import cn.com.nd.mzorkbox.repository.VideoRepository;
import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener;
import cn.com.nd.mzorkbox.rx.ErrorHandler;

import java.util.List;

public class VideoListFragment extends RealmFragment {
    private View backView;
    private TextView titleView;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView videoList;
    VideoAdapter adapter;

    public static VideoListFragment newInstance() {
        Bundle args = new Bundle();
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public VideoListFragment() {
        super();
        setPageName("VideoListFragment");
    }

    /**
     * Turns the spinner off. Like the other helpers here, it is static and takes the fragment as
     * an argument.
     */
    static void stopRefreshing(VideoListFragment fragment) throws Exception {
        fragment.refreshLayout.setRefreshing(false);
    }

    static void onBackClicked(VideoListFragment fragment, View view) {
        fragment.getActivity().onBackPressed();
    }

    /**
     * The emitted list is unused; notifyDataSetChanged rebinds every row from the adapter's own
     * data.
     */
    static void onVideosUpdated(VideoListFragment fragment, List list) throws Exception {
        fragment.adapter.notifyDataSetChanged();
    }

    static void onVideosRefreshed(VideoListFragment fragment, List list) throws Exception {
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * The spinner is switched on first. It is cleared only by HideVideoRefreshAction, which is handed
     * to the chain below. This runs again on every swipe.
     */
    final void refreshVideos() {
        refreshLayout.setRefreshing(true);
        VideoRepository.instance
                .fetchVideos()
                .doOnTerminate(HideVideoRefreshAction.create(this))
                .subscribe(UpdateListConsumer.create(this), ErrorHandler.create());
    }

    final void loadVideoList() {
        VideoRepository.instance
                .fetchUpdatedVideos()
                .subscribe(ListLoadConsumer.create(this), ErrorHandler.create());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up once and kept in fields, so they are ready before onViewCreated
        // and the fetch callbacks use them.
        View contentView = inflater.inflate(R.layout.fragment_video_list, container, false);
        backView = contentView.findViewById(R.id.tv_back);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.srl_video);
        videoList = (RecyclerView) contentView.findViewById(R.id.rv_video);
        // The title is fixed text, not read from the arguments.
        titleView.setText("视频厅");
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notEqualTo("removed", true) keeps the entries whose removed flag is not true.
        final io.realm.RealmResults<VideoEntry> videoEntries = getRealm().where(VideoEntry.class)
                .notEqualTo("removed", true)
                .findAll();
        // The adapter must be set before refreshVideos runs at the end, because its consumer calls
        // adapter.notifyDataSetChanged.
        adapter = new VideoAdapter(videoEntries);
        videoList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        videoList.setLayoutManager(layoutManager);
        final LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(layoutManager, ReloadAction.create(this));
        backView.setOnClickListener(VideoBackClickListener.create(this));
        refreshLayout.setOnRefreshListener(VideoRefreshListener.create(this));
        // Every scroll event, of any size or direction, runs scrollListener's scrollAction. An
        // exception is printed and not rethrown, so scrolling goes on.
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    scrollListener.scrollAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs last, so the first fetch starts only once the adapter and every listener are in
        // place.
        refreshVideos();
    }
}
