/*
 * Shows a list of strategies filtered by a two-level section choice made from a popup of tag
 * buttons. When the view is created it opens a Realm on the static config and reads the top-level
 * sections (parent id 0) once. It sorts each section's children by order, builds the list,
 * pull-to-refresh, header and popup, then fetches the latest strategies. The choice lives in
 * `selection` as (section index, child index); firstSectionId and secondSectionId turn it into the
 * ids used for querying and fetching. onDestroyView saves the scroll position and closes the
 * Realm, and the position is restored when the sections load again.
 */
package cn.com.nd.mzorkbox.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.StrategyAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.repository2.RealmManager
import cn.com.nd.mzorkbox.entity.Strategy
import cn.com.nd.mzorkbox.entity.StrategySection
import cn.com.nd.mzorkbox.entity.StrategySection.Companion as StrategySectionCompanion
import cn.com.nd.mzorkbox.event.MarkerEvent
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.loader.asObservable
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.StrategyRepository
import cn.com.nd.mzorkbox.rx.EventBus
import com.google.android.flexbox.FlexboxLayout
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmResults
import android.support.design.widget.FloatingActionButton
import android.support.v4.widget.SwipeRefreshLayout

/**
 * Strategies page.
 */
class StrategyFragment : RealmFragment() {
    /**
     * Each of these getters calls findCachedView with its id on every access rather than holding a
     * field.
     */
    private val rg_category get() = findCachedView(R.id.rg_category) as LinearLayout
    private val srl_strategy get() = findCachedView(R.id.srl_strategy) as SwipeRefreshLayout
    private val rv_strategy get() = findCachedView(R.id.rv_strategy) as RecyclerView
    private val popup_mask get() = findCachedView(R.id.popup_mask) as View
    private val ll_popup get() = findCachedView(R.id.ll_popup) as LinearLayout
    private val fab_action get() = findCachedView(R.id.fab_action) as FloatingActionButton

