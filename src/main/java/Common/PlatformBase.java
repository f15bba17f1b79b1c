/*
 * Keeps the activity passed to Init in mActivity for subclasses, and Init does nothing else, so a
 * subclass that overrides Init without calling it leaves mActivity null. Engine calls arrive as a
 * name plus a JSON string. They answer with a Boolean, an int, a String, or nothing in the case of
 * callMethodCallback. Every lifecycle hook has an empty body, so a subclass overrides only the
 * events it needs.
 */
package Common;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The platform side of the engine bridge: EngineActivity hands it the engine's calls and forwards
 * its lifecycle events to it. The lifecycle methods do nothing here; subclasses override them.
 */
public abstract class PlatformBase {

	protected EngineActivity mActivity;

	public void Init(EngineActivity activity) {
		mActivity = activity;
	}

	public abstract Boolean CallBoolFunc(String func_name, String json);

	public abstract int CallIntFunc(String func_name, String json);

	public abstract String CallStringFunc(String func_name, String json);

	public abstract void callMethodCallback(String method_name, String param_data);

	public void onStart() {}

	public void onStop() {}

	public void onRestart() {}

	public void onResume() {}

	public void onPause() {}

	public void onDestroy() {}

	public void onNewIntent(Intent intent) {}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {}

	public void onConfigurationChanged(Configuration newConfig) {}

	public void onWindowFocusChanged(boolean hasFocus) {}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
