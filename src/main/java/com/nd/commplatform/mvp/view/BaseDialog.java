/*
 * Abstract base for this package's dialogs. Each instance registers itself with DialogManager when
 * constructed and unregisters in onStop, is not cancelable, and remembers the context it was built
 * with so subclasses can compare it through getActivity. It can overlay a progress spinner window,
 * driven through a handler with messages 9001 and 9002. Its dismiss tears down that spinner and
 * the soft keyboard before closing the window.
 */
package com.nd.commplatform.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.nd.commplatform.r.R;

public abstract class BaseDialog extends Dialog {

	protected Context context = null;

	protected ProgressBar progressBar = null;
	
	/**
	 * Starts true and gates only showProgress; hideProgress posts its message regardless of this
	 * flag.
	 */
	private boolean progressEnabled = true;

	/**
	 * Bound to the looper of the thread that constructs the dialog. Message 9001 creates and shows
	 * the spinner in the dialog's context, and 9002 removes it.
	 */
	protected Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 9001:
				showProgressBar(getContext());
				if (progressBar != null) {
					progressBar.setVisibility(View.VISIBLE);
				}
				break;
			case 9002:
				removeProgressBar();
				break;
			}
			return false;
		}
	});

	public void showProgress() {
		if (progressEnabled) {
			handler.sendEmptyMessage(9001);
		}
	}

	public void hideProgress() {
		handler.sendEmptyMessage(9002);
	}

	private void showProgressBar(Context context) {
		Log.d("BaseDialog", "initProgressBar()->mProgerssBar=" + progressBar);
		if (progressBar != null) {
			removeProgressBar();
		}

		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.INVISIBLE);
		progressBar.setIndeterminateDrawable(progressBar.getContext()
				.getResources()
				.getDrawable(R.drawable.nd_progress_large));

		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// The spinner is its own application window, neither focusable nor touchable, so input
		// still reaches the dialog beneath it.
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

	private void removeProgressBar() {
		if (progressBar != null) {
			try {
				WindowManager windowManager = (WindowManager) getContext()
						.getSystemService(Context.WINDOW_SERVICE);
				windowManager.removeViewImmediate(progressBar);
				progressBar = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The spinner and keyboard are cleaned up even when the dialog is not showing. super.dismiss
	 * runs only while it is showing, so a second call does nothing beyond the cleanup.
	 */
	@Override
	public void dismiss() {
		Log.d("BaseDialog", "dismiss->" + this.toString());
		removeProgressBar();
		hideSoftInput();
		if (isShowing()) {
			super.dismiss();
		}
	}

	private void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Hides the keyboard using this dialog window's token; flag 0 requests no special hide
			// mode.
			imm.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
		}
	}

	private int orientation;

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Back presses do not cancel these dialogs; closing is left to code that calls dismiss.
		setCancelable(false);
		DialogManager.addDialog(this);
	}

	public Context getActivity() {
		return context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("BaseDialog", "onCreate");
		super.onCreate(savedInstanceState);
		// Records the orientation from the configuration current at creation time.
		this.orientation = getContext().getResources().getConfiguration().orientation;
		Log.d("BaseDialog", "mOrientation:" + orientation);
	}

	@Override
	protected void onStop() {
		Log.d("BaseDialog", "onStop->" + this.toString());
		super.onStop();
		DialogManager.removeDialog(this);
	}
}
