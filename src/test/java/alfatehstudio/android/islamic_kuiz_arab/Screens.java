package alfatehstudio.android.islamic_kuiz_arab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens the way the app joins them: the launcher intent, then its buttons. */
public final class Screens {

	public static Level startLevel() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return (Level) start(launch);
	}

	/** Starts the activity that {@code from} last asked for. */
	public static Activity follow(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Level's button, then the category button {@code categoryId}: the quiz it opens. */
	public static Activity openQuiz(int categoryId) {
		Level level = startLevel();
		level.findViewById(R.id.picture_quiz).performClick();
		Activity categories = follow(level);
		categories.findViewById(categoryId).performClick();
		return follow(categories);
	}

	public static String[] array(String name) {
		Context context = RuntimeEnvironment.getApplication();
		return context.getResources().getStringArray(
				context.getResources().getIdentifier(name, "array", context.getPackageName()));
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
