/*
 * News search screen with a SearchView and one RecyclerView that switches between a history
 * adapter (SearchHistory rows, newest first) and a remote-results adapter. Submitting a non-empty
 * query records it in history, resets offset and type, and calls fetchResults. Scrolling while
 * results are shown fetches again with the stored query, offset and type. SearchResultHandler
 * applies a response only if it belongs to the latest request, and keeps the returned offset and
 * type for the next fetch. Query, paging state and the visible list are saved to the arguments in
 * onDestroy and read back in onCreate.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.RecommendAdapter2;
import cn.com.nd.mzorkbox.adapter.SearchHistoryAdapter;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.data.ViewHelper;
import cn.com.nd.mzorkbox.entity.SearchHistory;
import cn.com.nd.mzorkbox.event.TextEvent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.SearchResult;
import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchFragment extends RealmFragment {

    /**
     * create() passes an empty argument bundle, so onCreate falls back to the default value for
     * every saved key.
     */
    public static final class SearchFragmentCompanion {
        private SearchFragmentCompanion() {
        }

        private final int defaultOffset() {
            return SearchFragment.getDefaultOffset();
        }

        private final int defaultType() {
            return SearchFragment.getDefaultType();
        }

        public final SearchFragment create() {
            SearchFragment fragment = new SearchFragment();
            Bundle args2 = new Bundle();
            Bundle args = args2;
            fragment.setArguments(args);
            return fragment;
        }
    }

    private SearchHistoryAdapter historyAdapter;
    private RecommendAdapter2 resultAdapter;

    /**
     * Live results sorted by time descending, so the last element is the oldest entry. The history
     * trim in onQueryTextSubmit depends on that order.
     */
    private RealmResults<SearchHistory> history;

    // true while a search request is running
    private boolean searching;

    // counts started requests; only the latest one's response is applied
    private int requestCount;

    // whether the result list, rather than the history, is shown
    private boolean showingResults;

    /**
     * Offset sent with the next request. Each applied result replaces it with the offset the
     * server returns.
     */
    private int offset = DEFAULT_OFFSET;
    private int type = DEFAULT_TYPE;

    private String query = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the state that onDestroy wrote. On first creation these keys are absent, so the
        // defaults apply.
        showingResults = getArguments().getBoolean("searching", false);
        String string = getArguments().getString("query", "");
        query = string;

        offset = getArguments().getInt("offset", DEFAULT_OFFSET);
        type = getArguments().getInt("type", DEFAULT_TYPE);
        RealmResults<SearchHistory> realmResults = getRealm()
                .where(SearchHistory.class)
                .findAllSorted("time", Sort.DESCENDING);

        history = realmResults;
        RealmResults<SearchHistory> realmResults2 = history;
        historyAdapter = new SearchHistoryAdapter(realmResults2);
        resultAdapter = new RecommendAdapter2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onDestroy() {
        // Saves to the arguments bundle so a recreated fragment resumes with the same query,
        // paging state and visible list.
        getArguments().putBoolean("searching", showingResults);
        getArguments().putInt("offset", offset);
        getArguments().putInt("type", type);
        getArguments().putString("query", query);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) findCachedView(R.id.rv_list)).getAdapter();
        RecommendAdapter2 recommendAdapter = resultAdapter;
        // Records which list was visible by comparing the RecyclerView's current adapter with
        // resultAdapter. This must run before clearViewCache empties the cache.
        showingResults = adapter == recommendAdapter;
        super.onDestroyView();
        // The cached views belong to the old hierarchy. The next onViewCreated looks them up again
        // in the new one.
        clearViewCache();
    }

    /**
     * Repeats the current query with the stored offset and type. The load-more action uses it.
     */
    private void runSearch() {
        fetchResults(query, offset, type);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SearchView) findCachedView(R.id.search)).setSubmitButtonEnabled(true);
        ((SearchView) findCachedView(R.id.search)).setIconifiedByDefault(false);
        ((TextView) findCachedView(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getActivity().onBackPressed();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ((RecyclerView) findCachedView(R.id.rv_list)).setLayoutManager(linearLayoutManager);
        LoadMoreScrollListener loadMore = new LoadMoreScrollListener(linearLayoutManager, new Action() {
            @Override
            public final void run() {
                SearchFragment.refreshSearch(SearchFragment.this);
            }
        });
        ((RecyclerView) findCachedView(R.id.rv_list)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Acts only while the result list is shown, so scrolling the history never starts
                // a request. The listener's scrollAction runs on every scroll callback, and any
                // exception it throws is printed instead of propagated.
                if (((RecyclerView) findCachedView(R.id.rv_list)).getAdapter() == getResultAdapter(SearchFragment.this)) {
                    try {
                        loadMore.scrollAction.run();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
        // A TextEvent posted on the bus fills the search box and submits it (second argument
        // true), so it takes the onQueryTextSubmit path below. The subscription ends with the view
        // lifecycle.
        EventBus.INSTANCE.ofType(TextEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<TextEvent>() {
                    @Override
                    public final void accept(TextEvent it) {
                        ((SearchView) findCachedView(R.id.search)).setQuery(it.getText(), true);
                        ((SearchView) findCachedView(R.id.search)).setIconified(false);
                    }
                });
        ((SearchView) findCachedView(R.id.search)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission does nothing, but the method still returns true, which marks
                // the submit as handled by this listener.
                if (query.length() > 0) {
                    getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public final void execute(Realm it) {
                            // Stores the query with the current time. If the history then exceeds
                            // the adapter's max count, the last (oldest) row is deleted; at most
                            // one row goes per submit.
                            it.insertOrUpdate(new SearchHistory(query, System.currentTimeMillis()));
                            if (getHistory(SearchFragment.this).size() > SearchHistoryAdapter.Companion.getMaxCount()) {
                                getHistory(SearchFragment.this).deleteLastFromRealm();
                            }
                        }
                    });
                    // Empties the old results and shows the result list before the new request
                    // starts.
                    getResultAdapter(SearchFragment.this).clear();
                    ((RecyclerView) findCachedView(R.id.rv_list)).setAdapter(getResultAdapter(SearchFragment.this));
                    setQuery(SearchFragment.this, query);
                    setOffset(SearchFragment.this, DEFAULT_OFFSET);
                    setType(SearchFragment.this, DEFAULT_TYPE);
                    // Clearing searching lets the new request start even while an earlier one is
                    // running. fetchResults then increments requestCount, so the earlier request's
                    // result and error handlers do nothing.
                    setSearching(SearchFragment.this, false);
                    search(SearchFragment.this, query, getOffset(SearchFragment.this), getType(SearchFragment.this));
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text switches back to the history list. Non-empty changes keep the
                // current list until submit.
                if (newText.length() == 0) {
                    ((RecyclerView) findCachedView(R.id.rv_list)).setAdapter(getHistoryAdapter(SearchFragment.this));
                }
                return true;
            }

        });
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_list);
        RecyclerView.Adapter<?> adapter;
        // Restores the list that was visible when the view was last destroyed, or the history on
        // first show.
        if (showingResults) {
            RecommendAdapter2 recommendAdapter = resultAdapter;
            adapter = recommendAdapter;
        } else {
            SearchHistoryAdapter searchHistoryAdapter = historyAdapter;
            adapter = searchHistoryAdapter;
        }
        recyclerView.setAdapter(adapter);
        ((SearchView) findCachedView(R.id.search)).requestFocus();
    }

    @Override
    public View findCachedView(int i) {
        // Caches views by id and returns null when the fragment has no view. A null lookup is
        // stored but reads as a miss, so a missing id is searched again on every call.
        if (viewCache24 == null) {
            viewCache24 = new HashMap();
        }
        View view = (View) viewCache24.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache24.put(i, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache24 != null) {
            viewCache24.clear();
        }
    }

    /**
     * These static accessors let the anonymous listeners and the handler reach private state.
     * search still goes through fetchResults and its in-flight check.
     */
    public static final void search(SearchFragment fragment, String query, int offset, int type) {
        SearchFragment searchFragment = fragment;
        searchFragment.fetchResults(query, offset, type);
    }

    public static final void refreshSearch(SearchFragment fragment) {
        SearchFragment searchFragment = fragment;
        searchFragment.runSearch();
    }

    public static final SearchHistoryAdapter getHistoryAdapter(SearchFragment searchFragment) {
        SearchHistoryAdapter searchHistoryAdapter = searchFragment.historyAdapter;
        return searchHistoryAdapter;
    }

    public static final RealmResults<SearchHistory> getHistory(SearchFragment searchFragment) {
        RealmResults<SearchHistory> realmResults = searchFragment.history;
        return realmResults;
    }

    public static final Realm getRealm(SearchFragment searchFragment) {
        return searchFragment.getRealm();
    }

    public static final int getOffset(SearchFragment searchFragment) {
        return searchFragment.offset;
    }

    public static final int getType(SearchFragment searchFragment) {
        return searchFragment.type;
    }

    public static final RecommendAdapter2 getResultAdapter(SearchFragment searchFragment) {
        RecommendAdapter2 recommendAdapter = searchFragment.resultAdapter;
        return recommendAdapter;
    }

    public static final void setQuery(SearchFragment searchFragment, String str) {
        searchFragment.query = str;
    }

    public static final void setSearching(SearchFragment searchFragment, boolean z) {
        searchFragment.searching = z;
    }

    public static final void setOffset(SearchFragment searchFragment, int i) {
        searchFragment.offset = i;
    }

    public static final void setType(SearchFragment searchFragment, int i) {
        searchFragment.type = i;
    }

    /**
     * Only one request runs at a time, and a call made during a request is dropped, not queued.
     * Each request asks for 30 entries. searching is reset in
     * SearchResultHandler.applyResult or when the latest request fails.
     */
    private final void fetchResults(String query, int offset, int type) {
        if (!searching) {
            searching = true;
            // Each request keeps its own number. Any later call increments requestCount, which
            // turns this request's error and result handlers into no-ops.
            final int request = ++requestCount;
            ObservableExtensionsKt.subscribeAll(ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService()
                            .searchNews(query, 30, offset, type)
                            .compose(bindToLifecycle())).doOnError(new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable e) {
                                    // Only the latest request may clear searching, so a stale
                                    // failure cannot unlock a newer request that is still running.
                                    if (request == requestCount) {
                                        searching = false;
                                    }
                                }
                            }), new SearchResultHandler(), null, null, 6, null);
        }
    }

    public static final int getDefaultOffset() {
        return DEFAULT_OFFSET;
    }

    public static final int getDefaultType() {
        return DEFAULT_TYPE;
    }

    final class SearchResultHandler implements Function1<SearchResult, Unit> {
        /**
         * Initialised when fetchResults creates the handler, after the increment, so it equals
         * that call's request number.
         */
        private final int request = requestCount;

        SearchResultHandler() {
        }

        public final void applyResult(SearchResult searchResult) {
            // Drops a reply from an older request. Example: after requests 1 and 2, a late reply
            // to 1 compares 1 with requestCount 2 and returns.
            if (request != requestCount) {
                return;
            }
            SearchFragment searchFragment = SearchFragment.this;
            // The server's offset and type become the paging state for the next load-more.
            // Unboxing throws if either field is null.
            Integer num = searchResult.offset;
            setOffset(searchFragment, num.intValue());
            SearchFragment searchFragment2 = SearchFragment.this;
            Integer num2 = searchResult.type;
            setType(searchFragment2, num2.intValue());
            getResultAdapter(SearchFragment.this).setData(searchResult.list);
            // searching is cleared only after the data has been applied, so the next load-more
            // cannot start before this page is shown.
            setSearching(SearchFragment.this, false);
            ViewHelper.INSTANCE.hideKeyboard((SearchView) findCachedView(R.id.search));
        }

        @Override
        public Unit invoke(SearchResult p1) {
            applyResult(p1);
            return Unit.INSTANCE;
        }

    }

    private static final int DEFAULT_OFFSET = 0;
    /**
     * Set to 1 in the static block. New submissions send this type.
     */
    private static int DEFAULT_TYPE;
    public static final SearchFragmentCompanion Companion = new SearchFragmentCompanion();
    /**
     * Per-instance view cache for findCachedView, created on first use and emptied in
     * clearViewCache.
     */
    private HashMap viewCache24;
    static {
        DEFAULT_TYPE = 1;
    }

}
