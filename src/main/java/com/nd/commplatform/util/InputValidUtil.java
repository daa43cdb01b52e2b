/*
 * Swaps a view's background between the normal and the error login-input drawable to show whether
 * its input passed validation.
 */
package com.nd.commplatform.util;

import android.view.View;

import com.nd.commplatform.r.R;

/**
 * 输入面板验证工具
 * 
 */
public final class InputValidUtil {

	// 设置输入面板背景是否提示验证错误
	public static void setInputBackground(View editText, boolean valid) {
		if (valid) {
			editText.setBackgroundResource(R.drawable.nd_login_input_bg);
		} else {
			editText.setBackgroundResource(R.drawable.nd_login_input_error_bg);
		}
	}
}
