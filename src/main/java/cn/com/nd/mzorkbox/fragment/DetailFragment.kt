/*
 * Shows one content item in a WebView and lets the user like, collect, comment on and share it.
 * onCreate reads the arguments written by newInstance. onViewCreated then builds the title bar and
 * WebView, and afterwards loadContent fetches the item and hands it to bindContent, which wires
 * every control to that single Content object. Each successful like or collect toggle mutates that
 * object, redraws its counter and icon, and saveToRealm copies its counts into matching cached
 * Realm rows. Tapped links become NavigateEvents, and page file uploads go through an image picker
 * whose result comes back in onActivityResult.
 */
package cn.com.nd.mzorkbox.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.base.RealmFragment
import cn.com.nd.mzorkbox.config.AppConstants
import cn.com.nd.mzorkbox.data.DebugLog
import cn.com.nd.mzorkbox.entity.Collection
import cn.com.nd.mzorkbox.entity.Collection.Companion as CollectionCompanion
import cn.com.nd.mzorkbox.entity.Discovery
import cn.com.nd.mzorkbox.entity.Discovery.Companion as DiscoveryCompanion
import cn.com.nd.mzorkbox.entity.DoujinNews
import cn.com.nd.mzorkbox.entity.DoujinNews.Companion as DoujinNewsCompanion
import cn.com.nd.mzorkbox.entity.Event
import cn.com.nd.mzorkbox.entity.Event.Companion as EventCompanion
import cn.com.nd.mzorkbox.entity.News
import cn.com.nd.mzorkbox.entity.News.Companion as NewsCompanion
import cn.com.nd.mzorkbox.entity.RecommendContent
import cn.com.nd.mzorkbox.entity.RecommendContent.Companion as RecommendContentCompanion
import cn.com.nd.mzorkbox.entity.Strategy
import cn.com.nd.mzorkbox.entity.Strategy.Companion as StrategyCompanion
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.event.ShareEvent
import cn.com.nd.mzorkbox.event.ShareSuccessEvent
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.pojo.Content
import cn.com.nd.mzorkbox.pojo.Share
import cn.com.nd.mzorkbox.rx.EventBus

import com.baidu.mobstat.StatService

import io.realm.Realm

/**
 * The realm used by saveToRealm and the pageName used as the log tag come from RealmFragment.
 */
class DetailFragment : RealmFragment() {
    companion object {
        /**
         * Packs the item's type, id and page URL into the arguments bundle under the keys onCreate
         * reads back. onCreate applies !! to id and url, so a fragment created without these
         * arguments fails there.
         */
        fun newInstance(type: Int, id: String, url: String, showComments: Boolean = true): DetailFragment {
            val detailFragment = DetailFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("type", type)
            bundle.putString("url", url)
            bundle.putBoolean("showComments", showComments)
            detailFragment.arguments = bundle
            return detailFragment
        }
    }

    /**
     * Set once in onCreate; it keys every API call made here and every Realm lookup in
     * saveToRealm.
     */
    private lateinit var mId: String
    /**
     * Raw type from the arguments, sent unchanged to the API; computeCategory reduces it to the
     * category used for stats and Realm tables.
     */
    private var contentType: Int = 0
    private lateinit var mUrl: String
    /**
     * Created in setupTitleBar, but its click listener is attached only in bindContent, so taps
     * before the content has loaded do nothing.
     */
    private lateinit var shareView: View
    private var showComments: Boolean = false
    /**
     * Pending upload callbacks; at most one of the two is in use, depending on which chrome-client
     * entry point the WebView called, and onActivityResult clears both.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null
    /**
     * Matches the picker result in onActivityResult to the chooser started by pickImage.
     */
    private val fileChooserRequestCode = 10000


    /**
     * pageName serves as the tag for the DebugLog calls in the WebView clients.
     */
    init {
        pageName = "DetailFragment"
    }

    private fun bindContent(c: Content) {
        // Counts this view locally before the first saveToRealm, so cached rows receive the
        // incremented visit total.
        c.visit++
        bindThumb(c)
        bindStar(c)
        bindComment(c)
        saveToRealm(c)
        // The share payload uses the page URL from the arguments plus the loaded subject and
        // summary; the stat event is reported before the ShareEvent is posted.
        shareView.setOnClickListener {
            reportShareEvent(computeCategory())
            EventBus.INSTANCE.post(ShareEvent(Share(mUrl, c.subject, c.summary)))
        }

    }

