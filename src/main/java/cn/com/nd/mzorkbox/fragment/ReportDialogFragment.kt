/*
 * Shows a list dialog of report categories read from Realm, sorted by their order field, and
 * reports the comment whose id sits in the arguments when the user picks one. newInstance stores
 * that id under "id" and sets a no-title style. onCreateDialog opens the Realm instance and
 * queries it, and onDestroy closes it, so the query results stay usable for as long as the item
 * listener can fire.
 */
package cn.com.nd.mzorkbox.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.entity.ReportCategory
import cn.com.nd.mzorkbox.loader.showToast
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.repository2.RealmManager
import io.realm.Realm
import io.realm.Sort

class ReportDialogFragment : DialogFragment() {

    private lateinit var realm: Realm

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The instance is kept in a field so that the query results captured by the click listener
        // stay valid until onDestroy closes it.
        realm = Realm.getInstance(RealmManager.getStaticConfig())
        val reportTypes = realm.where(ReportCategory::class.java)
                .findAllSorted("order", Sort.ASCENDING)
        val categories = mutableListOf<String>()
        // Names are copied in sorted order, so the clicked row index maps straight back to the
        // same entry in reportTypes.
        reportTypes.forEach { categories += it.name }
        val dialog = AlertDialog.Builder(context!!)
                .setTitle(R.string.report)
                .setItems(categories.toTypedArray()) { _, which ->
                    val context = context!!.applicationContext
                    val api = ApiClient.instance.service
                    val cid = arguments!!.getString("id")
                    // which is the clicked row index; for example, tapping the third row sends
                    // reportTypes[2].id as the category.
                    val tid = reportTypes[which].id
                    api.report(cid, tid).subscribeResult {
                        context.showToast("举报成功")
                    }
                }
                .create()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This closes the Realm opened in onCreateDialog, after which reportTypes can no longer be
        // read.
        realm.close()
        super.onDestroy()
    }



    companion object {

        fun newInstance(commentId: String): ReportDialogFragment {
            val f = ReportDialogFragment()
            val b = Bundle()
            b.putString("id", commentId)
            f.arguments = b
            // A theme of 0 leaves the default dialog theme in place.
            f.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            return f
        }
    }

}
