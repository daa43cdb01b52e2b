/*
 * Hosts the platform's login panel using the same panel helper and control-center setup as
 * SNSControlCenterActivity. It also reads an "intent_control_center" flag that decides whether
 * onDestroy clears UtilControlView's static control center. On destroy it passes pending login and
 * pay results to NdMiscCallbackListener. It has no onResume hook, so nothing re-registers its
 * control center after another activity replaces it.
 */
package com.nd.commplatform.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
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
 * SNS的登录窗口，各分类对应的界面由{@link UtilControlView}负责显示.
 */
public class SNSLoginActivity extends Activity {
    /**
     * Log tag taken from the simple class name, used for the category/view debug line in onCreate.
     */
    private static final String logTag = SNSLoginActivity.class.getSimpleName();

    protected NDControlCenter controlCenter;

    protected NdPlatformPanelHelper panelHelper;

    /**
     * Set from the "intent_control_center" extra, defaulting to false. When true, onDestroy leaves
     * the static control center reference in place, and SNSControlCenterActivity.onResume later
     * replaces it with its own.
     */
    private boolean fromControlCenter = false;

    // 分发待处理的结果;
    private void dispatchProcessResults() {
        NDProcessResult.refresh();

        // Slot 1's value goes to notifyLoginResult after slots 1 and 3 are removed; slot 2 goes to
        // notifyPayResult. Each entry is removed before its listener call, so each value is
        // reported at most once.
        if (NDProcessResult.hasResult(1)) {
            int result = NDProcessResult.getResult(1);
            NDProcessResult.removeResult(1);
            NDProcessResult.removeResult(3);

            NdMiscCallbackListener.notifyLoginResult(result);
        }
        if (NDProcessResult.hasResult(2)) {
            int result = NDProcessResult.getResult(2);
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
        // Runs before super.onCreate so the requested orientation is set before the window exists.
        setRequestedOrientation(ND2UIConstant.screenOrientation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != controlCenter) {
            NdFrameInnerContent frame = controlCenter.getCurrentContent();
            if (frame != null) {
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
        // If the SDK version is zero or negative, the activity shows the nd_activity_dispose toast
        // and finishes without building the panel, so every later forwarding call finds
        // controlCenter null.
        if (NdCommplatform.getInstance().getSdkVersion() <= 0) {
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
        UtilControlView.setControlCenter(controlCenter);
        fromControlCenter = getIntent().getBooleanExtra("intent_control_center", false);
        // Missing category or view extras become -1 before they reach onFrameIdChanged and
        // showInCenter.
        int initCategoryId = getIntent().getIntExtra("intent_category", -1);
        int initViewId = getIntent().getIntExtra("intent_view", -1);
        panelHelper.onFrameIdChanged(initCategoryId);

        Log.d(logTag, "category:" + initCategoryId + " view:" + initViewId);

        UtilControlView.showInCenter(initCategoryId, initViewId, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (panelHelper != null) {
            panelHelper.dismiss();
            panelHelper = null;
        }
        controlCenter = null;

        // The static reference is cleared only for a login window that was opened directly, not
        // from the control center.
        if (!fromControlCenter) {
            UtilControlView.setControlCenter((NDControlCenter) null);
        }

        // Runs after the panel is dismissed and controlCenter is nulled, so login and pay
        // listeners see this window already torn down.
        dispatchProcessResults();

        if (null != ND2UIConstant.activityListener) {
            ND2UIConstant.activityListener.onActivityDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key goes first to the current frame, then Back alone falls to showPreview(null), and
        // anything still unconsumed goes to super.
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
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The app id is restored before initAppInfo and super; a null session id afterwards closes
        // the window.
        NdCommplatformSdk.getInstance().loadAppIdFromBundle(savedInstanceState);
        initAppInfo(savedInstanceState);

        super.onRestoreInstanceState(savedInstanceState);
        if (NdCommplatformSdk.getInstance().getSessionId() == null) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the app id for loadAppIdFromBundle in onRestoreInstanceState.
        NdCommplatformSdk.getInstance().saveAppIdToBundle(outState);
        super.onSaveInstanceState(outState);
    }
}
