/*
 * Full-screen dialog that shows agreement text. onCreate inflates the layout, builds an
 * AgreementPresenter around this view, wires the close control, and asks the presenter to load the
 * agreement, which comes back through showAgreement. A static field keeps at most one dialog per
 * context: getInstance reuses it for the same context and closes it for another, and onStop clears
 * it so the next call builds a fresh one.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.mvp.iview.IAgreementView;
import com.nd.commplatform.mvp.presenter.AgreementPresenter;
import com.nd.commplatform.r.R;

public class AgreementDialog extends BaseDialog implements
		View.OnClickListener, IAgreementView {

	private View closeView;
	
	private TextView contentText;
	
	private AgreementPresenter presenter;
	
	private static AgreementDialog instance = null;

	public AgreementDialog(Context context) {
		this(context, R.style.nd_dialog_full);
	}
	
	private AgreementDialog(Context context, int theme) {
		super(context, theme);
	}
	
	/**
	 * The context is matched by identity. Passing the same activity twice returns the cached
	 * dialog, while a different activity first dismisses the old dialog before a new one replaces
	 * the field.
	 */
	public static AgreementDialog getInstance(Context context) {
		if (instance != null) {
			Log.d("BaseDialog", "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			} else {
				instance.close();
			}
		}
		instance = new AgreementDialog(context);
		Log.d("BaseDialog", "instance()->new:" + instance.toString());
		return instance;
	}
	
    private void initViews() {
        contentText = (TextView) findViewById(R.id.tv_agreement_content);
        closeView = findViewById(R.id.nd_dialog_close);
    }

    private void bindListeners() {
        closeView.setOnClickListener(this);
    }

    private void loadAgreement() {
        presenter.loadAgreement();
    }

    /**
     * 关闭窗口
     */
    public void close() {
        dismiss();
    }

    @Override
    public void showAgreement(String content) {
        contentText.setText(content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nd_dialog_close) {
            close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nd_agreement_new);
        getWindow().setGravity(Gravity.FILL);

        // The presenter must exist before loadAgreement runs. initViews must come before the
        // listener and load calls, because those use the views it looks up.
        presenter = new AgreementPresenter(this);
        initViews();
        bindListeners();
        loadAgreement();
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }

}
