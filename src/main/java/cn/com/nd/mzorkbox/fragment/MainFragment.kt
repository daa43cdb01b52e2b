/*
 * Runs the app's main screen: a three-tab bar whose tabs swap child fragments in one container,
 * plus a left drawer with a list of personal entries and a settings link. onViewCreated builds
 * each tab with a BadgeView bound to BadgeStateManager, attaches the selection listener and then
 * selects `selectedTab`, which drives the first switch. The switch methods show the chosen child
 * fragment, hide the others and add each fragment lazily under a fixed tag, which onCreate uses to
 * recover them after recreation. EventBus feeds it RangeEvent (pick a tab, maybe post a
 * StateEvent) and CountEvent (close the drawer), both tied to the lifecycle.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.MeAdapter
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.event.CountEvent
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.event.RangeEvent
import cn.com.nd.mzorkbox.event.StateEvent
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.pojo.Me
import cn.com.nd.mzorkbox.repository.MemberRepository
import cn.com.nd.mzorkbox.repository2.BadgeStateManager
import cn.com.nd.mzorkbox.rx.EventBus
import com.baidu.mobstat.StatService
import com.nd.badgeview.BadgeView
import cn.com.nd.mzorkbox.fragment.SettingsFragment.Companion as SettingsFragmentCompanion
import io.reactivex.android.schedulers.AndroidSchedulers

class MainFragment : BaseFragment() {
    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    init {
        pageName = "MainFragment"
    }

    /**
     * Index of the current tab, matching each tab's tag (0 home, 1 activities, 2 box), and
     * reapplied in onViewCreated when the view is rebuilt.
     */
    private var selectedTab: Int = 0

    /**
     * Each getter looks its view up through findCachedView at every access, so these only make
     * sense while the fragment's view exists.
     */
    private val dl_main get() = findCachedView(R.id.dl_main) as DrawerLayout
    private val rl_main get() = findCachedView(R.id.rl_main) as RelativeLayout
    private val iv_drawer get() = findCachedView(R.id.iv_drawer) as View
    private val tv_title get() = findCachedView(R.id.tv_title) as TextView
    private val iv_message get() = findCachedView(R.id.iv_message) as View
    private val bv_message get() = findCachedView(R.id.bv_message) as BadgeView
    private val tl_main get() = findCachedView(R.id.tl_main) as TabLayout
    private val rv_me get() = findCachedView(R.id.rv_me) as RecyclerView
    private val tv_settings get() = findCachedView(R.id.tv_settings) as View

    /**
     * The three child fragments stay null until their tab is first shown, or until onCreate
     * recovers them by tag from the child manager.
     */
    private var homeFragment: Fragment? = null

    private var activitiesFragment: Fragment? = null

    private var boxFragment: Fragment? = null

    private lateinit var adapter: MeAdapter

    private fun setupRecyclerView() {
        rv_me.layoutManager = LinearLayoutManager(context)
    }

    private fun setupAdapter() {
        // Row order in the drawer follows this list, and onResume redraws position 0, the first
        // entry here.
        val list = listOf(
            Me(R.mipmap.icon_binding_mobile_phone, R.string.me_bind_phone, 1, 121),
            Me(R.mipmap.icon_checkin, R.string.me_checkin, 13, 121),
            Me(R.mipmap.icon_medal, R.string.me_medal, 14, 126),
            Me(R.mipmap.icon_my_info, R.string.me_my_info, 11, 0),
            Me(R.mipmap.icon_my_task, R.string.me_my_task, 12, 0),
            Me(R.mipmap.icon_my_friend, R.string.me_friend, 9, 140),
            Me(R.mipmap.icon_my_collection, R.string.me_my_collection, 3, 122)
        )
        adapter = MeAdapter(context, list)
        rv_me.adapter = adapter
        // Once the user level arrives it is stored in MemberRepository and every row is redrawn,
        // since the list itself does not change.
        ApiHolder.service.getUserLevel().subscribeResult {
            MemberRepository.INSTANCE.setUserLevel(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Kept in a field so the same instance can be removed in onDestroyView.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child manager restores the child fragments itself; finding them by
        // tag keeps the switch methods from adding a second copy of each.
        if (savedInstanceState != null) {
            homeFragment = childFragmentManager.findFragmentByTag("HomeFragment")
            activitiesFragment = childFragmentManager.findFragmentByTag("ActivitiesFragment")
            boxFragment = childFragmentManager.findFragmentByTag("BoxFragment")
        }
        // Switches to the requested tab and forwards the follow-up state if one was given
        EventBus.INSTANCE.ofType(RangeEvent::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The event can arrive while no view exists, and the tab bar is only reachable
                // through the view. Start is a tab index; when it equals KIND_FIRST and end is
                // set, the tab is selected and then StateEvent(end) is posted for the newly shown
                // page.
                if (view != null) {
                    val start = it.start!!
                    tl_main.getTabAt(start)!!.select()
                    if (start == RangeEvent.getKIND_FIRST() && it.end != null) {
                        EventBus.INSTANCE.post(StateEvent(it.end!!))
                    }
                }
            }
    }

    override fun onDestroyView() {
        // Removes the listener before the view goes away.
        dl_main.removeDrawerListener(drawerListener!!)
        drawerListener = null
        adapter.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Redraws only the first drawer row on each resume.
        adapter.notifyItemChanged(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_title.text = "魔域口袋通"
        val srcResource = intArrayOf(
            R.drawable.rb_main_home,
            R.drawable.rb_main_activity,
            R.drawable.rb_main_box
        )
        val titleResource = intArrayOf(
            R.string.tab_main_home,
            R.string.column_event,
            R.string.tab_main_box
        )
        // Badge ids passed to BadgeStateManager for each tab, in the same order as the icons and
        // titles.
        val identifies = intArrayOf(
            0, 0, 200
        )
        val paddingTop = resources.getDimensionPixelSize(R.dimen.const_4dp)

        for (i in srcResource.indices) {
            val tab = tl_main.newTab()
            // The tag carries the index that the selection listener switches on.
            tab.tag = i
            tab.setText(titleResource[i])

            val badgeView = BadgeView(context!!)
            badgeView.setPadding(0, paddingTop, 0, 0)
            badgeView.setIconResource(srcResource[i])
            badgeView.setTextColorResource(R.color.tab_text_color_main)
            badgeView.setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_DIP, 15f)
            // The binding ends with this fragment's lifecycle.
            BadgeStateManager.bindBadgeWithObserver(identifies[i], badgeView, bindToLifecycle())
            tab.customView = badgeView
            tl_main.addTab(tab)
        }

        // Makes sure only the listener below reacts to selection.
        tl_main.clearOnTabSelectedListeners()
        tl_main.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The badge is reported as clicked before the content is switched.
                BadgeStateManager.onBadgeClick(tab.customView as BadgeView?)
                selectedTab = tab.tag as Int
                when (selectedTab) {
                    0 -> {
                        switchToHome()
                    }
                    1 -> {
                        switchToActivities()
                    }
                    2 -> {
                        switchToBox()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Reselecting reruns the whole selection path. This matters on first display: addTab
            // already selected tab 0 before the listener existed, so `select()` at selectedTab 0
            // arrives here, and forwarding it is what calls switchToHome.
            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabSelected(tab)
            }
        })

        // Selecting only after the listener is attached makes the selection show the matching
        // child fragment.
        val tab = tl_main.getTabAt(selectedTab)
        tab?.select()

        // Binds the message icon's badge the same way as the tab badges.
        BadgeStateManager.bindBadgeWithObserver(130, bv_message, bindToLifecycle())

        setupRecyclerView()
        setupAdapter()

        // Moves the main content along with the opening drawer
        drawerListener = object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Shifts the content by the drawer list's width times the open fraction; for
                // example, a 600 px list at offset 0.5 moves it by 300 px.
                rl_main.translationX = rv_me.width * slideOffset
            }
        }
        dl_main.addDrawerListener(drawerListener!!)
        // The drawer is closed before the settings page is posted for navigation.
        tv_settings.setOnClickListener {
            closeDrawer()
            StatService.onEvent(context, "400016", "我的-设置")
            EventBus.INSTANCE.post(NavigateEvent(SettingsFragmentCompanion.newInstance()))
        }

        iv_drawer.setOnClickListener {
            StatService.onEvent(context, "400001", "我的-主界面按钮")
            dl_main.openDrawer(Gravity.LEFT)
        }

        iv_message.setOnClickListener {
            StatService.onEvent(context, "400001", "我的-我的消息")
            EventBus.INSTANCE.post(NavigateEvent(MyMessageFragment.companion.newInstance()))
        }

        // Any CountEvent closes the drawer while this fragment's lifecycle is bound.
        EventBus.INSTANCE.ofType(CountEvent::class.java)
            .compose(bindToLifecycle())
            .subscribe { closeDrawer() }
    }

    /**
     * All three switch methods follow one pattern: show the target or add it under its tag, hide
     * the others, then commit. Child fragments are hidden, never removed, so each keeps its state
     * between tab changes.
     */
    private fun switchToHome() {
        StatService.onEvent(context, "100001", "首页（主）")
        val bTransaction = childFragmentManager.beginTransaction()
        if (homeFragment != null) {
            bTransaction.show(homeFragment!!)
        } else {
            homeFragment = HomeFragment.factory.newInstance()
            bTransaction.add(R.id.fl_container_main, homeFragment!!, "HomeFragment")
        }
        if (activitiesFragment != null) {
            bTransaction.hide(activitiesFragment!!)
        }
        if (boxFragment != null) {
            bTransaction.hide(boxFragment!!)
        }
        bTransaction.commit()
    }

    private fun switchToActivities() {
        StatService.onEvent(context, "200001", "活动（主）")
        val bTransaction = childFragmentManager.beginTransaction()
        if (activitiesFragment != null) {
            bTransaction.show(activitiesFragment!!)
        } else {
            activitiesFragment = ActivitiesFragment()
            bTransaction.add(R.id.fl_container_main, activitiesFragment!!, "ActivitiesFragment")
        }
        if (homeFragment != null) {
            bTransaction.hide(homeFragment!!)
        }
        if (boxFragment != null) {
            bTransaction.hide(boxFragment!!)
        }
        bTransaction.commit()

        // Called every time the activities tab is shown, reselection included; the result is not
        // used.
        ApiHolder.service.levelAccelerate().subscribeAll {}
    }

    private fun switchToBox() {
        StatService.onEvent(context, "300001", "宝箱（主）")
        val bTransaction = childFragmentManager.beginTransaction()
        if (boxFragment != null) {
            bTransaction.show(boxFragment!!)
        } else {
            boxFragment = BoxFragment.newInstance()
            bTransaction.add(R.id.fl_container_main, boxFragment!!, "BoxFragment")
        }
        if (homeFragment != null) {
            bTransaction.hide(homeFragment!!)
        }
        if (activitiesFragment != null) {
            bTransaction.hide(activitiesFragment!!)
        }
        bTransaction.commit()
    }

    /**
     * Uses nullable casts so it can run when a lookup yields null. The drawer closes without
     * animation and the content offset is set back to 0 directly.
     */
    fun closeDrawer() {
        (findCachedView(R.id.dl_main) as DrawerLayout?)?.closeDrawer(Gravity.LEFT, false)
        (findCachedView(R.id.rl_main) as RelativeLayout?)?.translationX = 0f
    }
}
