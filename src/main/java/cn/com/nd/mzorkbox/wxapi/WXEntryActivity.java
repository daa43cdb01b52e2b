/*
 * Receives WeChat Open SDK callbacks by handing each launching intent to an IWXAPI, which calls
 * back onReq or onResp. onResp maps the share result code to a toast, posts ShareSuccessEvent on
 * success, and then closes the activity.
 */
package cn.com.nd.mzorkbox.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.event.ShareSuccessEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on the SDK's signature check.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI((Context) this, "YOUR_WX_APP_ID", true);
        Intrinsics.checkExpressionValueIsNotNull(createWXAPI, "WXAPIFactory.createWXAPI\u2026ldConfig.WX_APP_ID, true)");
        this.api = createWXAPI;
        if (this.api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
        }
        createWXAPI.handleIntent(getIntent(), (IWXAPIEventHandler) this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        if (this.api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
        }
        // api is set only in onCreate, which runs before onNewIntent for the same instance.
        this.api.handleIntent(intent, (IWXAPIEventHandler) this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Intrinsics.checkParameterIsNotNull(baseReq, "baseReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Intrinsics.checkParameterIsNotNull(baseResp, "baseResp");
        int messageId;
        // In the SDK, -4 is auth denied, -2 is user cancel and 0 is success; any other code shows
        // the unknown message.
        switch (baseResp.errCode) {
            case -4:
                messageId = R.string.share_deny;
                break;
            case -2:
                messageId = R.string.share_cancel;
                break;
            case 0:
                messageId = R.string.share_success;
                EventBus.INSTANCE.post(new ShareSuccessEvent());
                break;
            default:
                messageId = R.string.share_unknown;
                break;
        }
        // The literal 1 is Toast.LENGTH_LONG; finish runs after every response, whatever its code.
        Toast.makeText((Context) this, messageId, 1).show();
        finish();
    }
}
