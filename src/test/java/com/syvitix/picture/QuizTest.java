/*
 * Plays each of the four picture quizzes from its category button through 15 questions to the
 * Result screen, using the one script in plays. The script checks the empty-submit toast and that
 * the four check boxes act as a single choice. It also checks the right and wrong feedback with
 * its sound, skipping with next, and the score and answers handed to Result. choose finds boxes by
 * their text, so the shown choices must equal the answer strings exactly.
 */
package com.syvitix.picture;

import static alfatehstudio.android.islamic_kuiz_arab.Screens.array;
import static alfatehstudio.android.islamic_kuiz_arab.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alfatehstudio.android.islamic_kuiz_arab.R;
import alfatehstudio.android.islamic_kuiz_arab.Screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.CheckBox;

import com.syvitix.result.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Plays each quiz from its category button to Result. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * The order matches the choice arrays A to D shown in the four boxes.
	 */
	private static final int[] BOXES = { R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4 };

	@Test
	public void flagsPlaysToResult() throws Exception {
		plays(R.id.haiwan, "fla");
	}

	@Test
	public void logoPlaysToResult() throws Exception {
		plays(R.id.anggota_badan, "logo");
	}

	@Test
	public void monumentsPlaysToResult() throws Exception {
		plays(R.id.buah_buahan, "mon");
	}

	@Test
	public void peoplePlaysToResult() throws Exception {
		plays(R.id.tempat, "peo");
	}

	/** Q1 right, Q2 wrong, Q3 skipped, Q4 to Q15 right: 13 of 15. */
	private void plays(int category, String data) throws Exception {
		// Any data source gets a 400 ms clip with no preparation delay, so the shadow player can
		// report that the wrong-answer sound is playing.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		Activity quiz = Screens.openQuiz(category);
		String[] questions = array(data + "_ques"), answers = array(data + "_ans");

		// Submitting with no box checked must keep question one on screen and only show the toast.
		quiz.findViewById(R.id.submit).performClick();
		assertEquals("Pilih Satu Jawapan !", ShadowToast.getTextOfLatestToast());
		assertEquals(questions[0], text(quiz, R.id.ques));

		CheckBox first = quiz.findViewById(R.id.checkBox1), second = quiz.findViewById(R.id.checkBox2);
		// Checking the second box unchecks the first, so the boxes behave as one choice.
		first.performClick();
		second.performClick();
		assertFalse(first.isChecked());
		assertTrue(second.isChecked());

		// A right answer shows a toast and moves straight to the next question.
		choose(quiz, answers[0], true);
		assertEquals("BETUL !", ShadowToast.getTextOfLatestToast());
		assertEquals(questions[1], text(quiz, R.id.ques));

		choose(quiz, answers[1], false);
		AlertDialog wrong = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("SALAH !", shadowOf(wrong).getTitle().toString());
		assertEquals(answers[1], shadowOf(wrong).getMessage().toString().trim());
		// getDeclaredField finds mp only if each quiz class declares it itself, not through a
		// superclass.
		java.lang.reflect.Field sound = quiz.getClass().getDeclaredField("mp");
		sound.setAccessible(true);
		assertTrue(((MediaPlayer) sound.get(quiz)).isPlaying());
		wrong.dismiss();

		// Index 3 here is Q4. The wrong answer moved the quiz on to Q3 and next skipped it, so Q3
		// counts as neither right nor wrong.
		quiz.findViewById(R.id.next).performClick();
		assertEquals(questions[3], text(quiz, R.id.ques));
		// Indices 3 to 14 are the last twelve questions, and the last right answer ends the quiz
		// with no further click.
		for (int i = 3; i < 15; i++) {
			choose(quiz, answers[i], true);
		}
		Intent result = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		// 13 is Q1 plus the twelve answers from Q4 to Q15, since the wrong Q2 and the skipped Q3
		// add nothing. The score travels as a string extra named string.
		assertEquals("13", result.getStringExtra("string"));
		// mes lists the correct answers of Q1 and Q2 in order, and the skipped Q3 adds no entry.
		assertArrayEquals(new String[] { answers[0], answers[1] }, result.getStringArrayExtra("mes"));
		assertTrue(quiz.isFinishing());
	}

	/** Checks the box that shows {@code answer} (or, when not {@code right}, another one) and submits. */
	private static void choose(Activity quiz, String answer, boolean right) {
		for (int box : BOXES) {
			// When right is true this picks the box whose text equals the answer, and when false
			// the first box that differs. If no box qualifies, none is checked and submit takes
			// the empty-choice path.
			if (text(quiz, box).equals(answer) == right) {
				quiz.findViewById(box).performClick();
				break;
			}
		}
		quiz.findViewById(R.id.submit).performClick();
	}
}
