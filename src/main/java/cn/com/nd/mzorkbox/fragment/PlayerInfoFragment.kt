/*
 * Shows one player's profile. newInstance stores the player id in the arguments, and onCreate
 * reads it into playerId. onViewCreated first wires the back button and the medal list layout,
 * then requests the player's info from ApiHolder.service and passes the result to bindPlayerInfo.
 * bindPlayerInfo fills the views, loads the avatar and photos with Glide, and attaches click
 * handlers that navigate by posting NavigateEvents on the EventBus. The view properties look up
 * their view through findCachedView on every access, so they are only usable while the fragment's
 * view exists.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.MedalAdapter
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.pojo.PlayerInfo
import cn.com.nd.mzorkbox.rx.EventBus
import jp.wasabeef.glide.transformations.CropCircleTransformation
import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date

class PlayerInfoFragment : BaseFragment() {
    /**
     * Each getter calls findCachedView on every access and casts the result to the expected widget
     * type; the cast throws if the result is not that type.
     */
    private val tv_back get() = findCachedView(R.id.tv_back) as TextView
    private val tv_title get() = findCachedView(R.id.tv_title) as TextView
    private val iv_icon get() = findCachedView(R.id.iv_icon) as ImageView
    private val tv_name get() = findCachedView(R.id.tv_name) as TextView
    private val tv_level get() = findCachedView(R.id.tv_level) as TextView
    private val tv_uid get() = findCachedView(R.id.tv_uid) as TextView
    private val tv_info get() = findCachedView(R.id.tv_info) as TextView
    private val tv_service get() = findCachedView(R.id.tv_service) as TextView
    private val tv_address get() = findCachedView(R.id.tv_address) as TextView
    private val tv_signature get() = findCachedView(R.id.tv_signature) as TextView
    private val rv_medals get() = findCachedView(R.id.rv_medals) as RecyclerView
    private val tv_noImages get() = findCachedView(R.id.tv_noImages) as TextView
    private val ll_images get() = findCachedView(R.id.ll_images) as LinearLayout
    private val tv_board get() = findCachedView(R.id.tv_board) as TextView
    private val v_l get() = findCachedView(R.id.v_l) as View
    private val tv_add get() = findCachedView(R.id.tv_add) as TextView

    init {
        setPageName("PlayerInfoFragment")
    }

    /**
     * Set only in onCreate from the "id" argument; loadPlayerInfo and bindPlayerInfo read it, so
     * they throw if the fragment was created without arguments.
     */
    private lateinit var playerId: String
    /**
     * Builds one square thumbnail whose side is the R.dimen.const_80dp size in pixels, with 4 px
     * left and right margins. context is forced non-null, so the fragment must be attached. The
     * listener gets the full list and this url, so the viewer can open at the tapped photo.
     */
    private fun createPhotoView(url: String, list: List<String>) =
        context.let { ctx ->
            val width = ctx!!.resources.getDimensionPixelSize(R.dimen.const_80dp)
            val layoutParams = LinearLayout.LayoutParams(width, width)
            layoutParams.setMargins(4, 0, 4, 0)
            val iv = ImageView(ctx)
            iv.layoutParams = layoutParams
            Glide.with(ctx)
                .load(url)
                .placeholder(R.mipmap.icon_default_1x1)
                .centerCrop()
                .into(iv)
            iv.setOnClickListener(PhotoClickListener(list, url))
            iv
        }

    /**
     * Writes one loaded PlayerInfo into the views; photo views are appended to ll_images, and
     * tv_noImages keeps its layout visibility when the photo list is empty.
     */
    private fun bindPlayerInfo(playerInfo: PlayerInfo) {
        tv_title.text = playerInfo.nickName
        // For example, level 5 shows as "Lv 5".
        tv_level.text = "Lv ${playerInfo.level}"
        Glide.with(this)
            .load(playerInfo.headIcon)
            .placeholder(R.mipmap.icon_default_head)
            .bitmapTransform(CropCircleTransformation(context))
            .into(iv_icon)
        // man true puts the male icon at the left of tv_info, otherwise the female icon, with no
        // other compound drawables.
        when {
            playerInfo.man -> tv_info.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.gender_male,
                0,
                0,
                0
            )
            else -> tv_info.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.gender_female,
                0,
                0,
                0
            )
        }
        // Age, a fixed suffix, the constellation, then " | " and the distance, all on one line.
        tv_info.text = "${playerInfo.age}岁${playerInfo.constellation} | ${playerInfo.distance}"
        // The UID shown comes from the fragment argument, not from playerInfo.id.
        tv_uid.text = String.format("UID:%s", playerId)
        // Anonymous MedalAdapter subclass adds a per-item click that shows a toast with the
        // medal's name, description and expiry.
        rv_medals.adapter = object : MedalAdapter(playerInfo.medals) {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val medal = medals[position]
                holder.itemView.setOnClickListener {
                    Toast.makeText(
                        context,
                        resources.getString(
                            R.string.medal_item_description,
                            medal.name,
                            medal.description,
                            if (medal.deadline == 0L) "永久" else SimpleDateFormat("yyyy-MM-dd").format(
                                Date(medal.deadline!! * 1000)
                            )
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // A null or empty mood falls back to a fixed placeholder text.
        if (playerInfo.mood.isNullOrEmpty()) {
            tv_signature.text = "这个家伙很懒什么也没留下！"
        } else {
            tv_signature.text = playerInfo.mood
        }
        // Province and city are joined with no separator, e.g. "A" and "B" give "AB"; %s renders a
        // null part as "null".
        tv_address.text = String.format("%s%s", playerInfo.province, playerInfo.city)
        tv_service.text = "${playerInfo.gameAreaName} ${playerInfo.gameServerName}"
        tv_name.text = playerInfo.gameNickName
        if (playerInfo.photo.isNotEmpty()) {
            tv_noImages.visibility = View.GONE
            for (url in playerInfo.photo) {
                ll_images.addView(createPhotoView(url, playerInfo.photo))
            }
        }
        // Non-friends get the add button and its divider; the button navigates to HelloFragment
        // for this player and records a StatService event.
        if (!playerInfo.friend) {
            tv_add.visibility = View.VISIBLE
            v_l.visibility = View.VISIBLE
            tv_add.setOnClickListener {
                EventBus.INSTANCE.post(NavigateEvent(HelloFragment.FACTORY.newInstance(playerInfo.id)))
                StatService.onEvent(context, "500024", "加好友-聊一下")
            }
        } else {
            tv_add.visibility = View.GONE
            v_l.visibility = View.GONE
        }
        // The comment count is shown inside a fixed label; tapping it opens the message board
        // through ChatClickListener.
        tv_board.text = "留言(${playerInfo.commentCount})"
        tv_board.setOnClickListener(ChatClickListener(playerInfo))
    }

    private fun setupViews() {
        // Horizontal layout manager for the medals, set before loadPlayerInfo so the adapter
        // assigned in bindPlayerInfo lays out in a row.
        rv_medals.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // activity is forced non-null, and back is delegated to the hosting activity.
        tv_back.setOnClickListener { activity!!.onBackPressed() }
    }

    private fun loadPlayerInfo() {
        // subscribeResult receives the service call's result and hands it to bindPlayerInfo.
        ApiHolder.service.getFriendInfo(playerId).subscribeResult { bindPlayerInfo(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws when the arguments lack "id"; newInstance always supplies it.
            playerId = it.getString("id")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState).let {
        inflater.inflate(R.layout.fragment_player_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired before the request starts, so the layout manager and back handler exist
        // before any binding.
        setupViews()
        loadPlayerInfo()
    }

    companion object Factory {
        /**
         * The key "id" must match the one read in onCreate.
         */
        fun newInstance(id: String) = PlayerInfoFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }
}
