/*
 * Signs up a fresh account through CentreHost, opens one SDK screen by its number, and checks what
 * the screen shows against the requests the test server recorded. Each test waits on views by
 * their id name and on the server's last request of a given number, so a screen must have loaded
 * before a field of its request is read. The text helper turns any awaited view into its displayed
 * text.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Pay records, system messages and customer service, as a host opens those SDK screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordsAndMessagesTest {

	/**
	 * Waits for the view with that id name through CentreHost.await and reads its text; a view
	 * that is not a TextView fails with a ClassCastException.
	 */
	private static String text(CentreHost h, String id) throws Exception {
		return ((TextView) h.await(id)).getText().toString();
	}

	/** Job 34: records, consumption and then recharge: a new account has none, and each list says so. */
	@Test
	public void consumeAndRechargeRecordsShowEmptyLists() throws Exception {
		CentreHost h = CentreHost.signUp("records");
		h.open(1113);
		// The consumption list is opened first, and its empty-list tip is compared with the string
		// resource, so the check follows the SDK's own wording.
		h.await("nd_more_records_consumes").performClick();
		String noConsume = h.centre.getString(R.string.nd_more_consumes_no_consume_tip);
		AppFixture.waitFor(() -> noConsume.equals(text(h, "nd_empty_listview_no_data_txt")));
		// PageNo "1" shows the list asked for its first page; 105 is read here for consumption and
		// 209 below for recharge.
		assertEquals("1", h.server.last(105).get("PageNo"));
		// The left title button goes back to the records menu, which must happen before the
		// recharge entry can be clicked.
		h.await("nd_left_btn_id").performClick();
		h.await("nd_more_records_recharges").performClick();
		String noRecharge = h.centre.getString(R.string.nd_more_recharges_no_recharge_tip);
		AppFixture.waitFor(() -> noRecharge.equals(text(h, "nd_empty_listview_no_data_txt")));
		assertEquals("1", h.server.last(209).get("PageNo"));
	}

	/** Job 35: the message list shows the platform's notice (sender, content); a tap opens its content, with no actions. */
	@Test
	public void systemMessageListAndDetailShowTheNotice() throws Exception {
		CentreHost h = CentreHost.signUp("msgs");
		h.open(3);
		AppFixture.waitFor(() -> "Service".equals(text(h, "nd_user_name_txt")));
		// Three getParent steps climb from the sender's text view to the list row that holds both
		// sender and content, so a change in the row layout's nesting breaks this lookup.
		View row = (View) h.await("nd_user_name_txt").getParent().getParent().getParent();
		assertEquals("Welcome to the platform", ((TextView) row.findViewById(R.id.nd_message_content)).getText().toString());
		row.performClick();
		assertEquals("Welcome to the platform", text(h, "nd_sysmessge_content"));
		// h.view gives null here, so no action area is found on the notice detail.
		assertNull(h.view("nd_sysmessage_action_rl"));
		assertEquals("1", h.server.last(421).get("PageNo"));
	}

	/** Job 36: feedback shows the service provider's phone and sends what the user writes to customer service. */
	@Test
	public void feedbackShowsServiceInfoAndSendsTheMessage() throws Exception {
		CentreHost h = CentreHost.signUp("fb");
		h.open(602);
		AppFixture.waitFor(() -> "4000000000".equals(text(h, "nd_servicephone_txt")));
		((EditText) h.await("nd_feedback_edit")).setText("  The gold did not arrive ");
		((EditText) h.await("nd_tel_number_edit")).setText("13800000000");
		// The typed feedback carries leading and trailing spaces, and the Content checked below
		// has none, so the text is trimmed before it is sent.
		h.await("nd_right_btn_id").performClick();
		String sent = h.centre.getString(R.string.nd_app_feedback_success_tip);
		// String.valueOf turns a missing toast into the text "null", so the comparison stays false
		// instead of throwing while the send is still under way.
		AppFixture.waitFor(() -> sent.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals("The gold did not arrive", h.server.last(462).get("Content"));
		assertEquals("13800000000", h.server.last(462).get("PhoneNum"));
	}

	/** Job 36: about shows the SDK's name and version and asks the platform for the service provider. */
	@Test
	public void aboutShowsTheSdkAndTheServiceProvider() throws Exception {
		CentreHost h = CentreHost.signUp("about");
		h.open(1119);
		assertEquals(h.centre.getString(R.string.nd_sdkname), text(h, "nd_sdkname"));
		assertEquals(h.centre.getString(R.string.nd_version, NdCommplatformSdk.getInstance().getSdkVersion()), text(h, "nd_sdkversion"));
		// Only the presence of a 461 request is checked; what the server answers about the
		// provider is not asserted.
		AppFixture.waitFor(() -> h.server.last(461) != null);
	}
}
