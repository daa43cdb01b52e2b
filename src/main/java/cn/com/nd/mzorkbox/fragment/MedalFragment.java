/*
 * Medal list screen. onCreateView finds the views, and onViewCreated wires the back button, the
 * title, pull-to-refresh and an empty MedalListAdapter. onResume loads the medals each time the
 * fragment resumes. loadMedals shows the spinner and maps the API response through ResponseMapper.
 * MedalListConsumer then hands the list to the adapter, and HideRefreshAction stops the spinner on
 * completion or error.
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
import cn.com.nd.mzorkbox.adapter.MedalListAdapter;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

public class MedalFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private View backButton;
    private TextView titleView;
    /**
     * Package-private so that HideRefreshAction can stop the spinner.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * Package-private so that MedalListConsumer can fill it. It is created in onViewCreated, which
     * runs before the first onResume load.
     */
    MedalListAdapter adapter;

    public static MedalFragment newInstance() {
        Bundle args = new Bundle();
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medal, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_medals);
        backButton = view.findViewById(R.id.tv_back);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_medal);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMedals();
    }

    /**
     * Package-private so that RefreshTrigger can call it on each pull-to-refresh. It reads
     * refreshLayout, which must already be set by onCreateView.
     */
    final void loadMedals() {
        refreshLayout.setRefreshing(true);
        ApiClient.instance.getService().getMedals().map(ResponseMapper.create())
                .doOnTerminate(HideRefreshAction.create(this)).subscribe(MedalListConsumer.create(this), ErrorHandler.create());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backButton.setOnClickListener(BackClickListener.create(this));
        titleView.setText("勋章");
        refreshLayout.setOnRefreshListener(RefreshTrigger.create(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MedalListAdapter();
        recyclerView.setAdapter(adapter);
    }
}
