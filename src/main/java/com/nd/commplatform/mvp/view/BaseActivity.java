/*
 * Base activity that applies a configured screen orientation on create and can float an
 * indeterminate progress spinner as its own window above the activity. showProgress and
 * hideProgress only post messages. The handler, bound to the looper of the thread that built the
 * activity, then adds or removes the spinner, so callers on other threads never touch the window
 * directly. onStop removes any spinner still attached.
 */
package com.nd.commplatform.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ProgressBar;

import com.nd.commplatform.r.R;
import com.nd.commplatform.util.ND2UIConstant;

public class BaseActivity extends Activity {

	protected ProgressBar progressBar = null;

	private void removeProgressBar() {
		if (progressBar != null) {
			try {
				WindowManager windowManager = (WindowManager) this
						.getSystemService(Context.WINDOW_SERVICE);
				windowManager.removeViewImmediate(progressBar);
				// The field is cleared only after a successful removal. If removal throws, the
				// field keeps its reference and the next call tries again.
				progressBar = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void showProgressBar(Context context) {
		Log.d("BaseActivity", "initProgressBar()->mProgerssBar=" + progressBar);
		if (progressBar != null) {
			removeProgressBar();
		}

		// Any earlier spinner is removed first, so repeated show calls leave at most one attached.
		// The bar starts invisible and is made visible by the handler after it is added.
		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.INVISIBLE);
		progressBar.setIndeterminateDrawable(progressBar.getContext()
				.getResources()
				.getDrawable(R.drawable.nd_progress_large));

		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// The window is neither focusable nor touchable, so the spinner does not take focus or
		// block taps on the activity beneath it.
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				LayoutParams.TYPE_APPLICATION,
				LayoutParams.FLAG_NOT_FOCUSABLE
						| LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		try {
			windowManager.addView(progressBar, layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Message 8001 builds and shows the spinner, and 8002 removes it. Returning false lets the
	 * Handler's own handleMessage run as well.
	 */
	protected Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 8001:
				showProgressBar(BaseActivity.this);
				if (progressBar != null) {
					progressBar.setVisibility(View.VISIBLE);
				}
				break;
			case 8002:
				removeProgressBar();
				break;
			}
			return false;
		}
	});

	public void showProgress() {
		handler.sendEmptyMessage(8001);
	}

	public void hideProgress() {
		handler.sendEmptyMessage(8002);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("BaseActivity", "onCreate");
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ND2UIConstant.screenOrientation);
	}

	@Override
	protected void onStop() {
		Log.d("BaseActivity", "onStop->" + this.toString());
		super.onStop();
		removeProgressBar();
	}

}
