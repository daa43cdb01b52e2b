/*
 * Shows a two-column picker dialog in which the left NumberPicker chooses a province and the right
 * one a city of that province, both taken from LocalDataLoader's list of (province, cities) pairs.
 * newInstance stores a default province and city in the arguments, and createPickerView preselects
 * them when they appear in the lists. Each change of the left picker rebuilds the right picker
 * through updateRightPicker. Pressing the positive button posts a RegionEvent with the selected
 * pair to EventBus.
 */
package cn.com.nd.mzorkbox.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.util.Pair
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.NumberPicker
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.data.LocalDataLoader
import cn.com.nd.mzorkbox.event.RegionEvent
import cn.com.nd.mzorkbox.rx.EventBus

class CityPickerDialog : DialogFragment() {
  private lateinit var leftPicker: NumberPicker
  private lateinit var rightPicker: NumberPicker

  private val cities: List<Pair<String, List<String>>> = LocalDataLoader.INSTANCE.cities

  private fun updateRightPicker(provinceIndex: Int) {
    val displayCities = cities[provinceIndex].second

    // Clearing displayedValues before changing maxValue keeps the picker from indexing the
    // previous array while the range grows past its length, e.g. moving from a 3-city province to
    // a 10-city one.
    rightPicker.displayedValues = null
    rightPicker.maxValue = displayCities!!.size - 1
    rightPicker.displayedValues = displayCities!!.toTypedArray()

    // The default city is looked up again after every province change; when it is not in the new
    // list the value stays where it was, which NumberPicker clamps into the new range.
    val defaultCity = arguments!!.getString("city")
    defaultCity?.let {
      val defaultCityIndex = displayCities!!.indexOf(it)
      if (defaultCityIndex >= 0) {
        rightPicker.value = defaultCityIndex
      }
    }
  }

  private fun createPickerView(): View {
    val view = activity!!.layoutInflater.inflate(R.layout.dialog_dual_picker, null)

    leftPicker = view.findViewById<View>(R.id.np_left) as NumberPicker
    rightPicker = view.findViewById<View>(R.id.np_right) as NumberPicker

    val displayProvinces = ArrayList<String>(cities.size)
    cities.forEach {
      displayProvinces.add(it.first!!)
    }

    // minValue must be set here because updateRightPicker only sets maxValue and the displayed
    // values.
    rightPicker.minValue = 0

    leftPicker.minValue = 0
    leftPicker.maxValue = cities.size - 1
    leftPicker.displayedValues = displayProvinces.toTypedArray()

    // Falls back to the first province when no default is given or the default is not found.
    var defaultProvinceIndex = 0
    val defaultProvince = arguments!!.getString("province")
    if (null != defaultProvince) {
      val provinceIndex = displayProvinces.indexOf(defaultProvince)
      if (provinceIndex >= 0) {
        defaultProvinceIndex = provinceIndex
        leftPicker.value = provinceIndex
      }
    }
    this.updateRightPicker(defaultProvinceIndex)

    leftPicker.setOnValueChangedListener { _, _, newVal ->
      updateRightPicker(newVal)
    }
    return view
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialogBuilder = AlertDialog.Builder(activity!!)
    // The right picker's value is a valid index into the chosen province's cities because
    // updateRightPicker keeps its maxValue at that list's size minus one.
    dialogBuilder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ ->
      val intent =
        RegionEvent(
            cities[leftPicker.value].first, cities[leftPicker.value].second!![rightPicker.value]
        )
      EventBus.INSTANCE.post(intent)
    })
    dialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
    val dialog = dialogBuilder.create()
    // The picker view is attached to the dialog after it is built, so both pickers are filled
    // before the dialog is shown.
    dialog.setView(createPickerView())
    return dialog
  }

  companion object {
    fun newInstance(defaultProvince: String, defaultCity: String): CityPickerDialog {
      val fragment = CityPickerDialog()
      fragment.arguments = Bundle()
      fragment.arguments!!.putString("province", defaultProvince)
      fragment.arguments!!.putString("city", defaultCity)
      return fragment
    }
  }
}
