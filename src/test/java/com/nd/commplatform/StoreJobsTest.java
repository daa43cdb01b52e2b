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
import org.robolectric.shadows.ShadowAlertDialog;

/** The virtual store, the pay-confirm screen and the web recharge pages; the platform stand-in never pays (balance 0). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreJobsTest {

	private static String text(CentreHost h, String id) throws Exception {
		return ((TextView) h.await(id)).getText().toString();
	}

	/** The web page shown in the control centre's recharge view. */
	private static WebView page(CentreHost h) throws Exception {
		return AppFixture.waitFor(() -> h.view("nd_91bean_manage_layout") == null ? null
				: (WebView) ((android.view.ViewGroup) h.view("nd_91bean_manage_layout")).getChildAt(0));
	}

	/** The row of an SDK list (NdListAdapter: the item inside its row box) whose text view of that id shows the text. */
	static android.view.View row(ListView list, int id, String text) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			android.view.View r = list.getAdapter().getView(i, null, list);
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
		CentreHost.call(l -> NdCommplatformSdk.getInstance().getFriendsAddPermission(h.host, (NdCallbackListener) l));
		NdProductInfo gift = new NdProductInfo();
		gift.setProductId("g0");
		Object[] result = new Object[1];
		NdCommplatformShell.getInstance().payVirtualProduct(-1, gift, 1, h.host, (NdCallbackListener) new NdCallbackListener<Object>() {
			@Override
			public void callback(int code, Object data) { result[0] = code; }
		});
		Intent pay = AppFixture.waitFor(() -> shadowOf(h.host).getNextStartedActivity());
		h.centre = Robolectric.buildActivity(SNSControlCenterActivity.class, pay).setup().get();
		assertEquals("Starter gift", text(h, "nd_pay_template_product"));
		assertEquals("1", text(h, "nd_pay_template_count"));
		h.await("nd_confirm_pay").performClick();
		AlertDialog password = AppFixture.waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		((EditText) password.findViewById(R.id.nd_pay_password_check_edit)).setText("secret1");
		password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String refused = h.centre.getString(R.string.nd_pay_failure_tips);
		AppFixture.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != password
				&& refused.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals("g0", h.server.last(604).get("ProductId"));
		assertEquals("Starter gift", h.server.last(104).get("ProductName"));
	}

	/**
	 * Job 33: the store lists the goods (605), the detail (604) shows one, and buying it with a balance of 0 takes the
	 * user to the recharge page with the order instead of paying.
	 */
	@Test
	public void storeListsGoodsAndBuyingWithNoBalanceGoesToRecharge() throws Exception {
		CentreHost h = CentreHost.signUp("shopper");
		h.open(605);
		ListView list = (ListView) h.await("nd_goods_listview");
		AppFixture.waitFor(() -> row(list, R.id.nd_goods_name_txt, "Gold pack")).performClick();
		assertEquals("Gold pack", text(h, "nd_goods_name"));
		h.await("nd_to_buy").performClick();
		WebView recharge = page(h);
		assertEquals("g1", h.server.last(604).get("ProductId"));
		assertNull(h.server.last(622));
		assertNotNull(recharge);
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

	/** Job 31: the virtual-currency recharge page (1121) loads the virtual pay address with the session. */
	@Test
	public void virtualRechargePageLoadsWithTheSession() throws Exception {
		CentreHost h = CentreHost.signUp("virt");
		h.open(1121);
		WebView web = page(h);
		String url = AppFixture.waitFor(() -> shadowOf(web).getLastLoadedUrl());
		assertTrue(url, url.contains("SessionId=" + NdCommplatformSdk.getInstance().getSessionId()));
		assertNotNull(shadowOf(web).getJavascriptInterface("ndpaysdk"));
	}
}
