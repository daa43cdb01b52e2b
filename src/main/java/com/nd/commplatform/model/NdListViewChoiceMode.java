/*
 * Callback the list adapter uses to set a row's checked state as it draws the row.
 */
package com.nd.commplatform.model;

import android.view.View;

public interface NdListViewChoiceMode<T> {
  void setItemChecked(View view, boolean checked);
  
  public static final class ChoiceItem<T> {
  }
}
