/*
 * Shows the messages of one type as a list read from a live Realm query, with a back button, a
 * title and pull-to-refresh. newInstance puts the type and title into the arguments. onCreate
 * reads them back and opens the query, and setupRecyclerView later builds the adapter on top of
 * that query. Refresh on open, pull-to-refresh and load-more at the end of the list each fetch
 * messages through MessageQuery and then redraw the adapter. Rows always come from the Realm
 * results.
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
import cn.com.nd.mzorkbox.adapter.MessageAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.Message
import cn.com.nd.mzorkbox.entity.Message.Companion as MessageCompanion
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.MessageQuery
import io.realm.RealmResults
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.TextView

class MessageListFragment : RealmFragment() {
    private val tv_back get() = findCachedView(R.id.tv_back) as TextView
    private val tv_title get() = findCachedView(R.id.tv_title) as TextView
    private val refresh_layout get() = findCachedView(R.id.refresh_layout) as SwipeRefreshLayout
    private val recycler_view get() = findCachedView(R.id.recycler_view) as RecyclerView

    companion object {
        /**
         * Both values go into the arguments, so they survive recreation of the fragment; the type
         * is stored under Message's TYPE key.
         */
        fun newInstance(messageType: Int, title: String): MessageListFragment {
            val messageListFragment = MessageListFragment()
            val bundle = Bundle()
            bundle.putInt(MessageCompanion.getTYPE(), messageType)
            bundle.putString("title", title)
            messageListFragment.arguments = bundle
            return messageListFragment
        }
    }

    init {
        pageName = "MessageListFragment"
    }

    private lateinit var realmResults: RealmResults<Message>
    private lateinit var adapter: MessageAdapter
    /**
     * Stays 0 when no arguments were supplied.
     */
    private var messageType: Int = 0
    private var title: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_message_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            messageType = bundle.getInt(MessageCompanion.getTYPE())
            title = bundle.getString("title")
        }
        // Queried in onCreate, before any view exists, because setupRecyclerView hands these
        // results to the adapter and would fail on the lateinit field otherwise.
        realmResults = MessageQuery.INSTANCE.queryMessagesByType(realm, messageType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupViews creates the adapter that the refresh callback in
        // setupTitleAndData calls.
        setupViews()
        setupTitleAndData()
    }

    private fun setupTitleAndData() {
        tv_title.text = title
        // A fetch is started each time the view is created; its callback only redraws the list.
        MessageQuery.INSTANCE.refreshMessages(messageType)
            .subscribeAll({ adapter.notifyDataSetChanged() })
    }

    private fun setupViews() {
        setupRecyclerView()
        setupSwipeRefresh()
        tv_back.setOnClickListener { activity!!.onBackPressed() }
    }

    private fun setupSwipeRefresh() {
        refresh_layout.setColorSchemeResources(
            R.color.refresh_layout
        )
        refresh_layout.setOnRefreshListener {
            // doFinally hides the spinner whether the refresh succeeds or fails.
            MessageQuery.INSTANCE.refreshMessages(messageType)
                .doFinally { refresh_layout.isRefreshing = false }
                .subscribeAll({ adapter.notifyDataSetChanged() })
        }
    }

    private fun setupRecyclerView() {
        adapter = MessageAdapter(realmResults)
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loading more is only tried once the list holds at least 30 items
                    if (recyclerView.adapter!!.itemCount < 30) {
                        return
                    }
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // Loads more when the last row is visible; with 30 items, reaching position 29
                    // triggers it.
                    if (manager.findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1) {
                        MessageQuery.INSTANCE.loadMoreMessages(messageType)
                            .subscribeAll({
                                // An empty batch means there is nothing further to load, so a
                                // toast is shown instead of a redraw.
                                if (it.isEmpty()) {
                                    Toast.makeText(context, R.string.content_loaded, Toast.LENGTH_SHORT)
                                        .show()
                                } else {
                                    recyclerView.adapter!!.notifyDataSetChanged()
                                }
                            })
                    }
                }
            }
        })
    }
}
