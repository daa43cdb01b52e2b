/*
 * Hosts the platform's control-center panel. onCreate builds an NdPlatformPanelHelper root view,
 * wraps it in an NDControlCenter, registers that with the static UtilControlView and shows the
 * category and view named by the "intent_category" and "intent_view" extras. Activity results,
 * configuration changes and key presses are forwarded to the control center's current content
 * frame. onResume re-registers the control center, and onDestroy clears it and then passes pending
 * NDProcessResult entries and user-info changes to NdMiscCallbackListener. Saved state carries
 * only the app id, which is reloaded before initAppInfo runs.
 */
package com.nd.commplatform.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.NDControlCenter;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.ND2UIConstant;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdPlatformPanelHelper;

/**
 * SNS的控制中心窗口，各分类对应的界面由{@link UtilControlView}负责显示.
 */
public class SNSControlCenterActivity extends Activity {

    /**
     * Stays null when onCreate finishes early, and is reset to null in onDestroy, so the
     * forwarding methods check it before use.
     */
    protected NDControlCenter controlCenter;

    /**
     * Owns the root view given to setContentView; onDestroy dismisses it and drops the reference.
     */
    protected NdPlatformPanelHelper panelHelper;

    // 分发待处理的结果;
    private static void dispatchProcessResults() {
        NDProcessResult.refresh();
        // Slot 1 is removed together with slot 3 without any listener call; only slot 2 reaches a
        // listener.
        if (NDProcessResult.hasResult(1)) {
            NDProcessResult.getResult(1);
            NDProcessResult.removeResult(1);
            NDProcessResult.removeResult(3);
        }
        if (NDProcessResult.hasResult(2)) {
            int result = NDProcessResult.getResult(2);
            // The entry is removed before notifyPayResult, so one stored value is reported at most
            // once.
            NDProcessResult.removeResult(2);
            NdMiscCallbackListener.notifyPayResult(result);
        }
    }

    /**
     * Registers a new NdAppInfo under key 0 whose only field set is this activity as context.
     */
    private void initAppInfo(Bundle savedInstanceState) {
        NdAppInfo appInfo = new NdAppInfo();
        appInfo.setContext(this);
        NdCommplatform.getInstance().initAppInfo(0, appInfo);
    }

    private void applyOrientation() {
        // Called before super.onCreate so the orientation from ND2UIConstant is requested before
        // the window is set up.
        setRequestedOrientation(ND2UIConstant.screenOrientation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != controlCenter) {
            // The result goes only to the frame now on screen; with no control center or no
            // current frame it is dropped.
            NdFrameInnerContent frame = controlCenter.getCurrentContent();
            if(frame != null)
            {
	            frame.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration arg0) {
        super.onConfigurationChanged(arg0);
        if (null != controlCenter) {
            controlCenter.onConfigurationChanged(arg0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyOrientation();
        super.onCreate(savedInstanceState);
        // When getSdkVersion() is zero or negative, the activity only registers its context, shows
        // the nd_activity_dispose toast and finishes, leaving controlCenter and panelHelper null.
        if(NdCommplatform.getInstance().getSdkVersion() <= 0)
        {
            NdAppInfo appInfo = new NdAppInfo();
            appInfo.setContext(this);
            NdCommplatform.getInstance().initAppInfo(0, appInfo);
            Toast.makeText(this, R.string.nd_activity_dispose, Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        panelHelper = new NdPlatformPanelHelper();
        panelHelper.initPanel(this);
        setContentView(panelHelper.getRootView());
        controlCenter = new NDControlCenter(this, this.panelHelper);
        // UtilControlView keeps this reference statically, and its showInCenter, showPreview,
        // refresh and destroy calls act on it.
        UtilControlView.setControlCenter(controlCenter);
        // Both ids default to -1 when the launching intent lacks the extra.
        int initCategoryId = getIntent().getIntExtra("intent_category", -1);
        int initViewId = getIntent().getIntExtra("intent_view", -1);
        // The panel learns the category before showInCenter fills it, so panel state and content
        // match.
        panelHelper.onFrameIdChanged(initCategoryId);
        UtilControlView.showInCenter(initCategoryId, initViewId, null);
        
    }

    @Override
    protected void onDestroy() {
        // Dismissing the panel and clearing the static control center come before
        // dispatchProcessResults, so listener callbacks run with no control center registered.
        super.onDestroy();
        if (null != panelHelper) {
            panelHelper.dismiss();
            panelHelper = null;
        }

        controlCenter = null;
        UtilControlView.setControlCenter((NDControlCenter) null);

        dispatchProcessResults();

        // The state is reset to 0 before the listener gets the old value, so a second destroy does
        // not report it again.
        if (NDProcessResult.userInfoState != 0) {
            int oldState = NDProcessResult.userInfoState;
            NDProcessResult.userInfoState = 0;
            NdMiscCallbackListener.notifyUserInfoChange(oldState);
        }
        if (null != ND2UIConstant.activityListener) {
            ND2UIConstant.activityListener.onActivityDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current frame handles the key first. If it does not consume it, Back calls
        // showPreview(null) and counts as consumed, and every other key goes to super. With no
        // control center, all keys go to super.
        boolean consumed = false;
        if (null != controlCenter) {
            NdFrameInnerContent frame = controlCenter.getCurrentContent();
            if (null != frame && frame.onKeyDown(keyCode, event)) {
                consumed = true;
            } else {
                switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    UtilControlView.showPreview((ContentMessage) null);
                    consumed = true;
                }
                    break;
                }
            }
        }

        if (!consumed) {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The app id is reloaded and app info re-registered before super restores view state; if
        // there is still no session id afterwards, the activity finishes.
        NdCommplatformSdk.getInstance().loadAppIdFromBundle(savedInstanceState);
        initAppInfo(savedInstanceState);

        super.onRestoreInstanceState(savedInstanceState);
        if(NdCommplatformSdk.getInstance().getSessionId() == null)
        {
        	finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SNSLoginActivity's onCreate replaces the static control center, and its onDestroy may
        // leave that reference in place, so this call points UtilControlView back at this
        // activity's instance on each resume.
        UtilControlView.setControlCenter(controlCenter);
        // When logged in, the shown content is refreshed; otherwise UtilControlView.destroy() is
        // called.
        boolean refreshUserInfo = NdCommplatformSdk.getInstance().isLoggedIn();
        if (refreshUserInfo) {
            UtilControlView.refresh(refreshUserInfo);
        } else {
            UtilControlView.destroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the app id that onRestoreInstanceState reads back with loadAppIdFromBundle.
        NdCommplatformSdk.getInstance().saveAppIdToBundle(outState);
        super.onSaveInstanceState(outState);
    }
}
