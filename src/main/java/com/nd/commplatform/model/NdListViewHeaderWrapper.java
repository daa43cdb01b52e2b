/*
 * One-method interface: the implementer builds and returns the header row view using the inflater
 * it is given.
 */
package com.nd.commplatform.model;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Supplies the optional header row of an NdListAdapter list.
 */
public interface NdListViewHeaderWrapper {

	View createHeaderView(LayoutInflater inflater);
}