  companion object {
    fun newInstance(): StrategyFragment {
      val args = Bundle()

      val fragment = StrategyFragment()
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Flips the popup and its mask together from the popup's current visibility, sets the toggle to
   * the new open state and animates only when opening. It is shared by the toggle, the mask and
   * every chip, and it touches `toggle`, so it must not run before addHeaderViews has created that
   * button.
   */
  private val popupToggleListener = View.OnClickListener {
    val opened = ll_popup.visibility == View.VISIBLE
    ll_popup.visibility = if (opened) View.GONE else View.VISIBLE
    popup_mask.visibility = if (opened) View.GONE else View.VISIBLE
    toggle.isChecked = !opened
    if (!opened) {
      val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in)
      ll_popup.startAnimation(slideIn)
    }
  }

  init {
    pageName = "StrategyFragment"
  }

  private lateinit var toggle: ToggleButton
  private lateinit var tip: TextView
  private lateinit var staticRealm: Realm
  private lateinit var sectionLists: RealmResults<StrategySection>
  /**
   * Holds one chip panel per top-level section, in the order of sectionLists, so `selection.first`
   * indexes the panel of the current choice.
   */
  private var sectionLayouts: MutableList<FlexboxLayout> = mutableListOf()
  /**
   * Text shown in the tip; replaced by the clicked chip's label.
   */
  private var category: String = "全部分类"
  /**
   * First is the index into sectionLists; second is the chip position in that panel, where 0 is
   * the whole-section chip and n > 0 means children[n - 1]. The start value (0, 0) selects all of
   * the first section.
   */
  private var selection: Pair<Int, Int> = 0 to 0
  private lateinit var mAdapter: StrategyAdapter

  /** Used to restore the scroll position. */
  private lateinit var layoutManager: LinearLayoutManager
  /**
   * Saved in onDestroyView and passed to scrollToPositionWithOffset; both start at 0, so a fresh
   * fragment opens at the top.
   */
  private var scrollPosition: Int = 0
  private var paddingTop: Int = 0

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    return inflater.inflate(R.layout.fragment_strategy, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Starts hidden so the first toggle click opens the popup.
    ll_popup.visibility = View.GONE
    initRealm()

    fab_action.setOnClickListener {
      EventBus.INSTANCE.post(NavigateEvent(ContributeFragment.newInstance(ContributeFragment.noType)))
    }

    // A MarkerEvent triggers a refetch; bindToLifecycle ends the subscription with the fragment's
    // lifecycle.
    EventBus.INSTANCE.ofType(MarkerEvent::class.java).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe {
      // Reload the latest strategies.
      fetchStrategies()
    }
  }

  /**
   * Remembers the scroll position and releases the realm.
   */
  override fun onDestroyView() {
    // The first child's top padding is stored as the offset used when scrolling back to this item.
    scrollPosition = layoutManager.findFirstVisibleItemPosition()
    paddingTop = layoutManager.getChildAt(0)?.paddingTop ?: 0

    // The static Realm is opened per view in initRealm, so it is closed per view here.
    staticRealm.close()

    super.onDestroyView()
  }

  /**
   * take(1) uses only the first result set, so later Realm changes do not rebuild the popup.
   * doOnNext runs prepareSections before the subscriber adds the header views. doOnTerminate
   * fetches strategies once the stream completes after that item, or errors.
   */
  private fun initRealm() {
    staticRealm = Realm.getInstance(RealmManager.getStaticConfig())
    val sectionsFuture = staticRealm.where(StrategySection::class.java)
        .equalTo(StrategySectionCompanion.getPARENT_ID(), 0L)
        .findAllSorted(StrategySectionCompanion.getORDER())
        .asObservable()
        .take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(this::prepareSections)
        .doOnTerminate {
          fetchStrategies()
        }

    sectionsFuture.subscribeAll(onNext = {
      addHeaderViews()

      // Close popup window when clicking the mask.
      ll_popup.setOnClickListener(null)
      popup_mask.setOnClickListener(popupToggleListener)
    })
  }

  /**
   * Sorting a Realm list rewrites its stored order, so it runs inside a write transaction. Lists
   * with 0 or 1 child are skipped; children with order 3, 1, 2 become 1, 2, 3, making chip 1 the
   * order-1 child. setupRecyclerView must come before restoreScrollPosition because it creates
   * layoutManager.
   */
  private fun prepareSections(f1: RealmResults<StrategySection>) {
    staticRealm.beginTransaction()
    f1.forEach { section ->
      val children = section.children
      if (children.size > 1) {
        children.sortWith(SectionComparator())
      }
    }
    staticRealm.commitTransaction()

    sectionLists = f1

    setupRecyclerView()
    setupRefresh()
    restoreScrollPosition()
  }

  /**
   * The tip gets width 0 with weight 1, so it takes all space the wrap-content toggle leaves.
   * removeAllViews keeps repeated calls from stacking headers.
   */
  private fun addHeaderViews() {
    tip = TextView(context)
    tip.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
    (tip.layoutParams as LinearLayout.LayoutParams).weight = 1f
    tip.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
    tip.setTextColor(tip.resources.getColor(R.color.text_yellow_dark))
    tip.text = tip.resources.getString(R.string.strategy_tip, category)
    tip.setBackgroundResource(R.color.white)

    toggle = ToggleButton(context)
    toggle.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val textTip = toggle.resources.getString(R.string.strategy_toggle)
    toggle.text = textTip
    toggle.textOn = textTip
    toggle.textOff = textTip
    toggle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
    toggle.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
    toggle.setBackgroundResource(R.color.white)
    toggle.setTextColor(toggle.resources.getColor(R.color.text_yellow_dark))

    toggle.setOnClickListener(popupToggleListener)

    // Clean up.
    rg_category.removeAllViews()

    rg_category.addView(tip)
    rg_category.addView(toggle)

    rebuildSections()
  }

  /**
   * Clearing sectionLayouts first keeps its indices equal to those of sectionLists, which
   * ChipClickListener relies on.
   */
  private fun rebuildSections() {
    // Pop up window.
    sectionLayouts.clear()
    sectionLists.forEachIndexed { index, section ->
      addPopupTitle(section.name)
      addSection(index, section)
      addDivider()
    }
  }

  /**
   * Adds a section title to the popup window.
   */
  private fun addPopupTitle(name: String) {
    val parent = ll_popup
    val child = TextView(context)
    child.layoutParams = ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    (child.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = child.resources.getDimensionPixelOffset(R.dimen.const_8dp)
    child.gravity = Gravity.CENTER_VERTICAL
    child.text = name
    child.setBackgroundColor(Color.WHITE)
    child.setTextColor(child.resources.getColor(R.color.text_yellow_dark))
    parent.addView(child)
  }

  private fun addDivider() {
    val panel = ll_popup
    val divider = View(context)
    divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
    divider.setBackgroundResource(R.color.text_yellow_dark)
    panel.addView(divider)
  }

  /**
   * Adds the whole-section chip at position 0 and child i at position i + 1, so a chip's index in
   * the panel equals its childIndex. For children A and B the panel holds "全部"+name, A, B at 0, 1,
   * 2.
   */
  private fun addSection(sectionIndex: Int, section: StrategySection) {
    val children = section.children

    val panel = FlexboxLayout(context)
    val panelParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    panelParams.leftMargin = panel.resources.getDimensionPixelOffset(R.dimen.const_4dp)
    panelParams.rightMargin = panelParams.leftMargin
    panel.layoutParams = panelParams
    panel.setBackgroundColor(Color.WHITE)
    // Wrap the tags into several lines.
    panel.setFlexWrap(1)
    ll_popup.addView(panel)

    createTagButton(panel, sectionIndex, 0, section)
    children.forEachIndexed { index, child -> createTagButton(panel, sectionIndex, index + 1, child) }

    sectionLayouts.add(panel)
  }

  private fun createTagButton(panel: FlexboxLayout, sectionIndex: Int, childIndex: Int, section: StrategySection): ToggleButton {
    val button = ToggleButton(context)
    val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // A flex basis of 25% fits four chips per row before wrapping.
    layoutParams.flexBasisPercent = 0.25f
    button.layoutParams = layoutParams
    val name = if (childIndex > 0) section.name else "全部" + section.name
    button.text = name
    button.textOn = name
    button.textOff = name
    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)

    // Pair equality compares both parts, so only the chip matching the current selection starts
    // checked.
    if (selection == sectionIndex to childIndex) {
      button.isChecked = true
    }
    button.setBackgroundResource(R.drawable.bg_tag_button)
    button.setTextColor(button.resources.getColorStateList(R.color.fg_tag_button))
    button.setOnClickListener(ChipClickListener(button, this, childIndex, section, sectionIndex, panel))
    panel.addView(button)

    return button
  }

  /**
   * Asks the repository for the latest strategies of the current selection and notifies the
   * adapter on each emission; the adapter's data comes from queryStrategies.
   */
  private fun fetchStrategies() {
    val future = StrategyRepository.instance.fetchLatestStrategies(secondSectionId(), firstSectionId())
    future.subscribeAll(onNext = {
      mAdapter.notifyDataSetChanged()
    })
  }

  private fun setupRecyclerView() {
    mAdapter = StrategyAdapter(queryStrategies())
    rv_strategy.adapter = mAdapter
    layoutManager = LinearLayoutManager(context)
    rv_strategy.layoutManager = layoutManager

    rv_strategy.addOnScrollListener(object: RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView!!, newState)

        // Paging.
        if (recyclerView != null && newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.adapter!!.itemCount >= 30) {
          val layoutManager = recyclerView.layoutManager as LinearLayoutManager
          if (layoutManager.findLastVisibleItemPosition() == (recyclerView.adapter!!.itemCount - 1)) {
            StrategyRepository.instance.fetchUpdatedStrategies(secondSectionId(), firstSectionId())
                .compose(this@StrategyFragment.bindUntilEvent(FragmentEvent.CREATE_VIEW))
                .subscribeAll(onNext = { strategies ->
                  if (strategies.isEmpty()) {
                    Toast.makeText(context, R.string.content_loaded, Toast.LENGTH_SHORT).show()
                  } else {
                    mAdapter.notifyDataSetChanged()
                  }
                })
          }
        }
      }
    })
  }

  /**
   * doOnTerminate clears the spinner whether the fetch completes or fails.
   */
  private fun setupRefresh() {
    srl_strategy.setColorSchemeResources(R.color.refresh_layout)
    srl_strategy.setOnRefreshListener {
      StrategyRepository.instance.fetchLatestStrategies(secondSectionId(), firstSectionId()).doOnTerminate {
        srl_strategy.isRefreshing = false
      }.subscribeAll(onNext = {
        mAdapter.notifyDataSetChanged()
      })
    }
  }

  private fun restoreScrollPosition() {
    layoutManager.scrollToPositionWithOffset(scrollPosition, paddingTop)
  }

  /**
   * Returns null when a section other than 0 is chosen, 0L for the whole of section 0, else a
   * child id. Example: (0, 2) gives sectionLists[0].children[1].id and (1, 0) gives null. Section
   * index 0 must exist.
   */
  private fun firstSectionId(): Long? {
    return if (selection.first != 0) null else {
      if (selection.second > 0) {
        sectionLists[0]!!.children[selection.second - 1]!!.id
      } else {
        0L
      }
    }
  }

  /**
   * Same mapping for section index 1; a choice in section 2 or later yields null from both
   * functions.
   */
  private fun secondSectionId(): Long? {
    return if (selection.first != 1) null else {
      if (selection.second > 0) {
        sectionLists[1]!!.children[selection.second - 1]!!.id
      } else {
        0L
      }
    }
  }

  /**
   * Uses the fragment's `realm`, not staticRealm, and passes the second id before the first, as
   * the fetch calls do.
   */
  private fun queryStrategies(): RealmResults<Strategy> {
    return StrategyRepository.instance.queryStrategies(realm, secondSectionId(), firstSectionId())
  }

  /**
   * Orders sibling sections by ascending `order`.
   */
  private class SectionComparator: Comparator<StrategySection> {
    override fun compare(o1: StrategySection, o2: StrategySection): Int {
      return compareValues(o1.order, o2.order)
    }
  }

  private class ChipClickListener(private val button: ToggleButton,
                                  private val fragment: StrategyFragment,
                                  private val childIndex: Int,
                                  private val section: StrategySection,
                                  private val sectionIndex: Int,
                                  private val layout: FlexboxLayout): View.OnClickListener {
    /**
     * On a new choice it unchecks the old chip through sectionLayouts and the saved positions,
     * swaps the adapter's results and fetches. The clicked chip is checked again afterwards
     * because a ToggleButton flips itself on click, so clicking the current chip would otherwise
     * uncheck it. Since chips sit in the open popup, the shared toggle listener then closes it.
     */
    override fun onClick(view: View) {
      // Update selection and refresh data.
      if (fragment.selection != sectionIndex to childIndex) {
        (fragment.sectionLayouts[fragment.selection.first].getChildAt(fragment.selection.second) as ToggleButton).isChecked = false

        fragment.selection = sectionIndex to childIndex

        // Repaint list.
        fragment.mAdapter.setResults(fragment.queryStrategies())

        // Refresh data.
        fragment.fetchStrategies()
      }
      (layout.getChildAt(childIndex) as ToggleButton).isChecked = true
      fragment.category = button.text.toString()
      fragment.tip.text = button.resources.getString(R.string.strategy_tip, fragment.category)

      // Hide popup.
      fragment.popupToggleListener.onClick(button)
    }
  }
}
