/*
 * Shows news in a list under a row of section tabs, reading sections from a static Realm and news
 * rows from the fragment's own Realm. onViewCreated opens the static Realm, takes its first loaded
 * section results, records the first section's id and builds one radio tab per section on the main
 * thread. Clicking a tab stores its section id and index, gives that section's sorted Realm
 * results to the adapter, and fetches from the network only when those results are empty.
 * Pull-to-refresh and cache-cleared events call loadNews, scrolling calls loadArchive, and
 * onDestroyView saves the scroll position that the tab builder restores.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.support.v7.widget.AppCompatRadioButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.NewsAdapter
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.data.ScreenUtils
import cn.com.nd.mzorkbox.entity.News
import cn.com.nd.mzorkbox.entity.News.Companion as NewsCompanion
import cn.com.nd.mzorkbox.entity.NewsSection
import cn.com.nd.mzorkbox.event.CacheClearedEvent
import cn.com.nd.mzorkbox.loader.asObservable
import cn.com.nd.mzorkbox.repository.NewsQuery
import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener
import cn.com.nd.mzorkbox.repository2.RealmManager
import cn.com.nd.mzorkbox.rx.ErrorHandler
import cn.com.nd.mzorkbox.rx.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import android.support.v4.widget.SwipeRefreshLayout

class NewsFragment : RealmFragment() {
    /**
     * Each access calls findCachedView again rather than holding the view in a field.
     */
    private val rg_news_type get() = findCachedView(R.id.rg_news_type) as RadioGroup
    private val srl_news get() = findCachedView(R.id.srl_news) as SwipeRefreshLayout
    private val rv_news get() = findCachedView(R.id.rv_news) as RecyclerView

    /**
     * selectedTab and the two scroll fields outlive the view: onDestroyView writes them and
     * SectionTabsConsumer reads them when the tabs are rebuilt, so a returning view reopens the
     * same tab at the same place.
     */
    private var selectedTab: Int = 0
    private var firstVisiblePosition: Int = 0
    private var firstVisibleOffset: Int = 0
    /**
     * The section that loadNews and loadArchive request; it is set first from the first stored
     * section, then by each tab click.
     */
    private var sectionId: Long = 0

    /**
     * Opened in onViewCreated and closed in onDestroyView, so it lives as long as the view.
     */
    private lateinit var staticRealm: Realm

    init {
        pageName = "NewsFragment"
    }

    /**
     * Only tells the adapter to redraw; the list argument is not passed on, so the rows come from
     * the Realm results handed over by setNewsList.
     */
    private fun bindNews(list: List<News>) {
        rv_news.adapter!!.notifyDataSetChanged()
    }

    private fun loadNews() {
        // The spinner is turned on here, and doOnTerminate turns it off on both success and error.
        srl_news.isRefreshing = true
        NewsQuery.INSTANCE.refreshNews(sectionId)
                .doOnTerminate {
                    srl_news.isRefreshing = false
                }.subscribe(
                        { bindNews(it) },
                        ErrorHandler.create())
    }

    private fun loadArchive() {
        // Unlike loadNews, this does not turn the spinner on at the start, but it still clears the
        // spinner when the request ends.
        NewsQuery.INSTANCE.loadMoreNews(sectionId)
                .doOnTerminate { srl_news.isRefreshing = false }
                .subscribe({ bindNews(it) }, ErrorHandler.create())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so the values saved in onDestroyView
        // survive a view rebuild.
        selectedTab = 0
        firstVisiblePosition = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onDestroyView() {
        // The position must be read from the layout manager before super.onDestroyView tears the
        // view down.
        val linearLayoutManager = rv_news.layoutManager as LinearLayoutManager
        firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        val childAt = linearLayoutManager.getChildAt(0)
        // The offset is the first child's top measured from the top padding: a top of 40 with
        // padding 16 gives 24. With no child, the offset is 0.
        firstVisibleOffset = if (childAt == null) 0 else childAt.top - linearLayoutManager.paddingTop
        staticRealm.close()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srl_news.setColorSchemeResources(R.color.refresh_layout)
        rv_news.adapter = NewsAdapter(null)
        rv_news.layoutManager = LinearLayoutManager(context)
        staticRealm = Realm.getInstance(RealmManager.getStaticConfig())
        // firstElement takes only the first emission of the live results; if those results are not
        // yet loaded, the filter drops them and no tabs are built.
        staticRealm.where(NewsSection::class.java).findAll().asObservable<NewsSection>().firstElement()
            .filter(NewsSectionPredicate.instance)
            .doOnSuccess(Consumer<RealmResults<NewsSection>> { section -> sectionId = section[0].id })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SectionTabsConsumer(), ErrorHandler.create())
        // Wraps loadArchive; NewsScrollListener below decides when its action runs.
        val loadMoreScrollListener = LoadMoreScrollListener(rv_news.layoutManager as LinearLayoutManager,
                Action { this.loadArchive() })
        rv_news.addOnScrollListener(NewsScrollListener(loadMoreScrollListener))
        srl_news.setOnRefreshListener { this.loadNews() }
        // Any CacheClearedEvent reloads whichever section sectionId currently holds.
        EventBus.INSTANCE.ofType(CacheClearedEvent::class.java).compose(bindToLifecycle<CacheClearedEvent>()).subscribe(Consumer { this@NewsFragment.loadNews() })
    }

    private class NewsScrollListener(private val loadMoreListener: LoadMoreScrollListener) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            try {
                // Runs the load-more action on every scroll event; any exception is printed and
                // swallowed, so scrolling goes on.
                loadMoreListener.scrollAction.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private class NewsSectionPredicate : Predicate<RealmResults<NewsSection>> {
        companion object {
            val instance = NewsSectionPredicate()
        }

        override fun test(it: RealmResults<NewsSection>): Boolean {
            // Lets the results through only once Realm has finished loading them.
            return it.isLoaded()
        }
    }

    private inner class SectionTabsConsumer : Consumer<RealmResults<NewsSection>> {

        override fun accept(sectionList: RealmResults<NewsSection>) {
            var n = 0
            for (newsSection in sectionList) {
                // Each tab gets equal weight over a zero base width, with a minimum of a third of
                // the screen width, e.g. 360 px on a 1080 px screen.
                val tab = AppCompatRadioButton(context)
                val params = RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                params.weight = 1f
                tab.layoutParams = params
                tab.minimumWidth = ScreenUtils.instance.getScreenWidth(tab.context) / 3
                tab.text = newsSection.name
                tab.gravity = Gravity.CENTER
                tab.setButtonDrawable(R.color.transparent)
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                tab.setTextColor(tab.resources.getColorStateList(R.color.tab_text_color_event))
                rg_news_type.addView(tab)
                // A live query on the fragment's own Realm: news of this section that is not
                // marked removed, newest first.
                val content = realm.where(News::class.java)
                    .equalTo(NewsCompanion.getTYPE(), newsSection.id)
                    .notEqualTo(NewsCompanion.getREMOVED(), true)
                    .findAllSorted(NewsCompanion.getTIME(), Sort.DESCENDING)
                tab.setOnClickListener(SectionTabClickListener(n, content, newsSection, n))
                // Clicking the tab saved in selectedTab selects it again and fills the list, so a
                // rebuilt view reopens the last section.
                if (n == selectedTab)
                    tab.performClick()
                n++
            }
            val linearLayoutManager = rv_news.layoutManager as LinearLayoutManager
            // Runs after the restoring click, so the saved position applies to the restored
            // section's list.
            linearLayoutManager.scrollToPositionWithOffset(firstVisiblePosition, (firstVisibleOffset))
        }

        private inner class SectionTabClickListener(private val tabIndex: Int, private val content: RealmResults<News>, private val section: NewsSection, private val position: Int) : View.OnClickListener {

            override fun onClick(v: View) {
                // Later loadNews and loadArchive calls go to this section.
                sectionId = section.id!!
                selectedTab = tabIndex
                val adapter = rv_news.adapter as NewsAdapter
                adapter.setNewsList(content)
                // A network fetch happens only when Realm holds no stored news for the section;
                // otherwise the stored rows are shown as they are.
                if (content.size <= 0) {
                    loadNews()
                }
            }
        }
    }

    companion object {

        /**
         * The arguments are an empty Bundle, and no argument is read back in this class.
         */
        fun newInstance(): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
