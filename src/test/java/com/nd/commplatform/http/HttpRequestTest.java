package com.nd.commplatform.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nd.commplatform.constant.ConstantParam;

import java.util.Arrays;
import java.util.HashMap;

import lib.crypto.codec.util.ByteCodec;
import lib.crypto.codec.util.ByteEncoder;

import org.junit.Test;

/** A request packet built by HttpRequest, its body answered back the way the platform does and read by HttpResponse. */
public class HttpRequestTest {

	private static HttpResponse roundTrip(byte mode) {
		ConstantParam.loggedIn = false;
		ConstantParam.pendingToken = "session-1";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("UserName", "alice");
		byte[] packet = new HttpRequest(mode, (short) 42, null).buildBody(params);

		assertEquals("session-1", new String(packet, 0, 9));
		assertEquals(mode, packet[34]);
		assertEquals(42, ByteCodec.bytesToShort(new byte[] { packet[35], packet[36] }));
		byte[] body = Arrays.copyOfRange(packet, 64, packet.length);
		int nonce = packet[37];
		String check = ByteEncoder.encode(body).substring(nonce, nonce + 4);
		assertEquals(check, new String(packet, 38, 4));
		if (mode != 0) {
			assertFalse(new String(body).contains("alice"));
		}

		byte[] reply = new byte[32 + body.length];
		reply[0] = mode;
		reply[7] = (byte) nonce;
		System.arraycopy(check.getBytes(), 0, reply, 8, 4);
		System.arraycopy(body, 0, reply, 32, body.length);
		return new HttpResponse(reply);
	}

	@Test
	public void eachEncryptModeRoundTrips() {
		for (byte mode = 0; mode <= 2; mode++) {
			HttpResponse response = roundTrip(mode);
			assertTrue("mode " + mode, response.isValid());
			assertEquals(0, response.getSequence());
			assertEquals("mode " + mode, "alice", response.getString("UserName"));
		}
	}

	@Test
	public void tamperedBodyIsInvalid() {
		byte[] reply = new byte[40];
		reply[8] = 'z';
		assertFalse(new HttpResponse(reply).isValid());
	}
}
