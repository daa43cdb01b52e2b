/*
 * Full-screen prompt with close, yes and no controls. Every control dismisses the dialog, and yes
 * also asks a BindPhoneAlterPresenter, created in onCreate, to show its alert. getInstance keeps
 * one dialog per context: it reuses the dialog for the same context and closes it for another, and
 * onStop clears the static field.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.nd.commplatform.mvp.ipresenter.IBindPhoneAlertPresenter;
import com.nd.commplatform.mvp.iview.IBindPhoneAlterView;
import com.nd.commplatform.mvp.presenter.BindPhoneAlterPresenter;
import com.nd.commplatform.r.R;

public class BindPhoneAlterDialog extends BaseDialog implements
		View.OnClickListener, IBindPhoneAlterView {

	private View closeView;

	private Button yesButton;

	private Button noButton;

	private IBindPhoneAlertPresenter presenter;

	private static BindPhoneAlterDialog instance = null;

	/**
	 * With both constructors private, getInstance is the only way to obtain the dialog.
	 */
	private BindPhoneAlterDialog(Context context) {
		this(context, R.style.nd_dialog_full);
	}

	private BindPhoneAlterDialog(Context context, int theme) {
		super(context, theme);
	}

	public static BindPhoneAlterDialog getInstance(Context context) {
		if (instance != null) {
			Log.d("BaseDialog", "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			} else {
				instance.close();
			}
		}
		instance = new BindPhoneAlterDialog(context);
		Log.d("BaseDialog", "instance()->new:" + instance.toString());
		return instance;
	}

	private void initViews() {
		closeView = findViewById(R.id.nd_dialog_close);

		yesButton = (Button) findViewById(R.id.nd_btn_bind_phone_yes);

		noButton = (Button) findViewById(R.id.nd_btn_bind_phone_no);
	}

	private void bindListeners() {
		closeView.setOnClickListener(this);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
	}

	private void setupExtras() {

	}

	/**
	 * 关闭窗口
	 */
	public void close() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nd_dialog_close) {
			close();

		} else if (id == R.id.nd_btn_bind_phone_yes) {
			close();
			presenter.showAlert();

		} else if (id == R.id.nd_btn_bind_phone_no) {
			close();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nd_bind_phone_alert_new);
		getWindow().setGravity(Gravity.FILL);

		presenter = new BindPhoneAlterPresenter(this);
		initViews();
		bindListeners();
		setupExtras();
	}

	@Override
	protected void onStop() {
		super.onStop();
		instance = null;
	}
}
