/*
 * Acts as the public front over NdCommplatformSdk: it starts the SDK, runs login and logout, buys
 * virtual products and opens the platform's full-screen dialogs. Most flows are chains of
 * asynchronous NdCallbackListener callbacks. A purchase first fetches the balance, then either
 * pays directly in the custom currency or fetches product info and an order serial before opening
 * a control-center category. Progress is shared through static state: NDProcessResult (slot 1 for
 * login, slot 2 for pay), ND2UITitleUserInfo and NdMiscCallbackListener, which the dialogs read
 * when they close. init sets the app id and key that later SDK calls such as reqPurchaseProduct
 * read back.
 */
package com.nd.commplatform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;

import com.nd.commplatform.account.views.NDGuestOfficialView;
import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.controlcenter.ContentCreator;
import com.nd.commplatform.controlcenter.InternalPayProcess;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBaseProductInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.entry.NdProductInfo;
import com.nd.commplatform.entry.NdReqPurchaseResultInfo;
import com.nd.commplatform.entry.NdVirtualCurrency;
import com.nd.commplatform.entry.NdVirtualCurrencyBalance;
import com.nd.commplatform.entry.NdVirtualPayResult;
import com.nd.commplatform.inner.entry.BindStatusInfo;
import com.nd.commplatform.mvp.view.BindPhoneAlterDialog;
import com.nd.commplatform.mvp.view.LoginDialog;
import com.nd.commplatform.mvp.view.VerifyIdCardAlterDialog;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.GuestLoginUtil;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UIConstant;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NdCommplatformShell
{
	/**
	 * Lazily created single instance: getInstance builds it on the first call and returns that
	 * same object afterwards.
	 */
	private static NdCommplatformShell instance = null;
    private final static String TAG = NdCommplatformShell.class.getSimpleName();


    public static NdCommplatformShell getInstance()
    {
        if (instance == null)
        {
            instance = new NdCommplatformShell();
        }

        return instance;
    }

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private NdCommplatformShell()
    {
    }

    /**
     * Returns 0 after handing the app id, key and context to NdCommplatformSdk. Returns -5,
     * configuring nothing, when app or its context is null, appId is 0 or appKey is null. Debug
     * URLs are loaded whenever a context exists, even if the check then fails.
     */
    private int initSdk (int orientation, NdAppInfo app)
    {
        if (app != null && app.context!=null) loadDebugUrls(app.context);

        int iRet = 0;
        if (app == null || app.context == null || app.appId == 0 ||
            app.appKey == null)
        {
            iRet = -5;
        }
        else
        {
            NdCommplatformSdk.getInstance().setAppId(app.appId);
            NdCommplatformSdk.getInstance().setSdkKey(app.appKey);
            NdCommplatformSdk.getInstance().initSdk(app.context);
            // The orientation value is stored as the SDK's init flag, after the context-based
            // initSdk call.
            NdCommplatformSdk.getInstance().setInitFlag(orientation);
        }

        return iRet;
    }

    /**
     * R.loadIdentifiers runs before initSdk so resource ids resolve against the caller's context;
     * a null appInfo or context skips it, and initSdk then returns -5.
     */
    public int init(int orientation, NdAppInfo appInfo)
    {
        if (appInfo != null && appInfo.context != null) 
        {
        	R.loadIdentifiers(appInfo.context);
        }
        return initSdk(orientation, appInfo);
    }

    /// only available while in guest login status
    public int loginAsGuest(Context context, String passwd, NdMiscCallbackListener.OnLoginProcessListener listener)
    {
        // Returns -1 with no side effects unless the status is GuestLogin, otherwise 0 once the
        // guest tips view is opened.
        int ret = 0;

        NdLoginStatus loginStatus = getLoginStatus();
        if ( loginStatus != NdLoginStatus.GuestLogin) {
            ret = -1;
        } else {
            // A null listener leaves the previously registered login listener in place.
            if (listener != null) {
                NdMiscCallbackListener.setLoginProcessListener(listener);
            }

            // Slot 1 is marked -12 while the guest flow is open, the same pending value login()
            // sets before showing its dialog.
            NDProcessResult.setResult(1, -12);
            NDGuestOfficialView.showTips(context, passwd, false);
		}
        
        
		return ret;
	}

    /**
     * The guest check comes first, so a guest gets the guest uin as a string even if isLoggedIn is
     * also true; a logged-in user gets the login token, and anyone else gets null.
     */
    public String getLoginUserId(Context context) {
    	String uuid = null;
    	if (NdCommplatformSdk.getInstance().isGuestLogin())
    	{
    		uuid = String.valueOf(GuestLoginUtil.getGuestUin(context));
    	}
    	else if (NdCommplatformSdk.getInstance().isLoggedIn()) {
    		uuid = NdCommplatformSdk.getInstance().getLoginToken();
		}
    	return uuid;
    }

    public void setUiStyle(int uiStyle)
    {
        // Writes the static orientation shared by the UI classes; the init flag set by init is
        // left alone.
        ND2UIConstant.screenOrientation = uiStyle;
    }

    public void handleLogout(int clear_Cache_Key, Context context)
    {
        // Only the value 1 also wipes the stored account preferences; any other value keeps them.
        if (1 == clear_Cache_Key) {
            NdCommplatformSdk.getInstance().clearAccountPreferences(context);
        }

		// When logged in, the logout request runs asynchronously and clears state again in its
		// callback; state is cleared once more right after, whether or not a request was sent.
		if (isLogined()) 
		{
			NdCommplatformSdk.getInstance().logout(context, new NdCallbackListener() {
				@Override
				public void callback(int code, Object t) {
					clearLoginState();
        }
    });
}
		clearLoginState(); // after the logout request, which is built with the session
	}
    
    /** 购买虚拟道具或服务*/
    public void payVirtualProduct(final int sessionId, final NdBaseProductInfo product, final int count,
                                  final Context context, final NdCallbackListener<NdVirtualPayResult> listener)
    {
    	// First step of a purchase: fetch the balance, store it in ND2UITitleUserInfo where
    	// purchaseProduct later compares against it, then choose a branch by currency type.
    	final NdCallbackListener<NdVirtualCurrencyBalance> balanceListener = new NdCallbackListener<NdVirtualCurrencyBalance>() {
            @Override
            public void callback(int code, NdVirtualCurrencyBalance data) {
                // A canceled listener drops the result silently, so no toast or callback follows.
                if (listener != null && listener.isCanceled()) {
                    return;
                }
            	
            	if (0 == code && data != null)
		        {
		            ND2UITitleUserInfo noticeUserInfo = ND2UITitleUserInfo.getInstance();
		            noticeUserInfo.setAccountLinked(NdCommplatformSdk.getInstance().isAccountLinked());
		            noticeUserInfo.setCurrencyBalance(data);

					// A CUSTOM currency pays directly through virtualPay; any other type goes
					// through product lookup and an order serial.
					if (data.getCurrency().getType() == NdVirtualCurrency.NdVirtualCurrencyType.CUSTOM) {
						// 自有币支付
						payWithCustomCurrency(sessionId, product, count, context,
								listener);
                } else {
                    // 其他信息支付
						payWithOtherCurrency(sessionId, product, count, context,
								listener);
					}

		        }
		        else
		        {
                    // A failed balance fetch reports -24001 with null data. The SDK code is passed
                    // as toastResid, so a toast appears only when that code is positive, and the
                    // wait view is closed through showErrorToast.
                    callbackPayResult(context, listener, -24001,
                            null, code, true);
                }
            }
        };
        NdCommplatformSdk.getInstance().getVirtualBalance(context, balanceListener);
    }

    /**
     * pendingType is the session id from payVirtualProduct. A value of 0 or more drives the
     * already open control center after a recharge; a negative value starts a new one.
     */
    private void payWithCustomCurrency(final int pendingType, final NdBaseProductInfo product, 
    		final int buyCount, final Context context, 
    		final NdCallbackListener<NdVirtualPayResult> listener)
    {

    	final NdCallbackListener<NdVirtualPayResult> payListener = new NdCallbackListener<NdVirtualPayResult>() {
            @Override
            public void callback(int code, final NdVirtualPayResult data) {
            	// Success needs transport code 0, non-null data and result code 0; the caller then
            	// gets code 0 with the data and a success toast.
            	if (0 == code && data != null && 
            			data.getResultCode() == 0)
            	{
					callbackPayResult(context, listener, code, data,
							R.string.nd_pay_success, false);
            	}
            	else if (listener != null && listener.isCanceled()) {
					// 外部处理买东提示
				} else {
					// Result code 11 asks the user whether to recharge. Other failures toast the
					// server message if there is one, or the generic failure text otherwise, and
					// report -18003.
					if (0 == code && data != null
							&& data.getResultCode() == 11) {
						
						AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		        		dialog.setMessage(R.string.nd_balance_not_enough_recharge);
		        		dialog.setPositiveButton(R.string.nd_yes, new DialogInterface.OnClickListener() {
		        			@Override
		        			public void onClick(DialogInterface dialog, int which) {
		        				
		        				// The caller's listener and a pending slot-2 value of -24003 are
		        				// stored before recharge opens, so the recharge views have a
		        				// listener and a result to report.
		        				NDProcessResult.setPayListener(listener);
		        				NDProcessResult.setResult(2, -24003);
								if (pendingType >= 0) {
									InternalPayProcess.startPayAfterRecharge(pendingType, null);
									
									if (UtilControlView.getIntent2() != null)
									{
										// Clears the after-recharge flag that purchaseProduct puts
										// on its control-center intent before category 1121 is
										// shown.
										UtilControlView.getIntent2().removeExtra("SNSBalanceNoEnoughView_payAfterRecharge");
									}
									UtilControlView.showCategory(1121, null);
								}
								else
								{
									UtilControlView.startControlCenter(context, -1, 1121, null);
								}
		        			}
		        		});
		        		dialog.setNegativeButton(R.string.nd_cancel, new DialogInterface.OnClickListener() {
		        			@Override
		        			public void onClick(DialogInterface dialog, int which) 
		        			{
		        				// Declining the recharge reports -18004 with the pay data and no
		        				// toast, the same as cancelling below.
		        				callbackPayResult(context, listener, -18004,
		        				    data, 0, false);
		        			}
		        		});
		        		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		        			@Override
		        			public void onCancel(DialogInterface dialog) {
		        				callbackPayResult(context, listener, -18004,
		        						data, 0, false);
		        			}
		        		});
		        		// Touching outside does not dismiss, so the dialog closes only by a button
		        		// or back, and back reaches the cancel listener.
		        		dialog.show().setCanceledOnTouchOutside(false);
						
					} else {
						if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                            HttpToast.showToastText(context, data.getMessage());
                            callbackPayResult(context, listener, -18003, data, 0, false);
						} else {
                            callbackPayResult(context, listener, -18003,
                                    data, R.string.nd_pay_failure_tips, false);

						}
					}
				}
            }
        };
        
        // Sends the pay request for the product id and count; payListener above runs when the SDK
        // answers.
        NdCommplatformSdk.getInstance().virtualPay(product.getProductId(),
                buyCount, product.getPayDescription(), context, payListener);
    }
    
    /**
     * Shows an optional toast, then forwards the code and data unless the listener is null or
     * canceled. A toastResid of 0 or less means no toast; closeSnsProcessWaitingView picks
     * showErrorToast, which also gets the listener, over a plain toast.
     */
    private static void callbackPayResult(Context context, final NdCallbackListener<NdVirtualPayResult> listener,
    		int payResultCode, final NdVirtualPayResult data, 
    		int toastResid, boolean closeSnsProcessWaitingView)
    {
    	if (toastResid > 0)
    	{
    		if (closeSnsProcessWaitingView)
    		{
                HttpToast.showErrorToast(listener, context, toastResid);
    		}
    		else
    		{
                HttpToast.showToastRes(context, toastResid);
    		}
    	}

        if (listener != null && !listener.isCanceled()) {
            listener.callback(payResultCode, data);
        }
    }

    private void payWithOtherCurrency(int sessionId, NdBaseProductInfo product, int count, Context context,
            NdCallbackListener<NdVirtualPayResult> listener)
    {
        // Every non-custom currency shares the purchaseProduct path.
        purchaseProduct(sessionId, product, count, context, listener);
    }

    
    /**
     * Restores cached address settings. Then, outside offline mode and with external storage
     * mounted, it reads debugUrl.xml from the app files directory and overrides up to four page
     * URLs from matching tags. Tag names match case-insensitively and unknown tags are skipped. An
     * exception leaves the URLs read so far in place; localization is disabled only after a full
     * parse.
     */
    private void loadDebugUrls(Context context)
    {
    	AddressActUtil.getInstance();
    	AddressActUtil.loadAddressCache(context);
    	
		if (!ConstantParam.offlineMode && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			String filename = context.getFilesDir().getPath();
			// An empty files-directory path falls back to /sdcard as the folder for debugUrl.xml.
			if (filename == null || filename.equals("")) 
			{
				filename = "/sdcard";
			}
			
			StringBuilder builder = new StringBuilder(filename);
			builder.append(File.separator).append("debugUrl.xml");
			
			File file = new File(builder.toString());
			if (file.exists())
			{
				try 
				{
					FileInputStream inputStream = new FileInputStream(file);
					
					XmlPullParser parser = Xml.newPullParser();
					parser.setInput(inputStream, "UTF-8");
					int type = parser.getEventType();
					while (type != XmlPullParser.END_DOCUMENT) 
					{
						switch (type) {
						case XmlPullParser.START_TAG:
							if (parser.getName().equalsIgnoreCase("ActAppCenterUrl"))
							{
								// nextText returns the element's text and moves to its end tag, so
								// the next() below continues after that element.
								ND2UIConstant.appCenterUrl = parser.nextText();
							}
							else if (parser.getName().equalsIgnoreCase("ActBBSUrl"))
							{
								ND2UIConstant.bbsUrl = parser.nextText();
							}
							else if (parser.getName().equalsIgnoreCase("ActSecretSetUrl"))
							{
								ND2UIConstant.secretSetUrl = parser.nextText();
							}
							else if (parser.getName().equalsIgnoreCase("ActSecretFindUrl"))
							{
								ND2UIConstant.secretFindUrl = parser.nextText();
							}
						default:
							break;
						}
						
						type = parser.next();
					}
					
					
					AddressActUtil.getInstance();
					AddressActUtil.setLocalizationDisabled(true);
				} 
				catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				catch (XmlPullParserException e) {
					e.printStackTrace();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    }

    /**
     * Handler on the main looper: what 10 to 13 store 0, -18003, -4004 or -18004 in slot 2 and
     * send the same code to the pay listener; other values are ignored.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    NDProcessResult.setResult(2, 0);
                    NdMiscCallbackListener.notifyPayResult(0);
                    break;
                case 11:
                    NDProcessResult.setResult(2, -18003);
                    NdMiscCallbackListener.notifyPayResult(-18003);
                    break;
                case 12:
                    NDProcessResult.setResult(2, -4004);
                    NdMiscCallbackListener.notifyPayResult(-4004);
                    break;
                case 13:
                    NDProcessResult.setResult(2, -18004);
                    NdMiscCallbackListener.notifyPayResult(-18004);
                    break;
            }
        }
    };

    /**
     * Fetches product info, then requests an order serial, then builds an NdBuyInfo and opens the
     * control center. It opens category 1302 when the stored balance covers price times count, or
     * sets pending state -3 and opens 1114 otherwise. Any failure reports -24002.
     */
    private void purchaseProduct(final int pendingType,
                                 final NdBaseProductInfo product,
                                 final int buyCount, final Context context,
                                 final NdCallbackListener<NdVirtualPayResult> listener) {
        final NdCallbackListener<NdProductInfo> productListener = new NdCallbackListener<NdProductInfo>() {
            @Override
            public void callback(int code, final NdProductInfo product0) {
                if (listener != null && listener.isCanceled()) {
                    return;
                }

                if (0 == code && product0 != null) {
                    NdCallbackListener<NdReqPurchaseResultInfo> purchaseListener = new NdCallbackListener<NdReqPurchaseResultInfo>() {
                        @Override
                        public void callback(int code, NdReqPurchaseResultInfo data)
                        {
                            // The serial counts only when the code is 0, data exists, its result
                            // code is 0 and isSuccess is true.
                            if (0 == code && data != null
                                    && data.getResultCode() == 0 && data.isSuccess()) {
                                NdBuyInfo buyInfo = new NdBuyInfo();

                                buyInfo.setCount(buyCount);
                                // Price, name and description come from the fetched product0,
                                // while the id comes from the caller's product.
                                buyInfo.setPrice(product0.getSalePrice());
                                buyInfo.setProductId(product.getProductId());
                                buyInfo.setProductName(product0.getProductName());
                                buyInfo.setOriginPrice(product0.getOriginPrice());
                                buyInfo.setPayDescription(product0.getPayDescription());
                                buyInfo.setCooOrderSerial(data.getSerial());

                                int categoryId = 0;
                                // Example: price 5 and count 3 need 15; a balance of 20 gives
                                // 1302, a balance of 10 gives 1114. The balance is the one
                                // payVirtualProduct stored before this branch.
                                if (buyInfo.getProductPrice() * buyCount <=
                                        ND2UITitleUserInfo.getInstance().getVirtualCurrencyBalance()
                                                .getBalance()) {
                                    categoryId = 1302;
                                } else {
                                    InternalPayProcess.setPendingState(-3);
                                    categoryId = 1114;

                                }
                                // 保存当前的支付回调
                                NDProcessResult.setPayListener(listener);
                                // Slot 2 starts at -18004, so a dialog that closes before any
                                // other result is recorded reports that code.
                                NDProcessResult.setResult(2, -18004);

								// A session id of 0 or more reuses the open center via
								// showCategory; a negative one starts SNSControlCenterActivity
								// with the buy info, serial and after-recharge flag as extras.
								if (pendingType >= 0) {
									InternalPayProcess.startPayAfterRecharge(
											pendingType, buyInfo);
									UtilControlView.showCategory(categoryId,
											null);
                                } else {
                                    // The application context with FLAG_ACTIVITY_NEW_TASK allows
                                    // the start from any Context, not just an Activity.
                                    Intent intent = new Intent(context.getApplicationContext(), SNSControlCenterActivity.class);
                                    intent
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("productInfo", buyInfo);
                                    intent.putExtra("nd_cooOrderSerial", buyInfo.getCooOrderSerial());
                                    intent
                                            .putExtra("SNSBalanceNoEnoughView_payAfterRecharge", true);
                                    UtilControlView.startControlCenterFromIntent(context, intent,
                                            -1, categoryId);
                                }
                            } else {
                                if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                                    HttpToast.showToastText(context, data.getMessage());

                                    callbackPayResult(context, listener, -24002,
                                        null, 0, false);

                                } else {
                                    callbackPayResult(context, listener, -24002,
                                            null, R.string.nd_request_serial_fail, false);

                                }
                            }
                        }
                    };

                    NdCommplatformSdk.getInstance().reqPurchaseProduct(
                            NdCommplatformSdk.getInstance().getAppId(), product.getProductId(), buyCount, null,
                            context, purchaseListener);
                } else {
                    // A failed product lookup reports -24002 with the serial-failure toast, the
                    // same as a failed serial request.
                    callbackPayResult(context, listener, -24002, null,
                            R.string.nd_request_serial_fail, false);
                }
            }
        };

        NdCommplatformSdk.getInstance().getProductInfo(context, product.getProductId(),
                productListener);
    }

    public int getPlatformCode()
    {
    	return NdCommplatformSdk.getInstance().getAppId();
    }

    public boolean isLogined()
    {
        return NdCommplatformSdk.getInstance().isLoggedIn();
    }
    
    /**
     * Resets the title user info, every NDProcessResult slot and the SDK session.
     */
    public void clearLoginState()
    {
        ND2UITitleUserInfo.getInstance().clear();
        NDProcessResult.clear();
        NdCommplatformSdk.getInstance().resetSdk();
    }
    
    public NdLoginStatus getLoginStatus()
    {
        return NdCommplatformSdk.getInstance().getLoginStatus();
    }
 
    /**
     * Hosts the content created for type in a full-screen dialog. The first callback only
     * dismisses. The second callback and a cancel both report any pending slot-2 pay result, then
     * clear all results. Search key presses are consumed, and other keys get default handling.
     */
    public void showFrameDialog(Activity activity, int type) {
    	final Dialog dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
    	NdFrameInnerContent content = ContentCreator.createContent(activity, type);
    	content.setDialogCallback(new NdMiscCallbackListener.OnPlatformBackground() {
    		
    		@Override
    		public void onBackground() {
    			dialog.dismiss();
    		}
    	});
		
    	content.setDialogCallback2(new NdMiscCallbackListener.OnPlatformBackground() {
    		
    		@Override
    		public void onBackground() {
    			if (NDProcessResult.hasResult(2))
    			{
    				// notifyPayResult delivers once and then unregisters the pay listener.
    				NdMiscCallbackListener.notifyPayResult(NDProcessResult.getResult(2));
    			}
    			
    			// Results are cleared whether or not one was reported, so the next flow starts
    			// empty.
    			NDProcessResult.clear();
    			dialog.dismiss();
    		}
    	});
		dialog.setContentView(content);
		
		
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			@Override
			public void onCancel(DialogInterface dialog) 
			{
				if (NDProcessResult.hasResult(2))
				{
					NdMiscCallbackListener.notifyPayResult(NDProcessResult.getResult(2));
				}
				
				NDProcessResult.clear();
			}
		});
		
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_SEARCH)
				{
					return true;
				}
				return false;
			}
		});
		
		dialog.show();
	}

	/**
	 * The bind dialog shows only for false, meaning the account is not bound, and only when
	 * showBindTip is on and context is not null; a null from a failed check shows nothing.
	 */
	public void promptBindPhone(final Context context) {
		checkBindPhone(context, new NdCallbackListener<Boolean>() {
			@Override
			public void callback(int i, Boolean t) {
				if (t != null && !t && ConstantParam.showBindTip && context != null) {
					BindPhoneAlterDialog.getInstance(context).show();
				}
			}
		});
	}

	/**
	 * Turns the bind lookup into a Boolean: code 0 gives true and records the bound account,
	 * -54002 gives false, and any other code gives null. For non-zero codes, the listener first
	 * takes this callback's tag. listener must not be null.
	 */
	public void checkBindPhone(Context context,
							   final NdCallbackListener<Boolean> listener) {
		NdCallbackListener<BindStatusInfo> bindListener = new NdCallbackListener<BindStatusInfo>() {
			@Override
			public void callback(int code, BindStatusInfo data) {
				if (code == 0) {
					BindPhoneFlow.setBoundPhone(data.getAccount());
					listener.callback(code, true);
				} else if (code == -54002) {
					listener.setCallbackTag(getCallbackTag());
					listener.callback(code, false);
				} else {
					listener.setCallbackTag(getCallbackTag());
					listener.callback(code, null);
				}
			}
		};
		NdCommplatformSdk.getInstance().getBindInfo(context, bindListener);
	}

	public String getUserName() {
		// Returns the SDK's getPayUrl value.
		return NdCommplatformSdk.getInstance().getPayUrl();
	}

	public String getSessionKey() {
		// The session key handed out is the SDK session id.
		return NdCommplatformSdk.getInstance().getSessionId();
	}

	/**
	 * Same dialog as showFrameDialog, but both callbacks only log and dismiss and a cancel does
	 * nothing, so no pay result is reported or cleared.
	 */
	public void showFrameDialogWithLog(Activity activity, int type) {
		final Dialog dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
		NdFrameInnerContent content = ContentCreator.createContent(activity, type);
		content.setDialogCallback(new NdMiscCallbackListener.OnPlatformBackground() {
			@Override
			public void onBackground() {
				Log.d("showDialog", "dialog->dismiss");
				dialog.dismiss();
			}
		});

		content.setDialogCallback2(new NdMiscCallbackListener.OnPlatformBackground() {
			@Override
			public void onBackground() {
				Log.d("showDialog", "dialog->dismiss2");
				dialog.dismiss();
			}
		});
		dialog.setContentView(content);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}
				return false;
			}
		});

		dialog.show();
	}

	public void setAutoLoginEnabled(boolean enabled) {
		// The flag goes to the SDK's setDebugFlag.
		NdCommplatformSdk.getInstance().setDebugFlag(enabled);
	}

    /**
     * There are three paths. A non-empty token opens the login dialog with that token pending.
     * Otherwise, if the stored config enables auto-login, autoLogin is tried and the dialog opens
     * only when it returns false. Otherwise the dialog opens directly. Every dialog path first
     * marks slot 1 with -12.
     */
    public void login(final Context context, boolean asyncCreate, final String token, NdMiscCallbackListener.OnLoginProcessListener listener) {
        if (listener != null) {
            NdMiscCallbackListener.setLoginProcessListener(listener);
        }

        if (!TextUtils.isEmpty(token)) {
            // Title info and results are cleared first so nothing from an earlier session carries
            // into the token login.
            ND2UITitleUserInfo.getInstance().clear();
            NDProcessResult.clear();

            NDProcessResult.setResult(1, -12);
            LoginDialog dialog = LoginDialog.showProgressBar(context);
            dialog.setPendingToken(token);
            dialog.show();

            return;
        }

        NdCallbackListener loginListener = new NdCallbackListener() {
            @Override
            public void callback(int code, Object data) {
                if (code == 0) {
                    // Success stores 0 in slot 1 and removes it at once, so no login result stays
                    // pending.
                    NDProcessResult.setResult(1, 0);
                    NDProcessResult.removeResult(1);

                    // With isVip, the login result and bind prompt wait until the ID-card dialog
                    // calls back, whatever it returns.
                    if (ConstantParam.isVip) {
                        VerifyIdCardAlterDialog.getInstance(context, new NdCallbackListener<NdIdCardInfo>()
                        {

							@Override
							public void callback(int i, NdIdCardInfo t) {
								NdMiscCallbackListener.notifyLoginResult(code);
								promptBindPhone(context);
							}
                        }).show();
                    } else {
                        NdMiscCallbackListener.notifyLoginResult(code);
                        promptBindPhone(context);
                    }

                    return;
                }

                // Codes -4, -104 and -114 wipe stored login info and the SDK session and fall back
                // to the manual login dialog without telling the login listener; any other code
                // goes straight to it.
                if (code == -4 || code == -104 || code == -114) {
                    NdCommplatformSdk.getInstance().clearLoginInfo(context, true);
                    NDProcessResult.clear();
                    NdCommplatformSdk.getInstance().resetSdk();
                    NDProcessResult.setResult(1, -12);
                    LoginDialog.showProgressBar(context).show();
                } else {
                    NdMiscCallbackListener.notifyLoginResult(code);
                }
            }
        };

        ND2UITitleUserInfo.getInstance().clear();

        NdLoginConfig config = NdCommplatformSdk.getInstance().getLoginConfig(context);
        if (config != null && config.isAutoLogin()) {
            boolean done = false;
            // autoLogin gets both listeners; a false return falls back to the login dialog.
            done = NdCommplatformSdk.getInstance().autoLogin(context, loginListener, listener);
            if (!done) {
                NDProcessResult.clear();
                NDProcessResult.setResult(1, -12);
                LoginDialog.showProgressBar(context).show();
            }
            return;
        }

        NDProcessResult.clear();
        NDProcessResult.setResult(1, -12);
        LoginDialog.showProgressBar(context).show();
	}

    public void loginWithThirdPlatform(int partnerCode, String passwd, final Context context,
	                                  final NdCallbackListener listener) {
        // The caller's listener hears the raw code first. The same success handling as login()
        // follows, but a failure only notifies and opens no dialog.
        NdCallbackListener loginListener = new NdCallbackListener<Object>() {
            @Override
            public void callback(int code, Object data) {
                Log.d(TAG, "loginCallbackListener:" + code);
                if (listener != null) {
                    listener.callback(code, data);
                }

                if (code == 0) {
                    if (ConstantParam.isVip) {
                        VerifyIdCardAlterDialog.getInstance(context, new NdCallbackListener<NdIdCardInfo>()
                        {

                            @Override
                            public void callback(int i, NdIdCardInfo t) {
                                NdMiscCallbackListener.notifyLoginResult(code);
                                promptBindPhone(context);
                            }
                        }).show();
                    } else {
                        NdMiscCallbackListener.notifyLoginResult(code);
                        promptBindPhone(context);
                    }
                } else {
                    NdMiscCallbackListener.notifyLoginResult(code);
                }
            }
        };

        Log.d(TAG, "loginByThirdPlatform");
        NdCommplatformSdk.getInstance().loginByThirdPlatform(partnerCode,
                passwd, context, loginListener);
    }
}
