/*
 * Shows the host app's installed name and version, then asks the SDK for the newest app version
 * and the service provider's details, filling the text views from the two async callbacks.
 * onContentLoad prepares a hidden right-hand update button whose listener opens a download
 * confirmation built from latestVersionInfo. The version callback reveals that button only when a
 * non-blank download URL comes back. onContentViewCreated must run before onVisibilityChanged,
 * because the package lookup and both callbacks write to the views it finds.
 */
package com.nd.commplatform.more.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdAppServProInfo;
import com.nd.commplatform.entry.NdNewAppVersionInfo;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UIUpdateApp;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * 检查版本页面
 */
public class NDMoreCheckVersionView extends NdFrameInnerContent {

    private String versionName;
    private String latestVersion;

    /**
     * Null until a successful version callback. While it is null, the update dialog shows nothing.
     */
    private NdNewAppVersionInfo latestVersionInfo;

    private TextView newAppDescView;
    private TextView appNameView;
    private TextView lastVersionView;
    private TextView versionSizeView;
    private TextView downTipsView;
    private TextView merchantInfoView;
    

    public NDMoreCheckVersionView(Context context) {
        super(context);
    }
    
    /**
     * 检查软件更新弹窗
     * 
     * @param info
     *            最新版本信息
     */
    private void showUpdateDialog(NdNewAppVersionInfo info) {
        // Null info shows nothing. OK starts the download through ND2UIUpdateApp with the package
        // URL, app name and this app's package name, then schedules a tip.
        if (info != null) {
            final Context context = getContext();
            String version = info.getVersionName();
            final String apkUrl = info.getDownloadUrl();
    
            String strSz = ND2UIUtil.formatSize(info.getPackageSize());
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.nd_down_lastversion);
            String content = context
                    .getString(R.string.nd_is_update_now);
            builder.setMessage(content);
            builder.setPositiveButton(R.string.nd_loaddown,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ND2UIUpdateApp.downloadApp(false, false, apkUrl, context,
                                    info.getAppName(), 0, context.getPackageName(), null);
                            // Posted on this view one second after the download starts. It shows a
                            // toast and reveals the download tip line.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(
                                            context,
                                            context.getString(R.string.nd_version_update_tips),
                                            Toast.LENGTH_LONG).show();
                                    downTipsView.setVisibility(View.VISIBLE);
                                }
                            }, 1000L);
                        }
                    });
            builder.setNegativeButton(R.string.nd_cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            // Outside touches cannot dismiss the dialog. The back key still can, since cancelable
            // is left at its default.
            AlertDialog alertDialog = builder.show();
            alertDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Static entry that asks UtilControlView to show category 1120; no instance of this view is
     * needed.
     */
    public static void initView() {
        UtilControlView.showCategory(1120, null);
    }

    /**
     * Starts two independent requests. Each is bracketed by updateLoadStatus(true) before the call
     * and updateLoadStatus(false) in its own callback, and each callback is registered with
     * addCallback before the request goes out.
     */
    private void getVersionInfo() {
        NdCallbackListener<NdNewAppVersionInfo> versionCallback = new NdCallbackListener<NdNewAppVersionInfo>() {
            @Override
            public void callback(int error, NdNewAppVersionInfo info) {
                updateLoadStatus(false);

                // Made visible even when the request fails, with whatever text the layout
                // supplies.
                newAppDescView.setVisibility(View.VISIBLE);
                if (error == 0 && info != null) {
                    latestVersionInfo = info;

                    // 版本
                    if (info.getVersionName() != null) {
                        latestVersion = info.getVersionName();
                    }
                    // 新版本
                    if (info.getDownloadUrl() == null
                            || info.getDownloadUrl().trim()
                                    .equals("".trim())) {
                        // A null or blank download URL stops here. The views keep the installed
                        // name and version, and the update button stays hidden.
                        return;
                    }
                    // 应用名称
                    appNameView.setText(info.getAppName());
                    // 已发现最新版本
                    newAppDescView
                            .setText(getContext()
                                    .getString(R.string.nd_newapp_desc));
                    // 最新版本 
                    lastVersionView.setText(getContext()
                            .getString(R.string.nd_laster_version,
                                    (Object)info.getVersionName()));
                    // 安装包大小
                    String strSz = ND2UIUtil
                            .formatSize(info.getPackageSize());
                    versionSizeView.setText(getContext()
                            .getString(
                                    R.string.nd_version_size,
                                    (Object)strSz));
                    versionSizeView.setVisibility(View.VISIBLE);
                    
                    // The large-package warning appears only off Wi-Fi and when
                    // ND2UIUtil.isLargeApk judges the size large.
                    if (!ND2UIUtil.isWifiConnected(getContext())
                            && ND2UIUtil.isLargeApk(info
                                    .getPackageSize())) {
                        downTipsView
                                .setText(R.string.nd_apksize_tip);
                        downTipsView.setVisibility(View.VISIBLE);
                    }

                    // The update button appears only now; notifyOuterFrameUpdate makes the frame
                    // redraw its title bar with the button.
                    showRightButton = true;
                    notifyOuterFrameUpdate();
                } else {
                    HttpToast.showErrorToast(this, getContext(), error);
                }
            }
        };
        updateLoadStatus(true);
        addCallback(versionCallback);
        NdCommplatformSdk.getInstance()
                .getNewAppVersion(getContext(), versionCallback);

        NdCallbackListener<NdAppServProInfo> appCallback = new NdCallbackListener<NdAppServProInfo>() {
            @Override
            public void callback(int error, NdAppServProInfo info) {
                updateLoadStatus(false);
                // On success the company name fills merchantInfoView; failures show the shared
                // HTTP error toast.
                if (error == 0 && info != null) {
                    merchantInfoView.setText(getContext().getString(
                            R.string.nd_company, (Object)info.getCompanyName()));
                } else {
                    HttpToast.showErrorToast(this, getContext(), error);
                }
            }
        };
        updateLoadStatus(true);
        addCallback(appCallback);
        NdCommplatformSdk.getInstance().getAppServPro(getContext(),
                appCallback);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.nd_check_version, null);
    }
    
    @Override
    protected void onContentLoad() {
        // The title bar has a back button. The right button's text and listener are ready but stay
        // hidden until the version callback shows them.
        showTitleBar = true;
        showBackButton = true;
        title = getContext().getString(R.string.nd_checkupdate);
        
        showRightButton = false;
        rightButtonText = getContext().getString(R.string.nd_update);
        rightButtonListener = new View.OnClickListener() {
            public void onClick(View v) {
                showUpdateDialog(latestVersionInfo);
            }
        };
        
        flagP = false;
        
        scrollable = true;
    }
    
    @Override
    protected void onContentViewCreated(View contentView) {
        // INVISIBLE rather than GONE, so the line keeps its space until the version callback
        // reveals it.
        newAppDescView = (TextView) findViewById(R.id.nd_new_app_desc);
        newAppDescView.setVisibility(View.INVISIBLE);
        appNameView = (TextView) findViewById(R.id.nd_app_name);
        lastVersionView = (TextView) findViewById(R.id.nd_laster_version);
        versionSizeView = (TextView) findViewById(R.id.nd_version_size);
        downTipsView = (TextView) findViewById(R.id.nd_down_tips);
        merchantInfoView = (TextView) findViewById(R.id.nd_merchantInfo);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser, int permissionFlag) {
        // Reads the host package's PackageInfo with no extra flags. A null versionName shows as
        // the text "null", because String.valueOf turns a null reference into that string.
        if (isVisibleToUser) {
            // 获取版本号信息
            try {
                PackageManager pm = getContext().getPackageManager();
                PackageInfo pi = pm.getPackageInfo(getContext().getPackageName(), 0);
                versionName = pi.versionName;

                String appVersion = String.valueOf(versionName);
                @SuppressWarnings("unused")
                Drawable appIcon = pi.applicationInfo.loadIcon(getContext()
                        .getPackageManager());
                CharSequence appName = pi.applicationInfo.loadLabel(
                        getContext().getPackageManager());
                // The installed name and version are shown at once and are replaced if the server
                // reports a downloadable newer version.
                appNameView.setText(appName);
                lastVersionView.setText(getContext().getString(
                        R.string.nd_laster_version, (Object)appVersion));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The server requests run even when the package lookup failed.
            getVersionInfo();
        }
    }

}
