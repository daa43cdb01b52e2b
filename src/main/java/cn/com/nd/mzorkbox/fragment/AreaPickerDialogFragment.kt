/*
 * Shows a two-column picker dialog over the static serverData list. The left wheel selects an
 * area, and the right wheel is refilled with that area's server names whenever the left value
 * changes. serverData must be set before the dialog is created, or the lateinit access throws.
 * Pressing OK reads both wheel values as indices into serverData and posts a ServerEvent with the
 * chosen area and server names on EventBus.
 */
package cn.com.nd.mzorkbox.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.util.Pair
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.NumberPicker
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.event.ServerEvent
import cn.com.nd.mzorkbox.rx.EventBus

class AreaPickerDialogFragment : DialogFragment() {

    private lateinit var leftPicker: NumberPicker

    private lateinit var rightPicker: NumberPicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(activity!!)
        alertDialog.setPositiveButton(R.string.ok) { _, _ ->
            val leftPickerPosition = leftPicker.value
            val rightPickerPosition = rightPicker.value
            val areaName: String = serverData[leftPickerPosition].first!!
            val serverName = serverData[leftPickerPosition].second!![rightPickerPosition]
            EventBus.INSTANCE.post(ServerEvent(areaName, serverName))
        }
        alertDialog.setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
        val dialog = alertDialog.create()
        // The pickers are assigned only inside createDialogView, so the positive-button lambda
        // depends on this call having run first.
        dialog.setView(createDialogView())
        return dialog
    }

    private fun createDialogView(): View {
        val dialogView = activity!!.layoutInflater.inflate(R.layout.dialog_dual_picker, null)
        leftPicker = dialogView.findViewById<View>(R.id.np_left) as NumberPicker
        rightPicker = dialogView.findViewById<View>(R.id.np_right) as NumberPicker
        leftPicker.wrapSelectorWheel = false
        rightPicker.wrapSelectorWheel = false
        val areaNames = serverData.map { it.first }
        rightPicker.minValue = 0
        leftPicker.minValue = 0
        leftPicker.maxValue = serverData.size - 1
        leftPicker.displayedValues = areaNames.toTypedArray()
        // Fills the right wheel for the first area so it matches the left wheel's starting value
        // of 0.
        updateRightPicker(0)
        leftPicker.setOnValueChangedListener { _, _, newVal -> updateRightPicker(newVal) }
        return dialogView
    }

    private fun updateRightPicker(position: Int) {
        val serverNames = serverData[position].second
        // Clearing the old names first means that when maxValue grows, for example from an area
        // with 2 servers to one with 5 (maxValue 4), the picker never indexes the shorter old
        // array.
        rightPicker.displayedValues = null
        // Each area's server list must be non-null, or the !! throws here.
        rightPicker.maxValue = serverNames!!.size - 1
        rightPicker.displayedValues = serverNames!!.toTypedArray()
    }

    companion object {
        /**
         * Each Pair holds an area name and its server names; the static setter lets Java code fill
         * it before the dialog is shown.
         */
        lateinit var serverData: List<Pair<String, List<String>>>
            @JvmStatic set
    }
}
