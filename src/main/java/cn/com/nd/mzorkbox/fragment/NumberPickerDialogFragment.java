/*
 * Shows a title-less dialog holding a NumberPicker over a string-array resource and reports the
 * chosen index through the app's EventBus. newInstance stores the array id and a default label in
 * the arguments. onCreateDialog reads the id before building the picker, which preselects the
 * default label, and the OK button posts an IntPairEvent pairing the array id with the picked
 * index.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.event.IntPairEvent;

import java.util.HashMap;

import kotlin.collections.ArraysKt;

public final class NumberPickerDialogFragment
  extends DialogFragment
{
  public static final Companion Companion = new Companion();
  private int arrayResId;
  /**
   * Kept so the OK listener can read the value of the picker built in createPicker.
   */
  private NumberPicker picker;
  private HashMap cachedViews;
  
  private final NumberPicker createPicker()
  {
    NumberPicker localPicker = new NumberPicker(getContext());
    picker = localPicker;
    String[] arrayOfString = localPicker.getResources().getStringArray(arrayResId);
    localPicker.setWrapSelectorWheel(false);
    localPicker.setMinValue(0);
    // Values are indices into the array, e.g. three labels give 0..2, with the labels displayed in
    // their place.
    localPicker.setMaxValue(arrayOfString.length - 1);
    localPicker.setDisplayedValues(arrayOfString);
    // Preselects the index of the default label; if the label is absent indexOf gives -1, which
    // the non-wrapping picker clamps to the minimum, 0.
    localPicker.setValue(ArraysKt.indexOf(arrayOfString, getArguments().getString("default")));
    return localPicker;
  }
  
  public void clearViews()
  {
    if (cachedViews != null) {
      cachedViews.clear();
    }
  }
  
  @Override
  public Dialog onCreateDialog(Bundle paramBundle)
  {
    // Must be set before createPicker, which loads the array by this id.
    arrayResId = getArguments().getInt("array");
    AlertDialog localDialog = new AlertDialog.Builder(getContext()).setView(createPicker()).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        // The array id lets subscribers tell which picker answered; the value is an index, not the
        // label.
        EventBus.INSTANCE.post(new IntPairEvent(arrayResId, picker.getValue()));
      }
    }).create();
    return localDialog;
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // 1 is STYLE_NO_TITLE, used with the default theme.
    setStyle(1, 0);
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    clearViews();
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public final NumberPickerDialogFragment newInstance(int paramInt, String paramString)
    {
      NumberPickerDialogFragment localNumberPickerDialogFragment = new NumberPickerDialogFragment();
      Bundle localBundle = new Bundle();
      localBundle.putInt("array", paramInt);
      localBundle.putString("default", paramString);
      localNumberPickerDialogFragment.setArguments(localBundle);
      return localNumberPickerDialogFragment;
    }
  }
}
