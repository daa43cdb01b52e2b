/*
 * Stores one string, the public key model, in SharedPreferences named after the current login
 * token, so each account has its own store. Nothing saved reads back as null.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.commplatform.NdCommplatformSdk;

public class CommplatformPreferences
{
	
	public static String getPubKeyModel(Context context){
		return getPreferences(context).getString("pubKeyModel", null);
	}
	
	
	public static boolean savePubKeyModel(Context context, String pubkey){
		try {
			final SharedPreferences.Editor editor = getEditor(context);
			editor.putString("pubKeyModel", pubkey);
			// commit's boolean result is ignored, so returning true only means no exception was
			// thrown.
			editor.commit();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	


	private static SharedPreferences getPreferences(Context context){
		// The store name is the token, so a value saved under one login is not seen after the
		// token changes.
		String spn = NdCommplatformSdk.getInstance().getLoginToken();
		return context.getSharedPreferences(spn,
				Context.MODE_APPEND);
	}

	private static SharedPreferences.Editor getEditor(Context context){
		return getPreferences(context).edit();
	}
}
