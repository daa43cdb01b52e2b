/*
 * Shows the user's level progress and level task list, loading both from the API on view creation
 * and on every swipe-to-refresh. onViewCreated first runs setupViews, which creates the adapter
 * and wires the refresh gesture, then setupTitle, which triggers the first refresh. refresh must
 * not run before setupViews, because the task callback writes into the adapter. Each refresh
 * starts two separate requests through subscribeResult: the level result is saved to
 * MemberRepository and drawn into the level views, and the task list replaces the adapter's tasks.
 * Views are looked up through a lazily filled id-to-view cache that is cleared in onDestroyView.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.TaskAdapter;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.pojo.Task;
import cn.com.nd.mzorkbox.pojo.UserLevel;
import cn.com.nd.mzorkbox.repository.MemberRepository;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.data.DebugLog;
import cn.com.nd.mzorkbox.data.Stopwatch;

import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class MyTaskFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;
    private TaskAdapter adapter;

    /**
     * Static bridges that let the local callback classes reach the private refresh() and adapter.
     */
    public static  void callRefresh(MyTaskFragment myTaskFragment) {
        myTaskFragment.refresh();
    }

    public static final TaskAdapter getAdapter(MyTaskFragment myTaskFragment) {
        // Null until setupViews has run.
        TaskAdapter taskAdapter = myTaskFragment.adapter;
        return taskAdapter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MyTaskFragment newInstance() {
            // Arguments start as an empty Bundle, so getArguments() is non-null for this fragment.
            MyTaskFragment myTaskFragment = new MyTaskFragment();
            myTaskFragment.setArguments(new Bundle());
            return myTaskFragment;
        }


    }

    /**
     * Builds a fresh adapter on each call; the callbacks read it through getAdapter when they run,
     * so they use whichever adapter is current then.
     */
    private void setupViews() {
        ((RecyclerView) findCachedView(R.id.rv_task)).setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new TaskAdapter();
        RecyclerView todoView = (RecyclerView) findCachedView(R.id.rv_task);
        TaskAdapter taskAdapter = this.adapter;
        todoView.setAdapter(taskAdapter);
        ((SwipeRefreshLayout) findCachedView(R.id.srf_task)).setColorSchemeResources(R.color.refresh_layout);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedView(R.id.srf_task);
        // Function reference to refresh()
        final class RefreshFunction extends FunctionReference implements Function0 {
            RefreshFunction(MyTaskFragment myTaskFragment) {
                super(0, myTaskFragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(MyTaskFragment.class);
            }

            @Override
            public final String getName() {
                return "refresh";
            }

            @Override
            public final String getSignature() {
                return "refresh()V";
            }

            public final void invokeRefresh() {
                // receiver is the fragment passed to the constructor.
                MyTaskFragment.callRefresh((MyTaskFragment) receiver);
            }

            @Override
            public Object invoke() {
                invokeRefresh();
                return Unit.INSTANCE;
            }
        }
        Function0 refreshCallback = new RefreshFunction(this);

        // Pulling the layout calls refresh(), which stops the spinner when the task request ends.
        layout.setOnRefreshListener(new RefreshListener2(refreshCallback));
        ((TextView) findCachedView(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyTaskFragment.this.getActivity().onBackPressed();
            }
        });
    }

    private void setupTitle() {
        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText(R.string.me_my_task);
        // Loads data once the title is set; this is the initial refresh for the view.
        refresh();
    }

    private void refresh() {
        // Handles the level response, which may arrive after the view is gone.
        final class LevelCallback extends Lambda implements Function1 {

            LevelCallback() {
                super(1);
            }

            public final void updateLevel(UserLevel userLevel) {
                DebugLog.instance.info("userLevel", String.valueOf(Stopwatch.instance.stop("userLevel")));
                // The level is stored before the view check, so it is kept even when nothing can
                // be drawn.
                MemberRepository.INSTANCE.setUserLevel(userLevel);
                if (MyTaskFragment.this.getView() == null) {
                    return;
                }
                ((TextView) findCachedView(R.id.tv_level)).setText((CharSequence) ("Lv " + userLevel.getLevel()));
                ((ProgressBar) findCachedView(R.id.pb_level)).setMax(100);
                ((ProgressBar) findCachedView(R.id.pb_level)).setProgress((int) (((float) userLevel.getExp() / userLevel.getUpgradeExp()) * (float) 100));
                ((TextView) findCachedView(R.id.tv_exp)).setText((CharSequence) (userLevel.getExp() + "/" + userLevel.getUpgradeExp()));
            }

            @Override
            public Object invoke(Object obj) {
                updateLevel((UserLevel) obj);
                return Unit.INSTANCE;
            }
        }

        // The level and task requests run independently, so either callback may run first.
        ObservableExtensionsKt.subscribeResult(ApiHolder.service.getUserLevel(), null, new LevelCallback(), 1, null);
        final class TaskCallback extends Lambda implements Function1 {

            TaskCallback() {
                super(1);
            }

            public final void updateTasks(List<Task> list) {
                DebugLog.instance.info("taskList", String.valueOf(Stopwatch.instance.stop("taskList")));
                // The new list replaces the adapter's tasks, and a full redraw follows.
                MyTaskFragment.getAdapter(MyTaskFragment.this).setTasks(list);
                MyTaskFragment.getAdapter(MyTaskFragment.this).notifyDataSetChanged();
            }

            @Override
            public Object invoke(Object obj) {
                updateTasks((List) obj);
                return Unit.INSTANCE;
            }
        }
        ObservableExtensionsKt.subscribeResult(ApiHolder.service.getLevelTaskList().doOnTerminate(new Action() {
            @Override
            public final void run() {
                // doOnTerminate runs on success and on error alike, so the refresh spinner stops
                // either way. The lookup returns null once the view is gone, hence the check.
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) MyTaskFragment.this.findCachedView(R.id.srf_task);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }), null, new TaskCallback(), 1, null);
    }


    /**
     * Returns the view for id i, looking it up under getView() on a miss and caching it; with no
     * view it returns null without caching.
     */
    public  View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
                viewCache.put(i, view);
            }
        }
        return view;
    }

    public  void clearViews() {
        if (viewCache != null)
            viewCache.clear();

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        return layoutInflater.inflate(R.layout.fragment_my_task, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps later lookups from returning old
        // views.
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupTitle();
    }


}
