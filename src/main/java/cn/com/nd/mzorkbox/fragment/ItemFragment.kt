/*
 * Lists items from ApiClient in a RecyclerView with pull-to-refresh and paging, filtered by a type
 * chosen from a popup of toggle tags built from the ItemCategory rows stored in Realm. currentType
 * and selectedTagIndex are the shared state: onCreate reads them from the arguments, a tag click
 * changes them and reloads the list, and onDestroy writes them back so that a later onCreate with
 * the same Bundle restores them. onCreate must run before onViewCreated, because updateTypeLabel
 * reads the lateinit currentType. refresh replaces the adapter's items with the first page, and
 * loadNextPage appends the page after adapter.latestVersion.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.InventoryAdapter
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.data.ScreenUtils
import cn.com.nd.mzorkbox.entity.ItemCategory
import cn.com.nd.mzorkbox.entity.ItemCategory.Companion as ItemCategoryCompanion
import cn.com.nd.mzorkbox.loader.asObservable
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.loader.unpackResponse
import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener
import cn.com.nd.mzorkbox.repository2.RealmManager
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.functions.Action
import io.realm.Realm
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.TextView

class ItemFragment : BaseFragment() {
    /**
     * Each getter looks its view up through findCachedView on every access instead of holding it
     * in a field.
     */
    private val tv_back get() = findCachedView(R.id.tv_back) as TextView
    private val tv_title get() = findCachedView(R.id.tv_title) as TextView
    private val tb_type get() = findCachedView(R.id.tb_type) as ToggleButton
    private val srl_items get() = findCachedView(R.id.srl_items) as SwipeRefreshLayout
    private val rv_items get() = findCachedView(R.id.rv_items) as RecyclerView
    private val popup_mask get() = findCachedView(R.id.popup_mask) as View
    private val fl_type get() = findCachedView(R.id.fl_type) as FlexboxLayout

  init {
    pageName = "ItemFragment"
  }

  /**
   * An empty currentType stands for all types, which shows the tag 0 label.
   */
  private lateinit var currentType: String
  private var selectedTagIndex = 0

  /**
   * The index must equal the button's child position in fl_type, because the click handler finds
   * buttons with getChildAt, so buttons have to be added in index order. The minimum width grows
   * with the name, e.g. a 2-character name gives scale(48) and the empty name gives scale(16).
   */
  private fun createTagButton(name: String, index: Int) {
    val button = ToggleButton(context)
    val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.flexBasisPercent = 0.25f
    button.minWidth =
      ScreenUtils.instance.scale(16 + name.length * 16)
    button.layoutParams = layoutParams
    val tagName = if (name.isEmpty()) "全部" else name
    button.text = tagName
    button.textOn = tagName
    button.textOff = tagName
    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
    button.setBackgroundResource(R.drawable.bg_tag_button)
    button.setTextColor(resources.getColorStateList(R.color.fg_tag_button))

    if (index == selectedTagIndex) {
      button.isChecked = true
    }

    button.setOnClickListener {
      val fl = fl_type
      // ToggleButton flips its own state on click, so a click on the selected tag re-checks it to
      // keep exactly one tag on and only closes the popup.
      if (index == selectedTagIndex) {
        val tb = fl.getChildAt(index) as ToggleButton
        tb.isChecked = true
        this.switchTypePopup()
      } else {
        val oldTb = fl.getChildAt(selectedTagIndex) as ToggleButton
        oldTb.isChecked = false
        val newTb = fl.getChildAt(index) as ToggleButton
        newTb.isChecked = true
        // The index and type are updated before the label and refresh, because both read
        // currentType.
        selectedTagIndex = index
        currentType = name
        this.updateTypeLabel()
        this.switchTypePopup()
        this.refresh()
      }
    }
    fl_type.addView(button)
  }

  private lateinit var adapter: InventoryAdapter

  private fun refresh() {
    val apiService = ApiClient.service

    // Requests the first page with 0 in the third argument, where loadNextPage passes
    // adapter.latestVersion. doFinally stops the swipe spinner whether the request succeeds or
    // fails.
    apiService.getProps(currentType, 0, 0, 30).unpackResponse()
      .doFinally {
        srl_items.isRefreshing = false
      }
      .subscribeAll({
        adapter.setItems(it)
      })
  }

  private fun loadNextPage() {
    val apiService = ApiClient.service
    val lastVer = adapter.latestVersion

    // Continues after the newest version the adapter holds, so the new items are appended rather
    // than replacing the list.
    apiService.getProps(currentType, 1, lastVer, 30).unpackResponse()
      .subscribeAll({
        adapter.addItems(it)
      })
  }

  private fun setupTypeFilter() {
    // use closes the Realm instance when this block returns.
    Realm.getInstance(RealmManager.getStaticConfig()).use { realm ->
      realm.where(ItemCategory::class.java).findAllSorted(ItemCategoryCompanion.getORDER()).asObservable().subscribe { categories ->
        // Tag 0 is the "all" tag, categories follow from index 1
        createTagButton("", 0)
        categories.forEachIndexed { index, category ->
          createTagButton(category.name, index + 1)
        }
      }
    }

    updateTypeLabel()

    // Tag buttons and this label both use a text size of 15dp.
    tb_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)

    // A tap on the mask behind the popup closes the popup, just as tb_type does.
    popup_mask.setOnClickListener {
      this.switchTypePopup()
    }

    tb_type.setOnClickListener {
      this.switchTypePopup()
    }
  }

  private fun updateTypeLabel() {
    val label = if (currentType.isNotEmpty()) currentType else "全部"
    tb_type.let {
      it.text = label
      it.textOn = label
      it.textOff = label
    }
  }

  /**
   * The tag popup and its mask are always shown or hidden together.
   */
  private fun switchTypePopup() {
    val fl = fl_type
    if (fl.visibility == View.VISIBLE) {
      fl.visibility = View.GONE
      popup_mask.visibility = View.GONE
    } else {
      fl.visibility = View.VISIBLE
      popup_mask.visibility = View.VISIBLE
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // newInstance supplies an empty Bundle, so a first launch starts with all types and tag 0.
    currentType = arguments!!.getString("currentType", "")
    selectedTagIndex = arguments!!.getInt("selectedTagIndex", 0)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_items, container, false)
  }

  override fun onDestroy() {
    // Saving into arguments keeps the filter for the next onCreate of this fragment instance.
    arguments!!.putString("currentType", currentType)
    arguments!!.putInt("selectedTagIndex", selectedTagIndex)
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    tv_back.setOnClickListener {
      activity!!.onBackPressed()
    }
    tv_title.setText(R.string.item_list)

    srl_items.setOnRefreshListener(this::refresh)

    adapter = InventoryAdapter()
    val recyclerView = rv_items
    recyclerView.adapter = adapter

    val layoutManager = LinearLayoutManager(context)
    rv_items.layoutManager = layoutManager

    // Every scroll event runs scrollListener.scrollAction, and any exception it throws is printed
    // rather than allowed to crash the scroll.
    val scrollListener = LoadMoreScrollListener(layoutManager, Action {
      loadNextPage()
    })
    rv_items.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
          scrollListener.scrollAction.run()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    })

    // The adapter is assigned above before these calls, because the refresh callback uses the
    // lateinit adapter.
    this.setupTypeFilter()
    this.refresh()
  }

  companion object {
    fun newInstance(): ItemFragment {
      val fragment = ItemFragment()
      fragment.arguments = Bundle()
      return fragment
    }
  }
}
