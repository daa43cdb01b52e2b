/*
 * View contract for the bind-phone alert that supplies only a Context.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;

public interface IBindPhoneAlterView {
    Context getContext();
}
