/*
 * Tests GuoPanSDK, which U8SDK.init calls to start the channel, by calling it and U8Platform
 * directly instead of going through engine calls. The channel's answers are steered through the
 * payResult and exitResult fields of the object that GPApiFactory.getGPApi returns. That object is
 * static and shared, so every test that changes a field restores the default (4 or 7) in a finally
 * block.
 */
package com.u8.sdk;

import static Common.EngineStart.call;
import static Common.EngineStart.logCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Common.EngineActivity;

import com.flamingo.sdk.access.GPApiFactory;
import com.u8.sdk.platform.U8Platform;

import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuoPanSDKTest {

	private EngineActivity activity;
	/**
	 * The cast holds because getGPApi returns the same static object to every caller; its fields
	 * therefore outlive each test.
	 */
	private final GPApiFactory.StandIn channel = (GPApiFactory.StandIn) GPApiFactory.getGPApi();

	@Before
	public void start() {
		activity = Robolectric.buildActivity(EngineActivity.class).setup().get();
	}

	/**
	 * Builds an order of price 6 with extension A100-online and pays through U8Platform, bypassing
	 * the engine's PayRequest call. It sets no order id or role fields.
	 */
	private void pay() {
		PayParams params = new PayParams();
		params.setProductId("gems60");
		params.setProductName("60 gems");
		params.setPrice(6);
		params.setExtension("A100-online");
		U8Platform.getInstance().pay(activity, params);
	}

	@Test
	public void switchAccountTellsTheEngineLoginOut() throws Exception {
		call(activity, "LoginRequest", "{}");
		GuoPanSDK.getInstance().switchLogin();
		// One switchLogin after a login is expected to bring the engine's LoginOut count to two.
		assertEquals(2, logCount("Unity", "SDKPlatform.LoginOut {}"));
	}

	@Test
	public void exitDialogClosedOrFailedOnlyLogs() {
		GuoPanSDK.getInstance().exit();
		assertEquals(1, logCount("guopan", "退出回调:调用关闭退出弹框"));
		// exitResult 6 makes the exit dialog answer with a failure, which the log asserted below
		// must show. The finally block puts back 7 even if exitSDK throws.
		channel.exitResult = 6;
		try {
			GuoPanSDK.getInstance().exitSDK();
		} finally {
			channel.exitResult = 7;
		}
		assertEquals(1, logCount("guopan", "退出回调:调用退出弹框失败"));
		// Neither a closed nor a failed exit dialog may finish the activity.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void payUnpaidGivesCode33AndAToastAndPaidGivesCode10() throws Exception {
		call(activity, "LoginRequest", "{}");
		pay();
		// With the default payResult 4 the pay must end with code 33 and the toast; with payResult
		// 0 it must end with code 10.
		assertEquals(1, logCount("QFSDK", "pay result. code:33"));
		assertTrue(ShadowToast.showedToast("支付取消"));
		channel.payResult = 0;
		try {
			pay();
		} finally {
			channel.payResult = 4;
		}
		assertEquals(1, logCount("QFSDK", "pay result. code:10"));
	}

	@Test
	public void afterAFailedInitPayGivesCode2AndLoginWaitsForTheNextInit() throws Exception {
		// Empty Properties make SDKParams.getString return null for every key, so the channel's
		// initSdk sees no appId or appKey, stays not inited and answers code 2.
		GuoPanSDK.getInstance().initSDK(new SDKParams(new Properties()));
		assertEquals(1, logCount("QFSDK", "init result.code:2;msg:initFailed_1"));
		// After the failed init, this login must send nothing to the engine, and the pay must
		// place no order and report that the SDK is not inited.
		call(activity, "LoginRequest", "{}");
		pay();
		assertEquals(1, logCount("QFSDK", "init result.code:2;msg:The sdk is not inited."));
		assertEquals(0, logCount("GPApi", "order"));
		assertEquals(0, logCount("Unity", "SDKPlatform.LoginRequest"));
		// A second activity runs init again with the parameters read from u8_params.properties.
		// The earlier login is then expected to complete and reach the engine once.
		Robolectric.buildActivity(EngineActivity.class).setup();
		assertEquals(1, logCount("Unity", "SDKPlatform.LoginRequest {\"uid\":\"100001\"}"));
	}
}
