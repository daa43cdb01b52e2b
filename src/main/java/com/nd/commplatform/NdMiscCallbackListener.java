/*
 * Holds static listener slots and notify methods through which the platform reports login,
 * register, pay, bind, user-info, OAuth and login-view events to the host app. A notify call does
 * nothing when its slot is empty. Login and register codes pass through ErrorCodeChange.convert
 * first. Pay, bind and unbind codes pass unchanged, and the pay listener is cleared after one
 * delivery.
 */
package com.nd.commplatform;

import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.util.ErrorCodeChange;

public class NdMiscCallbackListener
{
    public interface OnPlatformBackground
    {
    	public void onBackground();
    }
    
    public interface OnUserInfoChangeListener
    {
    	public void onUserInfoChanged(int userInfoType);
    }
    
    public static interface OnLoginProcessListener
    {
        public void onLoginResult(int resultCode);
    }
    
    public static interface OnRegisterProcessListener
    {
        public void onRegisterResult(int resultCode);
    } 
    
    public static interface OnPayProcessListener
    {
        public void onPayResult(int resultCode);
    }
    
    public static interface OnBindProcessListener
    {
        public void onBindResult(int resultCode);
    }
    
    public static interface OnUnBindProcessListener
    {
        public void onUnBindResult(int resultCode);
    }
    
    /**
     * Has no methods.
     */
    public static interface OnSessionInvalidListener
    {
     
    }
    
    /**
     * Has no methods.
     */
    public static interface OnSwitchAccountListener
    {
    }
    
    public static interface OnOAuthListener
    {
    	public void onOAuthResult(int resultCode, NdThirdAccountTypeInfo account);
    }

    public interface OnLoginViewClosedListener
    {
       public void onClosed();
    }
    
    private static OnUserInfoChangeListener userInfoChangeListener;
    public static void notifyUserInfoChange(int userInfoType)
    {
    	if(userInfoChangeListener != null)
    	{
    		userInfoChangeListener.onUserInfoChanged(userInfoType);
    	}
    }
    public static OnOAuthListener oauthListener; 
    public static void notifyOAuth(int resultCode, NdThirdAccountTypeInfo account)
    {
    	if (oauthListener != null)
    	{
    		oauthListener.onOAuthResult(resultCode, account);
    	}
    }
    
    private static OnLoginViewClosedListener loginViewClosedListener;
    /**
     * Public, and also set through setLoginProcessListener; each assignment replaces the previous
     * listener.
     */
    public static OnLoginProcessListener loginProcessListener;
    public static OnRegisterProcessListener registerProcessListener;
    private static OnPayProcessListener payProcessListener;
    private static OnBindProcessListener bindProcessListener;
    private static OnUnBindProcessListener unBindProcessListener;
   
    
    public static void notifyLoginViewClosed()
    {
        if (loginViewClosedListener != null)
            loginViewClosedListener.onClosed();
    }
    public static void setLoginProcessListener(OnLoginProcessListener listener) {
        loginProcessListener = listener;
    }
    public static void setLoginViewClosedListener(OnLoginViewClosedListener listener)
    {
        loginViewClosedListener = listener;
    }
    /**
     * Listeners receive the code as mapped by ErrorCodeChange.convert, not the raw SDK code.
     */
    public static void notifyLoginResult(int resultCode) {
        if (loginProcessListener != null) {
            loginProcessListener.onLoginResult(ErrorCodeChange.convert(resultCode));
        }
    }
    public static void notifyRegisterResult(int resultCode) {
        if (registerProcessListener != null) {
            registerProcessListener.onRegisterResult(ErrorCodeChange.convert(resultCode));
        }
    }
    /**
     * Single use: the listener is cleared after one result, so later results are dropped until
     * another is set.
     */
    public static void notifyPayResult(int resultCode)
    {
        if (payProcessListener != null) {
            payProcessListener.onPayResult(resultCode);
            payProcessListener = null;
        }
    }
    /**
     * Unlike pay, the bind listener stays registered and receives the raw code.
     */
    public static void notifyBindResult(int resultCode)
    {
        if (bindProcessListener != null)
        {
            bindProcessListener.onBindResult(resultCode);
        }
    }
    public static void notifyUnBindResult(int resultCode)
    {
        if (unBindProcessListener != null)
        {
            unBindProcessListener.onUnBindResult(resultCode);
        }
    }
    
}
