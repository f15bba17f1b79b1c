// Replacement of the U8 framework's activity callback: U8SDK passes the activity's lifecycle
// events and permission results to it; its own methods do nothing.
package com.u8.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {

	public void onStart() {}

	public void onStop() {}

	public void onRestart() {}

	public void onResume() {}

	public void onPause() {}

	public void onDestroy() {}

	public void onNewIntent(Intent intent) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}
}
