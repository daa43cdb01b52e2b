/*
 * Lists books from a Realm query through a BookAdapter, and refreshes from the repository when the
 * page opens, on a swipe, and when the user scrolls to the end of a long list. onCreate runs the
 * query once per fragment. onViewCreated then sets up the list, the refresh layout and the toolbar
 * in that order, and the toolbar step also starts the first refresh. Fetch results are never
 * handed to the adapter here: after a fetch the code only calls notifyDataSetChanged, so the
 * adapter redraws from the RealmResults it was built with.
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
import cn.com.nd.mzorkbox.adapter.BookAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.Book
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.BookRepository
import io.realm.RealmResults

class BookFragment : RealmFragment() {

    /**
     * Query result from onCreate; it belongs to the fragment, so it outlives any single view and
     * is reused when the view is recreated.
     */
    private lateinit var mRealmResults: RealmResults<Book>

    private lateinit var mAdapter: BookAdapter

    init {
        pageName = "BookFragment"
    }

    companion object {
        fun newInstance(): BookFragment {
            val fragment = BookFragment()
            val arg = Bundle()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Needs mRealmResults from onCreate and an existing view. It also assigns mAdapter, which
     * refresh and the scroll listener use later.
     */
    private fun setupRecyclerView() {
        mAdapter = BookAdapter(realm, mRealmResults)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Loads more only when scrolling stops, the list holds at least 30 items and
                    // the last item is visible. For example, with 30 items the last visible
                    // position must be 29, and a list of 29 or fewer never triggers a load.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerView.adapter!!.itemCount >= 30) {
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        if (lm.findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1) {
                            BookRepository.instance.fetchUpdatedBooks().subscribeAll(
                                { list ->
                                    if (list.isEmpty()) {
                                        context?.let { Toast.makeText(it, R.string.content_loaded, Toast.LENGTH_SHORT).show() }
                                    } else {
                                        mAdapter.notifyDataSetChanged()
                                    }
                                })
                        }
                    }
                }
            })
    }

    private fun setupRefreshLayout() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
            .setColorSchemeResources(R.color.refresh_layout)
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
            .setOnRefreshListener(this::refresh)
    }

    private fun setupToolbar() {
        view!!.findViewById<AppCompatTextView>(R.id.tv_title)!!.setText(R.string.title_book)
        view!!.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener { activity!!.onBackPressed() }

        // The first load starts here, after setupRecyclerView has assigned the mAdapter that
        // refresh needs.
        refresh()
    }

    private fun refresh() {
        BookRepository.instance.fetchBooks()
                .doOnTerminate { view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false }.subscribeAll(
            { list ->
                mAdapter.notifyDataSetChanged()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRealmResults = BookRepository.instance.queryBooks(realm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_book, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefreshLayout()
        setupToolbar()
    }
}
