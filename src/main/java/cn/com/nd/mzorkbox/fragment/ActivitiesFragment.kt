/*
 * Shows a paged, filterable list of activities fetched from the activity API, with four spinners
 * supplying the filter values. A spinner selection, a swipe-to-refresh or a view-state restore
 * reloads page 1, and scrolling to the end of a list of at least 30 items requests the next page.
 * Each request captures a generation number, so only the newest request may change the shared
 * activities list, the page counter and the loading flag. While the view exists, a Handler tick
 * advances serverTime by 60 every 60 seconds and passes it to the adapter. The filter lists are
 * filled in onCreate, before setupViews attaches them to the spinners.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.ActivityAdapter
import cn.com.nd.mzorkbox.adapter.ActivityTypeAdapter
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.data.DebugLog
import cn.com.nd.mzorkbox.pojo.ActivityEntity
import cn.com.nd.mzorkbox.pojo.ActivityListResponse
import cn.com.nd.mzorkbox.pojo.ActivityType
import io.reactivex.Observable
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.TextView

/**
 * The fragment is its own Runnable, so the same object is posted to and removed from the handler
 * as the periodic tick.
 */
class ActivitiesFragment : BaseFragment(), Runnable {
    /**
     * These getters call findCachedView on every access, so they can only be used while the
     * fragment's view exists.
     */
    private val s_type get() = findCachedView(R.id.s_type) as AppCompatSpinner
    private val s_server get() = findCachedView(R.id.s_server) as AppCompatSpinner
    private val s_status get() = findCachedView(R.id.s_status) as AppCompatSpinner
    private val s_getType get() = findCachedView(R.id.s_getType) as AppCompatSpinner
    private val srl_activities get() = findCachedView(R.id.srl_activities) as SwipeRefreshLayout
    private val rv_activities get() = findCachedView(R.id.rv_activities) as RecyclerView
    private val tv_noActivities get() = findCachedView(R.id.tv_noActivities) as TextView

    private val activityTypes: MutableList<ActivityType> = mutableListOf()
    private val getTypes: MutableList<ActivityType> = mutableListOf()
    private val serverTypes: MutableList<ActivityType> = mutableListOf()
    private val statusTypes: MutableList<ActivityType> = mutableListOf()
    private val activities: MutableList<ActivityEntity> = mutableListOf()

    /**
     * Held in seconds, not milliseconds. It starts from the device clock until a response supplies
     * a positive serverTime.
     */
    private var serverTime: Long = System.currentTimeMillis() / 1000
    /**
     * The adapter is given this same activities list, so the screen changes by mutating the list
     * and then notifying the adapter.
     */
    private val adapter = ActivityAdapter(serverTime, activities)
    private var page = 1
    private var loading = false
    /**
     * Incremented for each request. Callbacks compare it with the value they captured to tell
     * whether a newer request has started since.
     */
    private var generation = 0

    private val handler: Handler = Handler()
    /**
     * Given in seconds; it is multiplied by 1000 wherever it is passed to postDelayed.
     */
    private val refreshInterval: Long = 60

    init {
        pageName = "ActivitiesFragment"
    }

    private fun getSpinnerType(spinner: AppCompatSpinner): Int {
        // Assumes the selected item is an ActivityType from ActivityTypeAdapter. Its type value is
        // what is sent to the API as the filter.
        return (spinner.selectedItem as ActivityType).type
    }

    private fun setupSpinner(spinner: AppCompatSpinner, list: List<ActivityType>) {
        spinner.dropDownVerticalOffset = resources.getDimensionPixelSize(R.dimen.const_24dp)
        spinner.adapter = ActivityTypeAdapter(list)
    }

