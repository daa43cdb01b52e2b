package com.nd.commplatform.util;

import app.codec.data.util.DataCodec;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;

public class IMEIPreferences {
	
	/**
	 * Returns the MAC in Base64 form, cached in preferences after the first read. Returns
	 * empty when nothing is cached and Wi-Fi reports no MAC, and the read is tried again on the
	 * next call.
	 */
	public static String getDeviceMac(Context context){
		
		SharedPreferences sp = getPreferences(context);
		String mac = sp.getString("nd_imei_mac", null);
		
		// A blank or whitespace-only cached value counts as missing and triggers a fresh read.
		if(mac == null || mac.trim().equals("")){
	        WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
	        
	        mac = wm.getConnectionInfo().getMacAddress();
	        
	        if(mac != null){
	        	String encMac_base64 = DataCodec.encode(mac.getBytes());
	        	
	        	saveDeviceMac(context, encMac_base64);
	        	mac = encMac_base64;
	        }
	        
		}
		
		return mac == null ? "" : mac;
	}
	
	/**
	 * Returns true once commit has run without throwing.
	 */
	private static boolean saveDeviceMac(Context context, String mac){
		boolean flag = false;
		
		try {
			SharedPreferences.Editor editor = getPreferencesEditor(context);
			editor.putString("nd_imei_mac", mac);
			editor.commit();
			
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return flag;
	}
	
	
	private static SharedPreferences getPreferences(Context context){
		return context.getSharedPreferences("nd_device_mac", Context.MODE_APPEND);
	}	
	
	private static SharedPreferences.Editor getPreferencesEditor(Context context){
		SharedPreferences sp = getPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		
		return editor;
	}
	
}
