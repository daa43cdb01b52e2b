/*
 * Shows a set of badge views, and each one opens another page when tapped. onViewCreated points
 * the static BoxItem.parent at the new view and builds one BoxItem per entry, which looks up its
 * BadgeView. It then binds each badge to BadgeStateManager with the item's order value and the
 * fragment lifecycle, and sets a click listener on it. A click first reports the badge to
 * BadgeStateManager and then runs the item's action. The action posts a NavigateEvent with the
 * target fragment on the EventBus and, for every item except the service one, logs a StatService
 * event.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.repository2.BadgeStateManager
import cn.com.nd.mzorkbox.rx.EventBus
import com.baidu.mobstat.StatService
import com.nd.badgeview.BadgeView
import cn.com.nd.mzorkbox.fragment.BeastsWebFragment.Companion as BeastsWebFragmentCompanion
import cn.com.nd.mzorkbox.fragment.PointsMallFragment.Companion as PointsMallFragmentCompanion
import cn.com.nd.mzorkbox.fragment.ShareGiftFragment.Companion as ShareGiftFragmentCompanion

class BoxFragment : BaseFragment() {
    companion object {
        /**
         * Returns the fragment with an empty argument Bundle; nothing here reads arguments.
         */
        fun newInstance(): BoxFragment {
            val fragment = BoxFragment()
            val arg = Bundle()
            fragment.arguments = arg
            return fragment
        }
    }

    init {
        pageName = "BoxFragment"
    }

    /**
     * Pairs a badge view with the order number passed to BadgeStateManager and with the Runnable
     * run on tap. The badge is looked up once, when the item is constructed, so parent must
     * already be set. Each BoxItem then keeps the badge from the view that was current when it was
     * created.
     */
    private class BoxItem(viewId: Int, val order: Int, val action: Runnable) {
        companion object {
            // Root view in which every item looks up its badge view
            lateinit var parent: View
        }

        val badgeView: BadgeView = parent.findViewById<View>(viewId) as BadgeView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_box, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Repoints the shared parent at a new detached View built on the application context, so
        // the static field stops holding the destroyed view tree. context!! requires the fragment
        // to still be attached at this point.
        BoxItem.parent = View(context!!.applicationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the array below, since every BoxItem constructor reads parent. It is
        // shared by all items and holds the most recently created view until it is destroyed.
        BoxItem.parent = view

        // Array position is not the order value: the mall item comes third but carries 201. Rank,
        // forum and service all pass 0 to bindBadgeWithObserver.
        val actions = arrayOf(
            BoxItem(R.id.bv_wallpaper, 202, Runnable {
                // Pages are never opened directly: each action posts a NavigateEvent carrying a
                // new fragment instance to the EventBus, for whatever subscribes to it.
                EventBus.INSTANCE.post(NavigateEvent(WallpaperFragment.newInstance()))
                StatService.onEvent(context, "300003", "宝箱-壁纸库")
            }),

            BoxItem(R.id.bv_video, 203, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(VideoListFragment.newInstance()))
                StatService.onEvent(context, "300004", "宝箱-视频厅")
            }),

            BoxItem(R.id.bv_mall, 201, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(PointsMallFragmentCompanion.newInstance(-1)))
                StatService.onEvent(context, "300002", "宝箱-积分商城")
            }),

            BoxItem(R.id.bv_calendar, 204, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(ActivityReminderListFragment.newInstance()))
                StatService.onEvent(context, "300005", "宝箱-活动日历")
            }),

            BoxItem(R.id.bv_share, 206, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(ShareGiftFragmentCompanion.newInstance()))
                StatService.onEvent(context, "300007", "宝箱-分享助手")
            }),

            BoxItem(R.id.bv_map, 207, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(MapFragment.newInstance()))
                StatService.onEvent(context, "300008", "宝箱-地图交友")
            }),

            BoxItem(R.id.bv_items, 208, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(ItemFragment.newInstance()))
                StatService.onEvent(context, "300009", "宝箱-道具表")
            }),

            BoxItem(R.id.bv_beasts, 209, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(BeastsWebFragmentCompanion.newInstance()))
                StatService.onEvent(context, "300010", "宝箱-幻兽表")
            }),

            BoxItem(R.id.bv_player_style, 210, Runnable {
                // Takes the page title from a string resource, while the forum and service items
                // below pass literal titles to the same factory.
                EventBus.INSTANCE.post(NavigateEvent(WebFragment.FACTORY.create(getString(R.string.player_style), "http://events.example/wjfc/m")))
                StatService.onEvent(context, "300011", "宝箱-星光闪耀")
            }),

            BoxItem(R.id.bv_rank, 0, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(RankFragment.newInstance()))
                StatService.onEvent(context, "300014", "宝箱-战斗力模拟器")
            }),

            BoxItem(R.id.bv_forum, 0, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(WebFragment.FACTORY.create("论坛", "http://forum.example/board/109-781.html")))
                StatService.onEvent(context, "300013", "宝箱-论坛")
            }),

            BoxItem(R.id.bv_service, 0, Runnable {
                EventBus.INSTANCE.post(NavigateEvent(WebFragment.FACTORY.create("客服", "http://support.example/LoginCheck.ashx")))
            })
        )

        for (boxItem in actions) {
            // Bound once per created view, handing bindBadgeWithObserver the fragment's lifecycle.
            BadgeStateManager.bindBadgeWithObserver(boxItem.order, boxItem.badgeView, bindToLifecycle())
            // The badge click is reported before the action runs, so BadgeStateManager gets the
            // click before the navigation event is posted.
            boxItem.badgeView.setOnClickListener {
                BadgeStateManager.onBadgeClick(boxItem.badgeView)
                boxItem.action.run()
            }
        }
    }
}
