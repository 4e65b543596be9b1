/*
 * Runs one picture quiz round: each question shows an image, a question text and four check-box
 * choices, all taken from parallel arrays at the shared index currentQuestion. Submit reads the
 * one checked choice and scores it with checkAnswer, which shows a toast or a wrong-answer dialog
 * with a sound. It then calls showQuestion to advance. When the index passes the last question,
 * showQuestion sends the score to Result, waiting for an open wrong-answer dialog to be dismissed
 * first. Next advances the same way without scoring. Back and the home button lead to Pcategories.
 */
package com.syvitix.picture;

import alfatehstudio.android.islamic_kuiz_arab.Level;
import alfatehstudio.android.islamic_kuiz_arab.R;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.syvitix.result.Result;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * Activity holding the quiz state. init() must run after the views are looked up in onCreate,
 * because it fills the choice views and installs the button listeners.
 */
public class Monuments extends Activity implements View.OnClickListener {
	public ImageButton image;
	private TextView questionView;
	private Button answerButton;
	AdView adViewFB;
	private Button questionButton;
	public ImageButton question;
	/**
	 * Starts as an empty player rather than null, so the first playMusic call passes its null
	 * check and releases this one before creating the sound player.
	 */
	MediaPlayer mp = new MediaPlayer();
	AlertDialog alert;
	/**
	 * Holds the final score as text for the Result intent. It is static, so it is shared by every
	 * instance of this class.
	 */
	public static String msg = "SEND MESSAGE";
	public static String msg2 = "outtt";
	/**
	 * Index into questions, ans1 to ans4, answers and ques together. It is reset to 0 when the
	 * round ends.
	 */
	private int currentQuestion;
	private String[] questions;
	private String[] ans1;
	private String[] ans2;
	private String[] ans3;
	private String[] ans4;

