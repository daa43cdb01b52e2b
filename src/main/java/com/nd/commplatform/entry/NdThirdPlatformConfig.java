/*
 * Keeps a platform's two page addresses and its redirect address, fixed at construction. It builds
 * the authorisation address by adding the caller's platform id and app key.
 */
package com.nd.commplatform.entry;

import android.net.Uri;
import android.text.TextUtils;

/**
 * OAuth settings of a third platform as the platform server gives them: the authorisation page (loginUrl, or
 * backupUrl when that is empty) and the address the page redirects to when done.
 */
public class NdThirdPlatformConfig {
	private String loginUrl;
	private String backupUrl;
	private String redirectUri;

	public NdThirdPlatformConfig(String loginUrl, String backupUrl, String redirectUri) {
		this.loginUrl = loginUrl;
		this.backupUrl = backupUrl;
		this.redirectUri = redirectUri;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	/** The authorisation page for the platform, with the app key and the redirect address as parameters. */
	public String buildAuthUrl(String platformId, String appKey) {
		// TextUtils.isEmpty treats null and empty alike, so a null loginUrl also falls back to
		// backupUrl.
		String base = TextUtils.isEmpty(loginUrl) ? backupUrl : loginUrl;
		// appendQueryParameter encodes each value and keeps any query the base already has. For
		// example, platformId "2" and appKey "k" add platform=2, client_id=k and the encoded
		// redirectUri.
		return Uri.parse(base).buildUpon().appendQueryParameter("platform", platformId)
				.appendQueryParameter("client_id", appKey).appendQueryParameter("redirect_uri", redirectUri).build().toString();
	}
}
