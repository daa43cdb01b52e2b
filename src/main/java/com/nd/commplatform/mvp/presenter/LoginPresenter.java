/*
 * Drives a login screen with account and password login, a list of saved accounts, and QQ or
 * WeChat login. The constructor registers with the default EventBus, and release unregisters it
 * and drops the platform APIs. checkThirdPartyPlatforms asks the SDK which platforms are offered
 * and only then creates the API objects that loginByThirdParty uses. QQ outcomes are posted as
 * ThirdPlatformLoginEvent and handled on the main thread, which finishes the login through
 * NdCommplatformShell. The history list shows at most five accounts, and picking one fills the
 * fields.
 */
package com.nd.commplatform.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdCommplatformShell;
import com.nd.commplatform.account.Account;
import com.nd.commplatform.account.AccountPool;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.mvp.eventbus.QQOnActivityResultEvent;
import com.nd.commplatform.mvp.eventbus.ThirdPlatformLoginEvent;
import com.nd.commplatform.mvp.iview.ILoginView;
import com.nd.commplatform.mvp.view.AgreementDialog;
import com.nd.commplatform.mvp.view.FastRegisterDialog;
import com.nd.commplatform.mvp.view.FindPasswordStep0Dialog;
import com.nd.commplatform.mvp.view.RegisterStep1Dialog;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.util.PackageUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginPresenter {

	private static final String logTag = LoginPresenter.class.getSimpleName();
	private ILoginView view;
	private List<String> accountList;
	/**
	 * Elapsed-realtime millis of the last empty-password toast; login shows that toast at most
	 * once per 3000 ms, and the initial 0 lets the first one through.
	 */
	private long lastToastTime;

	/**
	 * QQ
	 */
	private Tencent qqApi;
	/**
	 * Created with qqApi in initQQPlatform and given both to qqApi.login and to
	 * Tencent.onActivityResultData, so every QQ outcome reaches the same handlers.
	 */
	private IUiListener qqListener;

	/**
	 * 微信
	 */
	private IWXAPI wxApi;

	private LoginPresenter() {

	}

	public LoginPresenter(ILoginView loginView) {
		this.view = loginView;
		lastToastTime = 0;
		// Needed for the @Subscribe methods to receive events; release balances this registration.
		EventBus.getDefault().register(this);
	}

	/**
	 * 登录账号的历史记录
	 */
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, final View view, int position,
								long id) {
			String account = historyAdapter.getAccount(position);
			// LoginPresenter.this is required because the click parameter named view hides the
			// field.
			LoginPresenter.this.view.setAccount(account);
			Account accountInfo = AccountPool.getManager(LoginPresenter.this.view.getContext()).findAccount(account);
			if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getSign())) {
				LoginPresenter.this.view.setPassword("********");
			} else {
				LoginPresenter.this.view.setPassword("");
			}
			toggleAccountList();
		}
	};

	private HistoryAdapter historyAdapter;

	/**
	 * 展示登录账号历史记录，方便选择登录
	 */
	private void showAccountList(List<String> accountList,
								 String defaultAccount) {
		// 最多显示5个账号
		if (accountList != null && accountList.size() > 5) {
			// subList().clear() trims the passed list in place, so the caller's list shrinks too;
			// e.g. 7 accounts leave the first 5.
			accountList.subList(5, accountList.size()).clear();
		}
		this.accountList = accountList;
		// 账号历史记录
		historyAdapter = new HistoryAdapter(view.getContext(), this.accountList);
		view.getAccountList().setAdapter(historyAdapter);
		view.getAccountList().setOnItemClickListener(onItemClickListener);
		if (accountList != null && accountList.size() > 0) {
			// 默认显示第一个账号密码,优先使用下初始帐号
			if (TextUtils.isEmpty(defaultAccount)) {
				defaultAccount = accountList.get(0);
			}
			Account accounInfo = AccountPool.getManager(view.getContext())
					.findAccount(defaultAccount);
			view.setAccount(defaultAccount);

			if (accounInfo != null && !TextUtils.isEmpty(accounInfo.getSign())) {
				view.setPassword("********");
			}
		}
	}

	/**
	 * 处理QQ账户认证后的数据
	 */
	private void handleOAuthResult(JSONObject response) {
		// getString throws on a missing key; the exception is only printed and no event is posted.
		try {
			String access_token = response.getString("access_token");
			String expires_in = response.getString("expires_in");
			String openId = response.getString("openid");
			ThirdPlatformLoginEvent event = new ThirdPlatformLoginEvent();
			if (!TextUtils.isEmpty(access_token)
					&& !TextUtils.isEmpty(expires_in)
					&& !TextUtils.isEmpty(openId)) {
				qqApi.setAccessToken(access_token, expires_in);
				qqApi.setOpenId(openId);

				// Token sent to the server as a small JSON object with the access token and
				// openid. Its code is ConstantParam.maxRetries, the value this class uses for QQ
				// everywhere.
				String oAuthParams = "{\"access\":\"" + access_token
						+ "\",\"openid\":\"" + openId + "\"}"; // qq
				Log.d(logTag, "oAuthParams openid=" + openId);
				event.setSuccess(true);
				event.setCode(ConstantParam.maxRetries);
				event.setToken(oAuthParams);
				EventBus.getDefault().post(event);
			} else {
				event.setSuccess(false);
				EventBus.getDefault().post(event);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initQQPlatform() {
		// Created once; later calls keep the existing instance and listener.
		if (qqApi == null) {
			Log.d(logTag, "initQQPlatform");
			qqApi = Tencent.createInstance(ConstantParam.qqAppId,
					view.getContext().getApplicationContext());
			qqListener = new IUiListener() {

				@Override
				public void onCancel() {
					Log.d(logTag, "mQQApi.login->onCancel");
					ThirdPlatformLoginEvent event = new ThirdPlatformLoginEvent();
					event.setSuccess(false);
					EventBus.getDefault().post(event);
				}

				@Override
				public void onComplete(Object response) {
					Log.d(logTag, "mQQApi.login->onComplete");
					handleOAuthResult((JSONObject) response);
				}

				@Override
				public void onError(UiError e) {
					Log.d(logTag, "mQQApi.login->onError:" + e.errorCode + "," + e.errorMessage + "," + e.errorDetail);
					ThirdPlatformLoginEvent event = new ThirdPlatformLoginEvent();
					event.setSuccess(false);
					event.setErrorCode(e != null ? e.errorCode : 0);
					EventBus.getDefault().post(event);
				}
			};
		}
	}

	/**
	 * The app id is ConstantParam.lastPhone as it stands; unlike initQQPlatform, each call creates
	 * and registers a new instance.
	 */
	private void initWeChatPlatform() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		String appid = ConstantParam.lastPhone;
		wxApi = WXAPIFactory.createWXAPI(view.getContext(), appid, true);

		// 将该app注册到微信
		wxApi.registerApp(appid);
	}

	/**
	 * The user name comes from getPhone2 and the password from getVerifyCode2; a false
	 * isRememberPassword blocks login with the agreement-unchecked toast.
	 */
	public void login() {
		String username = view.getPhone2();
		String password = view.getVerifyCode2();
		// 提交登录
		NdLoginConfig config = new NdLoginConfig();
		if (!view.isRememberPassword()) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_agreement_unchecked_tips);
		} else if (username == null || username.trim().length() == 0) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_91acount_check);
		} else if (password == null || password.length() == 0) {
			// E.g. a tap at 10000 ms after a toast at 8000 ms shows nothing; a tap at 11500 ms
			// shows it and resets the timer.
			if (SystemClock.elapsedRealtime() - lastToastTime > 3000) {
				HttpToast.showToastRes(view.getContext(), R.string.nd_password_null);
				lastToastTime = SystemClock.elapsedRealtime();
			}
		} else {
			// 密码是********说明用的上次保存的密文密码
			if (password.equals("********")) {
				Account account = AccountPool.getManager(view.getContext()).findAccount(username);
				if (account != null) {
					password = account.getSign();
					config.setPasswordEncrypted(true);
				}
			}
			config.setAccount(username);
			config.setPassword(password);
			// Saving the account lets a successful login appear in the history list.
			config.setSaveAccount(true);

			view.showProgress();
			NdCommplatform.getInstance().loginWithConfig(config, view.getContext(), new NdCallbackListener<Object>() {

				@Override
				public void callback(
						int code, Object o) {

					view.hideProgress();
					// Re-enabled whatever the outcome, after progress is hidden.
					view.setLoginEnabled(true);

					// 成功登陆
					if (code == 0) {
						// On success: record result 1, toast only when ConstantParam.pushEnabled
						// is set, refresh the history and call showProgress5.
						NDProcessResult.setResult(1, code);

						if (ConstantParam.pushEnabled) {
							HttpToast.showToastRes(view.getContext(), R.string.nd_login_success);
						}
						// 历史账号列表
						view.refreshAccountList();
						view.showProgress5();
					} else {
						HttpToast.showErrorToast(this, view.getContext(), code);
						// -104 is the one failure code that also refreshes the history list.
						if (code == -104) {
							view.refreshAccountList();
						}
					}
				}
			});

		}
	}

	/**
	 * 第三方登录第一步，拿code
	 */
	public void loginByThirdParty(int type) {
		// 登陆中
		view.showProgress();
		// ConstantParam.pinLength selects WeChat and ConstantParam.maxRetries selects QQ, matching
		// checkThirdPartyPlatforms; both use API objects created there. Progress is hidden here
		// only when WeChat is not installed.
		if (type == ConstantParam.pinLength) {
			if (!PackageUtil.isPackageInstalled(view.getContext(),
					"com.tencent.mm")) {
				Toast.makeText(view.getContext(),
						R.string.nd_not_installed_wx, Toast.LENGTH_SHORT)
						.show();
				view.hideProgress();
			} else {
				final SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_demo_test";
				// sendReq only dispatches the authorization request; this method does not wait for
				// the reply.
				wxApi.sendReq(req);
			}
		} else if (type == ConstantParam.maxRetries) {
			qqApi.login((Activity) view.getActivity(), "all", qqListener);
		}
	}

	/**
	 * @param accountName
	 *            默认的帐号
	 */
	public void loadAccountHistory(final String accountName) {
		// A non-empty name is shown at once. With a loaded pool, up to 5 suggestions come
		// synchronously. Otherwise the SDK fetches the list with progress shown, and a null result
		// leaves the list unchanged.
		if (!TextUtils.isEmpty(accountName)) {
			// 优先展示
			view.setAccount(accountName);
		}
		if (AccountPool.isLoaded()) {
			showAccountList(
					AccountPool.getSuggestions(view.getContext(),
							accountName,
							true, 5),
					accountName);
		} else {
			NdCallbackListener<ArrayList<String>> callback = new NdCallbackListener<ArrayList<String>>() {

				@Override
				public void callback(
						int errCode, ArrayList<String> result) {
					view.hideProgress();
					if (errCode == 0) {
						if (result != null) {
							showAccountList(result, accountName);
						}
					} else {
						HttpToast.showErrorToast(this, view.getContext(), errCode);
					}
				}
			};
			view.showProgress();
			NdCommplatformSdk.getInstance().getImeiAccountList(
					view.getContext(), callback);
		}
	}

	/**
	 * Each of these four methods builds its dialog from the view's context through a static method
	 * of the dialog class and shows it.
	 */
	public void showFindPasswordDialog() {
		FindPasswordStep0Dialog.showProgressBar(view.getContext()).show();
	}

	public void showFastRegisterDialog() {
		FastRegisterDialog.getInstance(view.getContext()).show();
	}

	public void showRegisterDialog() {
		RegisterStep1Dialog.showProgressBar(view.getContext()).show();
	}

	public void showAgreementDialog() {
		AgreementDialog.getInstance(view.getContext()).show();
	}

	public void bindInputListeners() {
		// Focusing the password field closes the history list and resets the dropdown icon to
		// pull-down.
		view.getPasswordInput().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				Log.d("listenerInputChanged", "hasFocus:" + hasFocus);
				if (hasFocus) {
					LoginPresenter.this.view.getAccountView().setVisibility(View.GONE);
					LoginPresenter.this.view.getDropdownIcon().setImageResource(R.drawable.nd_pull_down);
				}
			}
		});

		view.getPasswordInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				// 5 is Android's IME_ACTION_NEXT; returning false keeps the editor's default
				// handling.
				if (5 == actionId) {
					LoginPresenter.this.view.getAccountView().setVisibility(View.GONE);
					LoginPresenter.this.view.getDropdownIcon().setImageResource(R.drawable.nd_pull_down);
				}
				return false;
			}
		});
	}

	/**
	 * The dropdown icon follows the list: pull-up while shown, pull-down while hidden, the same
	 * icons the input listeners set.
	 */
	public void toggleAccountList() {
		if (view.getAccountView().getVisibility() == View.VISIBLE) {
			view.getAccountView().setVisibility(View.GONE);
			view.getDropdownIcon().setImageResource(R.drawable.nd_pull_down);
		} else {
			view.getAccountView().setVisibility(View.VISIBLE);
			view.getDropdownIcon().setImageResource(R.drawable.nd_pull_up);
		}
	}

	public void checkThirdPartyPlatforms() {
		NdCommplatformSdk.getInstance().getThirdPartyPlatformList(view.getContext(),
				new NdCallbackListener<List<NdThirdPartyPlatform>>(){

					@Override
					public void callback(int status,
							List<NdThirdPartyPlatform> platformList) {
						// Only a successful, non-empty list changes anything. Types are compared
						// as strings against the two constants. QQ also calls setAutoLogin(true)
						// and WeChat setRememberPassword(true) before their APIs are created.
						if (status == 0 && platformList != null && platformList.size() > 0) {
							boolean qqSupport = false;
							boolean wxSupport = false;
							for (NdThirdPartyPlatform platform : platformList) {
								if (platform.getPlatformType().equals(String.valueOf(ConstantParam.maxRetries))) {
									qqSupport = true;
								}
								else if(platform.getPlatformType().equals(String.valueOf(ConstantParam.pinLength))){
									wxSupport = true;
								}
							}
							if (qqSupport) {
								view.setAutoLogin(true);
								initQQPlatform();
							}
							if (wxSupport) {
								view.setRememberPassword(true);
								initWeChatPlatform();
							}
						}

					}

		});
	}

	/**
	 * Call when the screen goes away: it undoes the constructor's EventBus registration and drops
	 * both platform APIs.
	 */
	public void release() {
		EventBus.getDefault().unregister(this);
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
		}
		if (qqApi != null) {
			qqApi = null;
		}
	}

	/**
	 * Shares the presenter's list, so removing an account here changes the displayed data
	 * directly.
	 */
	class HistoryAdapter extends BaseAdapter {

		private List<String> accounts;
		private View.OnClickListener deleteListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The clear button carries its account name as tag. On success the name leaves the
				// list. If it is the account in the field, both fields are cleared and
				// notifyEvent(1) is sent. Then loadAccountHistory("") rebuilds the list and
				// defaults to its first entry.
				final String accountName = (String) v.getTag();
				NdCallbackListener listener = new NdCallbackListener() {

					@Override
					public void callback(int errorCode, Object response) {
						view.hideProgress();
						if (errorCode == 0) {
							if (accounts != null) {
								accounts.remove(accountName);
								if (accountName.equals(view.getPhone2())) {
									// 清除当前账号密码
									view.setAccount("");
									view.setPassword("");
									NdCommplatform.getInstance().notifyEvent(
											1,
											view.getContext());
								}
								loadAccountHistory("");
							}
						} else {
							HttpToast.showErrorToast(this,
									view.getContext(),
									errorCode);
						}
					}
				};
				view.showProgress();
				NdCommplatformSdk.getInstance().deleteAccount(accountName,
						view.getContext(), listener);
			}
		};

		public HistoryAdapter(Context context, List<String> accounts) {
			this.accounts = accounts;
		}

		public String getAccount(int position) {
			return accounts.get(position);
		}

		@Override
		public int getCount() {
			return accounts == null ? 0 : accounts.size();
		}

		@Override
		public Object getItem(int position) {
			return getAccount(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled; the holder kept in the tag avoids repeated findViewById calls.
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.nd_login_history_list_item, null);
				holder = new ViewHolder();
				holder.icon = (ImageView) view
						.findViewById(R.id.nd_nd_iv_icon);
				holder.accountText = (TextView) view
						.findViewById(R.id.nd_tv_account);
				holder.clearButton = (ImageView) view
						.findViewById(R.id.nd_iv_clear);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			String account = getAccount(position);
			holder.accountText.setText(account);
			// Set on every bind because a recycled row may now show another account.
			holder.clearButton.setTag(account);
			holder.clearButton.setOnClickListener(deleteListener);
			return view;
		}
	}

	class ViewHolder {
		public ImageView icon;
		public TextView accountText;
		public ImageView clearButton;
	}

	/**
	 * A QQ activity result is handed to Tencent with qqListener, so it ends in onComplete,
	 * onCancel or onError.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(QQOnActivityResultEvent event) {
		if (event != null) {
			Tencent.onActivityResultData(
					event.getRequestCode(), event.getResultCode(),
					event.getData(), qqListener);
		}
	}

	/**
	 * Runs on the main thread, since events may be posted from SDK callbacks. A successful event
	 * finishes the login with its code and token; any other case only hides progress.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(final ThirdPlatformLoginEvent event) {
		Log.d(logTag, "onMessageEvent->" + event);
		if (event != null) {
			if (event.isSuccess()) {
				NdCommplatformShell.getInstance().loginWithThirdPlatform(
						event.getCode(), event.getToken(),
						view.getContext(),
						new NdCallbackListener() {
							public void callback(int errorCode, Object response) {
								Log.d(logTag, "loginByThirdPlatform->callback:"
										+ errorCode);
								view.hideProgress();
								if (errorCode == 0) {
									// Same success handling as password login except the history
									// refresh, and the toast is shown unconditionally.
									NDProcessResult.setResult(
											1,
											errorCode);
									HttpToast.showToastRes(
											view.getContext(),
											R.string.nd_login_success);
									view.showProgress5();
								} else {
									HttpToast.showErrorToast(this,
											view.getContext(), errorCode);
								}
							}
						});
			} else {
				view.hideProgress();
			}
		} else {
			view.hideProgress();
		}
	}
}
