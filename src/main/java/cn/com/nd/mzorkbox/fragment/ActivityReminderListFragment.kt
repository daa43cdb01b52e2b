/*
 * Shows a title bar, a back button and a pull-to-refresh list of activity reminder groups fetched
 * from the API. onViewCreated sets up the views and starts the first load, and each swipe calls
 * loadActivities again. loadActivities unpacks the response, hands the list to the adapter and
 * clears the refreshing spinner when the request finishes. The request is bound to DESTROY_VIEW,
 * so a load still in flight is dropped along with the view.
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
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.ActivityReminderAdapter
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.rx.ErrorHandler
import cn.com.nd.mzorkbox.loader.unpackResponse
import com.trello.rxlifecycle2.android.FragmentEvent

class ActivityReminderListFragment : BaseFragment() {

    /**
     * Set in init so the page name is in place before any lifecycle callback runs. It reads
     * "ActivityReminderFragment", the page name of the reminder pages.
     */
    init {
        pageName = "ActivityReminderFragment"
    }

    companion object {

        /**
         * Builds the fragment with an empty argument Bundle; nothing in this class reads
         * arguments.
         */
        fun newInstance(): ActivityReminderListFragment {
            val fragment = ActivityReminderListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Fetches the group list and replaces the adapter contents with it, and errors go to the
     * handler from ErrorHandler.create(). The success callback casts the adapter to
     * ActivityReminderAdapter, so this must run after onViewCreated has assigned that adapter.
     */
    private fun loadActivities() {
        ApiClient.service.getActivityReminderGroupList()
            .unpackResponse()
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .doFinally {
                // The request ends with the view, so this runs while the view still exists;
                // view!! would throw once it has been destroyed.
                view!!.findViewById<SwipeRefreshLayout>(R.id.srl_activity)!!.isRefreshing = false
            }
            .subscribe({ list ->
                (view?.findViewById<RecyclerView>(R.id.rv_activity)?.adapter as ActivityReminderAdapter).setData(list)
            }, ErrorHandler.create())
    }

    /**
     * Only inflates the layout; all view setup waits for onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_activity_reminder, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatTextView>(R.id.tv_title)!!.text = "活动日历"
        view.findViewById<RecyclerView>(R.id.rv_activity)!!.adapter = ActivityReminderAdapter()
        view.findViewById<RecyclerView>(R.id.rv_activity)!!.layoutManager = LinearLayoutManager(context)
        view.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener {
            activity!!.onBackPressed()
        }
        view.findViewById<SwipeRefreshLayout>(R.id.srl_activity)!!.setOnRefreshListener {
            loadActivities()
        }
        // Runs the first load each time a view is created, after the adapter and refresh listener
        // are in place; later loads come only from the swipe listener.
        loadActivities()
    }
}
