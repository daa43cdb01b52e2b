/*
 * Lists strategies for one character or one category from Realm query results supplied by
 * StrategyRepository. Pull-to-refresh fetches the latest entries, and scrolling to the end of a
 * long list fetches more. A character or category id of 0 means no filter and is passed to the
 * repository as null. onCreate reads both ids from the arguments, and onViewCreated then builds
 * the title bar, the list and the refresh layout. The adapter holds the query results, so after a
 * fetch the code only calls notifyDataSetChanged or shows a toast.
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.StrategyAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.entity.Strategy
import cn.com.nd.mzorkbox.entity.StrategySection
import cn.com.nd.mzorkbox.entity.StrategySection.Companion as StrategySectionCompanion
import cn.com.nd.mzorkbox.event.OptionalIntPairEvent
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.repository.StrategyRepository
import cn.com.nd.mzorkbox.rx.EventBus
import io.realm.RealmResults

class StrategyListFragment : RealmFragment() {

    /**
     * 0 means no character filter; the value is read from the arguments in onCreate.
     */
    private var characterId = 0
    private var categoryId = 0
    private lateinit var adapter: StrategyAdapter

    init {
        pageName = "StrategyListFragment"
    }

    override fun getFragmentName(): String {
            // The title section id is the character id when it is set, and the category id
            // otherwise; for example, character 0 and category 5 look up section 5.
            val id = if (characterId != 0) characterId.toLong()
                     else categoryId.toLong()
            return realm.where(StrategySection::class.java)
                    .equalTo(StrategySectionCompanion.getID(), id)
                    .findFirst()
                    .name
        }

    private fun setupRecyclerView() {
        // The adapter is built over the repository query, and the refresh listener later relies on
        // this lateinit field.
        adapter = StrategyAdapter(queryStrategies())
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            adapter = this@StrategyListFragment.adapter
            layoutManager = LinearLayoutManager(this@StrategyListFragment.context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int) {
                    super.onScrollStateChanged(recyclerView!!, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Lists with fewer than 30 items never request more; for example, 12
                            // items stop here on every idle scroll.
                            if (recyclerView!!.adapter!!.itemCount < 30) return
                            val lm = recyclerView.layoutManager as LinearLayoutManager
                            val lastPos = lm.findLastVisibleItemPosition()
                            // A fetch starts only when the last visible position is the final
                            // index, for example position 29 of 30 items.
                            if (lastPos == recyclerView.adapter!!.itemCount - 1) {
                                val repo = StrategyRepository.instance
                                repo.fetchUpdatedStrategies(
                                        if (characterId == 0) null else characterId.toLong(),
                                        if (categoryId == 0) null else categoryId.toLong()).subscribeAll({
                                    // An empty result means nothing new was returned, so a
                                    // content_loaded toast is shown instead of a refresh; context
                                    // may be null once the fragment is detached.
                                    if (it.isEmpty()) {
                                        this@StrategyListFragment.context?.let { ctx -> Toast.makeText(ctx, R.string.content_loaded, Toast.LENGTH_SHORT).show() }
                                    } else {
                                        this@StrategyListFragment.adapter.notifyDataSetChanged()
                                    }
                                })
                            }
                        }
                    }
                }
            })
        }
    }

    private fun setupRefreshLayout() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.apply {
            setColorSchemeResources(R.color.refresh_layout)
        }
        // A pull fetches the latest strategies with the same null-for-zero filters that the query
        // and the paging use.
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.setOnRefreshListener {
            val repo = StrategyRepository.instance
            repo.fetchLatestStrategies(
                    if (characterId == 0) null else characterId.toLong(),
                    if (categoryId == 0) null else categoryId.toLong())
                    .doOnTerminate {
                        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
                    }.subscribeAll({ adapter.notifyDataSetChanged() })
        }
    }

    private fun queryStrategies(): RealmResults<Strategy>? {
        val repo = StrategyRepository.instance
        // The category condition is written the other way round, but it maps 0 to null just like
        // the character id.
        return repo.queryStrategies(realm, if (characterId == 0) null else characterId.toLong(),
                if (categoryId != 0) categoryId.toLong() else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 for a missing key, which then means no filter.
        characterId = arguments!!.getInt("character")
        categoryId = arguments!!.getInt("category")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_strategy_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home icon is added in code to the title bar, centred vertically and aligned to the
        // right.
        val ivHome = ImageView(context)
        ivHome.apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            setImageResource(R.mipmap.tab_home_normal)
        }
        view.findViewById<RelativeLayout>(R.id.rl_title_bar)!!.addView(ivHome)

        // The title shows the section name and depends on the ids that onCreate has already read.
        view.findViewById<AppCompatTextView>(R.id.tv_title)!!.text = fragmentName
        // The list must be set up before the refresh layout, because the refresh callback uses the
        // adapter assigned there.
        setupRecyclerView()
        setupRefreshLayout()
        view.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener { activity!!.onBackPressed() }
        // Tapping home posts an OptionalIntPairEvent with no arguments on the shared EventBus.
        ivHome.setOnClickListener { EventBus.INSTANCE.post(OptionalIntPairEvent()) }
    }


    companion object {

        fun newInstance(characterId: Int, categoryId: Int, titleId: Int): StrategyListFragment {
            val f = StrategyListFragment()
            val b = Bundle()
            b.putInt("character", characterId)
            b.putInt("category", categoryId)
            f.arguments = b
            return f
        }

    }
}
