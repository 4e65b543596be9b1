/*
 * Starts Result directly with a score in the string extra. It checks the marks line, band text and
 * image, the action bar by width, and the two ways back to Level. The total comes from Level's
 * static flags: picCat, set by Level's button, gives out of 15 and genCat gives out of 30.
 * Resetting genCat after each test keeps it from reaching later tests.
 */
package com.syvitix.result;

import static alfatehstudio.android.islamic_kuiz_arab.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alfatehstudio.android.islamic_kuiz_arab.Level;
import alfatehstudio.android.islamic_kuiz_arab.R;
import alfatehstudio.android.islamic_kuiz_arab.Screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	@After
	public void noGeneralQuiz() {
		Level.genCat = false;
	}

	private static Result show(int score) {
		// The score is converted to text, since Result reads it as a string extra.
		Intent scored = new Intent(RuntimeEnvironment.getApplication(), Result.class).putExtra("string", "" + score);
		return Robolectric.buildActivity(Result.class, scored).setup().get();
	}

	private static void assertBand(int score, String marks, String band, int image) {
		Result result = show(score);
		assertEquals(marks, text(result, R.id.text2));
		assertEquals(band, text(result, R.id.text3));
		// The image is checked by the drawable resource the view was given as its background.
		assertEquals(image, shadowOf(((ImageView) result.findViewById(R.id.imageView1)).getBackground()).getCreatedFromResId());
	}

	@Test
	public void pictureQuizScoresOutOf15InFourBands() {
		// Clicking Level's button sets Level.picCat, which selects the out-of-15 total; the
		// categories screen is never started.
		Level level = Screens.startLevel();
		level.findViewById(R.id.picture_quiz).performClick();
		// Scores are picked at band edges. 11 gives BAIK while 10 gives SEDERHANA, so the lowest
		// BAIK score lies above 10 and at or below 11.
		assertBand(15, "15 Daripada 15", "CEMERLANG", R.drawable.excelent);
		assertBand(11, "11 Daripada 15", "BAIK", R.drawable.good);
		assertBand(10, "10 Daripada 15", "SEDERHANA", R.drawable.average);
		assertBand(5, "5 Daripada 15", "LEMAH!", R.drawable.poor);
	}

	@Test
	public void generalQuizScoresOutOf30InFourBands() {
		// picCat may still be set by another test, so it is cleared to let genCat alone pick the
		// total.
		Level.picCat = false;
		Level.genCat = true;
		assertBand(30, "30 Daripada 30", "CEMERLANG", R.drawable.excelent);
		// With the out-of-30 total the BAIK edge falls between 20 and 21, where out of 15 it fell
		// between 10 and 11.
		assertBand(21, "21 Daripada 30", "BAIK", R.drawable.good);
		assertBand(20, "20 Daripada 30", "SEDERHANA", R.drawable.average);
		assertBand(10, "10 Daripada 30", "LEMAH!", R.drawable.poor);
	}

	@Test
	public void barShowsItsTitleFrom480pxAndHidesBelow() {
		// The default qualifiers give a width under 480, so the bar is hidden.
		assertFalse(show(7).getActionBar().isShowing());
		RuntimeEnvironment.setQualifiers("w480dp");
		Result wide = show(7);
		assertTrue(wide.getActionBar().isShowing());
		assertEquals("KEPUTUSAN", ((TextView) wide.getActionBar().getCustomView()).getText().toString());
	}

	@Test
	public void homeButtonAndBackReturnToLevel() {
		Result result = show(7);
		// The home button finishes Result and starts Level directly, with no dialog.
		result.findViewById(R.id.home).performClick();
		assertTrue(result.isFinishing());
		assertEquals(Level.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

		result = show(7);
		result.onBackPressed();
		// Back asks first, and only the positive button is tested. The looper is idled so the
		// button's posted listener runs.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(result.isFinishing());
		assertEquals(Level.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}
}
