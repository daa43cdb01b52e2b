/*
 * Shows short Android toasts for tips and for error codes, all gated by one static switch.
 * showToastRes and showToastText display a resource string or a literal string. showErrorToast
 * treats a code of 0 as success, prefers the callback's own error tip, and otherwise turns the
 * code into text through getErrorMessage. getErrorMessage maps known negative codes to localized
 * string resources and falls back to a generic not-found message, so callers can also use it to
 * get text without showing anything.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.r.R;

public class HttpToast {

	/**
	 * Read at the start of every display method, so setting it to false suppresses all toasts from
	 * the next call on; getErrorMessage does not read it and still resolves text.
	 */
	public static boolean toastEnabled = true;

	public static void dismissToast(Context context) {
		if (!toastEnabled) {
			return;
		}
	}

	/**
	 * Resolves tipsId through the context's resources before showing, so an id that does not exist
	 * makes getString throw Resources.NotFoundException instead of showing nothing.
	 */
	public static void showToastRes(Context context, int tipsId) {
		if (toastEnabled) {
			Toast.makeText(context, context.getString(tipsId), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Unlike showErrorToast, this tests only the switch and does not check tips for emptiness.
	 */
	public static void showToastText(Context context, String tips) {
		if (toastEnabled) {
			Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();	
		}		
	}
	
	/**
	 * Chooses the message in a fixed order: nothing for code 0 or a disabled switch, then the
	 * callback's non-empty error tip, then the text mapped from errCode. For example, errCode -2
	 * with a null callback shows the network-failure string, while the same code with a callback
	 * whose tip is set shows that tip instead.
	 */
	public static void showErrorToast(NdCallbackListener<?> callback, Context context, int errCode) {
		// A code of 0 marks success and never produces a toast, even when the callback carries a
		// tip.
		if (!toastEnabled || errCode == 0) {
			return;
		}
		
		// A tip set on the callback overrides the code table, so a code missing from
		// getErrorMessage still shows specific text when the callback provides it.
		if (callback != null && !TextUtils.isEmpty(callback.getErrorTip())) {
			showToastText(context, callback.getErrorTip());
		} else {
			String errInfo = getErrorMessage(context, errCode);
			// getErrorMessage always returns a string from context.getString, so this check only
			// skips the toast when the mapped resource itself is empty.
			if(!TextUtils.isEmpty(errInfo)){
				// Calls Toast directly rather than showToastText; the switch was already tested at
				// the top, so the effect is the same.
				Toast.makeText(context, errInfo, Toast.LENGTH_SHORT).show();
			}
		}
	}


	/**
	 * Looks up errCode in a switch over negative codes grouped in blocks such as -1 to -14 and
	 * -100 to -114, and returns the matching localized string from the context's resources. Codes
	 * that are not listed, including 0 and every positive value, yield the generic not-found
	 * message.
	 */
	public static String  getErrorMessage(Context context, int errCode){
		// Sentinel checked at the return; it stays -1 only when no case below matched.
		int resId = -1;
		// Case order does not matter to a switch, so new codes can go anywhere as long as each
		// value appears once; a duplicate case label is a compile error.
		switch (errCode) {
			case -1:
				resId = R.string.nd_sdk_error_unknown;
				break;
			case -2:
				resId = R.string.nd_sdk_error_network_fail;
				break;
			case -3:
				resId = R.string.nd_sdk_error_package_invalid;
				break;
			case -4:
				resId = R.string.nd_sdk_error_sessionid_invalid;
				break;
			case -5:
				resId = R.string.nd_sdk_error_param;
				break;
			case -6:
				resId = R.string.nd_sdk_error_client_app_id_invalid;
				break;
			case -7:
				resId = R.string.nd_sdk_error_network_error;
				break;
			case -8:
				resId = R.string.nd_sdk_error_app_key_invalid;
				break;
			case -9:
				resId = R.string.nd_sdk_error_no_sim;
				break;
			case -10:
				resId = R.string.nd_sdk_error_server_return_error;
				break;
			case -11:
				resId = R.string.nd_sdk_error_has_not_login;
				break;
			case -12:
				resId = R.string.nd_sdk_error_cancel;
				break;
			case -13:
				resId =  R.string.nd_sdk_error_app_unpass_checked;
				break;
			case -14:
				resId = R.string.nd_sdk_error_sdk_valid;
				break;

			case -101:
				resId = R.string.nd_sdk_error_password_invalid;
				break;
			case -100:
				resId = R.string.nd_sdk_error_account_invalid;
				break;


			case -104:
				resId = R.string.nd_sdk_error_account_password_error;
				break;
			case -105:
				resId = R.string.nd_sdk_error_too_much_account_registed;
				break;
			case -106:
				resId = R.string.nd_sdk_error_regist_fail;
				break;
			case -107:
				resId = R.string.nd_sdk_error_account_has_exist;
				break;
			case -108:
				resId = R.string.nd_sdk_error_verify_account_fail;
				break;
			case -109:
				resId = R.string.nd_sdk_error_param_invalid;
				break;
			case -110:
				resId = R.string.nd_sdk_error_ignore_upload;
				break;
			case -113:
				resId = R.string.nd_sdk_error_uin_unvalid_account;
				break;
			case -114:
				resId = R.string.nd_sdk_error_uin_token_unvalid;
				break;

			case -102:
				resId = R.string.nd_sdk_error_login_fail;
				break;
			case -103:
				resId = R.string.nd_sdk_error_account_not_exist;
				break;
				
			case -201:
				resId = R.string.nd_sdk_error_nickname_invalid;
				break;

			case -301:
				resId = R.string.nd_sdk_error_new_password_invalid;
				break;
			case -302:
				resId = R.string.nd_sdk_error_old_password_invalid;
				break;
			case -303:
				resId = R.string.nd_sdk_error_old_password_error;
				break;

			case -401:
				resId = R.string.nd_sdk_error_has_set_phone_num;
				break;
			case -402:
				resId = R.string.nd_sdk_error_phone_has_registed;
				break;
			case -403:
				resId = R.string.nd_sdk_error_phone_send_repeated;
				break;
			case -404:
				resId = R.string.nd_sdk_error_phone_verify_code_invalid;
				break;
				
			// Example: -408 stops here, so getErrorMessage returns the request-timeout string
			// rather than the fallback.
			case -408:
				resId = R.string.nd_sdk_error_request_timeout;
				break;

			case -501:
				resId = R.string.nd_sdk_error_true_name_invalid;
				break;
				
			case -601:
				resId = R.string.nd_sdk_error_emotion_length_too_long;
				break;
			case -602:
				resId = R.string.nd_sdk_error_emotion_content_invalid;
				break;

			case -701:
				resId = R.string.nd_sdk_error_permission_not_enough;
				break;

			case -801:
				resId = R.string.nd_sdk_error_image_size_too_large;
				break;
			case -802:
				resId = R.string.nd_sdk_error_image_data_invalid;
				break;

			case -1001:
				resId = R.string.nd_sdk_error_photo_not_changed;
				break;
			case -1002:
				resId = R.string.nd_sdk_error_no_custom_photo;
				break;

			case -2001:
				resId = R.string.nd_sdk_error_app_not_exist;
				break;
			case -2002:
				resId = R.string.nd_sdk_error_icon_not_changed;
				break;
			case -2003:
				resId = R.string.nd_sdk_error_no_custom_app_icon;
				break;
			case -2004:
				resId = R.string.nd_sdk_error_icon_unexist;
				break;

			case -3001:
				resId = R.string.nd_sdk_error_pay_password_error;
				break;
			case -3002:
				resId = R.string.nd_sdk_error_pay_account_not_actived;
				break;
			case -3003:
				resId = R.string.nd_sdk_error_pay_password_not_set;
				break;

			case -4001:
				resId = R.string.nd_sdk_error_pay_password_not_verify;
				break;
			case -4002:
				resId = R.string.nd_sdk_error_balance_not_enough;
				break;
			case -4003:
				resId = R.string.nd_sdk_error_order_serial_duplicate;
				break;

			case -5001:
				resId = R.string.nd_sdk_error_page_required_not_valid;
				break;

			case -6001:
				resId = R.string.nd_sdk_error_recharge_money_invalid;
				break;
			case -6002:
				resId = R.string.nd_sdk_error_sms_recharge_account_invalid;
				break;
			case -6003:
				resId = R.string.nd_sdk_error_no_phone_num;
				break;

			case -7001:
				resId = R.string.nd_sdk_error_recharge_card_number_error;
				break;
			case -7002:
				resId = R.string.nd_sdk_error_recharge_card_password_error;
				break;
			case -7003:
				resId = R.string.nd_sdk_error_recharge_card_type_not_support;
				break;

			case -10011:
				resId = R.string.nd_sdk_error_user_not_exist;
				break;
			case -10012:
				resId = R.string.nd_sdk_error_friend_not_exist;
				break;

			case -11002:
				resId = R.string.nd_sdk_error_already_be_your_friend;
				break;
			case -11003:
				resId = R.string.nd_sdk_error_note_length_invalid;
				break;
			case -11004:
				resId = R.string.nd_sdk_error_arrive_max_friend_num;
				break;

			case -13001:
				resId = R.string.nd_sdk_error_app_id_invalid;
				break;
			case -13002:
				resId = R.string.nd_sdk_error_activity_type_invalid;
				break;

			case -14001:
				resId = R.string.nd_sdk_error_msg_not_exist;
				break;

			case -15001:
				resId = R.string.nd_sdk_error_content_length_invalid;
				break;
			case -15002:
				resId = R.string.nd_sdk_error_not_allowed_to_send_msg;
				break;
			case -15003:
				resId = R.string.nd_sdk_error_can_not_send_msg_to_self;
				break;

			case -16001:
				resId = R.string.nd_sdk_error_client_tag;
				break;
			case -16002:
				resId = R.string.nd_sdk_error_invalid_command_tag;
				break;
			case -16003:
				resId = R.string.nd_sdk_error_invalid_content_tag;
				break;
			case -16004:
				resId = R.string.nd_sdk_error_custom_tag_arg_not_enough;
				break;
			case -16005:
				resId = R.string.nd_sdk_error_custom_tag_arg_not_invalid;
				break;

			case -17001:
				resId = R.string.nd_sdk_error_feedback_id_invalid;
				break;
			case -17002:
				resId = R.string.nd_sdk_error_too_much_account_logined;
				break;
			case -18001:
				resId = R.string.nd_sdk_error_modeid_invalid;
				break;
			case -18002:
				resId = R.string.nd_sdk_error_mode_param_invalid;
				break;
			case -18003:
				resId = R.string.nd_sdk_error_pay_failure;
				break;
			case -18004:
				resId = R.string.nd_sdk_error_cancel_pay;
				break;

			case -19001:
				resId = R.string.nd_sdk_error_leadbroad_unexist;
				break;
			case -19002:
				resId = R.string.nd_sdk_error_leadbroad_list_unexist;
				break;
			case -19003:
				resId = R.string.nd_sdk_error_unplay_friend;
				break;
			case -19004:
				resId = R.string.nd_sdk_error_achive_unexist;
				break;
		
			case -19030:
				resId = R.string.nd_sdk_error_unbind_thirdaccount;
				break;

			case -19031:
				resId = R.string.nd_sdk_error_repeat_share_content;
				break;

			case -19032:
				resId = R.string.nd_sdk_error_unexist_order;
				break;
	
			case -19033:
				resId = R.string.nd_sdk_error_substitue_uncurrent_user;
				break;
		
			case -19034:
				resId = R.string.nd_sdk_error_nonfriend;
				break;
			case -19040:
				resId = R.string.nd_sdk_error_nonfriend_thirdaccount;
				break;
			case -19041:
				resId = R.string.nd_sdk_error_binded_thirdplatform;
				break;
			case -19042:
				resId = R.string.nd_sdk_error_binded_other_91account;
				break;
			case -19043:
				resId = R.string.nd_sdk_error_binded_91account;
				break;	
			case -19044:
				resId = R.string.nd_sdk_error_miss_third_login_info;
				break;			
			case -19045:
				resId = R.string.nd_sdk_error_unabled_check_thirdacc_password;
				break;			
			case -19046:
				resId = R.string.nd_sdk_error_third_bind_91acc_exception;
				break;			
			// 第三方平台登录
			case -54003:
				resId = R.string.nd_sdk_error_third_login_failed;
				break;
			case -25001:
				resId = R.string.nd_sdk_error_phoneno_invalid;
				break;
			case -25002:
				resId = R.string.nd_sdk_error_rebind;
				break;
			case -25003:
				resId = R.string.nd_sdk_error_has_bind;
				break;
			case -25004:
				resId = R.string.nd_sdk_error_unbind_phone;
				break;
			case -25005:
				resId = R.string.nd_sdk_error_phoneno_inconstistent;
				break;
			case -25006:
				resId = R.string.nd_sdk_error_smscode_error;
				break;
			case -25007:
				resId = R.string.nd_sdk_error_smscode_expired;
				break;
			case -25008:
				resId = R.string.nd_sdk_error_not_verified;
				break;
			case -25009:
				resId = R.string.nd_sdk_error_un_condition;
				break;
			case -25010:
				resId = R.string.nd_sdk_error_lotteryed;
				break;
			case -25011:
				resId = R.string.nd_sdk_error_send_too_more;
				break;
			case -25012:
				resId = R.string.nd_sdk_error_vip_cant_find;
				break;
			case -25013:
				resId = R.string.nd_sdk_error_phoneno_before;
				break;
			case -26001:
				resId = R.string.nd_sdk_error_contloginbyguest;
				break;
			case -26002:
				resId = R.string.nd_sdk_error_unneet_official;
				break;
			case -26003:
				resId = R.string.nd_sdk_error_uin_unvalid;
				break;
		// The -21001 and later blocks are listed after the -25000 and -26000 blocks; lookup does
		// not depend on numeric order.
		case -21001:
			resId = R.string.nd_sdk_error_product_cate_invalid;
			break;
		case -21002:
			resId = R.string.nd_sdk_error_fee_type_invalid;
			break;

		case -22001:
			resId = R.string.nd_sdk_error_info_unexists;
			break;
		case -22002:
			resId = R.string.nd_sdk_error_can_not_unbind;
			break;
		case -22003:
			resId = R.string.nd_sdk_error_not_match_account;
			break;
		case -23001:
			resId = R.string.nd_sdk_error_resend;
			break;
		case -23002:
			resId = R.string.nd_sdk_error_time_out;
			break;
		case -23003:
			resId = R.string.nd_sdk_error_use_valid;
			break;
		case -23004:
			resId = R.string.nd_sdk_error_goods_id_valid;
			break;
		// Unlisted codes, for example 0, 5 or -111, leave resId at -1.
		default:
			break;
	}

	// errCode -1 is an ordinary case that returns the unknown-error string; only resId carries the
	// -1 sentinel, and a code such as -111 gets the not-found message here.
	return (-1 == resId) ? context.getString(R.string.nd_sdk_error_not_found) : context.getString(resId);  
	}
	
}