    /**
     * Maps categories two to six to one StatService event each; any other category reports
     * nothing.
     */
    private fun reportShareEvent(category: Int) {
        val context = context
        if (category == AppConstants.intTwo) {
            StatService.onEvent(context, "500027", " 资讯-分享")
        } else if (category == AppConstants.intThree) {
            StatService.onEvent(context, "500028", " 活动-分享")
        } else if (category == AppConstants.intFour) {
            StatService.onEvent(context, "500029", " 攻略-分享")
        } else if (category == AppConstants.intFive) {
            StatService.onEvent(context, "500030", " 同人-分享")
        } else if (category == AppConstants.intSix) {
            StatService.onEvent(context, "500031", " 发现-分享")
        }
    }

    /**
     * Draws the current like state and installs a toggle. The same Content object is captured, so
     * each success flips c.vote, and the next tap sends the opposite request.
     */
    private fun bindThumb(c: Content) {
        showVoteCount(c)
        if (!c.vote) {
            view!!.findViewById<TextView>(R.id.btn_thumb)!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_thumbup_normal, 0, 0, 0)
        } else {
            view!!.findViewById<TextView>(R.id.btn_thumb)!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_thumbup_press, 0, 0, 0)
        }
        view!!.findViewById<TextView>(R.id.btn_thumb)!!.setOnClickListener {
            // Blocks repeated taps while a request is pending; both the failure and the success
            // callback re-enable the button.
            view!!.findViewById<TextView>(R.id.btn_thumb)!!.isClickable = false
            StatService.onEvent(context, "500002", "文章中-点赞")
            if (!c.vote) {
                // The first callback handles failure (toast only, state untouched) and the second
                // handles success; bindToLifecycle ends the request with the fragment's lifecycle.
                val thumbUpMember = ApiHolder.service.focusFriend(mId, contentType).compose(this.bindToLifecycle())
                thumbUpMember.subscribeResult({
                    Toast.makeText(context, R.string.thumb_fail, Toast.LENGTH_SHORT).show()
                    view!!.findViewById<TextView>(R.id.btn_thumb)!!.isClickable = true
                }, {
                    // Local state changes only after the server confirms. For example, votes 4
                    // becomes 5, and the counter and pressed icon are redrawn before the counts
                    // are saved.
                    c.vote = true
                    c.votes = c.votes + 1
                    showVoteCount(c)
                    view!!.findViewById<TextView>(R.id.btn_thumb)!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_thumbup_press, 0, 0, 0)
                    Toast.makeText(context, R.string.thumb_success, Toast.LENGTH_SHORT).show()
                    saveToRealm(c)
                    view!!.findViewById<TextView>(R.id.btn_thumb)!!.isClickable = true
                })
            } else {
                val cancelThumbUpMember = ApiHolder.service.dislikeFriend(mId, contentType).compose(this.bindToLifecycle())
                cancelThumbUpMember.subscribeResult({
                    Toast.makeText(context, R.string.cancel_fail, Toast.LENGTH_SHORT).show()
                    view!!.findViewById<TextView>(R.id.btn_thumb)!!.isClickable = true
                },
                        {
                            c.vote = false
                            // Reverses the like. Votes 1 becomes 0, which makes showVoteCount hide
                            // the counter.
                            c.votes = c.votes - 1
                            showVoteCount(c)
                            view!!.findViewById<TextView>(R.id.btn_thumb)!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_thumbup_normal, 0, 0, 0)
                            Toast.makeText(context, R.string.cancel_success, Toast.LENGTH_SHORT).show()
                            saveToRealm(c)
                            view!!.findViewById<TextView>(R.id.btn_thumb)!!.isClickable = true
                        })
            }
        }
    }

    /**
     * Works the same way as bindThumb for the collect toggle, using c.star and c.stars with the
     * add and remove collect calls.
     */
    private fun bindStar(c: Content) {
        showCollectionCount(c)
        if (!c.star) {
            view!!.findViewById<TextView>(R.id.btn_star)!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_star_normal, 0, 0, 0)
        } else {
            view!!.findViewById<TextView>(R.id.btn_star)!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_star_press, 0, 0, 0)
        }

        view!!.findViewById<TextView>(R.id.btn_star)!!.setOnClickListener {
            StatService.onEvent(context, "500001", "文章中-收藏")
            // Disabled until the pending request's callback re-enables it.
            view!!.findViewById<TextView>(R.id.btn_star)!!.isClickable = false
            if (!c.star) {
                val addFavorite = ApiHolder.service.addFriendCollect(mId, contentType).compose(this.bindToLifecycle())
                addFavorite.subscribeResult({
                    Toast.makeText(context, R.string.collection_fail, Toast.LENGTH_SHORT).show()
                    view!!.findViewById<TextView>(R.id.btn_star)!!.isClickable = true
                },
                        {
                            c.star = true
                            c.stars = c.stars + 1
                            showCollectionCount(c)
                            view!!.findViewById<TextView>(R.id.btn_star)!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_star_press, 0, 0, 0)
                            Toast.makeText(context, R.string.collection_success, Toast.LENGTH_SHORT).show()
                            saveToRealm(c)
                            view!!.findViewById<TextView>(R.id.btn_star)!!.isClickable = true
                        })
            } else {
                val deleteFavorite = ApiHolder.service.removeFriendCollect(mId, contentType).compose(this.bindToLifecycle())
                deleteFavorite.subscribeResult({
                    Toast.makeText(context, R.string.cancel_fail, Toast.LENGTH_SHORT).show()
                    view!!.findViewById<TextView>(R.id.btn_star)!!.isClickable = true
                },
                        {
                            c.star = false
                            c.stars = c.stars - 1
                            showCollectionCount(c)
                            view!!.findViewById<TextView>(R.id.btn_star)!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_star_normal, 0, 0, 0)
                            Toast.makeText(context, R.string.cancel_success, Toast.LENGTH_SHORT).show()
                            saveToRealm(c)
                            view!!.findViewById<TextView>(R.id.btn_star)!!.isClickable = true
                        })
            }
        }
    }

    /**
     * Does nothing when comments are turned off; setupViews has already hidden the button in that
     * case.
     */
    private fun bindComment(c: Content) {
        if (showComments) {
            // A zero count hides the badge rather than showing 0.
            if (c.comments > 0) {
                view!!.findViewById<AppCompatTextView>(R.id.tv_comment)!!.visibility = View.VISIBLE
                view!!.findViewById<AppCompatTextView>(R.id.tv_comment)!!.text = c.comments.toString();
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.tv_comment)!!.visibility = View.GONE
            }
            view!!.findViewById<TextView>(R.id.btn_comment)!!.setOnClickListener {
                StatService.onEvent(context, "500003", "文章中-评论")
                // c.comment decides whether the comment page opens; otherwise a fixed toast is
                // shown and nothing navigates.
                if (c.comment) {
                    EventBus.INSTANCE.post(NavigateEvent(CommentFragment.newInstance(mId, contentType, null)))
                } else {
                    Toast.makeText(context, "该文章评论功能暂未开放", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * setupTitleBar must run first because it creates shareView, which bindContent later needs.
     * The WebView begins loading mUrl at the end of setupWebView.
     */
    private fun setupViews() {
        setupTitleBar()
        view!!.findViewById<TextView>(R.id.btn_comment)!!.visibility = if (showComments) View.VISIBLE else View.GONE
        setupWebView()
    }

    /**
     * Hides the counter for zero or negative totals; otherwise it shows the number. For example,
     * 12 displays as 12.
     */
    private fun showVoteCount(c: Content) {
        if (c.votes > 0) {
            view!!.findViewById<AppCompatTextView>(R.id.tv_thumb)!!.visibility = View.VISIBLE
            view!!.findViewById<AppCompatTextView>(R.id.tv_thumb)!!.text = c.votes.toString();
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tv_thumb)!!.visibility = View.GONE
        }
    }


    /**
     * Only the success path is given, and bindContent receives the loaded Content. Since it is
     * tied to the lifecycle, a result arriving after the fragment's lifecycle ends is not
     * delivered.
     */
    private fun loadContent() {
        ApiHolder.service.getPlayerInfo(mId, contentType).compose(this.bindToLifecycle()).
                subscribeResult { bindContent(it) }
    }

    /**
     * Same rule as showVoteCount, applied to the collect total.
     */
    private fun showCollectionCount(c: Content) {
        if (c.stars > 0) {
            view!!.findViewById<AppCompatTextView>(R.id.tv_collection)!!.visibility = View.VISIBLE
            view!!.findViewById<AppCompatTextView>(R.id.tv_collection)!!.text = c.stars.toString();
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tv_collection)!!.visibility = View.GONE
        }
    }

    /**
     * The back arrow first walks the WebView's own history and leaves the screen only when no
     * earlier page remains.
     */
    private fun setupTitleBar() {
        view!!.findViewById<AppCompatTextView>(R.id.tv_title)!!.setText("详情")
        view!!.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener {
            if (view!!.findViewById<WebView>(R.id.wv_detail)!!.canGoBack()) {
                view!!.findViewById<WebView>(R.id.wv_detail)!!.goBack()
            } else {
                activity!!.onBackPressed()
            }
        }
        // The share button is built in code: a square the size of const_24dp, pinned to the right
        // edge and vertically centred in the title bar.
        shareView = View(context)
        val mWidth = resources.getDimensionPixelSize(R.dimen.const_24dp)
        val params = RelativeLayout.LayoutParams(mWidth, mWidth)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        shareView.layoutParams = params
        shareView.setBackgroundResource(R.mipmap.btn_share_button)
        view!!.findViewById<RelativeLayout>(R.id.rl_title_bar)!!.addView(shareView)
    }

    /**
     * Runs asynchronously on Realm's background thread with the transaction's own Realm, it. Each
     * matching cached row gets the Content's current counts, and rows that are not found are
     * skipped without error.
     */
    private fun saveToRealm(content: Content) {
        realm.executeTransactionAsync(Realm.Transaction {
            // The category picks which table to update. For example, contentType 402 gives
            // category 4, which updates Strategy rows.
            if (computeCategory() == AppConstants.intTwo) {
                val news = it.where(News::class.java)
                        .equalTo(NewsCompanion.getID(), mId)
                        .findFirst()
                if (news != null) {
                    news.votes = content.votes
                    news.stars = content.stars
                    news.comments = content.comments
                    news.visit = content.visit
                }
            } else if (computeCategory() == AppConstants.intThree) {
                val event = it.where(Event::class.java)
                        .equalTo(EventCompanion.getID(), mId)
                        .findFirst()
                if (event != null) {
                    event.votes = content.votes
                    event.stars = content.stars
                    event.comments = content.comments
                    event.visit = content.visit
                }
            } else if (computeCategory() == AppConstants.intFour) {
                val strategy = it.where(Strategy::class.java)
                        .equalTo(StrategyCompanion.getID(), mId)
                        .findFirst()
                if (strategy != null) {
                    strategy.votes = content.votes
                    strategy.stars = content.stars
                    strategy.comments = content.comments
                    strategy.visit = content.visit
                }
            } else if (computeCategory() == AppConstants.intFive) {
                val doujinNews = it.where(DoujinNews::class.java)
                        .equalTo(DoujinNewsCompanion.getID(), mId)
                        .findFirst()
                if (doujinNews != null) {
                    doujinNews.votes = content.votes
                    doujinNews.stars = content.stars
                    doujinNews.comments = content.comments
                    doujinNews.visit = content.visit
                }
            } else if (computeCategory() == AppConstants.intSix) {
                val discovery = it.where(Discovery::class.java)
                        .equalTo(DiscoveryCompanion.getID(), mId)
                        .findFirst()
                if (discovery != null) {
                    discovery.votes = content.votes
                    discovery.stars = content.stars
                    discovery.comments = content.comments
                }
            }
            // RecommendContent and Collection rows with the same id are updated whatever the
            // category, so every cached copy shows the same counts.
            val recommendContent = it.where(RecommendContent::class.java)
                    .equalTo(RecommendContentCompanion.getID(), mId)
                    .findFirst()
            if (recommendContent != null) {
                recommendContent.votes = content.votes
                recommendContent.stars = content.stars
                recommendContent.comments = content.comments
                recommendContent.visit = content.visit
            }
            val collection = it.where(Collection::class.java)
                    .equalTo(CollectionCompanion.getID(), mId)
                    .findFirst()
            if (collection != null) {
                collection.votes = content.votes
                collection.stars = content.stars
                collection.comments = content.comments
                collection.visit = content.visit
            }

        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val settings = view!!.findViewById<WebView>(R.id.wv_detail)!!.settings
        // Appends a fixed marker to the default user agent; the full string is logged.
        settings.userAgentString = settings.userAgentString + " sjmyhz/android"
        DebugLog.instance.debug(pageName, "userAgent" + settings.userAgentString)
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        // The mixed-content setter exists only from API 21, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        view!!.findViewById<WebView>(R.id.wv_detail)!!.webViewClient = object : WebViewClient() {
            private fun handleUrl(url: String) {
                if (url.startsWith("app://")) {
                    // app:// links carry comma-separated arguments between the action name and the closing character
                    if (url.contains("strategyTag")) {
                        if (url.length < 19) return
                        val string = url.substring(18, url.length - 1)
                        // Trailing empty pieces are removed, so 1,2,3, gives three parts. Fewer
                        // than three parts, or a part that is not an integer, ends the handling
                        // silently.
                        val split = string.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.size < 3) return
                        val first = split[0].toIntOrNull() ?: return
                        val second = split[1].toIntOrNull() ?: return
                        val third = split[2].toIntOrNull() ?: return
                        EventBus.INSTANCE.post(NavigateEvent(StrategyListFragment.newInstance(first, second, third)))
                    } else if (url.contains("openUrl")) {
                        if (url.length < 15) return
                        // Skips 14 characters: the 6-character scheme, the 7-character action name
                        // and one opening character, trimming the last character as above.
                        val string = url.substring(14, url.length - 1)
                        val split = string.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.size < 3) return
                        val type = split[1].toIntOrNull() ?: return
                        // The parts are ordered URL, type, id. The new fragment inherits this
                        // fragment's showComments setting.
                        EventBus.INSTANCE.post(NavigateEvent(DetailFragment.newInstance(type, split[2], split[0], showComments)))
                    }

                } else {
                    EventBus.INSTANCE.post(NavigateEvent(
                            WebFragment.FACTORY.create(getString(R.string.app_name), url)
                    ))
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A non-zero hit-test type means a touched page element started the navigation,
                // and the app handles it. Type 0, for example a script-driven load, goes to the
                // default handler.
                val result = view.hitTestResult
                return if (result != null && result.type != 0) {
                    DebugLog.instance.debug(pageName, "url=" + request.url.toString())
                    val url = request.url.toString()
                    handleUrl(url)
                    true
                } else {
                    // The default returns false, so the WebView loads such URLs itself.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            // The older string-based callback gets the same routing as the request-based one
            // above.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val result = view.hitTestResult
                return if (result != null && result.type != 0) {
                    DebugLog.instance.debug(pageName, "url=" + url)
                    handleUrl(url)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        view!!.findViewById<WebView>(R.id.wv_detail)!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The fragment's view may already be gone when progress arrives; the bar is then
                // simply not updated.
                val webViewProgress = this@DetailFragment.view?.findViewById<ProgressBar>(R.id.pb_web)
                if (webViewProgress != null) {
                    // The bar is hidden at 100 and shown again when a later load reports lower
                    // progress.
                    if (newProgress == 100) {
                        webViewProgress.visibility = View.GONE
                    } else {
                        if (View.GONE == webViewProgress.visibility) {
                            webViewProgress.visibility = View.VISIBLE
                        }
                    }
                    webViewProgress.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }

            // Stores the callback and returns true, which tells the WebView that onActivityResult
            // will answer it.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                uploadMessageArray = filePathCallback;
                pickImage();
                return true;
            }

            // File chooser entry point used by WebViews before Android 5.0
            override fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String, capture: String) {
                uploadMessage = valueCallback;
                pickImage();
            }

        }
        view!!.findViewById<WebView>(R.id.wv_detail)!!.loadUrl(mUrl)
    }

    private fun pickImage() {
        val i = Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Offers any app that can open image content through the system chooser.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), fileChooserRequestCode);
    }

    // Types of 100 and above are subtypes; their category is the hundreds part
    private fun computeCategory(): Int {
        // For example, 305 gives 3, while 3 stays 3.
        return if (contentType >= 100) contentType / 100 else contentType
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == fileChooserRequestCode) {
            // A cancelled or failed pick gives null, and the waiting callback still receives it so
            // the page's upload request ends.
            val uri = if (resultCode == Activity.RESULT_OK) intent?.data else null
            if (uploadMessageArray != null) {
                uploadMessageArray?.onReceiveValue(uri?.let { arrayOf(it) })
            } else if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(uri);
            }
            // Both callbacks are cleared so a later picker result cannot reach a callback that was
            // already answered.
            uploadMessageArray = null
            uploadMessage = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read in onCreate, before onViewCreated uses mUrl and showComments.
        contentType = arguments!!.getInt("type")
        mId = arguments!!.getString("id")!!
        mUrl = arguments!!.getString("url")!!
        showComments = arguments!!.getBoolean("showComments")
        // While this fragment's lifecycle is active, every ShareSuccessEvent on the bus reports a
        // share for this item's category. The reply is ignored.
        EventBus.INSTANCE.ofType(ShareSuccessEvent::class.java).compose(this.bindToLifecycle()).
                subscribe {
                    ApiHolder.service.shareSharing(computeCategory().toLong())
                            .compose(this.bindToLifecycle()).
                            subscribeResult {}
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views must be built before loadContent, because bindContent looks them up and uses
        // shareView.
        setupViews()
        loadContent()
    }
}