	private String[] answers;
	CheckBox opt1, opt2, opt3, opt4;
	public static String right = "R";
	public static String wrong = "W";
	/**
	 * Count of correct answers in the current round, copied into correct and msg and reset to 0
	 * when the round ends; neg counts wrong answers.
	 */
	int point = 0;
	int neg = 0;
	/**
	 * Text of the choice checked when Submit is pressed.
	 */
	String r;
	public int correct;
	public String[] res;
	public ArrayList<String> content = new ArrayList<String>();
	/**
	 * Question images, one per question, indexed by the same currentQuestion as the string arrays.
	 */
	int[] ques = { R.drawable.buah_plum, R.drawable.buah_strawberi,
			R.drawable.buah_buahan, R.drawable.buah_wheat,
			R.drawable.buah_olive, R.drawable.buah_apple,
			R.drawable.buah_orange, R.drawable.buah_banana,
			R.drawable.buah_fig, R.drawable.buah_grass, R.drawable.buah_grape,
			R.drawable.buah_watermelon, R.drawable.buah_papaya,
			R.drawable.buah_pineapple, R.drawable.buah_pomegranate };
	int count = 0;
	private LinearLayout layoutOption;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture);

		com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) this
				.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		image = (ImageButton) findViewById(R.id.shareBtn);
		this.answerButton = (Button) this.findViewById(R.id.submit);
		this.questionButton = (Button) this.findViewById(R.id.next);
		this.questionView = (TextView) this.findViewById(R.id.ques);
		opt1 = (CheckBox) findViewById(R.id.checkBox1);
		opt1.setOnCheckedChangeListener(listener);
		opt2 = (CheckBox) findViewById(R.id.checkBox2);
		opt2.setOnCheckedChangeListener(listener);
		opt3 = (CheckBox) findViewById(R.id.checkBox3);
		opt3.setOnCheckedChangeListener(listener);
		opt4 = (CheckBox) findViewById(R.id.checkBox4);
		opt4.setOnCheckedChangeListener(listener);
		// Sizes the choice area by screen width in pixels. At 720 px wide the first branch sets
		// 400x330 with a top margin of 80, then the nested test replaces that with 560x400 and a
		// margin of 120. At 320 px the action bar is hidden and 280x200 is replaced by 252x180.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Drawable colorDrawable = getResources().getDrawable(R.drawable.action2);
		getActionBar().setBackgroundDrawable(colorDrawable);
		getActionBar().setIcon(android.R.color.transparent);
		layoutOption = (LinearLayout) findViewById(R.id.L_Y_Image_Child);
		if (metrics.widthPixels >= 480) {

			getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getActionBar().setCustomView(R.layout.actiobar);
			// The title view is looked up after setCustomView, because it only exists once the
			// custom action bar layout is inflated.
			TextView textTitle = (TextView) findViewById(android.support.v4.R.id.title);
			textTitle.setText("BUAH-BUAHAN");
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					400, 330);
			params.topMargin = 80;
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutOption.setLayoutParams(params);
			if (metrics.widthPixels >= 600) {
				RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
						560, 400);
				params1.topMargin = 120;
				params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutOption.setLayoutParams(params1);

			}
		} else if (metrics.widthPixels < 480) {
			getActionBar().hide();

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					280, 200);
			params.topMargin = 50;
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutOption.setLayoutParams(params);
			if (metrics.widthPixels <= 320) {
				RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
						252, 180);
				params2.topMargin = 50;
				params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutOption.setLayoutParams(params2);
			}
		}

		// Converts 10 dp to pixels with rounding: at density 2.0 it gives 10*2+0.5 = 20.5,
		// truncated to 20; at 1.5 it gives 15.5, truncated to 15. That amount is added to each
		// box's left padding.
		int pValue = 10;
		float d = this.getResources().getDisplayMetrics().density;
		int pixelV = (int) (pValue * d + 0.5f);
		opt1.setPadding(opt1.getPaddingLeft() + pixelV,
				opt1.getPaddingTop(), opt1.getPaddingRight(),
				opt1.getPaddingBottom());
		opt2.setPadding(opt2.getPaddingLeft() + pixelV,
				opt2.getPaddingTop(), opt2.getPaddingRight(),
				opt2.getPaddingBottom());
		opt3.setPadding(opt3.getPaddingLeft() + pixelV,
				opt3.getPaddingTop(), opt3.getPaddingRight(),
				opt3.getPaddingBottom());
		opt4.setPadding(opt4.getPaddingLeft() + pixelV,
				opt4.getPaddingTop(), opt4.getPaddingRight(),
				opt4.getPaddingBottom());
		// init() later installs its own listeners on both buttons, which replace these two.
		answerButton.setOnClickListener(this);
		this.questionButton.setOnClickListener(this);
		this.init();

	}

	@Override
	public void onBackPressed() {
		// Not cancelable, so back or a touch outside does not close it. Only Keluar, which
		// finishes and opens Pcategories, or Batal, which just closes the dialog, end it.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Adakah Anda Ingin Keluar?.")
				.setCancelable(false)
				.setPositiveButton("Keluar",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								finish();
								Intent i = new Intent(Monuments.this,
										Pcategories.class);
								startActivity(i);
							}
						})
				.setNegativeButton("Batal",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		final AlertDialog alert = builder.create();
		alert.show();

	}

	// Keeps the four check boxes mutually exclusive, like a radio group.
	public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
		// Unchecking the other boxes re-enters this listener with isChecked false, which does
		// nothing, so the calls do not recurse. Setting the tapped box to true again is no change.
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (isChecked) {
				switch (buttonView.getId()) {
				case R.id.checkBox1:
					opt1.setChecked(true);
					opt2.setChecked(false);
					opt3.setChecked(false);
					opt4.setChecked(false);
					break;

				case R.id.checkBox2:
					opt2.setChecked(true);
					opt1.setChecked(false);
					opt3.setChecked(false);
					opt4.setChecked(false);
					break;

				case R.id.checkBox3:
					opt3.setChecked(true);
					opt1.setChecked(false);
					opt2.setChecked(false);
					opt4.setChecked(false);
					break;

				case R.id.checkBox4:
					opt4.setChecked(true);
					opt1.setChecked(false);
					opt2.setChecked(false);
					opt3.setChecked(false);
					break;
				}
			}
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing Pcategories instead of
		// stacking a new one.
		if (id == android.R.id.home) {
			Intent intent = new Intent(this, Pcategories.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void init() {
		// The six arrays are read as parallel, one entry per question, so they must have matching
		// lengths and order.
		questions = getResources().getStringArray(R.array.mon_ques);
		this.ans1 = getResources().getStringArray(R.array.mon_cho_A);
		this.ans2 = getResources().getStringArray(R.array.mon_cho_B);
		this.ans3 = getResources().getStringArray(R.array.mon_cho_C);
		this.ans4 = getResources().getStringArray(R.array.mon_cho_D);
		answers = getResources().getStringArray(R.array.mon_ans);

		currentQuestion = 0;
		// Uses the typeface held statically by Level, so it must be set up before this activity
		// starts.
		opt1.setTypeface(Level.tfarabic);
		opt2.setTypeface(Level.tfarabic);
		opt3.setTypeface(Level.tfarabic);
		opt4.setTypeface(Level.tfarabic);
		image.setImageResource(ques[currentQuestion]);
		this.opt1.setText(this.ans1[this.currentQuestion]);
		this.opt2.setText(this.ans2[this.currentQuestion]);
		this.opt3.setText(this.ans3[this.currentQuestion]);
		this.opt4.setText(this.ans4[this.currentQuestion]);
		String choA, choB, choC, choD;
		choA = ans1[this.currentQuestion];
		choB = ans2[this.currentQuestion];
		choC = ans3[this.currentQuestion];
		choD = ans4[this.currentQuestion];
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Replaces the plain texts just set with styled ones, with double size on wide screens.
		// getText().toString() later drops the markup, so checkAnswer compares only the choice's
		// own text.
		if (metrics.widthPixels >= 480) {
			opt1.setText(Html
					.fromHtml("<big><big><font color=white>" + choA
							+ "</big></big></font"));
			opt2.setText(Html
					.fromHtml("<big><big><font color=white>" + choB
							+ "</big></big></font"));
			opt3.setText(Html
					.fromHtml("<big><big><font color=white>" + choC
							+ "</big></big></font"));
			opt4.setText(Html
					.fromHtml("<big><big><font color=white>" + choD
							+ "</big></big></font"));
		} else if (metrics.widthPixels < 480) {
			opt1.setText(Html.fromHtml("<big><font color=white>" + choA
					+ "</big></font"));
			opt2.setText(Html.fromHtml("<big><font color=white>" + choB
					+ "</big></font"));
			opt3.setText(Html.fromHtml("<big><font color=white>" + choC
					+ "</big></font"));
			opt4.setText(Html.fromHtml("<big><font color=white>" + choD
					+ "</big></font"));
		}
		this.questionView.setText(this.questions[this.currentQuestion]);

		this.answerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// With no choice checked only a toast appears, and the question does not advance.
				if (opt1.isChecked() == false && opt2.isChecked() == false
						&& opt3.isChecked() == false
						&& opt4.isChecked() == false) {
					Toast toast1 = Toast.makeText(getApplicationContext(),
							"Pilih Satu Jawapan !", Toast.LENGTH_SHORT);
					toast1.setGravity(Gravity.CENTER, 0, 0);
					toast1.show();
				} else {
					// The check listener leaves at most one box checked, so exactly one of these
					// branches sets r.
					if (opt1.isChecked()) {
						opt2.setChecked(false);
						opt3.setChecked(false);
						opt4.setChecked(false);
						r = opt1.getText().toString();
					}
					if (opt2.isChecked()) {
						opt1.setChecked(false);
						opt3.setChecked(false);
						opt4.setChecked(false);
						r = opt2.getText().toString();
					}
					if (opt3.isChecked()) {
						opt2.setChecked(false);
						opt1.setChecked(false);
						opt4.setChecked(false);
						r = opt3.getText().toString();
					}
					if (opt4.isChecked()) {
						opt2.setChecked(false);
						opt3.setChecked(false);
						opt1.setChecked(false);
						r = opt4.getText().toString();
					}
					// Scoring must come before showQuestion, because isCorrect and alertDlg read
					// answers at currentQuestion, which showQuestion increments.
					checkAnswer(r);
					opt1.setChecked(false);
					opt2.setChecked(false);
					opt3.setChecked(false);
					opt4.setChecked(false);
					showQuestion();

				}
			}
		});

		this.questionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Skips the question without scoring. showQuestion then sets the image again for
				// the new index.
				image.setImageResource(ques[count + 1]);
				opt1.setChecked(false);
				opt2.setChecked(false);
				opt3.setChecked(false);
				opt4.setChecked(false);
				showQuestion();
			}
		});
	}

	public void showQuestion() {
		// The index is pre-incremented. With 15 questions, finishing index 14 makes it 15, which
		// equals the length and ends the round; otherwise it just moves on.
		if (++this.currentQuestion == this.questions.length) {
			correct = point;
			msg = Integer.toString(correct);
			this.currentQuestion = 0;
			point = 0;
			Bundle statData = new Bundle();
			// Only the first two entries of answers are sent to Result, under the key "mes".
			final String[] ans = new String[2];
			ans[0] = answers[0];
			ans[1] = answers[1];
			statData.putStringArray("mes", ans);
			Intent i = new Intent(Monuments.this, Result.class);
			i.putExtra("string", msg);
			i.putExtras(statData);
			// After a wrong last answer, Result opens once its dialog is closed.
			if (alert != null && alert.isShowing()) {
				alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						startActivity(i);
						finish();
					}
				});
			} else {
				startActivity(i);
				finish();
			}
		}
		// After a finished round currentQuestion is back at 0, so this shows the first question
		// again while Result is being opened.
		image.setImageResource(ques[currentQuestion]);
		this.questionView.setText(this.questions[this.currentQuestion]);
		this.opt1.setText(this.ans1[this.currentQuestion]);
		this.opt2.setText(this.ans2[this.currentQuestion]);
		this.opt3.setText(this.ans3[this.currentQuestion]);
		this.opt4.setText(this.ans4[this.currentQuestion]);
		String choA, choB, choC, choD;
		choA = ans1[this.currentQuestion];
		choB = ans2[this.currentQuestion];
		choC = ans3[this.currentQuestion];
		choD = ans4[this.currentQuestion];
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		if (metrics.widthPixels >= 480) {
			opt1.setText(Html.fromHtml("<big><big><font color=white>" + choA
					+ "</big></big></font"));
			opt2.setText(Html.fromHtml("<big><big><font color=white>" + choB
					+ "</big></big></font"));
			opt3.setText(Html.fromHtml("<big><big><font color=white>" + choC
					+ "</big></big></font"));
			opt4.setText(Html.fromHtml("<big><big><font color=white>" + choD
					+ "</big></big></font"));
		} else if (metrics.widthPixels < 480) {
			opt1.setText(Html.fromHtml("<big><font color=white>" + choA
					+ "</big></font"));
			opt2.setText(Html.fromHtml("<big><font color=white>" + choB
					+ "</big></font"));
			opt3.setText(Html.fromHtml("<big><font color=white>" + choC
					+ "</big></font"));
			opt4.setText(Html.fromHtml("<big><font color=white>" + choD
					+ "</big></font"));
		}
	}

	/**
	 * Case-insensitive comparison against the answer for the question still showing.
	 */
	public boolean isCorrect(String ans) {
		return ans.equalsIgnoreCase(this.answers[this.currentQuestion]);
	}

	/**
	 * A correct answer adds a point and shows a short centred toast. A wrong one counts in neg and
	 * opens a dialog with the expected answer.
	 */
	public void checkAnswer(final String ans) {
		if (isCorrect(ans)) {
			point += 1;
			Toast toast2 = Toast.makeText(getApplicationContext(), "BETUL !",
					Toast.LENGTH_SHORT);
			toast2.setGravity(Gravity.CENTER, 0, 0);
			toast2.show();

		} else {

			neg += 1;
			alertDlg(answers[this.currentQuestion]);

		}

	}

	@Override
	public void onClick(View v) {
		// Only reacts to the Next id, but init() gives both buttons their own listeners, so clicks
		// go there.
		if (v.getId() == R.id.next) {
			image.setImageResource(ques[currentQuestion]);
		}
	}

	/**
	 * Stored in the alert field so that showQuestion can see whether it is still showing and delay
	 * Result until it is dismissed.
	 */
	public void alertDlg(final String answer) {
		playMusic();
		alert = new AlertDialog.Builder(Monuments.this).create();
		alert.setTitle(Html.fromHtml("SALAH !"));
		alert.setMessage(Html.fromHtml("<big><b>" + answer + "</big></b> "));
		alert.setIcon(R.drawable.wrong);
		alert.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		alert.show();

		// The message view only exists once the dialog is shown, which is why this lookup comes
		// after show() and is null-checked.
		TextView tv = (TextView) alert.findViewById(android.R.id.message);
		if (tv != null) {
			tv.setGravity(Gravity.CENTER);
			tv.setTypeface(Level.tfarabic);
		}
	}

	public void playMusic() {
		if (mp != null) {
			// A new player replaces the last one for each wrong answer. The completion listener
			// releases that player once the sound ends.
			mp.release();
			mp = MediaPlayer.create(this, R.raw.ani_cow);
			mp.start();
		}
		// Installed on whichever player is current after the block above, so the sound releases
		// its own player when it ends.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the current player when the activity is destroyed.
		mp.release();
	}
}