    /**
     * A refresh always goes ahead and resets page to 1. A page load is dropped while another
     * request is loading, and otherwise bumps page first. For example, after page 2 has loaded,
     * scrolling requests page 3.
     */
    private fun loadActivities(refresh: Boolean) {
        if (loading && !refresh)
            return
        if (refresh)
            page = 1
        else
            ++page
        // If a refresh starts while page 3 is in flight, generation moves from 4 to 5. The old
        // request's data, its page rollback and its clearing of loading are then all ignored.
        val current = ++generation
        loading = true
        buildRequest()
            .doOnTerminate {
                // doOnTerminate runs after both success and error. Only the current request clears
                // loading, but the refresh spinner is always stopped, and the nullable cast
                // handles the view being gone.
                if (current == generation)
                    loading = false
                (findCachedView(R.id.srl_activities) as SwipeRefreshLayout?)?.isRefreshing = false
            }
            .subscribe({
                if (current != generation)
                    return@subscribe
                // Only a refresh clears the list and decides whether the empty label shows. Pages
                // that are appended later leave the label as it is.
                if (refresh) {
                    activities.clear()
                    if (it.data.isNotEmpty()) {
                        tv_noActivities.visibility = View.GONE
                    } else {
                        tv_noActivities.visibility = View.VISIBLE
                    }
                }
                activities.addAll(it.data)
                // A positive serverTime replaces the local clock and is handed to the adapter.
                // Otherwise the adapter is only notified of the changed list.
                if (it.serverTime > 0) {
                    serverTime = it.serverTime
                    adapter.setServerTime(serverTime)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }, {
                // A failed page load of the current request rolls page back, so the next scroll
                // asks for the same page again. For example, page 3 fails and page goes back to 2.
                if (current == generation && !refresh)
                    --page
            })
    }

    private fun setupViews() {
        setupSpinner(s_type, activityTypes)
        setupSpinner(s_getType, getTypes)
        setupSpinner(s_server, serverTypes)
        setupSpinner(s_status, statusTypes)

        rv_activities.layoutManager = LinearLayoutManager(context)
        rv_activities.adapter = adapter
        rv_activities.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The threshold of 30 matches the page size in buildRequest. A first page with
                // fewer items, such as 25, never triggers further loading.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.adapter!!.itemCount >= 30) {
                    val position = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // The next page loads only when the very last item is visible after scrolling
                    // stops.
                    if (position == recyclerView.adapter!!.itemCount - 1) {
                        loadActivities(false)
                    }
                }
            }
        })

        srl_activities.setOnRefreshListener {
            loadActivities(true)
        }
    }

    private fun initActivityTypes() {
        // The spinner shows these in the order they are added. Position 0 is selected at first, so
        // type 0 is sent until the user picks another entry.
        activityTypes.add(ActivityType(0, "全部活动"))
        activityTypes.add(ActivityType(1, "日常活动"))
        activityTypes.add(ActivityType(2, "版本活动"))
        activityTypes.add(ActivityType(3, "节日活动"))
        activityTypes.add(ActivityType(4, "社区活动"))
        activityTypes.add(ActivityType(5, "媒体活动"))
    }

    private fun initGetTypes() {
        getTypes.add(ActivityType(0, "全部类型"))
        getTypes.add(ActivityType(1, "网页领取"))
        getTypes.add(ActivityType(2, "游戏内参与"))
    }

    private fun initServerTypes() {
        serverTypes.add(ActivityType(0, "全区全服"))
        serverTypes.add(ActivityType(1, "App Store大区"))
        serverTypes.add(ActivityType(2, "官方服务器"))
        serverTypes.add(ActivityType(3, "其他平台"))
        serverTypes.add(ActivityType(4, "官服+App区"))
    }

    private fun initStatusTypes() {
        statusTypes.add(ActivityType(0, "正在进行"))
        statusTypes.add(ActivityType(1, "即将开始"))
        statusTypes.add(ActivityType(2, "已经结束"))
    }

    private fun bindSpinnerListeners() {
        // One listener is shared by all four spinners, and any change reloads from page 1. If this
        // fires alongside the load in onViewStateRestored, the generation check keeps only the
        // later result.
        val l = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loadActivities(true)
            }
        }

        s_type.onItemSelectedListener = l
        s_getType.onItemSelectedListener = l
        s_server.onItemSelectedListener = l
        s_status.onItemSelectedListener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentName = "活动"
        // These lists are filled once per fragment instance, before onViewCreated passes them to
        // the spinner adapters.
        initActivityTypes()
        initGetTypes()
        initServerTypes()
        initStatusTypes()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_activities, container, false)
    }

    override fun onDestroyView() {
        // Removing the tick here stops it from advancing serverTime and re-posting itself after
        // the view is torn down.
        handler.removeCallbacks(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindSpinnerListeners()
        // The first tick runs 60 seconds after the view is created.
        handler.postDelayed(this, refreshInterval * 1000)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated, so the spinners have adapters and selections when buildRequest
        // reads them.
        loadActivities(true)
    }

    override fun run() {
        // Adds the elapsed interval in seconds so the clock keeps moving between responses. For
        // example, 1000 becomes 1060.
        serverTime += refreshInterval
        DebugLog.instance.info("ActivitiesFragmentRunnable", "serverTime=$serverTime")
        adapter.setServerTime(serverTime)
        handler.postDelayed(this, refreshInterval * 1000)
    }

    private fun buildRequest(): Observable<ActivityListResponse> {
        // Reads the spinners and page at call time, so page already holds the value loadActivities
        // just set. Pages hold 30 items.
        val activityApi = ApiClient.instance.getActivityApi()
        val type = getSpinnerType(s_type)
        val getType = getSpinnerType(s_getType)
        val status = getSpinnerType(s_status)
        val server = getSpinnerType(s_server)
        // compose(bindToLifecycle()) ties the request to the fragment's lifecycle through the base
        // class.
        return activityApi.getActivityList(type, getType, status, server, page, 30
            , "YOUR_APP_KEY"
            , "GetAct/actList").compose(bindToLifecycle())
    }
}
