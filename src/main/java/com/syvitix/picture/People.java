/*
 * Runs a picture quiz: each question shows an image from ques, a prompt, and four single-choice
 * check boxes, all filled from parallel resource arrays indexed by currentQuestion. onCreate sizes
 * the option panel and the action bar to the screen width, then init loads the arrays and wires
 * the submit and next buttons. On submit, checkAnswer compares the chosen box's text with the
 * stored answer; it either counts a point or shows a dialog with the right answer and a sound.
 * showQuestion then advances the index. When the index passes the last question, the score goes to
 * Result, which starts only after any open wrong-answer dialog closes.
 */
package com.syvitix.picture;

import alfatehstudio.android.islamic_kuiz_arab.Level;
import alfatehstudio.android.islamic_kuiz_arab.R;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.syvitix.result.Result;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class People extends Activity implements OnClickListener {

	/**
	 * Its length sets the number of questions, so ques, ans1 to ans4 and answers each need at
	 * least that many entries, or indexing by currentQuestion throws.
	 */
	private String[] questions;
	private int currentQuestion;
	private String[] answers;
	private Button questionButton, answerButton;
	private TextView questionView;
	public ImageButton image,question;
	CheckBox opt1,opt2,opt3,opt4;
	MediaPlayer mp = new MediaPlayer();
	AlertDialog dlg;
	private String[] ans1;
	private String[] ans2;
	private String[] ans3;
	private String[] ans4;
	/**
	 * Static, so the last score string stays shared across every instance of this activity;
	 * showQuestion overwrites it when a round ends.
	 */
	public static String msg = "SEND MESSAGE";
	public static String msg2 = "outtt";
	public static String right = "R";
	public static String wrong = "W";
	public int correct;
	public String[] res;
	public ArrayList<String> content = new ArrayList<String>(); 
	/**
	 * point counts correct answers in the current round and is reset to zero when the round ends;
	 * neg counts wrong answers and showQuestion does not reset it.
	 */
	int point=0;
	int neg=0;
	int count=0;
	String r;
	private LinearLayout layoutOption;
	AdView adViewFB;

	/**
	 * One drawable per question index. With 15 entries, a questions array longer than 15 fails
	 * when showQuestion reaches index 15.
	 */
	int ques[] = {R.drawable.tempat_town, R.drawable.tempat_village,
			R.drawable.tempat_hotel, R.drawable.tempat_forest,
			R.drawable.tempat_river, R.drawable.tempat_sea,R.drawable.tempat_beach,R.drawable.tempat_road,
			R.drawable.tempat_restaurant,R.drawable.tempat_market,R.drawable.tempat_shop,R.drawable.tempat_stadium,
			R.drawable.tempat_earth,R.drawable.tempat_sky,R.drawable.tempat_mountain};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture);

		com.google.android.gms.ads.AdView mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		image = (ImageButton) findViewById (R.id.shareBtn);

		answerButton = (Button) findViewById(R.id.submit);
		questionButton = (Button) findViewById (R.id.next);
		questionView = (TextView) findViewById(R.id.ques);

		opt1 = (CheckBox) findViewById (R.id.checkBox1);
		opt1.setOnCheckedChangeListener(listener);

		opt2 = (CheckBox) findViewById(R.id.checkBox2);
		opt2.setOnCheckedChangeListener(listener);

		opt3 = (CheckBox) findViewById(R.id.checkBox3);
		opt3.setOnCheckedChangeListener(listener);

		opt4 = (CheckBox) findViewById(R.id.checkBox4);
		opt4.setOnCheckedChangeListener(listener);


		//Action bar Screen  

		DisplayMetrics dm = getResources().getDisplayMetrics();
		Drawable colorDrawable = getResources().getDrawable(R.drawable.action2);
		getActionBar().setBackgroundDrawable(colorDrawable);
		getActionBar().setIcon(android.R.color.transparent);

		//Layout Option
		layoutOption = (LinearLayout)findViewById(R.id.L_Y_Image_Child);


		// For example, a width of 720 takes this branch and then the nested one, so the 560 by 400
		// params replace the 400 by 330 ones set just before.
		if(dm.widthPixels >= 480){

			//Action Bar must show up
			getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getActionBar().setCustomView(R.layout.actiobar);	
			TextView textface = (TextView) findViewById (android.support.v4.R.id.title);
			textface.setText("TEMPAT");


			//Layout Option
			RelativeLayout.LayoutParams layoutRelative = new RelativeLayout.LayoutParams(400,330);
			layoutRelative.topMargin=80;
			layoutRelative.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutOption.setLayoutParams(layoutRelative);

			if(dm.widthPixels >= 600){
				RelativeLayout.LayoutParams layoutGalaxy = new RelativeLayout.LayoutParams(560,400);
				layoutGalaxy.topMargin=120;	
				layoutGalaxy.addRule(RelativeLayout.CENTER_HORIZONTAL); // set to center horizontal
				layoutOption.setLayoutParams(layoutGalaxy);

			}
		}

		else if(dm.widthPixels < 480){

			//Action Bar must hide
			getActionBar().hide();

			//layout option
			RelativeLayout.LayoutParams layoutSmall = new RelativeLayout.LayoutParams(280, 200);	
			layoutSmall.topMargin=50;
			layoutSmall.addRule(RelativeLayout.CENTER_HORIZONTAL); 
			layoutOption.setLayoutParams(layoutSmall);
			// Narrow screens below 480 hide the action bar; at 320 or less these smaller params
			// replace the 280 by 200 ones.
			if(dm.widthPixels <= 320){
				RelativeLayout.LayoutParams Qvga = new RelativeLayout.LayoutParams(252,180);
				Qvga.topMargin=50;
				Qvga.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutOption.setLayoutParams(Qvga);
			}
		}

		final float densityA = getResources().getDisplayMetrics().density;
		// Converts 10 dp to pixels with rounding: density 1.5 gives 15.5, truncated to 15 px;
		// density 2.0 gives 20.
		final int marginSide = (int)(densityA * 10f + 0.5f);
		opt1.setPadding(opt1.getPaddingLeft() + marginSide
		        , opt1.getPaddingTop()
		        , opt1.getPaddingRight()
		        , opt1.getPaddingBottom());
		opt2.setPadding(opt2.getPaddingLeft() + marginSide
		        , opt2.getPaddingTop()
		        , opt2.getPaddingRight()
		        , opt2.getPaddingBottom());
		opt3.setPadding(opt3.getPaddingLeft() + marginSide
		        , opt3.getPaddingTop()
		        , opt3.getPaddingRight()
		        , opt3.getPaddingBottom());
		opt4.setPadding(opt4.getPaddingLeft() + marginSide
		        , opt4.getPaddingTop()
		        , opt4.getPaddingRight()
		        , opt4.getPaddingBottom());

		// Must come after the check boxes and buttons are looked up, because init writes their
		// text and sets their listeners.
		init();

	}

	/**
	 * Makes the four boxes act as one choice. Checking a box unchecks the others, and those
	 * setChecked(false) calls re-enter here with isChecked false, so they do nothing. Calling
	 * setChecked(true) on the box that is already checked does not fire again.
	 */
	public OnCheckedChangeListener listener = new OnCheckedChangeListener(){

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {

			if (isChecked){
				switch (buttonView.getId()){
				case R.id.checkBox1:
					opt1.setChecked(true);
					opt2.setChecked(false);
					opt3.setChecked(false);
					opt4.setChecked(false);
					break;
				case R.id.checkBox2:
					opt1.setChecked(false);
					opt2.setChecked(true);
					opt3.setChecked(false);
					opt4.setChecked(false);
					break;
				case R.id.checkBox3:
					opt1.setChecked(false);
					opt2.setChecked(false);
					opt3.setChecked(true);
					opt4.setChecked(false);
					break;
				case R.id.checkBox4:
					opt1.setChecked(false);
					opt2.setChecked(false);
					opt3.setChecked(false);
					opt4.setChecked(true);
					break;
				}
			}

		}
	};

	/**
	 * The dialog cannot be cancelled, so only its buttons close it. Keluar finishes this screen
	 * and opens Pcategories; Batal just dismisses the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Adakah Anda Ingin Keluar?.")
		.setCancelable(false)
		.setPositiveButton("Keluar",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
				finish();
				Intent i = new Intent( People.this, Pcategories.class);
				startActivity(i);
			}
		});
		builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{

		// Only the home item is handled; every other item goes to the default handling.
		if(item.getItemId() !=android.R.id.home){
			return super.onOptionsItemSelected(item);
		}

		Intent in = new Intent( this, Pcategories.class);  

		// CLEAR_TOP reuses an existing Pcategories in the task and removes the activities above it
		// instead of stacking a new copy.
		in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		startActivity(in);
		return true;
	}

	/**
	 * Loads the question, choice and answer arrays, shows question 0 and attaches the button
	 * handlers. It relies on the views found in onCreate.
	 */
	private void init() {

		Resources res = getResources();
		questions = res.getStringArray(R.array.peo_ques);


		ans1 = res.getStringArray (R.array.peo_cho_A);
		ans2 = res.getStringArray(R.array.peo_cho_B);
		ans3 = res.getStringArray(R.array.peo_cho_C);
		ans4 = res.getStringArray(R.array.peo_cho_D);


		answers = res.getStringArray(R.array.peo_ans);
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

		String checkbox1,checkbox2,checkbox3,checkbox4;

		checkbox1 = ans1[currentQuestion];
		checkbox2 = ans2[currentQuestion];
		checkbox3 = ans3[currentQuestion];
		checkbox4 = ans4[currentQuestion];

		final DisplayMetrics dm = getResources().getDisplayMetrics();
		// Replaces the plain text set above with styled HTML: two big levels on screens 480 px or
		// wider, one below that.
		if (dm.widthPixels >= 480) {
			opt1.setText (Html.fromHtml("<big><big><font color=white>" + checkbox1 
					+ "</big></big></font"));
			opt2.setText (Html.fromHtml("<big><big><font color=white>" + checkbox2 
					+ "</big></big></font"));
			opt3.setText (Html.fromHtml("<big><big><font color=white>" + checkbox3 
					+ "</big></big></font"));
			opt4.setText (Html.fromHtml("<big><big><font color=white>" + checkbox4 
					+ "</big></big></font"));
		}
		 else if(dm.widthPixels < 480){
			opt1.setText (Html.fromHtml("<big><font color=white>" + checkbox1 
					+ "</big></font"));
			opt2.setText (Html.fromHtml("<big><font color=white>" + checkbox2 
					+ "</big></font"));
			opt3.setText (Html.fromHtml("<big><font color=white>" + checkbox3 
					+ "</big></font"));
			opt4.setText (Html.fromHtml("<big><font color=white>" + checkbox4 
					+ "</big></font"));
		}


		questionView.setText(questions[currentQuestion]);
		// Submitting needs one box checked. The text read back from the styled box has its tags
		// dropped by toString, so only the visible words are compared with the answer.
		answerButton.setOnClickListener(new OnClickListener() {


			@Override
			public void onClick(View v) {

				if (opt1.isChecked() || opt2.isChecked() || opt3.isChecked() || opt4.isChecked()) {
					if(opt1.isChecked()) {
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


					// checkAnswer must run before showQuestion, because isCorrect reads answers at
					// the current index; reversing the two would check against the next question.
					checkAnswer (r);
					opt1.setChecked(false);
					opt2.setChecked(false);
					opt3.setChecked(false);
					opt4.setChecked(false);
					// The boxes are cleared first so the next question starts with no choice
					// selected.
					showQuestion();
				} else {

					// If no box is checked, the index does not move and nothing is scored.
					Toast  toast = Toast.makeText(getApplicationContext(),
							"Pilih Satu Jawapan !", Toast.LENGTH_SHORT);
					toast.setGravity (Gravity.CENTER, 0, 0);
					toast.show();
				}

			}
		});

		// Skips the current question without scoring; neither point nor neg changes. showQuestion
		// then sets the image for the new index.
		questionButton.setOnClickListener (new OnClickListener() {


			@Override
			public void onClick(View v) {
				image.setImageResource(ques[(count+1)]);
				opt1.setChecked(false);
				opt2.setChecked(false);
				opt3.setChecked(false);
				opt4.setChecked(false);
				showQuestion();
			}
		});

	}

	/**
	 * Advances to the next question and redraws the image, the prompt and the styled choices for
	 * that index.
	 */
	public void showQuestion() {

		currentQuestion ++;

		// With 15 questions, reaching index 15 ends the round. The score is copied into msg, and
		// index and point are reset to zero before Result starts.
		if(currentQuestion == questions.length ){
			correct = point;
			msg =  Integer.toString(correct);
			currentQuestion =0;
			point = 0;
			Bundle b = new Bundle();
			// Result receives the score under "string" and the first two entries of answers under
			// "mes".
			b.putStringArray("mes", new String[] { answers[0], answers[1] });
			Intent i = new Intent(this, Result.class);
			i.putExtra("string", msg);
			i.putExtras(b);
			// After a wrong last answer, Result opens once its dialog is closed.
			if (dlg != null && dlg.isShowing()) {
				dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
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

		// After a reset this shows question 0 again. The screen is still drawn while Result is
		// starting or waiting for the dialog.
		image.setImageResource(ques[currentQuestion]);
		questionView.setText(questions[currentQuestion]);
		opt1.setText(ans1[currentQuestion]);
		opt2.setText(ans2[currentQuestion]);
		opt3.setText(ans3[currentQuestion]);
		opt4.setText(ans4[currentQuestion]);

		String checkbox1,checkbox2,checkbox3,checkbox4;

		checkbox1 = ans1[currentQuestion];
		checkbox2 = ans2[currentQuestion];
		checkbox3 = ans3[currentQuestion];
		checkbox4 = ans4[currentQuestion];

		final DisplayMetrics dm = getResources().getDisplayMetrics();
		if (dm.widthPixels >= 480) {
			opt1.setText (Html.fromHtml("<big><big><font color=white>" + checkbox1 
					+ "</big></big></font"));
			opt2.setText (Html.fromHtml("<big><big><font color=white>" + checkbox2 
					+ "</big></big></font"));
			opt3.setText (Html.fromHtml("<big><big><font color=white>" + checkbox3 
					+ "</big></big></font"));
			opt4.setText (Html.fromHtml("<big><big><font color=white>" + checkbox4 
					+ "</big></big></font"));
		}
		 else if(dm.widthPixels < 480){
			opt1.setText (Html.fromHtml("<big><font color=white>" + checkbox1 
					+ "</big></font"));
			opt2.setText (Html.fromHtml("<big><font color=white>" + checkbox2 
					+ "</big></font"));
			opt3.setText (Html.fromHtml("<big><font color=white>" + checkbox3 
					+ "</big></font"));
			opt4.setText (Html.fromHtml("<big><font color=white>" + checkbox4 
					+ "</big></font"));
		}

	}

	/**
	 * The comparison ignores case, so "A" matches "a", but any other difference in the text, such
	 * as spaces, fails.
	 */
	public boolean isCorrect(String answer){

		if(answer.equalsIgnoreCase(answers[currentQuestion])) {

			return true;

		}

		return false;

	}
	/**
	 * A correct answer adds a point and shows a centred toast. A wrong one increments neg and
	 * opens the dialog with the stored answer, which showQuestion later checks through dlg.
	 */
	public void  checkAnswer (String answer){

		if(isCorrect(answer)) {

			point ++;

			Toast t2 = Toast.makeText(getApplicationContext(),
					"BETUL !", Toast.LENGTH_SHORT);
			t2.setGravity (Gravity.CENTER, 0, 0);
			t2.show();


		}

		else  {

			neg ++;
			alertDlg (answers[currentQuestion]);


		}
	}

	@Override
	public void onClick(View v) {
		// Reacts only to the view whose id is next, and shows the image for the current index.
		if (v.getId() == R.id.next){

			image.setImageResource(ques[currentQuestion]);
		}
	}


	/**
	 * Plays the sound, then stores the dialog in dlg so showQuestion can see whether it is still
	 * open. The OK handler is empty, so pressing it just dismisses the dialog.
	 */
	public void alertDlg (String answer){

		playMusic ();

		dlg = new AlertDialog.Builder(this).create();
		dlg.setTitle(Html.fromHtml("SALAH !"));
		dlg.setMessage(Html.fromHtml("<big><b>"+ answer +"</big></b> "));
		dlg.setIcon (R.drawable.wrong);
		dlg.setButton("OK", new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which){
			}

		});
		dlg.show();
		// The message view is created only by show(), so this lookup comes after it; the null
		// check covers a layout without that id.
		TextView messageText = (TextView)dlg.findViewById(android.R.id.message);
		if(messageText!= null){

			messageText.setGravity (Gravity.CENTER);
			messageText.setTypeface(Level.tfarabic);
		}


	}

	/**
	 * Each call releases the last player and creates a new one for the sound. The completion
	 * listener releases that player once playback ends.
	 */
	public void playMusic() {
		// mp is created when the field is initialised, so on the first call this releases that
		// first player before a new one is made for the sound.
		if(mp != null) {

			mp.release();
			mp = MediaPlayer.create (this, R.raw.ani_cow);
			mp.start();
		}
		mp.setOnCompletionListener (new MediaPlayer.OnCompletionListener() {
			public void onCompletion (MediaPlayer mp) {
				mp.release();

			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the current player when the activity is destroyed.
		mp.release();
	}

}
