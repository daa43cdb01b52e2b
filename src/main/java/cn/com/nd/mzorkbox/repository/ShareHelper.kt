/*
 * Shows a share dialog for a Share item and sends the user's choice to WeChat chat or Moments, QQ,
 * Qzone, Weibo, the clipboard or a browser. Building a ShareHelper from the host Activity
 * registers the WeChat and Weibo SDKs, so it must be constructed before showShareDialog is called.
 * Each dialog button checks that the target app is installed where an SDK is needed, sends the
 * share and cancels the dialog. The WeChat, link and browser buttons also log a statistics event
 * through reportShare. QQ, Qzone and Weibo results arrive later through the callbacks at the end
 * of the class, which post ShareSuccessEvent on success and show a toast for every outcome.
 */
package cn.com.nd.mzorkbox.repository

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatDialog
import android.view.View
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.data.ImageUtils
import cn.com.nd.mzorkbox.event.ShareSuccessEvent
import cn.com.nd.mzorkbox.pojo.Share
import cn.com.nd.mzorkbox.rx.EventBus
import com.baidu.mobstat.StatService
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler
import com.sina.weibo.sdk.utils.Utility
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * Acts as the result listener for both the QQ SDK (IUiListener) and the Weibo SDK
 * (WbShareCallback), so one instance must receive the forwarded results of the shares it started.
 */
