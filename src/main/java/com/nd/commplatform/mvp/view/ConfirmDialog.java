/*
 * Full-screen yes/no dialog whose message comes from a string resource and whose answer goes to an
 * IConfirmPresenter supplied by the caller. Both buttons dismiss the dialog first, then call
 * confirm or cancel on the presenter when one was given. getInstance keeps one dialog per context,
 * and onStop clears it.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.mvp.ipresenter.IConfirmPresenter;
import com.nd.commplatform.r.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
	
	private TextView yesButton;

	private TextView noButton;

	private TextView contentText;

	/**
	 * Stays 0 unless set through the three-argument constructor; setContent uses it as a string
	 * resource id.
	 */
	private int contentResId = 0;
	
	private IConfirmPresenter presenter;

	private static ConfirmDialog instance = null;
	
	private ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	private ConfirmDialog(Context context, int contentResId, IConfirmPresenter presenter) {
		this(context, R.style.nd_dialog_full);
		this.presenter = presenter;
		this.contentResId = contentResId;
	}
	
	/**
	 * If a dialog for the same context is still held, it is returned unchanged and the new
	 * contentResId and presenter are ignored. For example, asking again with a different message
	 * while the first dialog is live still shows the first message.
	 */
	public static ConfirmDialog getInstance(Context context, int contentResId, IConfirmPresenter presenter) {
		if (instance != null) {
			Log.d("BaseDialog", "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			} else {
				instance.close();
			}
		}
		instance = new ConfirmDialog(context, contentResId, presenter);
		Log.d("BaseDialog", "instance()->new:" + instance.toString());
		return instance;
	}
	
    private void initViews() {
        yesButton = (TextView) findViewById(R.id.nd_tv_confirm_yes);

        noButton = (TextView) findViewById(R.id.nd_tv_confirm_no);

        contentText = (TextView) findViewById(R.id.nd_tv_confirm_content);
    }

    private void bindListeners() {
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    private void setContent() {
        contentText.setText(contentResId);
    }

    public void close() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nd_tv_confirm_yes) {
            close();
            // The presenter is optional; without one, either button only closes the dialog.
            if (presenter != null) {
            	presenter.confirm();
            }
        } else if (id == R.id.nd_tv_confirm_no) {
            close();
            if (presenter != null) {
            	presenter.cancel();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nd_dialog_confirm);
        getWindow().setGravity(Gravity.FILL);

        initViews();
        bindListeners();
        // setContent needs contentText from initViews, so it runs last.
        setContent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }

}
