/*
 * Exercises the store and pay flows. payVirtualProduct, or screens 605, 1114 and 1121, lead into
 * the SDK's control centre, whose started intent is built by hand into an
 * SNSControlCenterActivity. The test then follows dialogs, list rows and the recharge WebView.
 * With a balance of 0 on the server, buying ends in a refusal or a recharge page rather than a
 * payment. PostedWebView makes posted pages visible to getLastLoadedUrl, and the row and page
 * helpers find a list row by its text and the WebView inside the recharge layout.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.entry.NdProductInfo;
import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** The virtual store, the pay-confirm screen and the web recharge pages; the platform stand-in never pays (balance 0). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = StoreJobsTest.PostedWebView.class)
public class StoreJobsTest {

	/** Robolectric leaves WebView.postUrl undone: here a post shows as a load of its address. */
	@Implements(WebView.class)
	public static class PostedWebView extends ShadowWebView {
		@Implementation
		protected void postUrl(String url, byte[] postData) {
			// Only the address is kept and the post body is dropped, so tests can match the URL
			// but not the posted data.
			loadUrl(url);
		}
	}

	private static String text(CentreHost h, String id) throws Exception {
		return ((TextView) h.await(id)).getText().toString();
	}

	/** The web page shown in the control centre's recharge view. */
	private static WebView page(CentreHost h) throws Exception {
		// Gives null while the recharge layout is absent; once the layout is present its first
		// child is taken as the page, so the WebView must stay the layout's first child.
		return AppFixture.waitFor(() -> h.view("nd_91bean_manage_layout") == null ? null
				: (WebView) ((android.view.ViewGroup) h.view("nd_91bean_manage_layout")).getChildAt(0));
	}

	/** The row of an SDK list (NdListAdapter: the item inside its row box) whose text view of that id shows the text. */
	static android.view.View row(ListView list, int id, String text) {
		// The adapter is read again on each pass, so a list with no adapter yet, or with no
		// matching rows, ends the loop and yields null.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			android.view.View r = list.getAdapter().getView(i, null, list);
			// The row box is unwrapped to its first child, and that child is both searched and
			// returned, so a click goes to the item itself.
			r = r instanceof android.view.ViewGroup && ((android.view.ViewGroup) r).getChildCount() > 0 ? ((android.view.ViewGroup) r).getChildAt(0) : r;
			android.view.View name = r.findViewById(id);
			if (name instanceof TextView && text.equals(((TextView) name).getText().toString())) return r;
		}
		return null;
	}

	/**
	 * Job 29: the host buys goods (NdCommplatformShell.payVirtualProduct); the pay-confirm screen (1302) shows the
	 * order, and confirming it with the pay password is refused: nothing is paid.
	 */
	@Test
	public void payConfirmShowsTheOrderAndPayingIsRefused() throws Exception {
		CentreHost h = CentreHost.signUp("buyer");
		NdProductInfo gift = new NdProductInfo();
		gift.setProductId("g0");
		Object[] result = new Object[1];
		NdCommplatformShell.getInstance().payVirtualProduct(-1, gift, 1, h.host, (NdCallbackListener) new NdCallbackListener<Object>() {
			@Override
			public void callback(int code, Object data) { result[0] = code; }
		});
		// Robolectric records a started intent without launching it, so the control centre is
		// built from that intent on the next line and set as h.centre for the awaits that follow.
		Intent pay = AppFixture.waitFor(() -> shadowOf(h.host).getNextStartedActivity());
		h.centre = Robolectric.buildActivity(SNSControlCenterActivity.class, pay).setup().get();
		assertEquals("Starter gift", text(h, "nd_pay_template_product"));
		assertEquals("1", text(h, "nd_pay_template_count"));
		h.await("nd_confirm_pay").performClick();
		AlertDialog password = AppFixture.waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		((EditText) password.findViewById(R.id.nd_pay_password_check_edit)).setText("secret1");
		password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String refused = h.centre.getString(R.string.nd_pay_failure_tips);
		// The wait needs a new dialog, not the password dialog that is still the latest, and its
		// message must be the pay-failure text.
		AppFixture.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != password
				&& refused.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals("g0", h.server.last(604).get("ProductId"));
		assertEquals("Starter gift", h.server.last(104).get("ProductName"));
	}

	/**
	 * Job 33: the store lists the goods (605), the detail (604) shows one, and buying it with a balance of 0 takes the
	 * user to the recharge page, posted once with the order to pay after recharging (Ver=2), instead of paying.
	 */
	@Test
	public void storeListsGoodsAndBuyingWithNoBalanceGoesToRecharge() throws Exception {
		CentreHost h = CentreHost.signUp("shopper");
		h.open(605);
		ListView list = (ListView) h.await("nd_goods_listview");
		AppFixture.waitFor(() -> row(list, R.id.nd_goods_name_txt, "Gold pack")).performClick();
		assertEquals("Gold pack", text(h, "nd_goods_name"));
		h.await("nd_to_buy").performClick();
		// Because of PostedWebView, the posted recharge address shows up as the last loaded URL.
		String posted = shadowOf(page(h)).getLastLoadedUrl();
		// Matches, for example, ...?SessionId=<current session>&HasSimCard=1&Ver=2; either 0 or 1
		// passes for HasSimCard.
		assertTrue(posted, posted.matches(".*\\?SessionId=" + NdCommplatformSdk.getInstance().getSessionId() + "&HasSimCard=[01]&Ver=2"));
		assertEquals("g1", h.server.last(604).get("ProductId"));
		// No 622 request was made: the purchase went to recharge without any attempt to pay.
		assertNull(h.server.last(622));
	}

	/** Job 33: on a phone whose language writes decimals with a comma (German), the store still gets the balance and lists the goods. */
	@Test
	public void storeListsGoodsWithACommaDecimalLocale() throws Exception {
		java.util.Locale locale = java.util.Locale.getDefault();
		// The default locale is switched before sign-up, so every number the SDK formats or parses
		// here uses a comma. The finally block restores the old locale because the default is
		// shared by later tests in the same JVM.
		java.util.Locale.setDefault(java.util.Locale.GERMANY);
		try {
			CentreHost h = CentreHost.signUp("komma");
			h.open(605);
			ListView list = (ListView) h.await("nd_goods_listview");
			AppFixture.waitFor(() -> row(list, R.id.nd_goods_name_txt, "Gold pack"));
		} finally {
			java.util.Locale.setDefault(locale);
		}
	}

	/** Job 30: the 91-bean recharge page (1114) loads the recharge address with the session; its script bridge is there. */
	@Test
	public void beanRechargePageLoadsWithTheSession() throws Exception {
		CentreHost h = CentreHost.signUp("bean");
		h.open(1114);
		WebView web = page(h);
		String url = AppFixture.waitFor(() -> shadowOf(web).getLastLoadedUrl());
		assertTrue(url, url.contains("SessionId=" + NdCommplatformSdk.getInstance().getSessionId()));
		assertTrue(url, url.endsWith("&Ver=1"));
		assertNotNull(shadowOf(web).getJavascriptInterface("ndpaysdk"));
	}

	/**
	 * Job 31: buying goods with too little of the app's own currency (622 refused) offers a recharge; taking it opens
	 * the virtual-currency recharge page (1121), which loads the virtual pay address with the session.
	 */
	@Test
	public void tooLittleCurrencyOffersTheVirtualRechargePage() throws Exception {
		CentreHost h = CentreHost.signUp("virt");
		// Money "1" makes the 622 payment fail for too little currency. The finally block clears
		// the map so the value does not reach later tests, even when waiting for the dialog fails.
		h.server.currency.put("Money", "1");
		NdProductInfo gold = new NdProductInfo();
		gold.setProductId("g1");
		try {
			NdCommplatformShell.getInstance().payVirtualProduct(-1, gold, 1, h.host, null);
			String offer = h.host.getString(R.string.nd_balance_not_enough_recharge);
			AlertDialog dialog = AppFixture.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && offer.equals(
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()) ? ShadowAlertDialog.getLatestAlertDialog() : null);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		} finally {
			h.server.currency.clear();
		}
		assertEquals("g1", h.server.last(622).get("ProductId"));
		// Taking the offer starts the control centre, and its recorded intent is built into the
		// activity here, as for the pay screen.
		h.centre = Robolectric.buildActivity(SNSControlCenterActivity.class, shadowOf(h.host).getNextStartedActivity()).setup().get();
		WebView web = page(h);
		String url = AppFixture.waitFor(() -> shadowOf(web).getLastLoadedUrl());
		assertTrue(url, url.contains("SessionId=" + NdCommplatformSdk.getInstance().getSessionId()));
		assertNotNull(shadowOf(web).getJavascriptInterface("ndpaysdk"));
	}
}
