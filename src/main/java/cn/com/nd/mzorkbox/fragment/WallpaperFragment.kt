/*
 * Shows wallpapers in a three-column grid backed by Realm query results from WallpaperRepository,
 * with pull-to-refresh and loading more at the end of the list. onCreate runs the query using the
 * base class's realm before any view exists. onViewCreated then calls setupViews to wrap the
 * results in the adapter and wire the listeners, and loadTitleAndData to set the title and start
 * an initial fetch. Fetched data reaches the screen only through notifyDataSetChanged on the
 * adapter.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.WallpaperAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.Wallpaper
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.WallpaperRepository
import cn.com.nd.mzorkbox.rx.ErrorHandler
import io.realm.RealmResults

class WallpaperFragment : RealmFragment() {

    /**
     * This is queried in onCreate and must be set before setupViews wraps it in the adapter.
     */
    private lateinit var wallpapers: RealmResults<Wallpaper>
    init {
        pageName = "WallpaperFragment"
    }

    /**
     * It is assigned in setupViews, and the callbacks in loadTitleAndData and the listeners all
     * rely on it.
     */
    private lateinit var adapter: WallpaperAdapter

    private fun setupViews() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.apply {
            setColorSchemeResources(R.color.refresh_layout)
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).let {
            // Three columns, so with 30 wallpapers the grid has 10 rows.
            it!!.layoutManager = GridLayoutManager(context, 3)
            adapter = WallpaperAdapter(wallpapers)
            it!!.adapter = adapter
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.setOnRefreshListener {
            WallpaperRepository.instance.fetchWallpapers()
                    .doOnTerminate {
                        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.let {
                            it.isRefreshing = false
                        }
                    }.subscribeAll({
                adapter?.notifyDataSetChanged()
            })
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).let {
            it!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // The size of the query results gates paging; with fewer than 30
                            // wallpapers, for example 20, no further fetch starts.
                            if (wallpapers.size < 30) {
                                return
                            }
                            val manager = recyclerView.layoutManager as GridLayoutManager
                            // Paging starts only when the last visible position is the final
                            // adapter index, for example 29 of 30.
                            if (manager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                                WallpaperRepository.instance.fetchUpdatedWallpapers().subscribeAll({
                                    // An empty fetch result shows the content_loaded toast in
                                    // place of a refresh.
                                    if (it.isEmpty()) {
                                        Toast.makeText(context, R.string.content_loaded, Toast.LENGTH_SHORT).show()
                                    } else {
                                        adapter.notifyDataSetChanged()
                                    }
                                })
                            }
                        }
                    }
                }
            })
        }
        view!!.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener { activity!!.onBackPressed() }
    }

    private fun loadTitleAndData() {
        view!!.findViewById<AppCompatTextView>(R.id.tv_title)!!.setText(R.string.title_wallpaper)
        // The initial fetch runs on every view creation, and its errors go to
        // ErrorHandler.create() instead of through subscribeAll.
        WallpaperRepository.instance.fetchWallpapers().subscribe({
            adapter.notifyDataSetChanged()
        }, ErrorHandler.create())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The query is made once per fragment instance with the realm provided by RealmFragment.
        wallpapers = WallpaperRepository.instance.queryWallpapers(realm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_wallpaper, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must come first so that the adapter exists before the initial fetch's
        // callback calls it.
        setupViews()
        loadTitleAndData()
    }


    companion object {

        fun newInstance(): WallpaperFragment {
            val f = WallpaperFragment()
            val b = Bundle()
            // An empty bundle is attached; this fragment reads no arguments.
            f.arguments = b
            return f
        }

    }
}
