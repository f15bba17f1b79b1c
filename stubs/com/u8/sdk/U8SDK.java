// Replacement of the U8 framework's core: it keeps the game's activity and listener, reads the
// channel's parameters from the asset u8_params.properties, hands them to the channel, routes the
// channel's result codes to the listener and passes lifecycle events to the activity callback.
// The U8 login server is not rebuilt: the channel's account id is taken as the user id.
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.verify.UToken;

import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

public class U8SDK {

	private static final String TAG = "U8SDK";
	private static U8SDK instance;

	private Activity context;
	private U8InitListener listener;
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	public void init(Activity activity, U8InitListener listener) {
		this.context = activity;
		this.listener = listener;
		Properties values = new Properties();
		try (InputStream in = activity.getAssets().open("u8_params.properties")) {
			values.load(in);
		} catch (Exception e) {
			Log.e(TAG, "u8_params.properties unreadable", e);
		}
		GuoPanSDK.getInstance().initSDK(new SDKParams(values));
	}

	public Activity getContext() {
		return context;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onResult(int code, String msg) {
		Log.d(TAG, "result code:" + code + ";msg:" + msg);
		switch (code) {
		case 1:
		case 2:
			listener.onInitResult(code, msg);
			break;
		case 5:
			listener.onLoginResult(code, null);
			break;
		case 10:
		case 11:
		case 33:
		case 34:
			listener.onPayResult(code, msg);
			break;
		}
	}

	public void onLoginResult(String result) {
		try {
			listener.onLoginResult(4, new UToken(new JSONObject(result).getString("memId")));
		} catch (Exception e) {
			Log.e(TAG, "login result unreadable: " + result, e);
		}
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onSwitchAccount() {
		listener.onSwitchAccount(null);
	}

	public void onStart() { activityCallback.onStart(); }

	public void onStop() { activityCallback.onStop(); }

	public void onRestart() { activityCallback.onRestart(); }

	public void onResume() { activityCallback.onResume(); }

	public void onPause() { activityCallback.onPause(); }

	public void onDestroy() { activityCallback.onDestroy(); }

	public void onNewIntent(Intent intent) { activityCallback.onNewIntent(intent); }

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
	}
}
