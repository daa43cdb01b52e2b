/*
 * Shows the user's current points in a header row, followed by mall items that can be exchanged
 * for points. Position 0 is a header TextView built in code, and every later position maps to
 * items[position - 1], inflated from item_asset. Assigning points rebinds only the header. For
 * each item row, the bind step picks the button state from the sold-out flag, then expiry against
 * server time, then the exceed flag. Only when none of these apply does it attach a listener that
 * requests the exchange, then shows a toast and posts MallExchangedEvent on success.
 */
package cn.com.nd.mzorkbox.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.entity.MallItem
import cn.com.nd.mzorkbox.event.MallExchangedEvent
import cn.com.nd.mzorkbox.loader.showToast
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.rx.EventBus
import cn.com.nd.mzorkbox.rx.ResponseMapper
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MallAdapter(dataset: List<MallItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 头部
     */
    private var headerType: Int = 0

    /**
     * 正文
     */
    private val itemType: Int = 1

    /**
     * Holds the caller's list reference as given, so later changes to that list only show up once
     * the adapter is notified.
     */
    private val items = dataset;
    private val disposables = CompositeDisposable()

    var points: Int = 0
        set(value) {
            // Only the header at position 0 shows points, so only that row is rebound when the
            // value changes.
            field = value
            notifyItemChanged(0)
        }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty dataset still shows the points header alone.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return headerType
        }
        return itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerType) {
            val ctx = parent.context
            val tv = TextView(ctx)
            tv.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // setPadding takes raw pixels, not dp.
            tv.setPadding(40, 16, 40, 16)
            tv.setTextColor(Color.BLACK)
            tv.setBackgroundColor(Color.rgb(233, 233, 233))
            return HeaderViewHolder(tv)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_asset, parent, false)
            return ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val text = holder.itemView as TextView
            text.text = String.format(Locale.CHINA, "您当前拥有%d点积分", points)
        } else {
            val context = holder.itemView.context
            holder as ItemViewHolder

            // Shifts past the header: position 3 reads items[2].
            val item = items[position - 1]
            Glide.with(context).load(item.icon).placeholder(R.mipmap.icon_default_1x1).fitCenter().into(holder.icon)

            // recycled holders may still carry the previous item's listener
            holder.icon.setOnClickListener(null)
            // Rows without a description keep the null listener set above, so tapping their icon
            // does nothing.
            if (!TextUtils.isEmpty(item.description)) {
                holder.icon.setOnClickListener(DescriptionClickListener(item, context))
            }

            holder.name.text = item.name

            // Visibility is reset on every bind, so a recycled row always shows its remaining
            // count.
            holder.remaining.visibility = View.VISIBLE
            holder.remaining.text = item.remainingNum.toString()

            // A maxNum of 0 means no limit. With changeNum 2, maxNum 5 this shows "(2/5)"; with
            // maxNum 0 it shows "(2/无限)". %s accepts the Int as well as the string.
            holder.limit.text = String.format(Locale.CHINA, "(%d/%s)", item.changeNum, if (item.maxNum == 0) "无限" else item.maxNum)

            holder.cost.text = String.format(Locale.CHINA, "兑换积分：%d", item.score)

            // expireTime is treated as seconds and scaled to the milliseconds Date expects, e.g.
            // 1500000000 becomes Date(1500000000000).
            holder.time.text = String.format(Locale.CHINA, "过期时间：%s", SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date(item.expireTime * 1000)))

            // Cleared first so that rows shown as sold out, expired or already exchanged cannot
            // fire a listener left over from a recycled holder.
            holder.buyButton.setOnClickListener(null)
            if (item.isSoldout) {
                holder.buyButton.text = "售罄"
                holder.buyButton.setBackgroundColor(Color.rgb(138, 138, 138))
            } else if (item.expireTime < ResponseMapper.getServerTime()) {
                holder.buyButton.text = "已过期"
                holder.buyButton.setBackgroundColor(Color.rgb(138, 138, 138))
            } else if (item.exceed) {
                holder.buyButton.text = "已兑换"
                holder.buyButton.setBackgroundColor(Color.rgb(138, 138, 138))
            } else {
                holder.buyButton.text = "兑换"
                holder.buyButton.setBackgroundColor(Color.rgb(229, 75, 49))
                holder.buyButton.setOnClickListener(ExchangeClickListener(item, context))
            }
        }
    }

    /**
     * Disposes everything added to disposables. The composite cannot be reused afterwards.
     */
    fun dispose() {
        disposables.dispose()
    }

    /**
     * Every lookup uses !!, so creating the holder throws if item_asset lacks any of these ids.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<ImageView>(R.id.iv_asset)!!
        val name = itemView.findViewById<TextView>(R.id.tv_name)!!
        val limit = itemView.findViewById<TextView>(R.id.tv_limit)!!
        val cost = itemView.findViewById<TextView>(R.id.tv_cost)!!
        val time = itemView.findViewById<TextView>(R.id.tv_time)!!
        val remaining = itemView.findViewById<TextView>(R.id.tv_remaining)!!
        val buyButton = itemView.findViewById<TextView>(R.id.btn_buy)!!
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class DescriptionClickListener(private val item: MallItem, private val context: Context) : View.OnClickListener {

        override fun onClick(v: View) {
            item.description?.let { context.showToast(it) }
        }
    }

    /**
     * Captures the item and context at bind time, so a click always exchanges the item that was
     * bound when the listener was set.
     */
    private class ExchangeClickListener(private val item: MallItem, private val context: Context) : View.OnClickListener {

        override fun onClick(v: View) {
            Log.e("11111", "22222")
            // On success the adapter changes neither the item nor points. Any refresh has to come
            // from whoever handles MallExchangedEvent.
            ApiClient.instance.service.exchange(item.id).subscribeResult {
                context.showToast("兑换成功")
                EventBus.INSTANCE.post(MallExchangedEvent())
            }
        }
    }

}
