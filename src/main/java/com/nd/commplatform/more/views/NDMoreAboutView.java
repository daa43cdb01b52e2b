/*
 * Shows the SDK's name, version and company from string resources, and asks the SDK for the app's
 * service info when the screen becomes visible. Any visibility change first initializes the SDK if
 * it reports not initialized. Only becoming visible fills the texts and starts the request, whose
 * callback ends loading and shows an error toast on failure.
 */
package com.nd.commplatform.more.views;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.entry.NdAppServProInfo;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDMoreAboutView extends NdFrameInnerContent {

    private TextView nameView;
    private TextView versionView;
    private TextView companyView;

    public NDMoreAboutView(Context context) {
        super(context);
    }

    private void initView() {
        nameView.setText(R.string.nd_sdkname);
        // The version string is formatted from a resource, with getSdkVersion as its argument.
        versionView.setText(getContext().getResources().getString(
                R.string.nd_version, NdCommplatformSdk.getInstance().getSdkVersion()));
        companyView.setText(R.string.nd_sdkcompany);
    }

    private void requestAppInfo() {
        PackageInfo pkginfo = null;
        // Looks up this package's info and loads its icon; a missing package is only logged, and
        // the request below still runs.
        try {
            pkginfo = getContext().getPackageManager().getPackageInfo(
                    getContext().getPackageName(), 0);
            pkginfo.applicationInfo.loadIcon(getContext().getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        NdCallbackListener<NdAppServProInfo> cbl = new NdCallbackListener<NdAppServProInfo>() {

            @Override
            public void callback(int index, NdAppServProInfo info) {
                updateLoadStatus(false);
                // Any nonzero index, or index 0 with null info, shows an error toast for that
                // index.
                if (index != 0 || info == null) {
                    HttpToast.showErrorToast(this, getContext(), index);
                }
            }
        };

        // Loading is shown before the callback is registered and the request is sent.
        updateLoadStatus(true);
        addCallback(cbl);

        NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
        sdk.getAppServPro(getContext(), cbl);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.nd_more_about, null);
    }

    @Override
    protected void onContentLoad() {
        showTitleBar = true;
        showBackButton = true;
        title = getContext().getString(R.string.nd_more_more_about);
        showRightButton = false;
        rightButtonText = null;
        rightButtonListener = null;
        flagP = true;
        scrollable = true;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        this.nameView = (TextView) findViewById(R.id.nd_sdkname);
        this.versionView = (TextView) findViewById(R.id.nd_sdkversion);
        this.companyView = (TextView) findViewById(R.id.nd_sdkcompany);
    }

    @Override
    protected void onVisibilityChanged(boolean visibility, int status) {
    	
    	// This check runs before the visibility test, so hiding the screen can also trigger
    	// initialization.
    	if(!NdCommplatformSdk.getInstance().isInitialized()){
    		NdCommplatformSdk.getInstance().initialize();
    	}
       
        if (visibility) {
            initView();
            requestAppInfo();
        }
    }
}
