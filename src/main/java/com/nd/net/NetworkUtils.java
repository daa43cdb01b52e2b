/*
 * Opens HTTP connections according to the current network type. Wi-Fi and any network other than
 * mobile open directly, while mobile data goes through the system default proxy when one is
 * configured. Any exception along the way is printed and yields a null connection, so callers must
 * check the result.
 */
package com.nd.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

public class NetworkUtils {
    private static Uri carriersUri = Uri.parse("content://telephony/carriers");
	/** 优先APN位置的 URI */
	private static final Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

	/**
	 * Returns the active network's extra info in upper case, or "NO" when there is no active or
	 * available network, the extra info is null, or the lookup throws.
	 */
	public static String getApnName(Context context){

		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		String typeName = "no";
		try {
			NetworkInfo ni = manager.getActiveNetworkInfo();
			if(ni != null && ni.isAvailable()){
				String extraInfo = ni.getExtraInfo();
				if (extraInfo != null) {
					typeName = extraInfo;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return typeName.toUpperCase();

	}
	/**
	 * 打开一个URL连接。移动网络下如有系统默认代理，会通过该代理打开连接；出错时返回null。
	 */
	public static HttpURLConnection openConnection(Context context, URL url) {
		HttpURLConnection conn = null;
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Type 1 is ConnectivityManager.TYPE_WIFI. Type 0, checked below, is TYPE_MOBILE.
			NetworkInfo networkinfo = manager.getNetworkInfo(1);
			if (networkinfo.isAvailable() && networkinfo.isConnected()) {
				Log.d("net", "connect by wifi");
				conn = (HttpURLConnection) url.openConnection();
				
			} else {
				networkinfo = manager.getNetworkInfo(0);
				if (networkinfo != null && networkinfo.isAvailable()
						&& networkinfo.isConnected()) {
					Log.d("net", "connect by mobile");
					conn = openProxyConnection(context, url);
				} else {
					Log.d("net", "connect by other");
					conn = (HttpURLConnection) url.openConnection();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("net", "connect errpr");
		}
		return conn;
	}

	private static HttpURLConnection openProxyConnection(Context context, URL url) throws IOException{
		HttpURLConnection conn = null;
		getApnName(context);
		String host = android.net.Proxy.getDefaultHost();
		// With no default proxy host, the connection opens directly.
		if (host == null) {
			conn =  (HttpURLConnection) url.openConnection();
		}else{
			int port = android.net.Proxy.getDefaultPort();

			// The system default host and port are wrapped as an HTTP-type proxy for this one
			// connection only.
			java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP,
					new InetSocketAddress(host, port));
			conn = (HttpURLConnection) url.openConnection(proxy);
		}
		return conn;
	}

}
