package com.dravirel.smqy;

import static Common.EngineStart.call;
import static Common.EngineStart.logCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Common.EngineActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayRequestTest {

	/**
	 * PAY leaves off its closing brace, so each call appends either product_id plus the brace, or
	 * the brace alone.
	 */
	private static final String PAY = "{\"role_id\":\"r1\",\"role_name\":\"Hero\",\"role_level\":5,\"real_server\":\"1\","
			+ "\"server_name\":\"S1\",\"vip\":\"2\",\"product_name\":\"60 gems\",\"balance\":300,\"order_num\":\"A100\","
			+ "\"pay_money\":650";

	private EngineActivity activity;

	@Before
	public void start() throws Exception {
		activity = Robolectric.buildActivity(EngineActivity.class).setup().get();
		call(activity, "LoginRequest", "{}");
	}

	@Test
	public void payOrdersWithThePlatformNameOfTheResourceServerAndDropsAnIncompleteRequest() throws Exception {
		// The port is fixed, so HttpServer.create throws if another process holds it. A path with
		// no file makes Files.readAllBytes throw inside the handler, so that request gets no 200
		// answer.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		server.createContext("/", exchange -> {
			byte[] body = Files.readAllBytes(Paths.get("stubs/server" + exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			call(activity, "PayRequest", PAY + ",\"product_id\":\"gems60\"}");
			// The order is expected to carry reserved A100-online, the order_num with the platform
			// name online appended.
			assertEquals(1, logCount("GPApi", "reserved=A100-online price=6.0 item=gems60"));
			// The shared channel API answers a pay with its default payResult 4, so this order
			// ends unpaid and the toast is expected.
			assertTrue(ShadowToast.showedToast("支付取消"));

			call(activity, "PayRequest", PAY + "}");
			// Both requests must log plat=online, so the server file is read each time. Yet the
			// order count stays at 1, so the request without product_id placed no order.
			assertEquals(2, logCount("SDKDelegate", "plat=online"));
			assertEquals(1, logCount("GPApi", "order"));
		} finally {
			// Stopping the server in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void anUnreachableResourceServerMakesNoPayment() throws Exception {
		// No server runs in this test, so fetching the online file fails, and the SDKDelegate
		// error must be logged once with no order placed.
		call(activity, "PayRequest", PAY + ",\"product_id\":\"gems60\"}");
		assertEquals(1, logCount("SDKDelegate", "error=拉取线上文件错误"));
		assertEquals(0, logCount("GPApi", "order"));
	}
}
