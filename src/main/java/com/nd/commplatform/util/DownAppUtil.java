/*
 * Handles an app-download link. handleDownloadUrl parses an ampersand-separated string of
 * key=value fields and shows a confirmation dialog with the name, version and formatted size. On
 * confirmation, startDownload registers a result listener with the frame content and passes the
 * download to ND2UIUpdateApp. frameContent and context are set only in handleDownloadUrl and are
 * used later from the dialog callbacks, so that method must run first.
 */
package com.nd.commplatform.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.HashMap;

public class DownAppUtil {

	private NdFrameInnerContent frameContent;

	private Context context;

	private int appId = -1;

	/**
	 * Returns "wifi" when Wi-Fi is connected. Otherwise it names the telephony network type if
	 * mobile data is connected, and in every other case returns "other".
	 */
	private String getNetworkType2(){
		ConnectivityManager cm =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo  info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (info.isAvailable() && info.isConnected()){
			return "wifi";
		}
		info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (info.isAvailable() && info.isConnected()){
			return getNetworkTypeName(((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType());
		}
		return "other";
	}

	private static String getNetworkTypeName(int type){
		String name;
		// Only code 1 gives "GPRS"; every other type code gives "other".
		switch(type){
		case 1:
			name = "GPRS";
			break;
		default:
			name = "other";
		}
		return name;
	}

	private String formatDownloadInfo(String name, String version, long packagesize){
		StringBuilder sb = new StringBuilder();
		DecimalFormat df = new DecimalFormat("##.##");
		// The thresholds are strict. Examples: 5,500,000 bytes shows "5.25MB", 2048 shows "2KB",
		// exactly 1024 shows "1024B", and 0 or less shows "--".
		if(packagesize > 1024*1024){
			sb.append(df.format((double)(packagesize)/(1024*1024)));
			sb.append("MB");
		}
		else if(packagesize > 1024){
			sb.append(df.format((double)(packagesize)/(1024)));
			sb.append("KB");
		}
		else if (packagesize <= 0){
			sb.append("--");
		}
		else{
			sb.append(packagesize);
			sb.append("B");
		}
		if (version == null){
			version = "--";
		}
		StringBuilder tip = new StringBuilder(context.getString(R.string.nd_app_download_too_big_tip));
		if (isLargeFileOnMobile(packagesize)){
			tip.append(context.getString(R.string.nd_app_download_too_big_tip_1));
		}
		// Name and version are HTML-escaped because the message is rendered with Html.fromHtml. A
		// null name is passed through unchanged.
		String htmlName = name == null ? null : TextUtils.htmlEncode(name);
		// The format arguments are name, version and size text, in that order.
		return String.format(tip.toString(), htmlName, TextUtils.htmlEncode(version), sb.toString());
	}

	public boolean handleDownloadUrl(NdFrameInnerContent content, Context context, String urlInfo){
		this.frameContent = content;
		this.context = context;
		// Without mounted external storage, only a toast is shown, and true is still returned.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String downName = null;
			String downUrl = null;
			String packageName = null;
			String version = null;
			long packagesize = 0;
			// Starts from the field appId, which is -1 unless the link supplies a parsable appID.
			int appID = appId;
			String[] urlInfoSplit = urlInfo.split("&");
			int len = urlInfoSplit.length;
			HashMap<String, String> urlMap = new HashMap<String, String>();
			// Segments are matched by substring in a fixed order, so any segment containing
			// "name=" is taken as the name, even if another key comes first.
			for(int i = 0; i < len; i++){
				String urlInfoSingle = urlInfoSplit[i];
				if (urlInfoSingle.indexOf("name=") != -1){
					// The -1 limit keeps trailing empty strings, so "name=" gives an empty value
					// instead of a missing element. Index 1 is the text between the first and any
					// second occurrence of the key.
					urlMap.put("name", urlInfoSingle.split("name=", -1)[1]);
				}
				else if(urlInfoSingle.indexOf("url=") != -1){
					urlMap.put("url", urlInfoSingle.split("url=", -1)[1]);
				}
				else if(urlInfoSingle.indexOf("package=") != -1){
					urlMap.put("package", urlInfoSingle.split("package=", -1)[1]);
				}
				else if (urlInfoSingle.indexOf("appID=") != -1){
					// With no limit, "appID=" alone splits into one element. The temp[1] access
					// then throws, the exception is caught, and the default is kept.
					String[] temp = urlInfoSingle.split("appID=");
					try{
						appID = Integer.parseInt(temp[1]);
					}
					catch (Exception e) {

					}
				}
				else if (urlInfoSingle.indexOf("packagesize=") != -1){
					String[] temp = urlInfoSingle.split("packagesize=");
					try{
						// Parsed as an int, so a size that is not a number or is larger than the
						// int range leaves 0, which is shown as "--".
						packagesize = Integer.parseInt(temp[1]);
					}
					catch (Exception e) {

					}
				}
				else if (urlInfoSingle.indexOf("version=") != -1){
					String[] temp = urlInfoSingle.split("version=");
					try{
						version = temp[1];
					}
					catch (Exception e) {

					}
				}
			}
			downName = urlMap.get("name");		// 解析下载相关信息
			if(downName != null && !downName.trim().equals("".trim())){
				// The one-argument URLDecoder.decode uses the platform default charset.
				downName = URLDecoder.decode(downName);
			}
			String rawUrl = urlMap.get("url");
			downUrl = rawUrl == null ? null : URLDecoder.decode(rawUrl);
			// With no URL, no dialog is shown, but true is still returned, so the caller treats
			// the link as handled.
			if (downUrl == null || downUrl.trim().equals("".trim())){
				return true;
			}
			packageName = urlMap.get("package");
			AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
			final String url = downUrl;
			final String name = downName;
			final int aidId = appID;
			final String packageNmae = packageName;
			builder.setTitle(R.string.nd_app_download_title_tip).
			setCancelable(false).
			setPositiveButton(R.string.nd_app_download_confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startDownload(url, name, packageNmae, aidId);
				}
			}).
			setNegativeButton(R.string.nd_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			builder.setMessage(Html.fromHtml(formatDownloadInfo(name, version, packagesize)));
			// Together with setCancelable(false), this means only the two buttons close the
			// dialog; the negative one does nothing else.
			builder.show().setCanceledOnTouchOutside(false);
		}
		else{		// sd卡不可用
			Toast.makeText(this.context, R.string.nd_unmounted_sdcard, Toast.LENGTH_LONG).show();
		}
		return true;
	}

	private void startDownload(String url, String name, String packageName, int appID){
		NdCallbackListener<Integer> l = new NdCallbackListener<Integer>(){
			@Override
			public void callback(int retCode, Integer t) {
				switch (retCode){
				case 0:
					// Only a result code of 0 carrying the value 8 shows the failure toast; every
					// other result is ignored.
					if (t.intValue() == 8){
						Toast.makeText(context, R.string.nd_downapp_failure, Toast.LENGTH_LONG).show();
					}
					break;
				default:
					break;
				}
			}
		};
		frameContent.addCallback(l);
		ND2UIUpdateApp.downloadApp(false, false, url, context, name, appID, packageName, l);
	}

	private boolean isLargeFileOnMobile(long packagesize){
		// The threshold is 20,971,520 bytes. The warning is added whenever the device is not on
		// Wi-Fi, including when it has no connection at all.
		return packagesize >= (1024 * 1024 * 20) && getNetworkType2().equalsIgnoreCase("wifi") == false;
	}

}
