/*
 * Tests SDKDelegate's engine calls LoginRequest, LoginOut and SubmitExtendData end to end on a
 * fresh EngineActivity. Results are read back from the log tags Unity, U8SDK, GPApi and guopan
 * through EngineStart.call and logCount.
 */
package com.dravirel.smqy;

import static Common.EngineStart.call;
import static Common.EngineStart.logCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import Common.EngineActivity;

import com.flamingo.sdk.access.GPApiFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKDelegateTest {

	private EngineActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(EngineActivity.class).setup().get();
	}

	@Test
	public void loginSendsTheChannelAccountToTheEngineAndWithoutNetworkOnlyCodeZero() throws Exception {
		call(activity, "LoginRequest", "{}");
		// The channel account's uin 100001 is expected to reach the engine unchanged as uid, in a
		// message to SDKPlatform.LoginRequest.
		assertEquals(1, logCount("Unity", "SDKPlatform.LoginRequest {\"uid\":\"100001\"}"));

		// With no active network, SDKTools.isNetworkAvailable returns false. Login then must only
		// report result code 0 through U8SDK, and the Unity count staying at 1 shows that no
		// second login message reached the engine.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		call(activity, "LoginRequest", "{}");
		assertEquals(1, logCount("U8SDK", "result code:0;"));
		assertEquals(1, logCount("Unity", "LoginRequest"));
	}

	@Test
	public void logoutSignsOutAndTellsTheEngine() throws Exception {
		call(activity, "LoginRequest", "{}");
		call(activity, "LoginOut", "{}");
		assertEquals(1, logCount("Unity", "SDKPlatform.LoginOut {}"));
		// Logout clears the channel's token, and getLoginUin returns null whenever the token is
		// null.
		assertNull(GPApiFactory.getGPApi().getLoginUin());
	}

	@Test
	public void roleDataIsUploadedWithTheMappedType() throws Exception {
		call(activity, "LoginRequest", "{}");
		String role = "\"role_id\":\"r1\",\"role_name\":\"Hero\",\"role_level\":\"5\",\"real_server\":\"1\","
				+ "\"server_name\":\"S1\",\"roleCTime\":1700000000,\"vip\":\"2\",\"balance\":300}";
		// Sends types 101, 102 and 103 in turn. The assertions expect two of them uploaded as type
		// 100 and one as type 101, real_server 1 to appear as server 10, and all three uploads
		// reported successful.
		for (int type = 101; type <= 103; type++) {
			call(activity, "SubmitExtendData", "{\"type\":" + type + "," + role);
		}
		assertEquals(2, logCount("GPApi", "upload type=100 player=r1 server=10"));
		assertEquals(1, logCount("GPApi", "upload type=101 player=r1 server=10"));
		assertEquals(3, logCount("guopan", "上报数据回调:成功"));
	}
}
