/*
 * Drives a quick-registration screen through an IFastRegisterView. register() asks the SDK for a
 * ready-made account and fills the form with it and a random six-digit password.
 * requestVerifyCode() validates the form and calls the SDK's regist. After a successful
 * registration the user is offered a screenshot of the dialog saved to the photo album, then an
 * optional ID-card check and bind-phone tip before the login result is reported.
 * lastCheckedAccount links the two SDK calls by recording whether the submitted name is still the
 * generated one.
 */
package com.nd.commplatform.mvp.presenter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.mvp.ipresenter.IConfirmPresenter;
import com.nd.commplatform.mvp.ipresenter.IFastRegisterPresenter;
import com.nd.commplatform.mvp.iview.IFastRegisterView;
import com.nd.commplatform.mvp.view.AgreementDialog;
import com.nd.commplatform.mvp.view.BindPhoneAlterDialog;
import com.nd.commplatform.mvp.view.LoginDialog;
import com.nd.commplatform.mvp.view.SaveToAblumDialog;
import com.nd.commplatform.mvp.view.VerifyIdCardAlterDialog;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.InputValidUtil;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.util.ScreenShotUtil;

import java.security.SecureRandom;
import java.util.Random;

public class FastRegisterPresenter implements IFastRegisterPresenter {

    private IFastRegisterView view;
    /**
     * Account returned by the last successful readyRegistAccount call. It is compared with the
     * submitted name in requestVerifyCode and set to null once registration succeeds, so later
     * submissions pass false until register() runs again.
     */
    private String lastCheckedAccount = "";
    /**
     * Starts true, so the first bindInput call masks the input; each call flips it.
     */
    private boolean passwordVisible = true;
    /**
     * Shared with the scanner callbacks below; it is assigned before connect() so
     * onMediaScannerConnected and onScanCompleted reach the same connection.
     */
    MediaScannerConnection mediaScanner = null;

    private FastRegisterPresenter() {
    }
    
    public FastRegisterPresenter(IFastRegisterView view) {
        this.view = view;
    }

    /** 弹出保存到相册对话框 */
    private void saveScreenshotToAlbum(final int result) {
    	// Both buttons end in verifyIdCardThenFinish(result); only confirm first tries to store a
    	// screenshot.
    	SaveToAblumDialog saveDialog = SaveToAblumDialog.getInstance(view.getContext(), new IConfirmPresenter(){

			@Override
			public void confirm() {
				Dialog dialog = view.getDialog();
	            // Captures the dialog currently shown by the view as a bitmap.
	            Bitmap bmp =  ScreenShotUtil.takeScreenShot(dialog);
	            try {
	            	String imageUrl = MediaStore.Images.Media.insertImage(dialog.getContext().getContentResolver(), bmp, "nd account screenshot", "nd account screenshot");
	                // The bitmap is written through ScreenShotUtil.saveToFile instead when
	                // insertImage returned nothing or the lowercased result lacks either ".jpg" or
	                // ".jpeg"; imageUrl then holds what that call returns.
	                if (TextUtils.isEmpty(imageUrl) || imageUrl.toLowerCase().lastIndexOf(".jpg") == -1 || 
	            			imageUrl.toLowerCase().lastIndexOf(".jpeg") == -1) {
				        imageUrl = ScreenShotUtil.saveToFile(view.getContext(), bmp);
	                }
	                
					Log.d("confirmSaveToAblum", "imageUrl:" + imageUrl);
					final String imagePath = imageUrl;
	        		if (!TextUtils.isEmpty(imagePath)) {
	        			// Asks the media scanner to index the saved path as image/jpeg so it
	        			// appears in the gallery; the connection disconnects itself once the scan
	        			// completes.
	        			mediaScanner = new MediaScannerConnection(dialog.getContext(), 
	        					new MediaScannerConnection.MediaScannerConnectionClient(){
	
	        				@Override
	        				public void onMediaScannerConnected() {
	        					mediaScanner.scanFile(imagePath, "image/jpeg");
	        				}
	
	        				@Override
	        				public void onScanCompleted(String path, Uri uri) {
	        					mediaScanner.disconnect();
	        				}
	        			});
	        			mediaScanner.connect();
	        		}
				} catch (Exception e) {
					e.printStackTrace();
				}

	            // These steps sit after the try block, so they run whether or not saving threw,
	            // and the flow moves on to verifyIdCardThenFinish either way.
	            view.showProgress2();
	            LoginDialog.closeDialogInstance2();
	            HttpToast.showToastRes(view.getContext(), R.string.nd_save_to_ablum_success);
	            
	            verifyIdCardThenFinish(result);
			}

			@Override
			public void cancel() {
				view.showProgress2();
				LoginDialog.closeDialogInstance2();
				verifyIdCardThenFinish(result);
			}
    	});
    	saveDialog.show();
    }
    
