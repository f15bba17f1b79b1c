// Stand-in for the Unity engine's player: the engine is not rebuilt; UnitySendMessage logs what
// the engine would receive (tag "Unity": object.method data).
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	/**
	 * Only logs, unlike Unity, which calls the named method on the named GameObject.
	 */
	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + " " + message);
	}
}
