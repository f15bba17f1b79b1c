// Replacement of the U8 framework's entry for the game: each call reaches the channel's method of
// the same purpose. The U8 order server is not rebuilt: each pay gets a new random order ID.
package com.u8.sdk.platform;

import android.app.Activity;

import com.u8.sdk.GuoPanSDK;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;

import java.util.UUID;

public class U8Platform {

	private static U8Platform instance;

	public static U8Platform getInstance() {
		if (instance == null) {
			instance = new U8Platform();
		}
		return instance;
	}

	public void init(Activity activity, U8InitListener listener) {
		U8SDK.getInstance().init(activity, listener);
	}

	public void login(Activity activity) {
		GuoPanSDK.getInstance().login(activity);
	}

	public void logout() {
		GuoPanSDK.getInstance().logout();
	}

	public void submitExtraData(UserExtraData data) {
		GuoPanSDK.getInstance().submitExtraData(data);
	}

	public void pay(Activity activity, PayParams params) {
		params.setOrderID(UUID.randomUUID().toString());
		GuoPanSDK.getInstance().pay(activity, params);
	}
}
