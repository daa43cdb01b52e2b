/*
 * View contract for login. It supplies phone and verify-code text, a password input, an account
 * view with a dropdown icon and account list, and the remember-password state. It lets a presenter
 * fill in the account and password, enable login, set the auto-login and remember flags, refresh
 * the list and show progress. Both getContext and getActivity return a Context.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

public interface ILoginView {

    String getPhone2();

    String getVerifyCode2();

    void setAccount(String account);

    void setPassword(String password);

    void setLoginEnabled(Boolean enabled);

    void showProgress();

    void hideProgress();

    Context getContext();

    EditText getPasswordInput();

    ImageView getDropdownIcon();

    View getAccountView();

    ListView getAccountList();

    void refreshAccountList();

    Context getActivity();

    boolean isRememberPassword();

    void setAutoLogin(boolean b);

    void setRememberPassword(boolean b);

    void showProgress5();
}
