/*
 * Flattens reminder groups into a single list in which each group header is followed by its
 * reminders, and shows that list with two row types. Each reminder row has a switch. Clicking it
 * sends a subscribe or unsubscribe request through ApiClient, and the switch stays disabled until
 * the reply arrives. Clicking the row itself posts a NavigateEvent that opens a fragment for that
 * reminder's id. The row view's tag records which reminder is currently bound, so an asynchronous
 * reply touches the switch only if the recycled view still shows that reminder. The list stays
 * empty until setData is called.
 */
package cn.com.nd.mzorkbox.adapter

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.fragment.ActivityReminderFragment
import cn.com.nd.mzorkbox.pojo.ActivityReminder
import cn.com.nd.mzorkbox.pojo.ActivityReminderGroup
import cn.com.nd.mzorkbox.rx.ErrorHandler
import cn.com.nd.mzorkbox.rx.EventBus
import cn.com.nd.mzorkbox.rx.ResponseMapper
import io.reactivex.functions.Consumer

class ActivityReminderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds ActivityReminderGroup headers mixed with ActivityReminder rows, and an adapter
     * position indexes straight into it.
     */
    private var items: MutableList<Any> = ArrayList()

    /**
     * Builds a new list rather than clearing the old one. For example, group A with two reminders
     * and group B with one give [A, a1, a2, B, b1], which is five items. A group with an empty
     * list still gets its header.
     */
    fun setData(data: List<ActivityReminderGroup>) {
        items = ArrayList()
        for (group in data) {
            items.add(group)
            items.addAll(group.list)
        }

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The row type is chosen by the runtime class of the entry, so any entry that is not a
        // group counts as a reminder.
        return if (items[position] is ActivityReminderGroup) groupType else itemType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val viewHolder: RecyclerView.ViewHolder
        if (viewType == groupType) {
            viewHolder = GroupViewHolder(inflater.inflate(R.layout.item_activity_reminder_group, parent, false))
        } else {
            viewHolder = ReminderViewHolder(inflater.inflate(R.layout.item_activity_reminder, parent, false))
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast of items[position] depends on getItemViewType having produced this holder type
        // for the same position.
        if (holder is GroupViewHolder) {
            (holder.itemView.findViewById<View>(R.id.tv_title) as TextView).text = (items[position] as ActivityReminderGroup).name
        } else if (holder is ReminderViewHolder) {
            val view = holder.itemView

            val reminder = items[position] as ActivityReminder
            (view.findViewById<View>(R.id.tv_title) as TextView).text = reminder.subject
            (view.findViewById<View>(R.id.tv_time) as TextView).text = reminder.time
            (view.findViewById<View>(R.id.tv_state) as TextView).visibility = if (reminder.state == 1) View.VISIBLE else View.INVISIBLE
            val switchReminder = view.findViewById<View>(R.id.switch_reminder) as SwitchCompat
            // The switch is re-enabled on every bind because a pending request may have left this
            // recycled view's switch disabled.
            switchReminder.isChecked = reminder.subscribed
            switchReminder.isEnabled = true
            // The tag marks which reminder this view currently shows, and the switch listener
            // compares against it when its request finishes.
            view.tag = reminder
            // Fresh listeners on every bind replace those of the reminder this view showed before.
            switchReminder.setOnClickListener(ReminderSwitchListener(view, reminder))

            view.setOnClickListener(ReminderItemClickListener(reminder))
        }
    }

    private class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class ReminderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Keeps the row view rather than the switch, and looks the switch up again each time it needs
     * it.
     */
    private class ReminderSwitchListener(private val view: View, private val reminder: ActivityReminder) : View.OnClickListener {

        override fun onClick(v: View?) {
            (view.findViewById<View>(R.id.switch_reminder) as SwitchCompat).isEnabled = false

            // The switch has already toggled by the time onClick runs, so isChecked is the state
            // the user is asking for.
            val subscribed = (view.findViewById<View>(R.id.switch_reminder) as SwitchCompat).isChecked
            ApiClient.instance.service.subscribeActivityReminder(reminder.id, subscribed)
                    .map(ResponseMapper.create<Boolean, Nothing>())
                    .subscribe(Consumer { aBoolean ->
                        Toast.makeText(view.context, (if (aBoolean) "订阅" else "退订") + "成功", Toast.LENGTH_SHORT).show()
                        // The result is stored on the model even when the view has moved on, so
                        // the next bind of this reminder shows the server's answer.
                        reminder.subscribed = aBoolean
                        // Identity check: if the view now shows another reminder, its switch is
                        // left untouched.
                        if (view.tag === reminder) {
                            (view.findViewById<View>(R.id.switch_reminder) as SwitchCompat).isChecked = aBoolean
                            (view.findViewById<View>(R.id.switch_reminder) as SwitchCompat).isEnabled = true
                        }
                    }, ErrorHandler.create(Consumer {
                        // Revert the switch when the request fails
                        if (view.tag === reminder) {
                            (view.findViewById<View>(R.id.switch_reminder) as SwitchCompat).isChecked = !subscribed
                            (view.findViewById<View>(R.id.switch_reminder) as SwitchCompat).isEnabled = true
                        }
                    }))
        }
    }

    private class ReminderItemClickListener(private val reminder: ActivityReminder) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The target fragment is built from the reminder's id alone.
            EventBus.INSTANCE.post(NavigateEvent(ActivityReminderFragment.FACTORY.create(reminder.id)))
        }
    }

    /**
     * These values only need to differ from each other, because getItemViewType and
     * onCreateViewHolder compare against them.
     */
    companion object {
        private val groupType = 1
        private val itemType = 2
    }
}
