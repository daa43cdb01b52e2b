/*
 * Decides whether to ask the server for the account's phone-bind info and which prompt page to
 * open, based on the bind state that BindPhoneLocalUtil loads from local storage. queryBindStatus
 * stops early and calls the listener when the local state makes a prompt unnecessary. Otherwise it
 * marks an optional frame as loading, calls getBindInfo, and in the callback either opens a tip
 * view or calls the listener. querySearchStatus makes the same request but opens no view. Both
 * callbacks write the same static fields, so whichever reply arrives last sets what the getters
 * return.
 */
package com.nd.commplatform.phone.model;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.inner.entry.BindStatusInfo;
import com.nd.commplatform.phone.views.NDPhoneBindNumberTipView;
import com.nd.commplatform.phone.views.NDPhoneBindNumberUnActivityTipView;
import com.nd.commplatform.util.BindPhoneLocalUtil;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class BindPhoneFlow {

	/**
	 * Full account from the last successful reply, or whatever setBoundPhone stored;
	 * NDPhoneBindNumberTipView displays it.
	 */
	private static String boundPhone = null;
	private static boolean activated = false;

	/**
	 * Set true by queryBindStatus on response code 0, or through setResponded.
	 */
	private static boolean responded = false;
	/**
	 * When false, a bound reply in queryBindStatus calls the listener instead of opening a tip
	 * view.
	 */
	private static boolean showTip = true;
	private static String phoneNumber = null;
	
	/**
	 * Frame whose loading indicator wraps the request; only queryBindStatusWithFrame sets it, and
	 * the callback nulls it so a later plain query leaves that frame alone.
	 */
	private static NdFrameInnerContent frameContent;

	public interface SearchListener {
		public void onComplete();
	}
	
	public interface BindSearchListener {
		public void onComplete();
	}

	public static String getPhoneNumber() {
		return phoneNumber;
	}

	public static void markLocalBind(Context context) {
		BindPhoneLocalUtil.saveBindState(context, true);
	}

	/**
	 * The three early exits (bound locally, prompt disabled, not the first bind) call the listener
	 * synchronously without any network request.
	 */
	public static void queryBindStatus(final Context context,
			final BindSearchListener listener) {
		BindPhoneLocalUtil.loadLocalState(context);
		if (BindPhoneLocalUtil.isBound()) {
			listener.onComplete();
			return;
		}
		if(!BindPhoneLocalUtil.shouldShowBindPrompt()){
			listener.onComplete();
			return;
		}
		
		if(!BindPhoneLocalUtil.isFirstBind()){
			listener.onComplete();
			return;
		}

		if(frameContent != null){
			frameContent.updateLoadStatus(true);
		}
		UtilControlView.hideKeyboard();

		NdCommplatformSdk.getInstance().getBindInfo(context, 
				new NdCallbackListener<BindStatusInfo>() {

					@Override
					public void callback(int responseCode, 
							BindStatusInfo info) {
						
						if(frameContent != null){
							frameContent.updateLoadStatus(false);
							frameContent = null;
						}
						
						Log.d("bindPhone", "responseCode is " + responseCode);
						switch (responseCode) {
						case 0:
							responded = true;
							if (info != null) {
								phoneNumber = info.getMaskedAccount();
								// A bound account with prompting still allowed clears the local
								// bind mark, records the reply and opens the verified or
								// unverified tip page.
								if(info.isBound()) {
									if(BindPhoneLocalUtil.shouldShowBindPrompt()){
										unmarkLocalBind(context);
										activated = info.isVerified();
										boundPhone = info.getAccount();
										if(!showTip){
											listener.onComplete();
											return;
										}
										if(info.isVerified()){
											NDPhoneBindNumberTipView.show(
													context, null);
										}else{
											NDPhoneBindNumberUnActivityTipView.showFromBindPhoneFlow(
													context, null);
										}
										// Returns without calling the listener, so the opened tip
										// page takes over the flow.
										return;
									}
								}else{
									BindPhoneLocalUtil.saveBindState(context,
											true);
								}
							}
							break;
						default:
							break;
						}
						// Reached on code 0 when info is null, the account is unbound or prompting
						// is off, and on every non-zero code.
						if (responseCode != 0) {
							// 失败则先保存为false值
							BindPhoneLocalUtil.saveBindStateFirst(context,
									false, false);
							// 同时要求跳转到绑定提示界面
							NDPhoneBindNumberUnActivityTipView
									.showFromBindPhoneFlow(context, null);
						} else {
							// The listener is not called on failure; the unactivated tip page
							// opens instead.
							listener.onComplete();
						}
					}

				});
	}

	public static void setBoundPhone(String phone) {
		BindPhoneFlow.boundPhone = phone;
	}

	public static void setResponded(boolean r) {
		BindPhoneFlow.responded = r;
	}

	public static String getBoundPhone() {
		return boundPhone;
	}

	public static void resetBindState(Context context) {
		BindPhoneLocalUtil.resetBindState(context);
	}

	public static boolean isBindLocal() {
		return BindPhoneLocalUtil.isBound();
	}

	public static void unmarkLocalBind(Context context) {
		BindPhoneLocalUtil.saveBindState(context,false);
	}

	public static boolean isActivated() {
		return activated;
	}
	
	/**
	 * 使用该方法后，不会显示提示信息界面
	 */
	public static void querySearchStatus(final Context context, final SearchListener listener){
		// Unlike queryBindStatus, this checks no local state first and calls the listener on every
		// response code.
		NdCommplatformSdk.getInstance().getBindInfo(context, 
				new NdCallbackListener<BindStatusInfo>() {

					@Override
					public void callback(int responseCode, BindStatusInfo info) {
						Log.d("bindPhone", "responseCode is " + responseCode);
						switch (responseCode) {
						case 0:
							if (info != null) {
								phoneNumber = info.getMaskedAccount();
								activated = info.isVerified();
								boundPhone = info.getAccount();
								// The first flag is the inverse of the server's bound flag, e.g.
								// isBound() true saves false.
								BindPhoneLocalUtil.saveBindStateFirst(context, !info.isBound(), false);
							}
							break;
						default:
							BindPhoneLocalUtil.saveBindStateFirst(context, false, false);
							break;
						}
						// Reloads the saved values so BindPhoneLocalUtil's getters reflect this
						// reply before the listener runs.
						BindPhoneLocalUtil.loadLocalState(context);
						listener.onComplete();
					}

				});
	}

	/**
	 * innerContent must not be null, because its context is read immediately.
	 */
	public static void queryBindStatusWithFrame(
			NdFrameInnerContent innerContent, BindSearchListener listener) {
		frameContent = innerContent;
		queryBindStatus(frameContent.getContext(), listener);
	}
}
