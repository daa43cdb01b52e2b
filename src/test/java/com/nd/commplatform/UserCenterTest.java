/*
 * Opens the user centre screens for a newly signed-up account through CentreHost and checks both
 * the shown text and the server side. h.account holds the server's copy of the account, and
 * h.server.last gives the latest request of a number. Each edit follows the same order: wait for
 * the field, type, press the right title button, then read the toast and the stored value.
 * firstEditText finds the Weibo screen's unnamed input by walking the view tree.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.r.R;
import com.nd.commplatform.share.WeiboShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
		// The expected line is built from the format resource with the account name, so the check
		// holds for any wording of that resource.
		String account = h.centre.getString(R.string.nd_more_account_account_format, h.account.name);
		assertEquals(account, text(h, "nd_more_account_account_id"));
		String notBound = h.centre.getString(R.string.nd_more_account_not_bind);
		// A fresh account has no bound phone, so once the server has answered, the status shows
		// the not-bound text.
		AppFixture.waitFor(() -> notBound.equals(text(h, "nd_more_account_bind_phonenumber_status")));
		assertTrue(h.server.last(55) != null);
	}

	/** Job 17: account settings, password: the old and a new password change it on the server. */
	@Test
	public void changePasswordFromAccountSettings() throws Exception {
		CentreHost h = CentreHost.signUp("pass");
		h.open(1102);
		String change = h.centre.getString(R.string.nd_more_account_password);
		AppFixture.waitFor(() -> change.equals(text(h, "nd_more_account_password_title")));
		h.await("nd_more_account_password").performClick();
		((EditText) h.await("nd_more_password_old")).setText("secret1");
		((EditText) h.await("nd_more_password_new")).setText("secret22");
		h.await("nd_right_btn_id").performClick();
		// changed, it goes back to the account settings
		h.await("nd_more_account_password");
		// The toast is read only after the settings entry is back, so it is the result of this
		// change rather than of an earlier step.
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("secret22", h.account.password);
	}

	/**
	 * Job 17b: an account without a password (as the default account a third-party sign-in gets): account settings
	 * offer to set one; two different entries are refused, the same one twice is taken by the server.
	 */
	@Test
	public void setAFirstPasswordFromAccountSettings() throws Exception {
		CentreHost h = CentreHost.signUp("first");
		// Clearing the server-side password makes the settings show the set-a-password entry
		// instead of the change-password one.
		h.account.password = "";
		h.open(1102);
		String none = h.centre.getString(R.string.nd_more_account_no_set_password);
		AppFixture.waitFor(() -> none.equals(text(h, "nd_more_account_password_title")));
		h.await("nd_more_account_password").performClick();
		((EditText) h.await("nd_more_no_password_old")).setText("secret33");
		((EditText) h.await("nd_more_no_password_new")).setText("secret34");
		h.await("nd_right_btn_id").performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		((EditText) h.await("nd_more_no_password_new")).setText("secret33");
		h.await("nd_right_btn_id").performClick();
		h.await("nd_more_account_password"); // set, it goes back to the account settings
		assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals("secret33", h.account.password);
	}

	/**
	 * Screen 603: the typed text goes to Weibo (WeiboShareActivity); the Weibo client's success answer shows the
	 * success toast and goes back (the only screen, so the centre closes). ShareAndVersionTest job 38 is its failure.
	 */
	@Test
	public void shareTypedTextToWeibo() throws Exception {
		CentreHost h = CentreHost.signUp("weibo");
		h.open(603);
		EditText text = AppFixture.waitFor(() -> firstEditText(h.centre.getWindow().getDecorView()));
		text.setText("my gold");
		h.await("nd_right_btn_id").performClick();
		Intent share = shadowOf(h.centre).getNextStartedActivity();
		assertEquals("my gold", share.getStringExtra("title"));
		ActivityController<WeiboShareActivity> weibo = Robolectric.buildActivity(WeiboShareActivity.class, share).setup();
		// The answer carries the Weibo result extra 0, which the share activity takes as success.
		weibo.newIntent(new Intent(weibo.get(), WeiboShareActivity.class).putExtra("com.sina.weibo.sdk.share.result", 0));
		assertEquals(h.centre.getString(R.string.nd_share_success), ShadowToast.getTextOfLatestToast());
		assertTrue(weibo.get().isFinishing());
		// Screen 603 was opened on its own, so going back from it finishes the whole control
		// centre.
		assertTrue(h.centre.isFinishing());
	}

	private static EditText firstEditText(View v) {
		// Searches depth-first and the first shown EditText wins; hidden ones are passed over, and
		// null means none is on screen yet.
		if (v instanceof EditText && v.isShown()) return (EditText) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	/** Job 19: user info shows the nickname from the server; a new one is saved there. */
	@Test
	public void editUserInfoSavesTheNickname() throws Exception {
		CentreHost h = CentreHost.signUp("info");
		h.open(5);
		h.await("nd_more_more_info").performClick();
		EditText nick = (EditText) h.await("nd_more_info_nickname");
		// The nickname field fills from the server after the screen opens; the expected value is
		// "info", the name used at sign-up.
		AppFixture.waitFor(() -> "info".equals(nick.getText().toString()));
		nick.setText("Renamed");
		h.await("nd_right_btn_id").performClick();
		assertEquals("资料保存成功", AppFixture.waitFor(ShadowToast::getTextOfLatestToast));
		assertEquals("Renamed", h.account.nickName);
		assertEquals("Renamed", h.server.last(8).get("NickName"));
	}

	/** Job 20: user info, portrait, album: the picked picture is uploaded as the avatar. */
	@Test
	public void uploadAvatarPickedFromTheAlbum() throws Exception {
		CentreHost h = CentreHost.signUp("face");
		h.open(1108);
		h.await("nd_more_info_portrait_layout").performClick();
		// The album button is in the picker dialog, which is the latest dialog shown; it is
		// clicked once that dialog has it.
		AppFixture.<android.view.View>waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.nd_local_album_btn)).performClick();
		// the gallery opens (after the screen's own start, which Robolectric lists too)
		ShadowActivity.IntentForResult pick = AppFixture.waitFor(() -> {
			// Each call takes the next recorded start, so starts other than the gallery's
			// GET_CONTENT are consumed and passed over.
			ShadowActivity.IntentForResult next = shadowOf(h.centre).getNextStartedActivityForResult();
			return next != null && Intent.ACTION_GET_CONTENT.equals(next.intent.getAction()) ? next : null;
		});
		// The picture comes back as a 300 by 300 bitmap in the data extra, and the screen uploads
		// it as PhotoData.
		Intent picked = new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		// receiveResult delivers the picture to the centre as the result of the gallery request.
		shadowOf(h.centre).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		assertEquals("头像上传成功", AppFixture.waitFor(ShadowToast::getTextOfLatestToast));
		assertNotNull(h.server.last(12).get("PhotoData"));
	}
}
