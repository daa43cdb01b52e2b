/*
 * Lists system broadcasts from a live Realm query that onCreate loads before any view exists. The
 * adapter wraps that query result directly, so the fragment never copies items. Each repository
 * fetch only calls notifyDataSetChanged when it delivers, and the list then shows whatever the
 * query now holds. onViewCreated wires the list, pull-to-refresh and back button, then sets the
 * title and starts the first fetch of new broadcasts. Paging backwards happens when the user stops
 * scrolling at the last row of a list of at least 30 items.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.BroadcastAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.Broadcast
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.BroadcastRepository
import io.realm.RealmResults

/**
 * 系统公告列表 Fragment
 */
class BroadcastListFragment: RealmFragment() {
    private lateinit var adapter: BroadcastAdapter
    /**
     * Assigned in onCreate from the RealmFragment's realm, so it is set before onViewCreated
     * reaches initRecyclerView, which reads it.
     */
    private lateinit var realmResults: RealmResults<Broadcast>

    init {
        pageName = "BroadcastListFragment"
    }

    companion object Factory {

        /**
         * No arguments bundle is attached; the fragment needs no input beyond the repository.
         */
        fun create(): BroadcastListFragment {
            val fragment = BroadcastListFragment()
            return fragment
        }
    }


    private fun initViews() {
        initRecyclerView()
        initRefreshLayout()
        view!!.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener { activity!!.onBackPressed() }
    }

    private fun initRecyclerView() {
        adapter = BroadcastAdapter(realmResults)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Older broadcasts are requested only once scrolling settles and the list
                    // already holds 30 or more rows; a list of 29 never pages.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerView.adapter!!.itemCount >= 30
                    ) {
                        val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        // The last row is reached when the last visible index equals itemCount -
                        // 1, for example index 29 in a 30-row list.
                        if (lastVisibleItemPosition == recyclerView.adapter!!.itemCount - 1) { // 到了最后一条数据
                            BroadcastRepository.INSTANCE.fetchOldBroadcasts().subscribeAll({ list: List<Broadcast> ->
                                if (list.isEmpty()) {
                                    // An empty page means there is nothing older to show, so the
                                    // user gets a notice instead of a refresh.
                                    Toast.makeText(context, R.string.content_loaded, Toast.LENGTH_SHORT).show()
                                } else {
                                    recyclerView.adapter!!.notifyDataSetChanged()
                                }
                            })
                        }
                    }
                }
            })
    }

    private fun initRefreshLayout() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.setColorSchemeResources(R.color.refresh_layout)
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The lambda passed to doOnTerminate clears the spinner; the adapter is refreshed on a result.
                BroadcastRepository.INSTANCE.fetchNewBroadcasts()
                        .doOnTerminate { view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.isRefreshing = false}.subscribeAll(
                        { adapter.notifyDataSetChanged() }
                )
            }
        })
    }

    private fun initTitle() {
        val tv_title = view!!.findViewById<AppCompatTextView>(R.id.tv_title)
        tv_title!!.setText(R.string.title_system_broadcast)

        // system broadcasts
        BroadcastRepository.INSTANCE.fetchNewBroadcasts().subscribeAll({ adapter.notifyDataSetChanged() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        realmResults = BroadcastRepository.INSTANCE.queryActiveBroadcasts(realm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without attaching, so the fragment manager adds it to the
        // container.
        return inflater.inflate(R.layout.fragment_message_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initTitle()
    }
}
