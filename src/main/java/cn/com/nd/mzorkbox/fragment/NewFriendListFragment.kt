/*
 * Lists new-friend entries from a Realm query created in onCreate and shows recommended friends
 * fetched through NewFriendQuery. Every fetch passes its recommendFriendInfos to the adapter
 * through setRecommendFriends. Recommendations are loaded when the view is created and reloaded
 * each time a FriendDeletedEvent is posted. Pull-to-refresh runs the same refresh and also stops
 * the spinner, and scrolling to the end of a long list loads more.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.FriendListAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.NewFriendInfo
import cn.com.nd.mzorkbox.event.FriendDeletedEvent
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.NewFriendQuery
import cn.com.nd.mzorkbox.rx.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import android.support.v4.widget.SwipeRefreshLayout

class NewFriendListFragment : RealmFragment() {
    private val refresh_layout get() = findCachedView(R.id.refresh_layout) as SwipeRefreshLayout
    private val rv_new_friend get() = findCachedView(R.id.rv_new_friend) as RecyclerView

	/**
	 * Queried in onCreate, before the view exists, and handed straight to the adapter.
	 */
	private lateinit var realmResults: RealmResults<NewFriendInfo>
	private lateinit var mAdapter: FriendListAdapter

	init {
		pageName = "NewFriendListFragment"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		realmResults = NewFriendQuery.INSTANCE.queryNewFriendInfos(realm)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		return inflater.inflate(R.layout.fragment_new_friend_list, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Both setups must run before loadRecommendations and the event subscription, because
		// their callbacks use the lateinit mAdapter.
		setupSwipeRefresh()
		setupRecyclerView()

		// Reload the recommendations whenever the event is posted, bound to this fragment's lifecycle
		EventBus.INSTANCE.ofType<FriendDeletedEvent>(FriendDeletedEvent::class.java)
				.compose<FriendDeletedEvent>(bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { loadRecommendations() }

		loadRecommendations()
	}

	private fun setupRecyclerView() {
		rv_new_friend.layoutManager = LinearLayoutManager(context)
		mAdapter = FriendListAdapter(realmResults)
		rv_new_friend.adapter = mAdapter
		// Loads more recommendations once the list is scrolled to its last item
		rv_new_friend.addOnScrollListener(object : RecyclerView.OnScrollListener() {

			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				// Same rule as the collection list: paging needs an idle scroll state and at least
				// 30 items.
				if (newState != RecyclerView.SCROLL_STATE_IDLE ||
						recyclerView.adapter!!.itemCount < 30) {
					return
				}

				val layoutManager = recyclerView.layoutManager as LinearLayoutManager

				val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
				// Only a list scrolled exactly to its final item, position itemCount - 1, goes on
				// to request more.
				if (lastVisibleItemPosition != recyclerView.adapter!!.itemCount - 1) {
					return
				}

				// The returned recommendation list is given to the adapter; the Realm results
				// passed at construction are not touched here.
				NewFriendQuery.INSTANCE.loadMoreNewFriends()
						.subscribeAll({
							mAdapter.setRecommendFriends(it.recommendFriendInfos)
						})
			}
		})
	}

	private fun setupSwipeRefresh() {
		refresh_layout.setColorSchemeResources(R.color.refresh_layout)

		refresh_layout.setOnRefreshListener {
			// doOnTerminate clears the spinner whether the refresh succeeds or fails.
			NewFriendQuery.INSTANCE.refreshNewFriends()
					.doOnTerminate { refresh_layout.isRefreshing = false }
					.subscribeAll({ friend ->
						mAdapter.setRecommendFriends(friend.recommendFriendInfos)
					})
		}
	}

	private fun loadRecommendations() {
		// Unlike the pull-to-refresh path, this refresh leaves the refresh layout's spinner alone.
		NewFriendQuery.INSTANCE.refreshNewFriends()
				.subscribeAll({
					mAdapter.setRecommendFriends(it.recommendFriendInfos)
				})
	}

	companion object {

		fun newInstance(): NewFriendListFragment {
			return NewFriendListFragment()
		}
	}
}
