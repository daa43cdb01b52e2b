/*
 * RelativeLayout subclass whose only constructor passes a null context to its parent.
 */
package com.nd.commplatform.widget;

import android.widget.RelativeLayout;

public class NdTopBar extends RelativeLayout{

    protected NdTopBar() {
        super(null);
    }
}
