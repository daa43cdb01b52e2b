/*
 * Shows doujin books and news from two live Realm queries in one list, reloaded by swipe, by a
 * RefreshEvent from the event bus, or on first display when either query is empty. Older entries
 * are fetched when an idle list of at least 30 items is scrolled to its last row. onCreate must
 * run the queries before onViewCreated builds the adapter, because the adapter wraps those same
 * result objects. After each fetch emits, the adapter is told to redraw.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.DoujinAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.DoujinBook
import cn.com.nd.mzorkbox.entity.DoujinNews
import cn.com.nd.mzorkbox.event.RefreshEvent
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.DoujinRepository
import cn.com.nd.mzorkbox.rx.EventBus
import io.realm.RealmResults
import android.support.v4.widget.SwipeRefreshLayout

class DoujinFragment : RealmFragment() {
    /**
     * Looked up through findCachedView on every access, so these are valid only while the view
     * exists.
     */
    private val refresh_layout get() = findCachedView(R.id.refresh_layout) as SwipeRefreshLayout
    private val recycler_view get() = findCachedView(R.id.recycler_view) as RecyclerView

    /**
     * Set in onCreate; setupRecyclerView reads them, so onCreate must have run first.
     */
    private lateinit var bookRealmResults: RealmResults<DoujinBook>
    private lateinit var newsRealmResults: RealmResults<DoujinNews>
    private lateinit var adapter: DoujinAdapter

    init { setPageName("DoujinFragment") }

    private fun setupRefreshLayout() {
        refresh_layout.setColorSchemeResources(R.color.refresh_layout)
        refresh_layout.setOnRefreshListener(::refresh)
    }

    private fun setupRecyclerView() {
        // The adapter holds the query results themselves, so notifyDataSetChanged reflects
        // whatever they contain at that moment.
        adapter = DoujinAdapter(bookRealmResults, newsRealmResults)
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load older entries once an idle list of at least 30 items sits at its last position
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.adapter!!.itemCount - 1 >= 30)
                    // With 31 items the last index is 30, which passes the size check, and the
                    // fetch starts only if row 30 is the last visible one.
                    if ((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1) {
                        // An empty news batch is taken to mean nothing older remains, so a toast
                        // is shown instead of a redraw.
                        DoujinRepository.INSTANCE.fetchOldDoujins().subscribeAll(onNext = {
                            if (it.news.isEmpty())
                                Toast.makeText(context, R.string.content_loaded, Toast.LENGTH_SHORT).show()
                            else
                                adapter.notifyDataSetChanged()
                        })
                    }
            }
        })
        // Runs on each view creation, so an empty cache triggers a fetch without a swipe.
        if (bookRealmResults.size <= 0 || newsRealmResults.size <= 0) refresh()
    }

    private fun refresh() {
        // doOnTerminate clears the spinner on completion or error, whether the refresh came from a
        // swipe, an event or the empty check.
        DoujinRepository.INSTANCE.fetchNewDoujins()
                .doOnTerminate { refresh_layout.isRefreshing = false }
                .subscribeAll(onNext = {
                    adapter.notifyDataSetChanged()
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookRealmResults = DoujinRepository.INSTANCE.queryDoujinBooks(realm)
        newsRealmResults = DoujinRepository.INSTANCE.queryDoujinNews(realm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_doujin, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before refresh can call notifyDataSetChanged.
        setupRecyclerView()
        setupRefreshLayout()

        // bindToLifecycle ties this subscription to the fragment's lifecycle, and each event calls
        // refresh.
        EventBus.INSTANCE.ofType(RefreshEvent::class.java)
                .compose(bindToLifecycle())
                .subscribe { this.refresh() }
    }

    companion object {
        fun newInstance(): DoujinFragment {
            return DoujinFragment().apply {
                // Every instance gets an empty arguments bundle.
                arguments = Bundle()
            }
        }
    }
}
