/*
 * Shows the user's collections in a list backed by a live Realm query that is created in onCreate,
 * so it exists before onViewCreated builds the adapter around it. Pull-to-refresh, adapter refresh
 * requests and the first view creation all go through loadCollections. That method refreshes the
 * title count from the API and fetches new collections from the repository. Scrolling to the end
 * of a long list fetches older collections instead. After each fetch the adapter is notified, and
 * the empty hint is set from the local query rather than from the fetched list.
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
import cn.com.nd.mzorkbox.adapter.CollectionAdapter
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.repository.CollectionRepository
import io.realm.RealmResults
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.TextView

class MyCollectionFragment : RealmFragment() {
    /**
     * Each of these getters looks the view up through findCachedView on every access, so they are
     * usable only once the view has been created.
     */
    private val tv_back get() = findCachedView(R.id.tv_back) as TextView
    private val tv_title get() = findCachedView(R.id.tv_title) as TextView
    private val tv_hint get() = findCachedView(R.id.tv_hint) as TextView
    private val refresh_layout get() = findCachedView(R.id.refresh_layout) as SwipeRefreshLayout
    private val recycler_view get() = findCachedView(R.id.recycler_view) as RecyclerView

	/**
	 * Queried once in onCreate and kept for the fragment's life, so fetches update the list
	 * through the database and only need notifyDataSetChanged.
	 */
	private lateinit var realmResults: RealmResults<cn.com.nd.mzorkbox.entity.Collection>
	private lateinit var adapter: CollectionAdapter

	init {
		pageName = "MyCollectionFragment"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		realmResults = CollectionRepository.INSTANCE.queryActiveCollections(realm)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		return inflater.inflate(R.layout.fragment_my_collection, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
		initTitle()
	}

	private fun initViews() {
		setupRecyclerView()
		setupSwipeRefresh()

		tv_back.setOnClickListener { activity!!.onBackPressed() }
	}

	private fun setupRecyclerView() {
		// The RefreshListener lets the adapter start the same reload that pull-to-refresh uses.
		adapter = CollectionAdapter(realm, realmResults, CollectionAdapter.RefreshListener{this.loadCollections()})
		recycler_view.layoutManager = LinearLayoutManager(context)
		recycler_view.adapter = adapter
		// Loads older collections once the list is scrolled to its last item
		recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				// Paging runs only once scrolling has stopped and the list holds at least 30
				// items, so a list of 29 never asks for older entries.
				if (newState != RecyclerView.SCROLL_STATE_IDLE ||
						recyclerView.adapter!!.itemCount < 30) {
					return
				}

				val layoutManager = recyclerView.layoutManager as LinearLayoutManager

				val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
				// With 40 items the last visible position must be 39; any other position returns
				// without fetching.
				if (lastVisibleItemPosition != recyclerView.adapter!!.itemCount - 1) {
					return
				}

				CollectionRepository.INSTANCE.fetchOldCollections()
						.subscribeAll({ collections ->
							if (collections.isEmpty()) {
								Toast.makeText(context, R.string.content_loaded, Toast.LENGTH_SHORT).show()
							} else {
								adapter.notifyDataSetChanged()
							}
						})
			}
		})
	}

	private fun setupSwipeRefresh() {
		refresh_layout.setColorSchemeResources(R.color.refresh_layout)

		refresh_layout.setOnRefreshListener { loadCollections() }
	}

	private fun initTitle() {
		tv_title.setText(R.string.title_my_collection)

		loadCollections()
	}

	private fun updateTitleCount() {
		// The title is rebuilt from the base string plus count and max, for example a count of 3
		// and a max of 50 give the title followed by "(3/50)".
		ApiHolder.service.getCollectionCount().subscribeResult { result ->
			tv_title.text = getString(R.string.title_my_collection) + "(" + result.count + "/" + result.max + ")"
		}
	}

	private fun loadCollections() {
		updateTitleCount()

		// doOnTerminate runs on both success and error, so the refresh spinner stops either way.
		CollectionRepository.INSTANCE.fetchNewCollections()
				.doOnTerminate { refresh_layout.isRefreshing = false }
				.subscribeAll({ collections ->
					hintVisible(realmResults.isEmpty())
					adapter.notifyDataSetChanged()
				})
	}

	private fun hintVisible(visible: Boolean) {
		if (visible) {
			tv_hint.visibility = View.VISIBLE
		} else {
			tv_hint.visibility = View.GONE
		}
	}

	companion object {
		fun newInstance(): MyCollectionFragment {
			return MyCollectionFragment()
		}
	}
}
