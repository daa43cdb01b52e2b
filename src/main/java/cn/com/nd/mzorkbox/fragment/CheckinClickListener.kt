/*
 * Handles a press of the check-in button by calling the check-in API and acting only on success.
 * On success it shows a toast and records the check-in on the shared Status object inside a Realm
 * transaction. It then closes that realm, relabels and disables the button, and asks
 * CheckinFragment to reload its history. The realm and Status come from
 * CheckinFragment.onViewCreated, and this listener is the one that closes that realm.
 */
package cn.com.nd.mzorkbox.fragment

import android.view.View
import android.widget.Button
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.entity.Status
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.loader.unpackResponse
import io.realm.Realm

class CheckinClickListener(
        private val button: Button,
        private val fragment: CheckinFragment,
        private val status: Status,
        private val realm: Realm
): View.OnClickListener {

    override fun onClick(v: View?) {
        // The realm stays open until the success block closes it after writing status through it.
        ApiClient.instance.service.checkin().unpackResponse().
                subscribeAll(
                {
                    Toast.makeText(button.context, "签到成功", Toast.LENGTH_SHORT).show()

                    // status is a managed object of this realm, so the change must be made inside
                    // a transaction and before close.
                    realm.executeTransaction { _ ->
                        status.isCheckin = true
                    }
                    realm.close()

                    fragment.view!!.findViewById<Button>(R.id.btn_checkin)!!.text = "已签到"
                    fragment.view!!.findViewById<Button>(R.id.btn_checkin)!!.isEnabled = false

                    // Reloads history so the calendar and counts show the new check-in.
                    fragment.fetchCheckin()
                }
        )
    }
}
