/*
 * Shows the active friends from a Realm query in a RecyclerView and refreshes them from the
 * repository. The RealmResults are queried once in onCreate and handed to FriendAdapter, so the
 * fetch callbacks only call notifyDataSetChanged on that adapter instead of passing it a new list.
 * New friends are fetched when the view is created, on pull-to-refresh and after each
 * FriendDeletedEvent. Older friends are fetched when the list stops scrolling on its last item.
 * The event subscription is tied to the fragment lifecycle through bindToLifecycle.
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
import cn.com.nd.mzorkbox.adapter.FriendAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.FriendInfo
import cn.com.nd.mzorkbox.event.FriendDeletedEvent
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.FriendInfoRepository
import cn.com.nd.mzorkbox.rx.EventBus
import io.realm.RealmResults
import android.support.v4.widget.SwipeRefreshLayout

class FriendListFragment : RealmFragment() {
    /**
     * These views are resolved on each access rather than stored, so they can only be used once
     * onCreateView has returned the layout.
     */
    private val refresh_layout get() = findCachedView(R.id.refresh_layout) as SwipeRefreshLayout
    private val rv_friends get() = findCachedView(R.id.rv_friends) as RecyclerView

    private lateinit var adapter: FriendAdapter
    private lateinit var realmResults: RealmResults<FriendInfo>

    init {
        pageName = "FriendListFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The query runs before any view exists, so setupRecyclerView can hand these results to
        // the adapter. It uses the realm that RealmFragment provides after super.onCreate.
        realmResults = FriendInfoRepository.INSTANCE.queryActiveFriendInfos(realm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_friend_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRefreshLayout()
        setupRecyclerView()
        // bindToLifecycle ends this subscription with the fragment's lifecycle, so later deletions
        // no longer trigger a load.
        EventBus.INSTANCE.ofType(FriendDeletedEvent::class.java)
                .compose(bindToLifecycle())
                .subscribe { loadFriends() }
        // Runs once when the view is created, in addition to every later FriendDeletedEvent.
        loadFriends()
    }

    private fun setupRecyclerView() {
        adapter = FriendAdapter(realmResults)
        rv_friends.layoutManager = LinearLayoutManager(context)
        rv_friends.adapter = adapter
        rv_friends.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Load older friends once the list has stopped on its last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.adapter!!.itemCount >= 30 &&
                        (recyclerView.layoutManager as LinearLayoutManager)
                                .findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1) {
                    // This needs at least 30 items. With exactly 30, it fires when position 29 is
                    // the last one visible. An empty result shows the content_loaded toast instead
                    // of redrawing the list.
                    FriendInfoRepository.INSTANCE.fetchOldFriendInfos().subscribeAll(onNext = { friends ->
                        if (friends.isEmpty()) {
                            Toast.makeText(context, R.string.content_loaded, Toast.LENGTH_SHORT).show()
                        } else {
                            recyclerView.adapter!!.notifyDataSetChanged()
                        }
                    })
                }
            }
        })
    }

    private fun setupRefreshLayout() {
        refresh_layout.setColorSchemeResources(R.color.refresh_layout)
        refresh_layout.setOnRefreshListener({
            // doOnTerminate runs on both completion and error, so the spinner is hidden even when
            // the fetch fails.
            FriendInfoRepository.INSTANCE.fetchNewFriendInfos()
                    .doOnTerminate { refresh_layout.isRefreshing = false }
                    .subscribeAll(onNext = {
                        adapter.notifyDataSetChanged()
                    })
        })
    }

    /**
     * Performs the same fetch as pull-to-refresh, but leaves the refresh indicator untouched.
     */
    private fun loadFriends() {
        FriendInfoRepository.INSTANCE.fetchNewFriendInfos().subscribeAll(onNext = {
            adapter.notifyDataSetChanged()
        })
    }

    companion object {
        fun newInstance() = FriendListFragment()
    }
}
