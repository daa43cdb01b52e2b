/*
 * Stores a true or false flag for each micblog name in the shared preferences file
 * "nd_concernedMicblog". This file is the same for every account, and a name never set reads as
 * false.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConcernedMicblogPreferences {
	
	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("nd_concernedMicblog",
				Context.MODE_APPEND);
	}
	
	private static SharedPreferences.Editor getEditor(Context context) {
		return getPreferences(context).edit();
	}
	
	public static boolean isMicblogConcerned(Context context, String micblogName) {
		boolean isMicblogConcerned = false;
		SharedPreferences preferences = getPreferences(context);
		
		isMicblogConcerned = preferences.getBoolean(micblogName, false);
		
		return isMicblogConcerned;
		
	}
	
	public static boolean setMicblogConcerned(Context context, String micblogName, boolean concerned) {
		
		try {
			final SharedPreferences.Editor editor = getEditor(context);
			editor.putBoolean(micblogName, concerned);
			// commit's result is ignored, so true only means no exception was thrown.
			editor.commit();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		return false;
	}
	
}
