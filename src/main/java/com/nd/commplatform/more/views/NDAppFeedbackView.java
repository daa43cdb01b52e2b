/*
 * Shows the app's service contact details and sends user feedback. Each time the screen becomes
 * visible, it first fills the texts from a fresh NdAppServProInfo, then asks the SDK for the real
 * info, and a successful callback fills them again. The title bar's submit button checks that the
 * trimmed feedback text is not empty, sends it with the contact field through the SDK, and clears
 * the feedback field on success. Tapping the service phone number offers to dial it only when the
 * app holds CALL_PHONE. Both requests register their callback with addCallback and show a loading
 * state that the callback clears on every result.
 */
package com.nd.commplatform.more.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdAppServProInfo;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDAppFeedbackView extends NdFrameInnerContent {

    /**
     * Bound in onContentViewCreated; showServiceInfo checks the name and phone views for null
     * before writing to them.
     */
    private TextView   appNameView;
    private TextView   servicePhoneView;
    private EditText   feedbackEdit;
    private EditText   telNumberEdit;

    public NDAppFeedbackView(Context context) {
        super(context);
    }

   
    
    /**
     * Chooses the app-name text by company name. A non-empty name uses the two-argument format
     * string with getPayTestUrl and the name; otherwise the one-argument format gets only
     * getPayTestUrl. The phone text is replaced, underlined over its whole length, only when the
     * phone is non-null and not blank after trimming; otherwise the previous text stays.
     */
    private void showServiceInfo(NdAppServProInfo info) {
        if (this.appNameView != null) {

            if (info.getCompanyName() != null && info.getCompanyName().length() > 0) {
                String str = getContext().getResources().getString(
                        R.string.nd_app_feedback_service_app);
                
                appNameView.setText(String.format(str, 
                  NdCommplatformSdk.getInstance().getPayTestUrl(), info.getCompanyName()));
               
            } else {
                String str = getContext().getResources().getString(
                        R.string.nd_app_feedback_service_app_1);
                appNameView.setText(String.format(str,
                       NdCommplatformSdk.getInstance().getPayTestUrl()));
            }
        }
        if (this.servicePhoneView != null && info.getServicePhone() !=null && 
                !info.getServicePhone().trim().equals("".trim())) {
            SpannableStringBuilder style = new SpannableStringBuilder(info.getServicePhone());
            style.setSpan(new UnderlineSpan(),
                          0,  info.getServicePhone().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            servicePhoneView.setText(style);
        }
    }

    /**
     * Shows loading, then sends the feedback. The callback ends loading on any result, clears the
     * field when index is 0, and shows an error toast for any other index.
     */
    private void submitFeedback(String content, String contact) {
          NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
          NdCallbackListener cbl = new NdCallbackListener() {

              @Override
              public void callback(int index, Object obj) {
                  updateLoadStatus(false);
                  switch (index) {
                  case 0:
                      onFeedbackSuccess();
                      break;
                  default:
                      HttpToast.showErrorToast(this, 
                              getContext(), index);
                      break;
                  }
              }
          };
          addCallback(cbl);
          updateLoadStatus(true);
          sdk.sendFeedBackToServPro(
                  0, 
                  content,
                  contact, 
                  getContext(), 
                  cbl);
    }
    
    /**
     * Requests the service info. Only index 0 with non-null info updates the texts; any failure
     * just ends the loading state without a message.
     */
    private void initView() {
        NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
         
        NdCallbackListener<NdAppServProInfo> cbl = 
                new NdCallbackListener<NdAppServProInfo>() {

            @Override
            public void callback(int index, NdAppServProInfo info) {
                updateLoadStatus(false);
                switch(index) {
                case 0: // success
                    if (info != null) {
                        showServiceInfo(info);
                    }
                    break;
                }
                
            }
        };
        addCallback(cbl);
        updateLoadStatus(true);
        sdk.getAppServPro(
                getContext(), 
                cbl);
    }
    
    private void onSubmitClicked() {
        String text = feedbackEdit.getText().toString();
        String telStr = telNumberEdit.getText().toString();
        // Only the feedback text is trimmed; the contact number is sent as typed and may be empty.
        // Input of only spaces becomes empty and shows the input tip instead of submitting.
        text= text.trim();
        
        if (text.equals("")) {
            Toast.makeText(getContext(), R.string.nd_app_feedback_input_tip, Toast.LENGTH_SHORT).show();
        } else {
            submitFeedback(text,telStr);
        }
    }
    
    private void onFeedbackSuccess() {
        // Clears only the feedback text; the contact number is kept for the next submission.
        feedbackEdit.setText("");
        String str = getContext().getResources().getString(R.string.nd_app_feedback_success_tip);
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.nd_app_feedback, null);
    }

    @Override
    protected void onContentLoad() {
        showTitleBar = true;
        showBackButton = true;
        title = getContext().getString(R.string.nd_app_feedback_title);
        showRightButton = true;
        rightButtonText = getContext().getString(R.string.nd_submit);
        // The right title-bar button is the submit action.
        rightButtonListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        };
        flagP = false;
        scrollable = true;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
          // Views are found through this view's findViewById rather than through the contentView
          // argument.
          this.appNameView = (TextView) findViewById(R.id.nd_appname_txt);
          this.servicePhoneView = (TextView) findViewById(R.id.nd_servicephone_txt);
          this.servicePhoneView.setOnClickListener(new OnClickListener() {
              
              @Override
              public void onClick(View v) {
				  final String phone = servicePhoneView.getText().toString();
      			  // Nothing happens for a blank number.
      			  if( phone==null || phone.trim().equals("".trim()) )
					  return;
				  // Without CALL_PHONE granted to this package, the tap does nothing; with it, the
				  // user must confirm before dialing.
				  if( getContext().getPackageManager().checkPermission("android.permission.CALL_PHONE", getContext().getPackageName())==PackageManager.PERMISSION_GRANTED ){
					  AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
					  builder.setTitle(R.string.nd_tips);
					  builder.setMessage(R.string.nd_call_phone);
					  builder.setPositiveButton(R.string.nd_call, new DialogInterface.OnClickListener() {
						  @Override
						  public void onClick(DialogInterface dialog, int which) {
							  // The call intent is started from UtilControlView's activity rather
							  // than from this view's context.
							  Intent intent = new Intent("android.intent.action.CALL",
							     				 Uri.parse("tel://"+phone));
							  UtilControlView.getActivity().startActivity(intent);
						  }
					  });
					  builder.setNegativeButton(R.string.nd_cancel,
						  new DialogInterface.OnClickListener() {
							  @Override
							  public void onClick(DialogInterface dialog, int which) {
								  dialog.cancel();
							  }
						  });
					  AlertDialog dialog;

					  dialog = builder.show();
					  dialog.setCanceledOnTouchOutside(false);
				  }
              }
          });
          this.feedbackEdit = (EditText) findViewById(R.id.nd_feedback_edit);
          this.telNumberEdit = (EditText) findViewById(R.id.nd_tel_number_edit);
          // The contact field is made visible only when the SDK is not in multi-account mode;
          // otherwise its layout visibility is left as is.
          if(!NdCommplatformSdk.getInstance().isMultiAccount()){
        	  telNumberEdit.setVisibility(View.VISIBLE);
          }
    }

    @Override
    protected void onVisibilityChanged(boolean visibility, int status) {
        // Resets the texts, then refreshes them from the server each time the screen appears.
        if (visibility) {
            showServiceInfo(new NdAppServProInfo());
            initView();
        }
    }

}
