/*
 * Pays for an order through NdCommplatformSdk.pay as a signed-up host. It checks that the payment
 * is refused and checks the order request the server received. The order is 2 items at price 6.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;

import com.nd.commplatform.entry.NdBuyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import platform.PlatformServer;

/** Paying through the SDK's public pay call; the platform stand-in never pays (balance 0). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayJobsTest {

	/** Job 29: an order paid with platform currency is refused for a balance of 0 and nothing is paid. */
	@Test
	public void payWithPlatformCurrencyIsRefusedForAnEmptyBalance() throws Exception {
		CentreHost h = CentreHost.signUp("payer");
		NdBuyInfo order = new NdBuyInfo();
		order.setCooOrderSerial("order-1");
		order.setProductId("p1");
		order.setProductName("Gem");
		order.setPrice(6);
		order.setOriginPrice(6);
		order.setCount(2);
		Object[] result = CentreHost.call(l -> NdCommplatformSdk.getInstance().pay(order, h.host, (NdCallbackListener) l));
		// The SDK reports the server's low-balance code negated, so the listener's code is
		// -BALANCE_TOO_LOW.
		assertEquals(-PlatformServer.BALANCE_TOO_LOW, result[0]);
		assertEquals("order-1", h.server.last(104).get("CooOrderSerial"));
		// Request 104 carries the count of 2 as the string "2" in ProductCount.
		assertEquals("2", h.server.last(104).get("ProductCount"));
	}
}
