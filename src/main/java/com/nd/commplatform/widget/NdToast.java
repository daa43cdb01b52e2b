/*
 * Toast subclass whose only constructor passes a null context to Toast.
 */
package com.nd.commplatform.widget;

import android.widget.Toast;

public class NdToast extends Toast{
	protected NdToast() {
		super(null);
	}
}
