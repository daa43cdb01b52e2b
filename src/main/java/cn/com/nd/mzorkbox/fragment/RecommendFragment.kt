/*
 * Shows recommended content from Realm query results in a three-column grid. The first row and
 * every row after the buttons span the full width, while button items share rows three at a time.
 * The RealmResults are obtained in onCreate and handed to RecommendAdapter in onViewCreated.
 * Refreshes and load-more go through RecommendQuery, and on success the adapter is notified and
 * reads the same results. A network refresh runs on swipe, on a CacheClearedEvent, or at view
 * creation when heads or contents are empty.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.RecommendAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.RecommendButton
import cn.com.nd.mzorkbox.entity.RecommendContent
import cn.com.nd.mzorkbox.entity.RecommendHead
import cn.com.nd.mzorkbox.event.CacheClearedEvent
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.RecommendQuery
import cn.com.nd.mzorkbox.rx.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import android.support.v4.widget.SwipeRefreshLayout

class RecommendFragment : RealmFragment() {
    private val refresh_layout get() = findCachedView(R.id.refresh_layout) as SwipeRefreshLayout
    private val recycler_view get() = findCachedView(R.id.recycler_view) as RecyclerView

    companion object Factory {
        /**
         * The arguments bundle is empty; it is only attached so the fragment has arguments set.
         */
        fun newInstance(): RecommendFragment {
            val args = Bundle()

            val fragment = RecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreate and read by setupRecyclerView and the span lookup. Touching them before
     * onCreate throws.
     */
    private lateinit var headResults: RealmResults<RecommendHead>
    private lateinit var buttonResults: RealmResults<RecommendButton>
    private lateinit var contentResults: RealmResults<RecommendContent>

    /**
     * Assigned in setupRecyclerView. onViewCreated calls that first, because the refresh and fetch
     * callbacks notify this adapter.
     */
    private lateinit var adapter: RecommendAdapter

    init {
        pageName = "RecommendFragment"
    }

    private fun setupRefreshLayout() {
        refresh_layout.setColorSchemeResources(R.color.refresh_layout)
        // The spinner is stopped in doOnTerminate on both success and failure. The nullable cast
        // handles the view being gone by then.
        refresh_layout.setOnRefreshListener {
            RecommendQuery.INSTANCE.refreshRecommend()
                .compose(bindToLifecycle())
                .doOnTerminate({
                    (findCachedView(R.id.refresh_layout) as SwipeRefreshLayout?)?.isRefreshing = false
                }).subscribeAll({
                adapter.notifyDataSetChanged()
            })
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 6 buttons, position 0 spans all three columns and positions 1 to 6 take one
                // column each, making two rows of three. Position 7 onward spans the full row.
                return if (position == 0 || position > buttonResults.size) 3 else 1
            }
        }
        recycler_view.layoutManager = layoutManager
        adapter = RecommendAdapter(headResults, contentResults, buttonResults)
        recycler_view.adapter = adapter
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Requires at least 31 items before load-more can trigger.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.adapter!!.itemCount - 1 >= 30) {
                    // The cast works because GridLayoutManager is a subclass of
                    // LinearLayoutManager.
                    val position = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (position == adapter.itemCount - 1) {
                        RecommendQuery.INSTANCE.loadMoreRecommend()
                            .compose(bindToLifecycle())
                            .subscribeAll({
                                // An empty news batch shows a toast instead of notifying the
                                // adapter.
                                if (it.news.isEmpty()) {
                                    Toast.makeText(context, R.string.content_loaded, Toast.LENGTH_SHORT).show()
                                } else {
                                    adapter.notifyDataSetChanged()
                                }
                            })
                    }
                }
            }
        })
    }

    private fun fetchRecommend() {
        RecommendQuery.INSTANCE.refreshRecommend()
            .compose(bindToLifecycle())
            .subscribeAll({
                adapter.notifyDataSetChanged()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // realm comes from the RealmFragment base class. Each query runs once per fragment
        // instance, and the results are reused across view recreations.
        headResults = RecommendQuery.INSTANCE.queryHeads(realm)
        buttonResults = RecommendQuery.INSTANCE.queryButtons(realm)
        contentResults = RecommendQuery.INSTANCE.queryContents(realm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_recommend, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefreshLayout()

        // A CacheClearedEvent forces a full refresh while the view is alive.
        EventBus.INSTANCE.ofType(CacheClearedEvent::class.java).compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                fetchRecommend()
            }

        // Cached data is shown as is; only fetch when nothing is stored yet
        if (headResults.size > 0 && contentResults.size > 0) {
            return
        }
        fetchRecommend()
    }
}
