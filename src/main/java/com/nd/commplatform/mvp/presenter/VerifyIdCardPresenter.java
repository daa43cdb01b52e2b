/*
 * Presents the ID-card verification dialog. submit loads the current record and shows either a
 * read-only summary or the entry form; sendVerifyCode sends a name and card number to the SDK;
 * cancel reports the last known record to the caller. The most recent NdIdCardInfo is kept in one
 * field that both request callbacks update and cancel reads.
 */
package com.nd.commplatform.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.mvp.ipresenter.IVerifyIdCardPresenter;
import com.nd.commplatform.mvp.iview.IVerifyIdCardView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;

public class VerifyIdCardPresenter implements IVerifyIdCardPresenter {
	private IVerifyIdCardView view;
    private NdCallbackListener<NdIdCardInfo> callback;
    /**
     * Last record received; cancel reports it, and it stays null until a request returns one.
     */
    private NdIdCardInfo idCardInfo;
	
	private VerifyIdCardPresenter() {
	}
	
	public VerifyIdCardPresenter(IVerifyIdCardView view, NdCallbackListener<NdIdCardInfo> callback) {
		this.view = view;
		this.callback = callback;
	}
	
	/**
	 * Status 21015, 21016, 21030 or 21031 fills the read-only layout with name, number and an
	 * audit hint. Any other successful result shows the form, and an error closes the dialog.
	 */
	@Override
	public void submit() {
		view.showProgress();
		NdCommplatform.getInstance().verifyIdCard(view.getContext(), new NdCallbackListener<NdIdCardInfo>() {
            @Override
            public void callback(int errorCode, NdIdCardInfo value) {
                view.hideProgress();
                // Assigned even when the value is null or the call failed, so an empty reply
                // clears an earlier record.
                idCardInfo = value;
                if (errorCode == 0) {
                    if (value != null && (value.getStatus() == 21015 || value.getStatus() == 21016
                            || value.getStatus() == 21030 || value.getStatus() == 21031)) {
                    	view.showViewLayout();
                    	view.setName(value.getName());
                    	view.setIdCardNumber(value.getIdCardNumber());
                    	view.setHint(getAuditStatusText(value.getStatus()));
                    } else {
                    	view.showFormLayout();
                    }
                } else {
                    HttpToast.showErrorToast(this, view.getContext(), errorCode);
                    view.finishDialog();
                }
            }
        });
	}
	
	/**
	 * Returns the empty string for any status outside the four cases; 21015 and 21030 share one
	 * text.
	 */
	protected String getAuditStatusText(int status) {
        String message = "";
        switch (status) {
            case 21015:
            case 21030:
                message = view.getContext().getString(R.string.nd_idcard_adult);
                break;
            case 21016:
                message = view.getContext().getString(R.string.nd_idcard_checking);
                break;
            case 21031:
                message = view.getContext().getString(R.string.nd_idcard_un_adult);
                break;
        }
        return message;
    }
	
	/**
	 * Codes without a string resource come back as their decimal text, for example 12345 becomes
	 * "12345".
	 */
	protected String getStatusText(int code) {
        String status;
        switch (code) {
            case 20001:
                status = view.getContext().getString(R.string.nd_idcard_status_20001);
                break;
            case 20101:
                status = view.getContext().getString(R.string.nd_idcard_status_20101);
                break;
            case 20119:
                status = view.getContext().getString(R.string.nd_idcard_status_20119);
                break;
            case 21015:
                status = view.getContext().getString(R.string.nd_idcard_status_21015);
                break;
            case 21016:
                status = view.getContext().getString(R.string.nd_idcard_status_21016);
                break;
            case 30210:
                status = view.getContext().getString(R.string.nd_idcard_status_30210);
                break;
            default:
                status = "" + code;
                break;
        }
        return status;
    }

	@Override
	public void sendVerifyCode() {
		// The name is read through getRealName and the card number through getIdCardNumber.
		// Both are trimmed, so whitespace-only input counts as empty.
		String id = view.getRealName().trim();
        String pwd = view.getIdCardNumber().trim();
        if (TextUtils.isEmpty(id)) {
            Toast.makeText(view.getContext(), R.string.nd_idcard_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(view.getContext(), R.string.nd_idcard_no_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The submit button stays disabled until the callback re-enables it, whether the request
        // succeeded or not.
        view.setSubmitEnabled(false);

        view.showProgress();
        NdCommplatformSdk.getInstance().verifyIdCard(view.getContext(), id, pwd, new NdCallbackListener<NdIdCardInfo>() {
            @Override
            public void callback(int errorCode, NdIdCardInfo value) {
            	view.hideProgress();
            	view.setSubmitEnabled(true);
                if (errorCode == 0) {
                    // Unlike submit, a null reply here keeps the earlier record.
                    if (value != null) {
                    	idCardInfo = value;
                    }
                    // On 20106 the stored record is updated so that cancel later reports the new
                    // status, and the dialog closes. Any other status is toasted and the dialog
                    // stays open for another try.
                    if (value != null && value.getStatus() == 20106) {
                        idCardInfo.setRealNameStatus(21016); // 改为审核中状态
                        Toast.makeText(view.getContext(), R.string.nd_idcard_submit_success, Toast.LENGTH_SHORT).show();
                        view.finishDialog();
                    } else if (value != null) {
                        Toast.makeText(view.getContext(), getStatusText(value.getStatus()), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    HttpToast.showErrorToast(this, view.getContext(), errorCode);
                }
            }
        });
	}

	/**
	 * Reports code 0 with the last record, if there is one and a callback was given. It does not
	 * close the view.
	 */
	@Override
	public void cancel() {
		if (callback != null && idCardInfo != null) {
            callback.callback(0, idCardInfo);
        }
	}
}
