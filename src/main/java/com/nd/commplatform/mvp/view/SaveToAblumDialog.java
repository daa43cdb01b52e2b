/*
 * A full-screen yes/no dialog that confirms saving to the album and reports the choice to the
 * IConfirmPresenter passed to getInstance. onCreate binds the two buttons and the message view,
 * then picks the message text from the host application's package name. Both buttons dismiss the
 * dialog before notifying the presenter. A static instance keeps one dialog per activity until
 * onStop clears it.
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

public class SaveToAblumDialog extends BaseDialog implements View.OnClickListener {
    private static SaveToAblumDialog instance = null;
    private IConfirmPresenter presenter;
    /**
     * updateMessage compares the application's package name with this value to choose between the
     * two messages.
     */
    private final String myPackageName = "com.tq.my";
    private TextView confirmYesView;
    private TextView confirmNoView;
    private TextView messageView;

    private SaveToAblumDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private SaveToAblumDialog(Context context, IConfirmPresenter presenter) {
        this(context, R.style.nd_dialog_full);
        this.presenter = presenter;
    }

    /**
     * Calls from the same activity return the existing dialog with its first presenter. A call
     * from another activity dismisses the old dialog and creates a new one.
     */
    public static SaveToAblumDialog getInstance(Context context, IConfirmPresenter presenter) {
        if (instance != null) {
            Log.d("BaseDialog", "instance()->old:" + instance.toString());
            if (instance.getActivity() != context) {
                instance.dismissDialog();
            } else {
                return instance;
            }
        }
        instance = new SaveToAblumDialog(context, presenter);
        Log.d("BaseDialog", "instance()->new:" +instance.toString());
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nd_save_album_confirm);
        getWindow().setGravity(Gravity.FILL);

        bindViews();
        setListeners();
        updateMessage();
    }

    private void bindViews(){
        confirmYesView = (TextView)findViewById(R.id.nd_tv_confirm_yes);
        confirmNoView = (TextView)findViewById(R.id.nd_tv_confirm_no);
        messageView = (TextView)findViewById(R.id.nd_tv_nd_save_album_confirm);
    }

    private void setListeners(){
        confirmYesView.setOnClickListener(this);
        confirmNoView.setOnClickListener(this);
    }

    /**
     * Uses the application's package name, not the activity's. A matching package gets
     * nd_save_album_confirm_sjmy, and every other package gets nd_save_album_confirm.
     */
    private void updateMessage() {
        String packageName = getContext().getApplicationInfo().packageName;
        if (packageName.equals(myPackageName))
        {
            messageView.setText(R.string.nd_save_album_confirm_sjmy);
        }
        else
        {
            messageView.setText(R.string.nd_save_album_confirm);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }

	public void dismissDialog() {
        dismiss();
    }

    /**
     * The dialog is dismissed before the presenter callback runs. With a null presenter, either
     * button only closes the dialog.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.nd_tv_confirm_yes) {
            dismissDialog();
            if (presenter != null) presenter.confirm();
        } else if (id == R.id.nd_tv_confirm_no) {
            dismissDialog();
            if (presenter != null) presenter.cancel();
        }
    }
}