    /** 按配置校验实名制，并且做绑定号码提醒提示，最后通知结果 */
    private void verifyIdCardThenFinish(final int result) {

		// VIP users first see the ID-card dialog; whatever responseCode it reports, its callback
		// shows the optional bind-phone tip and then reports result, so notifyLoginResult is
		// reached on both branches.
		if (ConstantParam.isVip) {
			VerifyIdCardAlterDialog.getInstance(view.getContext(), new NdCallbackListener<NdIdCardInfo>() {
				@Override
				public void callback(int responseCode, NdIdCardInfo entry) {
					if (ConstantParam.showBindTip) {
					    BindPhoneAlterDialog.getInstance(view.getContext()).show();
					}
					NdMiscCallbackListener.notifyLoginResult(result);
				}
			}).show();
		}
		else {
			if (ConstantParam.showBindTip) {
			    BindPhoneAlterDialog.getInstance(view.getContext()).show();
			}
			NdMiscCallbackListener.notifyLoginResult(result);
		}
    }
    
    /**
     * Builds six characters, each a decimal digit drawn independently from SecureRandom, e.g.
     * "045913". Leading zeros are kept because the result is a string, giving 10^6 possible
     * values.
     */
    private String randomDigits() {
    	String dst = "";
    	String src = "0123456789";
    	int length = src.length();
    	Random rd = new SecureRandom();
    	for (int i=0; i<6; ++i) {
    		int idx = rd.nextInt(length);
    		dst += src.charAt(idx);
    	}
    	return dst;
    }

	@Override
	public void register() {
		// The progress shown here is hidden in the callback before either outcome is handled.
		view.showProgress();
		NdCommplatformSdk.getInstance().readyRegistAccount(view.getContext(), new NdCallbackListener<String>(){
			@Override
			public void callback(int errorCode, String account) {
				view.hideProgress();
				if (errorCode == 0) {
					// Remembering the generated account lets requestVerifyCode tell regist whether
					// the user kept it unchanged.
					lastCheckedAccount = account;
					view.setPhone(account);
					view.setPassword(randomDigits());
				}
				else {
					HttpToast.showErrorToast(this, view.getContext(), errorCode);
				}
			}
		});
	}

    @Override
    public void bindInput(EditText input) {
      // passwordVisible holds the state before the call. When true, the field switches to a masked
      // password type with the nd_icon_eye image. When false, it switches to a visible-password
      // type with nd_icon_eye_on.
      if (passwordVisible) {
    	  input.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
          view.getCaptchaImage().setImageResource(R.drawable.nd_icon_eye);
          passwordVisible = false;
      } else {
    	  input.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          view.getCaptchaImage().setImageResource(R.drawable.nd_icon_eye_on);
          passwordVisible = true;
      }
    }

