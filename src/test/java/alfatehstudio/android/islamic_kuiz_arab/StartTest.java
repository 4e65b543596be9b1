/*
 * Checks under Robolectric the path from the launcher to each picture quiz. The launch intent
 * starts Level, and its button sets picCat and asks for Pcategories. Each category button then
 * opens its quiz, which shows the first entry of its question array and its four choice arrays.
 */
package alfatehstudio.android.islamic_kuiz_arab;

import static alfatehstudio.android.islamic_kuiz_arab.Screens.array;
import static alfatehstudio.android.islamic_kuiz_arab.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.syvitix.picture.Flags;
import com.syvitix.picture.Logo;
import com.syvitix.picture.Monuments;
import com.syvitix.picture.Pcategories;
import com.syvitix.picture.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsLevelWhoseButtonOpensThePictureCategories() {
		// Clearing both static fields first makes the asserts below prove that onCreate and the
		// click set them, not a value left by another test.
		Level.tfarabic = null;
		Level.picCat = false;
		Level level = Screens.startLevel();
		assertNotNull(Level.tfarabic);

		level.findViewById(R.id.picture_quiz).performClick();
		assertTrue(Level.picCat);
		// Only the requested intent is checked here; the categories screen is not started.
		assertEquals(Pcategories.class.getName(),
				shadowOf(level).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachCategoryOpensItsQuizAtQuestionOne() {
		int[] buttons = { R.id.haiwan, R.id.anggota_badan, R.id.buah_buahan, R.id.tempat };
		Class<?>[] quizzes = { Flags.class, Logo.class, Monuments.class, People.class };
		// These are prefixes of string-array resource names. For example "fla" gives fla_ques and
		// fla_cho_A to fla_cho_D, and the quiz must show index 0 of each first.
		String[] data = { "fla", "logo", "mon", "peo" };
		for (int i = 0; i < 4; i++) {
			// Each pass builds a new chain of activities from the launcher, so no quiz activity
			// carries over from the previous pass.
			Activity quiz = Screens.openQuiz(buttons[i]);
			assertEquals(quizzes[i], quiz.getClass());
			assertEquals(array(data[i] + "_ques")[0], text(quiz, R.id.ques));
			assertEquals(array(data[i] + "_cho_A")[0], text(quiz, R.id.checkBox1));
			assertEquals(array(data[i] + "_cho_B")[0], text(quiz, R.id.checkBox2));
			assertEquals(array(data[i] + "_cho_C")[0], text(quiz, R.id.checkBox3));
			assertEquals(array(data[i] + "_cho_D")[0], text(quiz, R.id.checkBox4));
		}
	}
}
