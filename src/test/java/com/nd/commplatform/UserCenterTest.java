package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user centre (view 5) and the account screens it opens, as a host app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserCenterTest {

	private static String text(CentreHost h, String id) throws Exception {
		return ((TextView) h.await(id)).getText().toString();
	}

	/** Job 18: the user centre menu opens the account settings, which show the signed-in account. */
	@Test
	public void userCentreMenuOpensAccountSettings() throws Exception {
		CentreHost h = CentreHost.signUp("menu");
		h.open(5);
		h.await("nd_more_more_account").performClick();
		String account = h.centre.getString(R.string.nd_more_account_account_format, h.account.uin);
		try { AppFixture.waitFor(() -> account.equals(text(h, "nd_more_account_account_id"))); } finally { System.err.println("DBG " + account + " / " + text(h, "nd_more_account_account_id")); }
		assertEquals(h.centre.getString(R.string.nd_more_account_not_bind), text(h, "nd_more_account_bind_phonenumber_status"));
	}

	/** Job 17: account settings, password: the old and a new password change it on the server. */
	@Test
	public void changePasswordFromAccountSettings() throws Exception {
		CentreHost h = CentreHost.signUp("pass");
		h.open(1102);
		h.await("nd_more_account_password").performClick();
		try { h.await("nd_more_password_old"); } finally { System.err.println("DBG " + h.view("nd_more_no_password_old")+" "+NdCommplatformSdk.getInstance().isSdkFlag()); }
		((EditText) h.await("nd_more_password_old")).setText("secret1");
		((EditText) h.await("nd_more_password_new")).setText("secret22");
		h.await("nd_right_btn_id").performClick();
		AppFixture.waitFor(() -> "secret22".equals(h.account.password));
		assertEquals(h.centre.getString(R.string.nd_error_code_5000), ShadowToast.getTextOfLatestToast());
	}

	/** Job 19: user info shows the nickname from the server; a new one is saved there. */
	@Test
	public void editUserInfoSavesTheNickname() throws Exception {
		CentreHost h = CentreHost.signUp("info");
		h.open(5);
		h.await("nd_more_more_info").performClick();
		EditText nick = (EditText) h.await("nd_more_info_nickname");
		try { AppFixture.waitFor(() -> "info".equals(nick.getText().toString())); } finally { System.err.println("DBG " + nick.getText()+" "+ShadowToast.getTextOfLatestToast()); }
		nick.setText("Renamed");
		h.await("nd_right_btn_id").performClick();
		AppFixture.waitFor(() -> "Renamed".equals(h.account.nickName));
		assertEquals(h.centre.getString(R.string.nd_more_info_error_code_8000), ShadowToast.getTextOfLatestToast());
		assertEquals("Renamed", h.server.last(8).get("NickName"));
	}

	/** Job 20: user info, portrait, album: the picked picture is uploaded as the avatar. */
	@Test
	public void uploadAvatarPickedFromTheAlbum() throws Exception {
		CentreHost h = CentreHost.signUp("face");
		h.open(1108);
		h.await("nd_more_info_portrait_layout").performClick();
		AppFixture.<android.view.View>waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.nd_local_album_btn)).performClick();
		ShadowActivity.IntentForResult pick = AppFixture.waitFor(() -> shadowOf(h.centre).getNextStartedActivityForResult());
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		Intent picked = new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		shadowOf(h.centre).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		AppFixture.waitFor(() -> h.account.info.get("PhotoData"));
		assertEquals(h.centre.getString(R.string.nd_more_info_error_code_12000), ShadowToast.getTextOfLatestToast());
	}
}
