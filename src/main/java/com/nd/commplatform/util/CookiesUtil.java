/*
 * Replaces all WebView cookies with the given map for one URL, then forces a sync so pages loaded
 * afterwards see them.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.Map;

public class CookiesUtil {

	
	public static void syncCookies(Context context, String url, Map<String, String> cookies){
		CookieSyncManager.createInstance(context);  
		CookieManager cookieManager = CookieManager.getInstance();   
		// All existing cookies, for every site, are removed first, so only the given entries
		// remain. Each entry is set as "key=value;".
		cookieManager.removeAllCookie();
		cookieManager.setAcceptCookie(true);
		for (String key : cookies.keySet()) {
			String value = cookies.get(key);
			cookieManager.setCookie(url, key+"="+value+";");
		}
		CookieSyncManager.getInstance().sync();
		
	}
}
