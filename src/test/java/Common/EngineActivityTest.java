/*
 * Checks two things under Robolectric. Starting EngineActivity must initialise the channel exactly
 * once. The activity's pause, new-intent and permission-result callbacks must travel through the
 * platform to the callback registered with U8SDK, unchanged and in the order they happen.
 */
package Common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.u8.sdk.ActivityCallbackAdapter;
import com.u8.sdk.U8SDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EngineActivityTest {

	@Test
	public void startInitsTheChannelAndReportsInitResultOne() {
		// setup runs create, start, post-create, resume and visible, so the whole startup,
		// including the platform's Init, has finished before the log is counted.
		Robolectric.buildActivity(EngineActivity.class).setup();
		assertEquals(1, EngineStart.logCount("QFSDK", "init result.code:1;msg:initSeccess"));
	}

	@Test
	public void lifecycleEventsAndPermissionResultsReachTheActivityCallback() {
		ActivityController<EngineActivity> controller = Robolectric.buildActivity(EngineActivity.class).setup();
		final List<String> events = new ArrayList<>();
		// The callback is registered after setup, so the startup events are not recorded; only the
		// three steps below may appear in the list.
		U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onPause() {
				events.add("pause");
			}

			@Override
			public void onNewIntent(Intent intent) {
				events.add("intent " + intent.getAction());
			}

			@Override
			public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
				// The adapter spells the method onRequestPermissionResult, without the s of the
				// Activity method, so the override must use that spelling.
				events.add("permission " + requestCode + " " + permissions[0] + " " + grantResults[0]);
			}
		});
		controller.pause();
		controller.newIntent(new Intent("game.OPEN"));
		// The controller has no step for permission results, so the activity method is called
		// directly; the expected entry holds request code 7, the first permission and its grant
		// result 0.
		controller.get().onRequestPermissionsResult(7, new String[] {"android.permission.CAMERA"}, new int[] {0});
		assertEquals(List.of("pause", "intent game.OPEN", "permission 7 android.permission.CAMERA 0"), events);
	}
}