class ShareHelper(private val mContext: Activity) : WbShareCallback, IUiListener {
    private val wxApi: IWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true)
    private val tencent: Tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.applicationContext)
    /**
     * The same handler both sends Weibo messages and later parses their result intent in
     * handleWeiboIntent.
     */
    private val weiboHandler = WbShareHandler(mContext)

    /**
     * Destination codes shared by the dialog buttons and reportShare; the getters only return the
     * constants.
     */
    companion object {
        private const val WX_AID = 0
        private const val WX_CIRCLE = 1
        private const val LINK = 2
        private const val BROWER = 3

        private fun getWechat(): Int {
            return WX_AID
        }

        private fun getWechatCircle(): Int {
            return WX_CIRCLE
        }

        private fun getCopyLink(): Int {
            return LINK
        }

        private fun getBrowser(): Int {
            return BROWER
        }
    }

    /**
     * WbSdk.install runs before weiboHandler.registerApp, and both must finish before shareMessage
     * is used.
     */
    init {
        wxApi.registerApp("YOUR_WX_APP_ID")
        WbSdk.install(mContext, AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", ""))
        weiboHandler.registerApp()
    }

    /**
     * Chooses the event set by share type: GIFT uses one set, and every other type, including
     * WEB_PAGE and VIDEO, uses the article set. A destination code outside the four constants logs
     * nothing. Example: shareType GIFT with share2where 1 (WX_CIRCLE) logs event "500011".
     */
    private fun reportShare(shareType: Int, share2where: Int) {
        if (shareType == Share.GIFT) {
            if (share2where == getWechat()) {
                StatService.onEvent(mContext, "500010", "分享助手-微信")
            } else if (share2where == getWechatCircle()) {
                StatService.onEvent(mContext, "500011", "分享助手-微信朋友圈")
            } else if (share2where == getBrowser()) {
                StatService.onEvent(mContext, "500012", "分享助手-浏览器")
            } else if (share2where == getCopyLink()) {
                StatService.onEvent(mContext, "500013", "分享助手-复制链接")
            }
        } else {
            if (share2where == getWechat()) {
                StatService.onEvent(mContext, "500005", "文章中-分享-微信")
            } else if (share2where == getWechatCircle()) {
                StatService.onEvent(mContext, "500006", "文章中-分享-微信朋友圈")
            } else if (share2where == getBrowser()) {
                StatService.onEvent(mContext, "500007", "文章中-分享-浏览器")
            } else if (share2where == getCopyLink()) {
                StatService.onEvent(mContext, "500008", "文章中-分享-复制链接")
            }
        }
    }

    /**
     * isSession true targets a chat and false targets Moments. Any type other than GIFT, WEB_PAGE
     * or VIDEO returns without sending, yet the calling button still cancels the dialog.
     */
    private fun shareToWeChat(isSession: Boolean, share: Share) {
        val mediaObject: WXMediaMessage.IMediaObject
        when (share.type) {
            Share.GIFT -> {
                mediaObject = WXWebpageObject(share.url)
            }
            Share.WEB_PAGE -> {
                mediaObject = WXWebpageObject(share.url)
            }
            Share.VIDEO -> {
                // The same URL is used for both the normal and the low-bandwidth video address.
                val videoObject = WXVideoObject()
                videoObject.videoUrl = share.url
                videoObject.videoLowBandUrl = share.url
                mediaObject = videoObject
            }
            else -> {
                return
            }
        }

        val msg = WXMediaMessage(mediaObject)
        msg.title = share.title
        msg.description = share.description

        // The launcher icon is decoded on every share and passed to ImageUtils.compressToBytes
        // with quality 90 to fill thumbData.
        val thumb = BitmapFactory.decodeResource(this.mContext.resources, R.mipmap.ic_launcher)
        msg.thumbData = ImageUtils.INSTANCE.compressToBytes(thumb, 90)

        val request = SendMessageToWX.Req()
        // The current time in milliseconds serves as the transaction tag, so two requests sent in
        // the same millisecond share a tag.
        request.transaction = System.currentTimeMillis().toString()
        request.message = msg
        request.scene = if (isSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        wxApi.sendReq(request)
    }

    private fun isWeChatInstalled(): Boolean {
        return isPackageInstalled("com.tencent.mm")
    }

    private fun isQQInstalled(): Boolean {
        return isPackageInstalled("com.tencent.mobileqq")
    }

    private fun isWeiboInstalled(): Boolean {
        return isPackageInstalled("com.sina.weibo")
    }

    /**
     * Scans the whole installed-package list linearly, returning at the first exact name match and
     * returning false when the list is null.
     */
    private fun isPackageInstalled(pKgName: String): Boolean {
        val pinfoList = this.mContext.packageManager.getInstalledPackages(0)
        pinfoList?.forEach { packageInfo ->
            if (packageInfo.packageName == pKgName) {
                return true
            }
        }
        return false
    }

    /**
     * Every listener captures the same share. The dialog closes only after a send was attempted; a
     * missing app shows a toast and leaves the dialog open so another target can be picked.
     */
    private fun createShareDialog(share: Share): AppCompatDialog {
        val dialog = AppCompatDialog(this.mContext)
        dialog.setContentView(R.layout.dialog_share)

        // reportShare runs before the install check, so the event is logged even when WeChat is
        // missing.
        dialog.findViewById<View>(R.id.tv_wechat)?.setOnClickListener {
            reportShare(share.type, getWechat())
            if (isWeChatInstalled()) {
                shareToWeChat(true, share)
                dialog.cancel()
            } else {
                Toast.makeText(this.mContext, "未安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show()
            }
        }

        dialog.findViewById<View>(R.id.tv_wechat_circle)?.setOnClickListener {
            reportShare(share.type, getWechatCircle())
            if (isWeChatInstalled()) {
                shareToWeChat(false, share)
                dialog.cancel()
            } else {
                Toast.makeText(this.mContext, "未安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show()
            }
        }

        // Neither copying nor opening a browser needs an install check, so these buttons always
        // cancel the dialog.
        dialog.findViewById<View>(R.id.tv_link)?.setOnClickListener {
            copyToClipboard(share)
            reportShare(share.type, getCopyLink())
            dialog.cancel()
        }

        dialog.findViewById<View>(R.id.tv_browser)?.setOnClickListener {
            openInBrowser(share)
            reportShare(share.type, getBrowser())
            dialog.cancel()
        }

        // The QQ, Qzone and Weibo buttons log no statistics event.
        dialog.findViewById<View>(R.id.tv_QQ)?.setOnClickListener {
            if (isQQInstalled()) {
                shareToQQ(share)
                dialog.cancel()
            } else {
                Toast.makeText(this.mContext, "未安装QQ，请先安装QQ客户端", Toast.LENGTH_SHORT).show()
            }
        }

        dialog.findViewById<View>(R.id.tv_Qzone)?.setOnClickListener {
            if (isQQInstalled()) {
                shareToQZone(share)
                dialog.cancel()
            } else {
                Toast.makeText(this.mContext, "未安装QQ，请先安装QQ客户端", Toast.LENGTH_SHORT).show()
            }
        }

        dialog.findViewById<View>(R.id.tv_WeiBo)?.setOnClickListener {
            if (isWeiboInstalled()) {
                shareToWeibo(share)
                dialog.cancel()
            } else {
                Toast.makeText(this.mContext, "未安装新浪微博，请先安装新浪微博客户端", Toast.LENGTH_SHORT).show()
            }
        }

        dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dialog.cancel()
        }

        return dialog
    }

    /**
     * The webpage object carries the link and thumbnail, and the text object carries the title as
     * the post text.
     */
    private fun shareToWeibo(share: Share) {
        val multiMessage = WeiboMultiMessage()
        multiMessage.mediaObject = buildWebpageObject(share)
        multiMessage.textObject = buildTextObject(share)
        weiboHandler.shareMessage(multiMessage, false)
    }

    private fun buildTextObject(share: Share): TextObject {
        val textObject = TextObject()
        textObject.text = share.title
        return textObject
    }

    /**
     * A fresh GUID identifies each webpage object; the title is reused as the default text.
     */
    private fun buildWebpageObject(share: Share): WebpageObject {
        val webpage = WebpageObject()
        webpage.identify = Utility.generateGUID()
        webpage.title = share.title
        webpage.description = share.description
        webpage.actionUrl = share.url
        webpage.defaultText = share.title
        //ic_launcher
        val thumb = BitmapFactory.decodeResource(this.mContext.resources, R.mipmap.ic_launcher)
        webpage.setThumbImage(thumb)
        return webpage
    }

    /**
     * QQ takes the image as a single string, while Qzone below takes a string list under the same
     * "imageUrl" key. This object receives the result once onActivityResult forwards it.
     */
    private fun shareToQQ(share: Share) {
        val bundle = Bundle()
        bundle.putString("targetUrl", share.url)
        bundle.putString("title", share.title)
        bundle.putString("summary", share.description)
        bundle.putString("imageUrl", "http://images.cdn.example/201709/59a935eb7c142109e4cb9519.png")
        tencent.shareToQQ(this.mContext, bundle, this)
    }

    private fun shareToQZone(share: Share) {
        val bundle = Bundle()
        bundle.putString("targetUrl", share.url)
        bundle.putString("title", share.title)
        bundle.putString("summary", share.description)//摘要
        val imageUrls = arrayListOf("http://images.cdn.example/201709/59a935eb7c142109e4cb9519.png")
        bundle.putStringArrayList("imageUrl", imageUrls)

        tencent.shareToQzone(this.mContext, bundle, this)
    }

    /**
     * Only the URL is copied; the title and description are not.
     */
    private fun copyToClipboard(share: Share) {
        val cm = this.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text/plain", share.url)
        cm.setPrimaryClip(clipData)
        Toast.makeText(this.mContext, "复制成功", Toast.LENGTH_SHORT).show()
    }

    /**
     * Uri.parse does not validate the URL. When no app can handle the intent, a toast is shown
     * instead of letting ActivityNotFoundException escape.
     */
    private fun openInBrowser(share: Share) {
        val uri = Uri.parse(share.url)
        val it = Intent(Intent.ACTION_VIEW, uri)
        try {
            this.mContext.startActivity(it)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this.mContext, "未找到浏览器", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The host Activity must call this from its own onActivityResult. Only request code 10103 is
     * passed to the QQ SDK, which then calls onComplete, onError or onCancel here; every other
     * code is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code of the QQ share activity
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }

    /**
     * The host Activity must pass the intent it receives back from Weibo, which leads to one of
     * the onWbShare callbacks.
     */
    fun handleWeiboIntent(intent: Intent) {
        weiboHandler.doResultIntent(intent, this)
    }

    fun showShareDialog(share: Share) {
        createShareDialog(share).show()
    }

    override fun onCancel() {
        Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show()
    }

    /**
     * The response content is ignored; any completion counts as success and notifies EventBus
     * subscribers.
     */
    override fun onComplete(response: Any?) {
        EventBus.INSTANCE.post(ShareSuccessEvent())
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show()
    }

    override fun onError(error: UiError?) {
        Toast.makeText(mContext, "分享失败", Toast.LENGTH_LONG).show()
    }

    /**
     * Weibo success is treated the same as QQ success: the same event is posted and the same toast
     * is shown.
     */
    override fun onWbShareSuccess() {
        EventBus.INSTANCE.post(ShareSuccessEvent())
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show()
    }

    override fun onWbShareFail() {
        Toast.makeText(mContext, "分享失败", Toast.LENGTH_LONG).show()
    }

    override fun onWbShareCancel() {
        Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show()
    }
}
