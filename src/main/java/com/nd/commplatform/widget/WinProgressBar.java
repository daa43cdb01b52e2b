/*
 * Shows and removes an indeterminate spinner as its own window through WindowManager. Messages
 * handled by the Handler choose the action: what 9001 creates and shows the spinner, and 9002
 * removes it. progressBar holds at most one spinner, and showing again first removes the current
 * one.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.nd.commplatform.r.R;

public class WinProgressBar {
	private static final String TAG = WinProgressBar.class.getSimpleName();
	
    private WinProgressBar(){}
    protected ProgressBar progressBar = null;
    private Context context;
    /**
     * The Handler binds to the Looper of the thread that creates the instance, so messages run on
     * that thread. Returning false also passes each message on to the Handler's own handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
            case 9001:
                showProgressBar();
                // The spinner is added invisible and becomes visible only here, once
                // showProgressBar has created it.
                if(progressBar!= null)
                    progressBar.setVisibility(View.VISIBLE);
                break;
            case 9002:
                hideProgressBar();
                break;
            default:
                break;
            }
            return false;
        }
    });
    
    private void showProgressBar(){
        Log.d(TAG, "initProgressBar()->mProgerssBar="+progressBar);
        // Removes any current spinner; the block below runs every time.
        if (null != progressBar) hideProgressBar();
        {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.setIndeterminateDrawable(progressBar.getContext()
                    .getResources()
                    .getDrawable(R.drawable.nd_progress_large));
            WindowManager manage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Not focusable and not touchable, so the window takes no input and touches reach the
            // windows below.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            // A failed add is logged and swallowed, and progressBar still points at the new view.
            try {
                manage.addView(progressBar, params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    
    private void hideProgressBar(){
        if (null == progressBar) {
            return;
        }
        try {
            WindowManager manage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Removes the window synchronously. progressBar is cleared only when removal succeeds,
            // so after a failure it stays set for the next attempt.
            manage.removeViewImmediate(progressBar);
            progressBar = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
