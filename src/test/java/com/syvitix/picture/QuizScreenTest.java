/*
 * Checks three behaviours shared by the four picture quizzes, each started directly without the
 * launcher. Back opens a confirm dialog, and up returns to Pcategories with
 * FLAG_ACTIVITY_CLEAR_TOP. The action bar and the picture box follow the screen's width qualifier.
 * TITLES lines up by index with QUIZZES and holds the title each quiz's bar shows.
 */
package com.syvitix.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alfatehstudio.android.islamic_kuiz_arab.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back, up and the width bands, in each of the four quizzes. */
@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest {
	private static final Class<?>[] QUIZZES = { Flags.class, Logo.class, Monuments.class, People.class };
	private static final String[] TITLES = { "HAIWAN", "ANGGOTA BADAN", "BUAH-BUAHAN", "TEMPAT" };

	/**
	 * The unchecked cast holds because every entry of QUIZZES is an Activity subclass.
	 */
	@SuppressWarnings("unchecked")
	private static Activity start(Class<?> quiz) {
		return Robolectric.buildActivity((Class<? extends Activity>) quiz).setup().get();
	}

	@Test
	public void backAsksThenKeluarLeavesForTheCategoriesAndBatalStays() {
		for (Class<?> type : QUIZZES) {
			Activity quiz = start(type);
			quiz.onBackPressed();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Adakah Anda Ingin Keluar?.", shadowOf(ask).getMessage().toString());
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// The dialog button's listener runs from a message posted to the main looper, so the
			// looper must be idled before isFinishing is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(quiz.isFinishing());
			// Batal, the negative button, must neither finish the quiz nor start another screen.
			assertEquals(null, shadowOf(quiz).getNextStartedActivity());

			quiz.onBackPressed();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(quiz.isFinishing());
			// Keluar, the positive button, both finishes the quiz and starts Pcategories.
			assertEquals(Pcategories.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void upReturnsToTheCategoriesOnTopOfTheStack() {
		for (Class<?> type : QUIZZES) {
			Activity quiz = start(type);
			// android.R.id.home is the id the bar's up button delivers, and a true return means
			// the quiz handled it.
			assertTrue(quiz.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
			Intent up = shadowOf(quiz).getNextStartedActivity();
			assertEquals(Pcategories.class.getName(), up.getComponent().getClassName());
			// Masking keeps only the CLEAR_TOP bit, so other flags set on the intent do not fail
			// the check.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	/** Width in px (density 1), then the picture box's width, height and top margin. */
	@Test
	public void barAndPictureBoxFollowTheWidthBand() {
		// Each row holds width, box width, box height and top margin. 479 and 480 sit on either
		// side of the cut where the bar appears and the box grows from 280x200 to 400x330.
		int[][] bands = { { 320, 252, 180, 50 }, { 479, 280, 200, 50 }, { 480, 400, 330, 80 }, { 600, 560, 400, 120 } };
		for (int[] band : bands) {
			// The qualifier applies to activities built after it, so each quiz is started again
			// for every band.
			RuntimeEnvironment.setQualifiers("w" + band[0] + "dp");
			for (int i = 0; i < QUIZZES.length; i++) {
				Activity quiz = start(QUIZZES[i]);
				// The bar shows only from 480 up, so the custom title view is read only in that
				// case.
				assertEquals(band[0] >= 480, quiz.getActionBar().isShowing());
				if (band[0] >= 480) {
					assertEquals(TITLES[i], ((TextView) quiz.getActionBar().getCustomView()).getText().toString());
				}
				// The cast requires the box's parent to be a RelativeLayout, since only then are
				// its params of this type.
				android.widget.RelativeLayout.LayoutParams box = (android.widget.RelativeLayout.LayoutParams)
						quiz.findViewById(R.id.L_Y_Image_Child).getLayoutParams();
				assertEquals(band[1], box.width);
				assertEquals(band[2], box.height);
				assertEquals(band[3], box.topMargin);
			}
		}
	}
}
