/*
 * Acts as a lazily created singleton facade that forwards most calls to NdCommplatformShell or
 * NdCommplatformSdk. Login takes one of two routes. login first tries an automatic login from a
 * JSON file in the app's files directory and otherwise falls back to the shell's regular login.
 * loginWithConfig initialises the SDK's transport channel first, then logs in through the SDK; on
 * success it may show an ID card dialog before broadcasting the login result and prompting phone
 * binding.
 */
package com.nd.commplatform;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.nd.commplatform.NdMiscCallbackListener.OnLoginProcessListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.mvp.view.VerifyIdCardAlterDialog;
import com.nd.commplatform.mvp.view.VerifyIdCardDialogNew;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NdCommplatform {
	/**
	 * Set once by getInstance and reused for every later call.
	 */
	private static NdCommplatform instance = null;

	protected NdCommplatform() {
		
	}
	
	public static NdCommplatform getInstance() {
		if(instance == null){
			instance = new NdCommplatform();
			// The first call also creates the shell singleton, so it exists before any forwarding
			// method uses it.
			NdCommplatformShell.getInstance();
		}
			
		return instance;
	}
	
	public static class PersonalCenterItem{
		
		public interface OnPersonalCenterItemListener{
	
			void onItemClick(PersonalCenterItem item);
		}

		public Drawable icon;
		public CharSequence title;
		public Intent intent;
	
		public OnPersonalCenterItemListener listener;
	}
	
	public int initAppInfo(int appid, NdAppInfo appinfo) {
		
		return NdCommplatformShell.getInstance().init(appid, appinfo);
	}

	
	public int loginWithUser(Context ctx, 
			String uin, NdMiscCallbackListener.OnLoginProcessListener listener) {

		return NdCommplatformShell.getInstance().loginAsGuest(ctx, uin, listener);
	}
	
	public String getUserName(Context ctx) {
		
		return NdCommplatformShell.getInstance().getLoginUserId(ctx);
	}
	
	public void setScreenOrientation(int orientatino) {
		NdCommplatformShell.getInstance().setUiStyle(orientatino);
	}
	
	public void notifyEvent(int event, Context ctx) {
		NdCommplatformShell.getInstance().handleLogout(event, ctx);
	}
	
	public void queryUserInfo(Context ctx, NdCallbackListener<String> listener) {
		NdCommplatformSdk.getInstance().checkAccountSecurity(ctx, listener);
		
	}

	/**
	 * Returns true once an asynchronous login attempt has been started from saved credentials, and
	 * false when the file is missing or its first line could not be read, telling login to use the
	 * regular path at once. Only the first line of the file is read.
	 */
	private boolean autoLogin(final Context context , final OnLoginProcessListener listener){
		String autoJson = context.getFilesDir().getPath() + "/ndcommplatform_ND/autojson.txt";
        File config = new File(autoJson);
        if(!config.exists()){
            return false;
        }
        BufferedReader reader = null;
        String line = null;
        String account = "";
        String password = "";
        try{
            reader = new BufferedReader(new FileReader(config));

            line = reader.readLine();

        }catch(FileNotFoundException e){

            e.printStackTrace();
        }catch(IOException io){

            io.printStackTrace();
        }finally{
            if(reader != null)
                try{
                    reader.close();
                }catch(IOException ie){

                    ie.printStackTrace();
                }
        }
        // line stays null for an empty file or when opening or reading failed.
        if(line == null){
            return false;
        }
        try{

            // If the line is not valid JSON, account and password stay empty strings and the login
            // below still runs with them. optString also gives "" for a missing key.
            JSONObject json = new JSONObject(line);
            account = json.optString("account");
            password = json.optString("password");
        }catch(JSONException js){
             js.printStackTrace();
        }

        final NdLoginConfig config1 = new NdLoginConfig();
        // Credentials read from the file are neither remembered nor saved again by this login.
        config1.setRememberPassword(false);
        config1.setSaveAccount(false);
        config1.setPassword(password);
        config1.setAccount(account);
        NdCallbackListener ndCallbackListener = new NdCallbackListener(){
            @Override
            public void callback(int code, Object arg1) {
            	// The SDK login is only tried after the transport channel reports code 0. Any
            	// other code goes straight to the regular shell login with the same listener.
            	if(code == 0){
            		NdCommplatformSdk.getInstance().login(config1, context,
            				new NdCallbackListener<Object>() {
            			
            			@Override
            			public void callback(int code, Object arg1) {
            				if (code == 0) {
            					// listener hears directly only on success. On failure the regular
            					// login takes over and reports through the same listener.
            					listener.onLoginResult(code);
            				}else {
            					// 没登录成功的话，直接开启常规登录
            					NdCommplatformShell.getInstance().login(context,
            							false, "", listener);
            				}
            			}
            		}, null);            		
            	}else {
            		NdCommplatformShell.getInstance().login(context,
            				false, "", listener);
            	}
            }
        };
        NdCommplatformSdk.getInstance().initTransportAisle(context, ndCallbackListener);
        // Returns before any callback has run, so true means only that the attempt was started.
        return true;
    }
	public void login(Context context, OnLoginProcessListener listener) {
		
		if(!autoLogin(context , listener))
		NdCommplatformShell.getInstance().login( context, false, "", listener);
	}
	
	/**
	 * On transport failure, callback receives the code with a null argument. On success, the login
	 * continues in loginWithIdCardCheck without a process listener.
	 */
	public void loginWithConfig(final NdLoginConfig config, final Context context, final NdCallbackListener callback) {

		NdCallbackListener ndCallbackListener = new NdCallbackListener(){

			@Override
			public void callback(int code, Object arg1) {
				if(code == 0){					
					loginWithIdCardCheck(config, context, callback, null);
				}
				else{					
					if(callback != null){
						callback.setPlatform(NdCommplatform.getInstance());
						callback.callback(code, null);	
					}
				}
			}
			
		};
		NdCommplatformSdk.getInstance().initTransportAisle(context, ndCallbackListener);
	}

	public void setDebugMode(boolean debugMode) {
		
		// The flag is passed on as the shell's auto-login setting.
		NdCommplatformShell.getInstance().setAutoLoginEnabled(debugMode);
	}


	private void loginWithIdCardCheck(final NdLoginConfig config, final Context context, final NdCallbackListener callback, OnLoginProcessListener listener) {
		NdCallbackListener ndCallbackListener = new NdCallbackListener(){

			@Override
			public void callback(int code, Object arg1) {
				// The caller's callback is told first, with the context as its argument, before
				// the ID card dialog or the result broadcast.
				if(callback != null){
					callback.setPlatform(NdCommplatform.getInstance());
					callback.callback(code, context);
				}
				if(code == 0){
					
					// For VIP users, the result broadcast and phone-binding prompt wait until the
					// dialog's callback fires, whatever statusCode it reports.
					if(ConstantParam.isVip){

					VerifyIdCardAlterDialog.getInstance(context,
							new NdCallbackListener<NdIdCardInfo>() {

								@Override
								public void callback(int statusCode,
										NdIdCardInfo info) {
									
									NdMiscCallbackListener.notifyLoginResult(code);
									NdCommplatformShell.getInstance().promptBindPhone(context);
								}
							}).show();
					}else {
						NdMiscCallbackListener.notifyLoginResult(code);
						NdCommplatformShell.getInstance().promptBindPhone(context);
					}
					
				}else{
					// A failed login is broadcast, but the phone-binding prompt is not shown.
					NdMiscCallbackListener.notifyLoginResult(code);
				}
			}
		};
		NdCommplatformSdk.getInstance().login(config, context, ndCallbackListener, listener);
	}
	
	public int getSdkVersion() {
		return NdCommplatformShell.getInstance().getPlatformCode();
	}


	/**
	 * Returns whatever TelephonyManager.getDeviceId gives, unchanged.
	 */
	public String getDeviceId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		return imei;
	}


	public void verifyIdCard(Context context, NdCallbackListener<NdIdCardInfo> listener)
	{
		NdCommplatformSdk.getInstance().getIdCardInfo(context, listener);
	}
	
	
	public void setVerifyEnabled(boolean enable) {
		
		// The flag is forwarded as the SDK's payment flag.
		NdCommplatformSdk.getInstance().setPaymentFlag(enable);
		
	}
	
	public String getAppKey() {
		// Returns the shell's user name value.
		return NdCommplatformShell.getInstance().getUserName();
	}

	public void showIdCardDialog(Context context, NdCallbackListener<NdIdCardInfo> callback){
		Map<String, String> params = new HashMap<String, String>();
		// The dialog gets a single parameter holding the SDK's pay URL, together with
		// Constant.aqUrl.
		params.put("NDUserCenterLogin", NdCommplatformSdk.getInstance().getPayUrl());
		VerifyIdCardDialogNew.getInstance
				(
						context,
						Constant.aqUrl,
						params,
						callback
				).show();
	}
	
	public String getChannelId(){
		// Returns the shell's session key.
		return NdCommplatformShell.getInstance().getSessionKey();
	}

	public boolean isLoggedIn() {
		return NdCommplatformShell.getInstance().isLogined();
	}
	
	public NdLoginStatus getLoginStatus() {
		return NdCommplatformShell.getInstance().getLoginStatus();
	}
	
	public static class RechargeConsumeFlag{
		
	}
}
