/*
 * View contract that displays agreement text and supplies the Context used to load it.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;

public interface IAgreementView {

    void showAgreement(String agreement);
    Context getContext();

}
