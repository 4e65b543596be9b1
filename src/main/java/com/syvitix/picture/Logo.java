/*
 * Runs a picture quiz: each round shows a drawable from ques, a question string and four option
 * texts, all picked from parallel resource arrays by the shared index currentQuestion. Submit
 * compares the ticked option's text with the key in answers; a match adds to point and shows a
 * toast, a miss plays a sound and opens a dialog naming the right answer. Both buttons then call
 * showQuestion, which advances the index, so the answer must be checked before that call. After
 * the last question, the score goes to Result as the "string" extra and this screen finishes.
 * Screen width picks the action bar style, the picture box size and the option text size.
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

public class Logo extends Activity implements View.OnClickListener {
	
	
	
	/**
	 * Shows the question text for the current index; Submit and Next below it drive the quiz.
	 */
	private TextView questionView;
	private Button answerButton, questionButton;
	CheckBox opt1, opt2, opt3, opt4;
	private LinearLayout layoutOption;
	
	/**
	 * Declared with the Facebook ad type but not set in the shown code; the banner that loads
	 * comes from the Google ads view in onCreate.
	 */
	AdView adViewFB;

	/**
	 * Index into ques, questions, ans1 to ans4 and answers at once; it stays between 0 and
	 * questions.length - 1 because showQuestion wraps it to 0 when it reaches the length.
	 */
	private int currentQuestion;
	private String[] questions;

	private String[] ans1;
	private String[] ans2;
	private String[] ans3;
	private String[] ans4;
	private String[] answers;

	/**
	 * Text of the ticked option, read by the Submit handler just before it calls checkAnswer.
	 */
	String r;

	public String[] res;
	public static String wrong = "W";
	public static String right = "R";

	public ArrayList<String> content = new ArrayList<String>();

	/**
	 * Static, so the last score string written by showQuestion stays visible through the class
	 * after this screen closes.
	 */
	public static String msg = "SEND MESSAGE";
	public static String msg2 = "outtt";

	MediaPlayer mp = new MediaPlayer();
	/**
	 * Latest wrong-answer dialog; showQuestion checks whether it is still showing before opening
	 * Result.
	 */
	AlertDialog alertDialog;

	public ImageButton question, image;

	/**
	 * Copy of point taken at the end of the quiz, just before point is reset to 0.
	 */
	public int correct;
	int point = 0, neg = 0;

	int count = 0;

	/**
	 * Pictures in question order; entry i pairs with entry i of the string arrays loaded in init,
	 * so this array needs at least as many entries as logo_ques or showQuestion fails on a missing
	 * index.
	 */
	int ques[] = { R.drawable.badan_hair, R.drawable.badan_eye,
			R.drawable.badan_eye_lid, R.drawable.badan_mouth,
			R.drawable.badan_lip, R.drawable.badan_gigi, R.drawable.badan_ear,
			R.drawable.badan_pipi, R.drawable.badan_nose,
			R.drawable.badan_forehead, R.drawable.badan_moustache,
			R.drawable.badan_beard, R.drawable.badan_neck,
			R.drawable.badan_tounge, R.drawable.badan_dagu };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture);

		     com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) this.findViewById(R.id.adView);
		        AdRequest request = new AdRequest.Builder().build();
		        adView.loadAd(request);
		  
		
		image = (ImageButton) findViewById(R.id.shareBtn);

		answerButton = (Button) findViewById(R.id.submit);
		questionButton = (Button) findViewById(R.id.next);
		questionView = (TextView) findViewById(R.id.ques);
		opt1 = (CheckBox) findViewById(R.id.checkBox1);
		opt1.setOnCheckedChangeListener(listener);
		opt2 = (CheckBox) findViewById(R.id.checkBox2);
		opt2.setOnCheckedChangeListener(listener);
		opt3 = (CheckBox) findViewById(R.id.checkBox3);
		opt3.setOnCheckedChangeListener(listener);
		opt4 = (CheckBox) findViewById(R.id.checkBox4);
		opt4.setOnCheckedChangeListener(listener);
		
		
		
		/* ========================================================================================================= */
		/*												Action Bar														 */
		/* ========================================================================================================= */
		
		final DisplayMetrics metrics = getResources().getDisplayMetrics();		
		Drawable bg = this.getResources().getDrawable(R.drawable.action2);
		getActionBar().setBackgroundDrawable(bg);
		getActionBar().setIcon(android.R.color.transparent);
		layoutOption = (LinearLayout) findViewById(R.id.L_Y_Image_Child);

		// Width picks the layout, in pixels: 720 gets the custom bar and a 560x400 box 120 from
		// the top, 540 gets 400x330 at 80, 400 hides the bar and gets 280x200, and 320 or less
		// gets 252x180.
		if (metrics.widthPixels >= 480){
			
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.actiobar);
			
		// Looks up the title inside the custom bar view set just above, so it must come after
		// setCustomView.
		TextView title = (TextView) findViewById(android.support.v4.R.id.title);
		title.setText("ANGGOTA BADAN");
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(400,330);
		layoutParams.topMargin = 80;
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutOption.setLayoutParams(layoutParams);
		
		if (metrics.widthPixels >= 600){
			
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(560,400);
			layoutParams1.topMargin = 120;
			layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutOption.setLayoutParams(layoutParams1);
						
		}
		
		}else if (metrics.widthPixels < 480){
			
			getActionBar().hide();
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(280,200);
			layoutParams.topMargin = 50;			
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutOption.setLayoutParams(layoutParams);		
			
			if (metrics.widthPixels <= 320){
								
				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(252,180);
				layoutParams1.topMargin = 50;			
				layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutOption.setLayoutParams(layoutParams1);
				
			}
		}
		
		// Adds 10dp, converted to pixels, to the left padding of each option
		float d = getResources().getDisplayMetrics().density;
	    // Rounds 10dp to whole pixels: at density 1.5, 10 * 1.5 + 0.5 = 15.5, cast down to 15.
	    int margin = (int)(10 * d + 0.5f);
	    opt1.setPadding(opt1.getPaddingLeft() + margin, opt1.getPaddingTop() ,opt1.getPaddingRight(), opt1.getPaddingBottom());
	    opt2.setPadding(opt2.getPaddingLeft() + margin, opt2.getPaddingTop() ,opt2.getPaddingRight(), opt2.getPaddingBottom());
	    opt3.setPadding(opt3.getPaddingLeft() + margin, opt3.getPaddingTop() ,opt3.getPaddingRight(), opt3.getPaddingBottom());
	    opt4.setPadding(opt4.getPaddingLeft() + margin, opt4.getPaddingTop() ,opt4.getPaddingRight(), opt4.getPaddingBottom());
		
			
		// init runs after these calls and sets its own click listeners on both buttons; a view
		// keeps only one, so those replace these.
		answerButton.setOnClickListener(this);
		questionButton.setOnClickListener(this);

		init();
	}

	@Override
	public void onBackPressed() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(Logo.this);
		// Not cancelable, so the user must choose; Keluar closes this screen and opens
		// Pcategories, and Batal only dismisses the dialog.
		builder.setMessage("Adakah Anda Ingin Keluar?.")
				.setCancelable(false)
				.setPositiveButton("Keluar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								
								Logo.this.finish();
								Intent mainIntent = new Intent(Logo.this,
										Pcategories.class);
								startActivity(mainIntent);
							}
						})
				.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						return;
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, Pcategories.class);
                // CLEAR_TOP brings back a Pcategories already in the stack and drops the screens
                // above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

	private void init() {

		// Every array here is read with the same index, so all must have the same length and order
		// as logo_ques.
		questions = getResources().getStringArray(R.array.logo_ques);

		ans1 = getResources().getStringArray(R.array.logo_cho_A);
		ans2 = getResources().getStringArray(R.array.logo_cho_B);
		ans3 = getResources().getStringArray(R.array.logo_cho_C);
		ans4 = getResources().getStringArray(R.array.logo_cho_D);
		answers = getResources().getStringArray(R.array.logo_ans);

		currentQuestion = 0;
		opt1.setTypeface(Level.tfarabic);
		opt2.setTypeface(Level.tfarabic);
		opt3.setTypeface(Level.tfarabic);
		opt4.setTypeface(Level.tfarabic);
		image.setImageResource(ques[currentQuestion]);
		opt1.setText(ans1[currentQuestion]);
		opt2.setText(ans2[currentQuestion]);
		opt3.setText(ans3[currentQuestion]);
		opt4.setText(ans4[currentQuestion]);
		
		String A = ans1[currentQuestion];
		String B = ans2[currentQuestion];
		String C = ans3[currentQuestion];
		String D = ans4[currentQuestion];
		
		
		final DisplayMetrics metrics = getResources().getDisplayMetrics();		
		if (metrics.widthPixels >= 480){
		// Replaces the plain text set above with white HTML text; wide screens get two size steps
		// and narrow ones one.
		opt1.setText(Html.fromHtml("<big><big><font color=white>" + A +  "</big></big></font"));
		opt2.setText(Html.fromHtml("<big><big><font color=white>" + B +  "</big></big></font"));
		opt3.setText(Html.fromHtml("<big><big><font color=white>" + C +  "</big></big></font"));
		opt4.setText(Html.fromHtml("<big><big><font color=white>" + D +  "</big></big></font"));

		}else if (metrics.widthPixels < 480){
			opt1.setText(Html.fromHtml("<big><font color=white>" + A +  "</big></font"));
			opt2.setText(Html.fromHtml("<big><font color=white>" + B +  "</big></font"));
			opt3.setText(Html.fromHtml("<big><font color=white>" + C +  "</big></font"));
			opt4.setText(Html.fromHtml("<big><font color=white>" + D +  "</big></font"));	
		}
		
		questionView.setText(questions[currentQuestion]);

		answerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With nothing ticked, only a toast appears, and the question neither advances nor
				// scores.
				if (opt1.isChecked() == false && opt2.isChecked() == false
						&& opt3.isChecked() == false && opt4.isChecked() == false) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Pilih Satu Jawapan !", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {

					// The listener keeps at most one box ticked, so one branch sets r; the
					// displayed text has its markup removed by toString and must match the key.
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

					// The score is checked first, while currentQuestion still points at this
					// question; showQuestion then moves on.
					checkAnswer(r);

					opt1.setChecked(false);
					opt2.setChecked(false);
					opt3.setChecked(false);
					opt4.setChecked(false);

					showQuestion();

				}

			}

		});

		// Skips the question without scoring: the boxes are cleared and showQuestion advances,
		// setting the new picture and texts, or ends the quiz after the last one.
		questionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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

		currentQuestion++;

		// With 15 questions, the submit on the 15th makes the index 15, which equals the length,
		// so the quiz ends here.
		if (currentQuestion == questions.length) {
			msg = Integer.toString(point);
			correct = point;
			currentQuestion = 0;
			point = 0;
			Bundle bundle = new Bundle();

			// Puts the first two keys under "mes", so answers must hold at least two entries.
			bundle.putStringArray("mes", new String[] { answers[0], answers[1] });

			Intent intent = new Intent(this, Result.class);
			intent.putExtra("string", msg);
			intent.putExtras(bundle);
			// After a wrong last answer, Result opens once its dialog is closed.
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						startActivity(intent);
						finish();
					}
				});
			} else {
				startActivity(intent);
				finish();
			}
		}

		// After the reset the index is 0, so these lines show the first question again and every
		// index stays in range.
		image.setImageResource(ques[currentQuestion]);
		questionView.setText(questions[currentQuestion]);
		opt1.setText(ans1[currentQuestion]);
		opt2.setText(ans2[currentQuestion]);
		opt3.setText(ans3[currentQuestion]);
		opt4.setText(ans4[currentQuestion]);
		
		String A = ans1[currentQuestion];
		String B = ans2[currentQuestion];
		String C = ans3[currentQuestion];
		String D = ans4[currentQuestion];
		
		
		final DisplayMetrics metrics = getResources().getDisplayMetrics();		
		if (metrics.widthPixels >= 480){
		opt1.setText(Html.fromHtml("<big><big><font color=white>" + A +  "</big></big></font"));
		opt2.setText(Html.fromHtml("<big><big><font color=white>" + B +  "</big></big></font"));
		opt3.setText(Html.fromHtml("<big><big><font color=white>" + C +  "</big></big></font"));
		opt4.setText(Html.fromHtml("<big><big><font color=white>" + D +  "</big></big></font"));

		}else if (metrics.widthPixels < 480){
			opt1.setText(Html.fromHtml("<big><font color=white>" + A +  "</big></font"));
			opt2.setText(Html.fromHtml("<big><font color=white>" + B +  "</big></font"));
			opt3.setText(Html.fromHtml("<big><font color=white>" + C +  "</big></font"));
			opt4.setText(Html.fromHtml("<big><font color=white>" + D +  "</big></font"));	
		}
		

	}

	public boolean isCorrect(String answer) {
		// Case-insensitive match against the key at the current index, so it must run before
		// showQuestion increments that index.
		return (answer.equalsIgnoreCase(answers[currentQuestion]));
	}

	public void checkAnswer(String choosenAnswer) {

		// A right answer adds one and shows a toast; a wrong one adds to neg and shows the right
		// answer in a dialog.
		if (isCorrect(choosenAnswer)) {
			point = point + 1;

			Toast toast = Toast.makeText(getApplicationContext(), "BETUL !",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			neg = neg + 1;
			alertDlg(answers[currentQuestion]);
		}
	}

	@Override
	public void onClick(View v) {
		// Matches only the Next button id and shows the picture for the current index.
		switch (v.getId()) {
		case R.id.next:
			image.setImageResource(ques[currentQuestion]);
			break;
		}
	}

	public void alertDlg(String answer) {

		playMusic();

		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(Html.fromHtml("SALAH !"));
		alertDialog.setMessage(Html.fromHtml("<big><b>"+answer+"</big></b> "));
		alertDialog.setIcon(R.drawable.wrong);
		// The empty handler leaves the button's default action, which closes the dialog.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		alertDialog.show();

		// The message view exists only once the dialog is shown, so this lookup must follow
		// show(); the null check covers layouts without it.
		TextView messageText = (TextView) alertDialog
				.findViewById(android.R.id.message);
		if (messageText != null) {
			messageText.setGravity(Gravity.CENTER);
			messageText.setTypeface(Level.tfarabic);
		}

	}

	public void playMusic() {

		if (mp != null) {
			// A new player replaces the last one for each wrong answer. The completion listener
			// below releases each one when it finishes playing.
			mp.release();
			mp = MediaPlayer.create(this, R.raw.ani_cow);
			mp.start();
		}
		// Set on whichever player mp holds after the block above, so each sound releases itself
		// when it ends.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player still held in mp when the screen closes.
		mp.release();
	}
	
	// Makes the four check boxes behave like a single-choice group
	public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {

			// Only ticks act; the unticking calls below fire this listener with isChecked false
			// and do nothing, and ticking the box already ticked changes no state, so the calls
			// don't loop.
			if (isChecked) {
				switch (button.getId()) {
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
}
