/*
 * Holds no state and returns nothing: the three strings go unchanged to
 * UnityPlayer.UnitySendMessage in one static call.
 */
package Common;

import com.unity3d.player.UnityPlayer;

/**
 * Sends a result to the engine: the method of the engine object is called with the JSON data.
 */
public class EngineCallback {

	public static void Do(String object, String method, String json) {
		UnityPlayer.UnitySendMessage(object, method, json);
	}
}
