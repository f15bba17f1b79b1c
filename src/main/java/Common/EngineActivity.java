/*
 * Wires the Android activity to one SDKDelegate, held as its PlatformBase. onCreate builds it and
 * calls Init with this activity. Each later callback runs the framework's own handling first and
 * only then hands the same arguments to the platform, so the platform sees an activity already in
 * its new state. The field is set only in onCreate, so getPlatform gives null before then, and
 * every forward relies on Android calling onCreate before anything else.
 */
package Common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dravirel.smqy.SDKDelegate;

/**
 * The activity that Android starts. It creates the platform, forwards its lifecycle events and
 * permission results to it, and gives the engine the platform's calls through getPlatform().
 */
public class EngineActivity extends Activity {

	private PlatformBase mPlatform;

	public PlatformBase getPlatform() {
		return mPlatform;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPlatform = new SDKDelegate();
		// Init stores this activity in the platform's mActivity. It runs before any forwarded
		// event, because onStart and the other callbacks only come after onCreate.
		mPlatform.Init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mPlatform.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mPlatform.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mPlatform.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPlatform.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mPlatform.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPlatform.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mPlatform.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mPlatform.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mPlatform.onConfigurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mPlatform.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		mPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
