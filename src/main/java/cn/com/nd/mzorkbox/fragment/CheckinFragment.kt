/*
 * Shows a dialog with the user's check-in history on a calendar and a check-in button.
 * onViewCreated first sets up the calendar and starts an async fetch of the history. When that
 * fetch arrives, bindCheckin fills the summary text, marks days with gifts and highlights
 * checked-in days. onViewCreated then reads the local Status row to decide whether the button is
 * live. After the first layout pass, the calendar's month header is swapped for a row with the
 * server date and a button that closes the dialog and opens the points mall. CheckinClickListener
 * calls fetchCheckin again after a successful check-in.
 */
package cn.com.nd.mzorkbox.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.base.BaseDialogFragment
import cn.com.nd.mzorkbox.entity.Status
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.loader.unpackResponse
import cn.com.nd.mzorkbox.pojo.CheckinData
import cn.com.nd.mzorkbox.pojo.CheckinItem
import cn.com.nd.mzorkbox.repository2.RealmManager
import cn.com.nd.mzorkbox.rx.EventBus
import cn.com.nd.mzorkbox.rx.ResponseMapper
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.DayViewAdapter
import io.realm.Realm
import cn.com.nd.mzorkbox.fragment.PointsMallFragment.Companion as PointsMallFragmentCompanion
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CheckinFragment: BaseDialogFragment() {

    companion object Factory {

        @JvmStatic
        fun create(): CheckinFragment {
            val fragment = CheckinFragment()
            val args = Bundle()
            fragment.arguments = args
            fragment.setStyle(1, 0) // STYLE_NO_TITLE
            return fragment
        }
    }

    private fun bindCheckin(checkinData: CheckinData) {
        val tv_checkin = view!!.findViewById<TextView>(R.id.tv_checkin)
        val calendarView = view!!.findViewById<CalendarPickerView>(R.id.calendar_view)

        // A missing score is shown as 0.
        val score = checkinData.score ?: 0L
        val numStr = "" + checkinData.num
        val scoreStr = "" + score
        // Both numbers are colored by finding their text inside the formatted string. The day
        // count is matched at its first occurrence and the score at its last, so this relies on
        // both values appearing in the text.
        val info = getString(R.string.me_checkin_info, checkinData.num, score)
        val ss = SpannableString(info)
        ss.setSpan(ForegroundColorSpan(0xffea3f2d.toInt()),
                info.indexOf(numStr),
                info.indexOf(numStr) + numStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(0xffea3f2d.toInt()),
                info.lastIndexOf(scoreStr),
                info.lastIndexOf(scoreStr) + scoreStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_checkin!!.text = ss

        // Maps each history entry to the Date of its day so the cell decorator can look items up
        // by the date it is handed.
        val itemsByDate = HashMap<Date, CheckinItem>()

        for (item in checkinData.items) {
            val cal = Calendar.getInstance()
            cal.clear()
            // clear() zeroes the time fields, so each key is exactly midnight of that day. The
            // item month is 1-based, so month 3 becomes Calendar index 2.
            cal.set(item.year, item.month- 1, item.day) // 月是从0开始
            itemsByDate[cal.time] = item
        }

        val decorators = listOf<CalendarCellDecorator>(object : CalendarCellDecorator {
            override fun decorate(cellView: CalendarCellView, date: Date) {
                val item: CheckinItem? = itemsByDate[date]
                // Days without an entry hide both bonus views. Days with an entry show the dot
                // only when giftId is non-empty, and tv_bonus keeps its layout default.
                if (item == null) {
                    cellView.findViewById<ImageView>(R.id.iv_bonus)!!.visibility = View.INVISIBLE
                    cellView.findViewById<TextView>(R.id.tv_bonus)!!.visibility = View.INVISIBLE
                } else {
                    if (!TextUtils.isEmpty(item.giftId)) {
                        // 设置圆点
                        cellView.findViewById<ImageView>(R.id.iv_bonus)!!.visibility = View.VISIBLE
                    }
                }
            }
        })
        calendarView!!.setDecorators(decorators)

        // days holds day-of-month numbers. Each one is set on the current month and year and keeps
        // the current time of day, so 5 becomes the 5th of this month at the present clock time.
        val dates = ArrayList<Date>(checkinData.days.size)
        for (dayOfMonth in checkinData.days) {
            val cal = Calendar.getInstance()
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            dates.add(cal.time)
        }

        calendarView.highlightDates(dates)
    }

    /**
     * internal so CheckinClickListener can trigger a refresh after checking in.
     */
    internal fun fetchCheckin() {
        val checkinObservable = ApiClient.instance.service.getCheckinHistory().unpackResponse()
        checkinObservable.subscribeAll({ checkinData -> bindCheckin(checkinData) })
    }

    private fun setupCalendar() {
        val calendarView = view!!.findViewById<CalendarPickerView>(R.id.calendar_view)
        calendarView!!.setCustomDayView(object : DayViewAdapter {

            override fun makeCellView(dayView: CalendarCellView) {
                // custom init
                val view = LayoutInflater.from(context).inflate(R.layout.item_calendar, dayView, false) as RelativeLayout
                dayView.addView(view)
                val v = view.findViewById<TextView>(R.id.tv_date)
                dayView.setDayOfMonthTextView(v)
            }
        })

        // Starts at the first day of the current month. Setting the end to the last day plus one
        // rolls over to the first day of the following month, for example day 31 in a 30-day
        // month.
        val lastMonth = Calendar.getInstance()
        lastMonth.set(Calendar.DATE, lastMonth.getActualMinimum(Calendar.DAY_OF_MONTH))
        val nextMonth = Calendar.getInstance()
        nextMonth.set(Calendar.DATE, nextMonth.getActualMaximum(Calendar.DAY_OF_MONTH) + 1)
        calendarView.init(lastMonth.time, nextMonth.time).
                setShortWeekdays(resources.getStringArray(R.array.weekday_names)).
                displayOnly()

        // hack
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val calendarView = view!!.findViewById<CalendarPickerView>(R.id.calendar_view)
                calendarView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The first child of the calendar holds the month header with id title. A white
                // row of the same height is inserted at index 0 and the title is hidden, so the
                // header space stays the same.
                val viewGroup = calendarView!!.getChildAt(0) as ViewGroup
                val title = viewGroup.findViewById<View>(R.id.title)

                val ctx = context

                val linearLayout = LinearLayout(ctx)
                linearLayout.setBackgroundColor(Color.WHITE)

                val titleLp = title!!.layoutParams as LinearLayout.LayoutParams
                // Row height is the title height plus its vertical margins, for example 40 + 8 + 8
                // = 56 px.
                val h = title!!.height + titleLp.topMargin + titleLp.bottomMargin

                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h)
                linearLayout.layoutParams = lp

                val tv_date = TextView(context)
                val tv_lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                tv_lp.weight = 1f
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                tv_date.text = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).
                        format(Date(ResponseMapper.getServerTime() * 1000))
                tv_date.setTextColor(0xff7b7b7b.toInt())

                tv_date.layoutParams = tv_lp
                linearLayout.addView(tv_date)

                val button = Button(context)
                button.setBackgroundResource(R.drawable.bg_me_asset)
                button.text = getString(R.string.me_asset)
                button.setTextColor(Color.WHITE)
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                button.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                button.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The dialog is closed before the navigation event is posted.
                        dismiss()
                        EventBus.INSTANCE.post(NavigateEvent(PointsMallFragmentCompanion.newInstance(-1)))
                    }
                })

                linearLayout.addView(button)

                viewGroup.addView(linearLayout, 0)
                title!!.visibility = View.GONE
            }
        }

        calendarView!!.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_checkin, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btn_checkin = view.findViewById<Button>(R.id.btn_checkin)

        setupCalendar()
        fetchCheckin()

        // This Realm is handed to CheckinClickListener, which closes it after a successful check-in.
        val realm = Realm.getInstance(RealmManager.getStaticConfig())
        val status = realm.where(Status::class.java).findFirst()

        // The button is enabled, and given a click handler, only when the stored status says the
        // user has not yet checked in.
        btn_checkin!!.isEnabled = !status.isCheckin
        if (status.isCheckin) {
            btn_checkin!!.text = "已签到"
        } else {
            btn_checkin!!.text = "签到"
            btn_checkin!!.setOnClickListener(CheckinClickListener(btn_checkin, this, status, realm))
        }
    }
}