	@Override
	public void requestVerifyCode() {
		// Reads the account from getPhone2 and the password from getVerifyCode2. Checks run in the
		// order agreement, account, password; the first failure shows a toast, marks that input's
		// hint invalid (not for the agreement) and returns.
		String username = view.getPhone2();
		String password = view.getVerifyCode2();
		
		// 检查协议框是否已选中
		if (!view.isAgreementChecked()) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_agreement_unchecked_tips);
			return;
		}
		
		// 检查用户名
		if (username == null || username.trim().length() == 0) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_91acount_check);
			InputValidUtil.setInputBackground(view.getPhoneHint(), false);
			return;
		}
		if (!ND2UIUtil.isValidAccount(username)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_91acount_check);
			InputValidUtil.setInputBackground(view.getPhoneHint(), false);
			return;
		}
		
		// 检查密码
		if (password == null || password.length() == 0) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_password_null);
			InputValidUtil.setInputBackground(view.getPasswordHint(), false);
			return;
		}
		if (!ND2UIUtil.isValidPassword(password)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_password_check);
			InputValidUtil.setInputBackground(view.getPasswordHint(), false);
			return;
		}
		
		
		// The nickname is the account cut to at most 10 characters: "player12345678" (14 chars)
		// gives "player1234", while "abc" stays "abc".
		final int MAX_LENGTH = 10;
		int length = username.length() <= MAX_LENGTH ? username.length() : MAX_LENGTH;
		final String nickname = username.substring(0, length);
		view.showProgress();
		// Progress is started but set invisible for the request; the callback hides it and
		// restores visibility.
		view.setProgressVisible(false);
		// The fourth argument is true only when the submitted name equals the account from
		// register(). Since a success sets lastCheckedAccount to null, it stays false until
		// register() succeeds again.
		NdCommplatformSdk.getInstance().regist(username, password, nickname, 
				username.equals(lastCheckedAccount), true, view.getContext(), new NdCallbackListener<Object>(){

					@Override
					public void callback(int errorCode, Object arg1) {
						view.hideProgress();
						view.setProgressVisible(true);
						if (errorCode == 0) {
							// On success errorCode is 0, so both result slots get 0 and
							// saveScreenshotToAlbum later hands 0 to notifyLoginResult.
							NDProcessResult.setResult(1, errorCode);
							NDProcessResult.setResult(3, errorCode);
							lastCheckedAccount = null;
							HttpToast.showToastRes(view.getContext(), R.string.nd_register_success);
							saveScreenshotToAlbum(errorCode);
						}
						else {
							HttpToast.showErrorToast(this, view.getContext(), errorCode);
						}
						// Runs for failures as well as success. On success it fires right after
						// the album dialog is shown, before the user answers it, because show()
						// does not block.
						NdMiscCallbackListener.notifyRegisterResult(errorCode);
					}
		});
	}

	@Override
	public void toggleAgreement() {
		AgreementDialog dialog = AgreementDialog.getInstance(view.getContext());
		dialog.show();
	}

	@Override
	public void onRegisterSuccess() {
		// Each watcher only ever marks its hint valid. Empty text, or text that passes the
		// matching ND2UIUtil check, clears the error background set by requestVerifyCode; invalid
		// non-empty text leaves the background as it was.
		EditText usernameInput = view.getPhoneInput();
		usernameInput.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.d("onTextChanged", s.toString());
				if (s.toString().length() > 0) {
					if (ND2UIUtil.isValidAccount(s.toString())) {
						InputValidUtil.setInputBackground(view.getPhoneHint(), true);
					}
				}
				else {
					InputValidUtil.setInputBackground(view.getPhoneHint(), true);
				}
			}
		});
		
		EditText passwordInput = view.getPasswordInput();
		passwordInput.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().length() > 0) {
					if (ND2UIUtil.isValidPassword(s.toString())) {
						InputValidUtil.setInputBackground(view.getPasswordHint(), true);
					}
				}
				else {
					InputValidUtil.setInputBackground(view.getPasswordHint(), true);
				}
			}
		});
	}
}
