/*
 * Reads engine calls from a file and feeds them one by one to the platform of a started
 * EngineActivity, echoing each call and any toast it shows to standard output. Its static call and
 * logCount helpers also serve the other tests. start points Robolectric's log at System.out before
 * the activity is built, so startup logging is printed too. Each line splits at its first space,
 * so the JSON may itself contain spaces. A line with no space, an empty one included, is skipped
 * without output.
 */
package Common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: Robolectric hosts Android, and this does the engine's part. It starts
 * EngineActivity, sends each engine call of the file named by -Dcalls (one a line: the method
 * name, a space, the JSON data) and prints what comes back: engine messages (tag Unity), toasts
 * and log lines. Run: mvn test -Dtest=EngineStart -Dcalls=calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class EngineStart {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		EngineActivity activity = Robolectric.buildActivity(EngineActivity.class).setup().get();
		// Without -Dcalls, System.getProperty gives null and Paths.get throws, so the run stops
		// before any call is sent.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			int space = line.indexOf(' ');
			if (space < 0) {
				continue;
			}
			System.out.println("engine call: " + line);
			// The count taken before the call tells whether this call showed a toast. Only the
			// latest toast's text is printed, so when one call shows two toasts, the first is not
			// echoed.
			int toasts = ShadowToast.shownToastCount();
			call(activity, line.substring(0, space), line.substring(space + 1));
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
	}

	/** Sends one engine call, then lets the worker threads that it started and the main looper finish. */
	public static void call(EngineActivity activity, String method, String json) throws InterruptedException {
		// Snapshot of the live threads: a thread alive after the call but absent here is taken to
		// be one the call started.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		activity.getPlatform().callMethodCallback(method, json);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Daemon threads are skipped. Each other new thread is waited for at most 10000 ms, so
			// a thread still running after that is left behind, and its effects may land after
			// call returns.
			if (!before.contains(thread) && !thread.isDaemon()) {
				thread.join(10000);
			}
		}
		// Idling the main looper last also runs whatever the joined threads posted to the main
		// thread, before the caller checks logs or toasts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many log lines of the tag hold the text. */
	public static long logCount(String tag, String text) {
		// Matches by substring, so the text may be any part of a longer message. Counts accumulate
		// over all calls of one test, which is why PayRequestTest expects plat=online twice.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
	}
}
