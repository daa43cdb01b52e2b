/*
 * Receives WeChat SDK responses: each incoming intent is handed to the IWXAPI, which calls back
 * onResp. Share results go to WXShare.callback as a result code. Any other response becomes a
 * ThirdPlatformLoginEvent posted on the default EventBus. In both cases the activity then
 * finishes, and onReq does nothing.
 */
package com.nd.commplatform.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.mvp.eventbus.ThirdPlatformLoginEvent;
import com.nd.commplatform.r.R;
import com.nd.commplatform.share.WXShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity<T> extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = WXEntryActivity.class.getSimpleName();
	private IWXAPI api;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The IWXAPI is created with ConstantParam.lastPhone as its app id, the same value placed
		// under appid in the login JSON.
		api = WXAPIFactory.createWXAPI(this, ConstantParam.lastPhone);
		api.handleIntent(getIntent(), this);
	}
	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
	}
	
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onResp, type=" + resp.getType() + ",errCode = " + resp.errCode + ", resp.errStr: " + resp.errStr);
		// 2: result of sending a message (share) to WeChat
		if (resp.getType() == 2) {
			// Maps the result to 0 on success, -12 on user cancel, and -60004 for any other error.
			// No call is made when WXShare.callback is null.
			if (WXShare.callback != null) {
				if (resp.errCode == BaseResp.ErrCode.ERR_OK)
					WXShare.callback.callback(0, null);
				else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL)
					WXShare.callback.callback(-12, null);
				else
					WXShare.callback.callback(-60004, null);
			}
			// Finishes whether or not a callback was registered.
			finish();
		} else {
			ThirdPlatformLoginEvent event = new ThirdPlatformLoginEvent();
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp o = (SendAuth.Resp) resp;
				if (o.errCode == BaseResp.ErrCode.ERR_OK) {
					String authCode = o.code;
					// The token is a JSON string holding the app id and the authorization code
					// returned in the response.
					String oAuthParams = "{\"appid\":\"" + ConstantParam.lastPhone + "\",\"code\":\"" + authCode + "\"}";
					event.setSuccess(true);
					// The event's code field is set from ConstantParam.pinLength.
					event.setCode(ConstantParam.pinLength);
					event.setToken(oAuthParams);
					EventBus.getDefault().post(event);
				} else {
					// A user cancel posts the failure event without a toast; any other error also
					// shows a toast with its error code.
					if (o.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
						Toast.makeText(getApplicationContext(),
								getApplicationContext().getString((R.string.nd_sdk_error_wx_login_failed), Integer.valueOf(resp.errCode)),
								Toast.LENGTH_SHORT).show();
					}
					event.setSuccess(false);
					event.setErrorCode(o.errCode);
					EventBus.getDefault().post(event);
				}
			} else {
				// A response that is neither a share result nor a SendAuth response is reported as
				// a failed login carrying its error code.
				event.setSuccess(false);
				event.setErrorCode(resp.errCode);
				EventBus.getDefault().post(event);
			}
			finish();
		}
	}
}
