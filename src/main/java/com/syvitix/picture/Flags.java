/*
 * Runs a picture quiz: each round shows one drawable from ques with a question string and four
 * checkbox options, all taken from parallel arrays indexed by currentQuestion. onCreate sizes the
 * layout to the screen width and calls init, which loads the string arrays, shows the first item
 * and installs the submit and next handlers. Submitting passes the checked option's text to
 * checkAnswer, which scores it against answers and either shows a toast or opens a dialog with the
 * right answer; showQuestion then advances the index. When the index reaches the number of
 * questions, the score goes to Result and this activity finishes. Back and the home button both
 * lead to Pcategories.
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

public class Flags extends Activity implements View.OnClickListener {
	public ImageButton image;
	private TextView questionView;
	private Button answerButton, questionButton;
	AdView adViewFB;
	/**
	 * Index shared by ques, questions, ans1 to ans4 and answers; checkAnswer must read it before
	 * showQuestion increments it.
	 */
	private int currentQuestion;
	private String[] questions, answers, ans1, ans2, ans3, ans4;
	private LinearLayout layoutOption;
	/**
	 * Replaced by playMusic on every wrong answer and released in onDestroy.
	 */
	MediaPlayer mp = new MediaPlayer();
	/**
	 * Last wrong-answer dialog; showQuestion checks whether it is still showing before opening
	 * Result.
	 */
	AlertDialog alert;

	public int correct;
	CheckBox opt1, opt2, opt3, opt4;
	/**
	 * Text of the option that was checked when submit was pressed.
	 */
	String r;
	public String[] res;
	public ArrayList<String> content = new ArrayList<String>();
	public ImageButton question;
	static public String msg = "SEND MESSAGE";
	static public String msg2 = "outtt";
	static public String right="R";
	static public String wrong="W";
	/**
	 * point counts correct answers in the round and is reset when the round ends; neg counts wrong
	 * answers.
	 */
	int point = 0;
	int neg =0;
	int count = 0;
	/**
	 * One image per question, in the same order as the question arrays; showQuestion indexes it
	 * with currentQuestion, so it needs at least as many entries as questions has.
	 */
	int[] ques = { R.drawable.hen,
			R.drawable.cat,
			R.drawable.dog,
			R.drawable.duck,
			R.drawable.rabbit,
			R.drawable.tiger,
			R.drawable.rat,
			R.drawable.frog,
			R.drawable.cattle,
			R.drawable.camel,
			R.drawable.horse,
			R.drawable.goat,
			R.drawable.donkey,
			R.drawable.lion,
			R.drawable.snake };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture);
		
		com.google.android.gms.ads.AdView mAdView =(com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		image = (ImageButton) findViewById(R.id.shareBtn);

		answerButton = (Button) findViewById(R.id.submit);
		questionButton = (Button) findViewById(R.id.next);
		questionView = (TextView) findViewById(R.id.ques);
		opt1 = (CheckBox) findViewById(R.id.checkBox1);
		// All four boxes share listener, which keeps at most one of them checked.
		opt1.setOnCheckedChangeListener(listener);
		opt2 = (CheckBox) findViewById(R.id.checkBox2);
		opt2.setOnCheckedChangeListener(listener);
		opt3 = (CheckBox) findViewById(R.id.checkBox3);
		opt3.setOnCheckedChangeListener(listener);
		opt4 = (CheckBox) findViewById(R.id.checkBox4);
		opt4.setOnCheckedChangeListener(listener);
	

	DisplayMetrics metrics = getResources().getDisplayMetrics();
	Drawable bg=getResources().getDrawable(R.drawable.action2);
	getActionBar().setBackgroundDrawable(bg);
	getActionBar().setIcon(android.R.color.transparent);
	
	layoutOption=(LinearLayout)findViewById(R.id.L_Y_Image_Child);
      	// Sizes the options block in raw pixels by screen width: at 720 px the 400x330 params are
      	// set and then replaced by 560x400 with a 120 px top margin, while at 540 px the 400x330
      	// block stays; both widths get the custom action bar with its title.
      	if(metrics.widthPixels >=480){
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	    getActionBar().setCustomView(R.layout.actiobar);
		TextView title =(TextView)findViewById(android.support.v4.R.id.title);
		title.setText("HAIWAN");
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 330);
		params.topMargin = 80;
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		layoutOption.setLayoutParams(params);
		
		
		if(metrics.widthPixels >=600)
		{
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(560, 400);
			p.topMargin = 120;
			p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			layoutOption.setLayoutParams(p);
			
		}
		
		}else if(metrics.widthPixels <480){
			// Narrow screens lose the action bar and get a 280x200 block, which shrinks to 252x180
			// at 320 px or less.
			getActionBar().hide();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(280, 200);
			params.topMargin = 50;
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			layoutOption.setLayoutParams(params);
			
			if(metrics.widthPixels <=320)
			{
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(252, 180);
				p.topMargin = 50;
				p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutOption.setLayoutParams(p);
			}
				
		}
		
	    // Converts 10 dp to pixels with rounding: density 2.0 gives 10*2+0.5 = 20.5, cast to 20,
	    // which is added to each checkbox's existing left padding to move its text away from the
	    // box.
	    final float scale = this.getResources().getDisplayMetrics().density;
	    int newDrawablePadding = (int) (10  * scale + 0.5f);
	    opt1.setPadding(newDrawablePadding + opt1.getPaddingLeft(), opt1.getPaddingTop(), opt1.getPaddingRight(),
	      opt1.getPaddingBottom());
	    opt2.setPadding(newDrawablePadding + opt2.getPaddingLeft(), opt2.getPaddingTop(), opt2.getPaddingRight(),
	      opt2.getPaddingBottom());
	    opt3.setPadding(newDrawablePadding + opt3.getPaddingLeft(), opt3.getPaddingTop(), opt3.getPaddingRight(),
	      opt3.getPaddingBottom());
	    opt4.setPadding(newDrawablePadding + opt4.getPaddingLeft(), opt4.getPaddingTop(), opt4.getPaddingRight(),
	      opt4.getPaddingBottom());
	    
	    
		

		answerButton.setOnClickListener(this);
		questionButton.setOnClickListener(this);

		// init must run after the views above are found, because it writes to them and installs
		// new button listeners.
		init();

	}
	/**
	 * Asks before leaving, and the dialog can't be cancelled by back or an outside touch, so the
	 * user must choose a button; leaving finishes the quiz and opens Pcategories, and cancel just
	 * closes the dialog.
	 */
	public void onBackPressed() {
		final CharSequence Cancel = "Batal", Yes = "Keluar";
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Adakah Anda Ingin Keluar?.")
				.setCancelable(false)
				.setPositiveButton(Yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								Flags.this.finish();
								Intent myIntent = new Intent(Flags.this, Pcategories.class);
								  startActivity(myIntent);
							}
						})
				.setNegativeButton(Cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {

							}

						});

		final AlertDialog alert = builder.create();
		alert.show();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 switch (item.getItemId()) {
	    // The action bar home button returns to Pcategories; FLAG_ACTIVITY_CLEAR_TOP reuses an
	    // instance already in the task and closes the activities above it.
	    case android.R.id.home:
	    	Intent intent = new Intent(this, Pcategories.class);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(intent);
	        return true;
	    }
	    return super.onOptionsItemSelected(item);
	}

	public void init() {
		// The six arrays are parallel: entry i of each belongs to question i.
		questions = getResources().getStringArray(R.array.fla_ques);
		ans1 = getResources().getStringArray(R.array.fla_cho_A);
		ans2 = getResources().getStringArray(R.array.fla_cho_B);
		ans3 = getResources().getStringArray(R.array.fla_cho_C);
		ans4 = getResources().getStringArray(R.array.fla_cho_D);
		answers = getResources().getStringArray(R.array.fla_ans);
		currentQuestion = 0;
		
		opt1.setTypeface(Level.tfarabic);
		opt2.setTypeface(Level.tfarabic);
		opt3.setTypeface(Level.tfarabic);
		opt4.setTypeface(Level.tfarabic);
		
		image.setImageResource(ques[currentQuestion]);
		// These plain texts are overwritten below by HTML-styled versions, and only the styled
		// ones stay visible.
		opt1.setText(ans1[currentQuestion]);
		opt2.setText(ans2[currentQuestion]);
		opt3.setText(ans3[currentQuestion]);
		opt4.setText(ans4[currentQuestion]);
		
		String answersA = ans1[currentQuestion],
				answersB = ans2[currentQuestion], answersC = ans3[currentQuestion],
				answersD = ans4[currentQuestion];
	
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Screens 480 px or wider wrap each option in two big tags and narrower ones in one, so
		// the text scales with the layout sizes chosen in onCreate.
		if(metrics.widthPixels >=480){
			opt1.setText(Html.fromHtml("<big><big><font color=white>"+answersA+ "</big></big></font"));
			opt2.setText(Html.fromHtml("<big><big><font color=white>"+answersB+ "</big></big></font"));
			opt3.setText(Html.fromHtml("<big><big><font color=white>"+answersC+ "</big></big></font"));
			opt4.setText(Html.fromHtml("<big><big><font color=white>"+answersD+ "</big></big></font"));
		
	    }else if(metrics.widthPixels <480){
	    	opt1.setText(Html.fromHtml("<big><font color=white>"+answersA+ "</big></font"));
			opt2.setText(Html.fromHtml("<big><font color=white>"+answersB+ "</big></font"));
			opt3.setText(Html.fromHtml("<big><font color=white>"+answersC+ "</big></font"));
			opt4.setText(Html.fromHtml("<big><font color=white>"+answersD+ "</big></font"));
		
		}
		questionView.setText(questions[currentQuestion]);
	
		
        // setOnClickListener replaces the activity listener set in onCreate, so submit clicks are
        // handled here.
        answerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	
            	// With nothing checked, only the toast appears and the question stays.
            	if (opt1.isChecked() || opt2.isChecked()|| opt3.isChecked()
        				|| opt4.isChecked()) {
            	
               // listener leaves one box checked, so one of these branches sets r; getText returns
               // the option without the HTML tags, so it can match a plain answer string.
               if (opt1.isChecked()) {
					opt2.setChecked(false); opt3.setChecked(false); opt4.setChecked(false);
					r = opt1.getText().toString();
					}
					if (opt2.isChecked()) {
						opt1.setChecked(false); opt3.setChecked(false); opt4.setChecked(false);
						r = opt2.getText().toString();
						}
					if (opt3.isChecked()) {
						opt2.setChecked(false); opt1.setChecked(false); opt4.setChecked(false);
						r = opt3.getText().toString();
						}
					if (opt4.isChecked()) {
						opt2.setChecked(false); opt3.setChecked(false); opt1.setChecked(false);
						r = opt4.getText().toString();
						}
					
					// Order matters: checkAnswer reads answers at the current index, and only
					// afterwards does showQuestion move on.
					checkAnswer(r);
					opt1.setChecked(false);
					opt2.setChecked(false);
					opt3.setChecked(false);
					opt4.setChecked(false);
					 showQuestion();
					
                 
            	}else { 
					Toast toast = Toast.makeText(getApplicationContext(), "Pilih Satu Jawapan !",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
        });
        
        // Next skips the question without scoring it: the boxes are cleared, and showQuestion
        // advances the index and redraws the image, question and options.
        questionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	
            	
					
                image.setImageResource(ques[count+1]);
                	
               opt1.setChecked(false);
                opt2.setChecked(false);
                opt3.setChecked(false);
                opt4.setChecked(false);
                


                showQuestion();
                 
           }

         });

	}

	public void showQuestion() {

		// Example with three questions: answering the third moves the index from 2 to 3, which
		// equals the length and ends the round.
		currentQuestion++;

		if (currentQuestion == questions.length) {

			// code to finish the game and show the final score
			correct = point;
			// msg is public and static, so the score string can still be read from other classes
			// after this activity finishes.
			msg = Integer.toString(correct);
			currentQuestion = 0;
			point = 0;// reset the point variable if user restart the game

			// Result receives the score under "string" and the first two entries of answers under
			// "mes".
			Bundle basket = new Bundle();
			String s3[] = new String[2];
			s3[0] = answers[0];
			s3[1] = answers[1];
			basket.putStringArray("mes", s3);

			Intent i = new Intent(this, Result.class);
			i.putExtra("string", msg);
			i.putExtras(basket);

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
		
		// The method does not return after the round ends, so the index, now reset to 0, redraws
		// the first question while Result starts.
		image.setImageResource(ques[currentQuestion]);

		questionView.setText(questions[currentQuestion]);
		opt1.setText(ans1[currentQuestion]);
		opt2.setText(ans2[currentQuestion]);
		opt3.setText(ans3[currentQuestion]);
		opt4.setText(ans4[currentQuestion]);
		
		String answersA = ans1[currentQuestion],
				answersB = ans2[currentQuestion], answersC = ans3[currentQuestion],
				answersD = ans4[currentQuestion];
	
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		if(metrics.widthPixels >=480){
			opt1.setText(Html.fromHtml("<big><big><font color=white>"+answersA+ "</big></big></font"));
			opt2.setText(Html.fromHtml("<big><big><font color=white>"+answersB+ "</big></big></font"));
			opt3.setText(Html.fromHtml("<big><big><font color=white>"+answersC+ "</big></big></font"));
			opt4.setText(Html.fromHtml("<big><big><font color=white>"+answersD+ "</big></big></font"));
		
	    }else if(metrics.widthPixels <480){
	    	opt1.setText(Html.fromHtml("<big><font color=white>"+answersA+ "</big></font"));
			opt2.setText(Html.fromHtml("<big><font color=white>"+answersB+ "</big></font"));
			opt3.setText(Html.fromHtml("<big><font color=white>"+answersC+ "</big></font"));
			opt4.setText(Html.fromHtml("<big><font color=white>"+answersD+ "</big></font"));
		
		}

	}

	/**
	 * Compares ignoring case with the stored answer for the current index, so "Cat" matches "cat".
	 */
	public boolean isCorrect(String s) {
		if (s.equalsIgnoreCase(answers[currentQuestion])) {

			return true;

		}

		else {

			return false;
		}

	}

	/**
	 * A right answer adds one to point and shows a centred toast; a wrong one adds one to neg, and
	 * alertDlg plays a sound and shows the correct answer.
	 */
	public void checkAnswer(String s) {

		if (isCorrect(s)) {

			point = point + 1;
			Toast toast = Toast.makeText(getApplicationContext(), "BETUL !",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		} else {

			neg = neg+1;
			alertDlg(answers[currentQuestion]);

		}


	}

	/**
	 * Handles clicks on views registered with the activity itself; for next it shows the image at
	 * the current index again.
	 */
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.next:
			image.setImageResource(ques[currentQuestion]);
			break;
		}

	}
	
	/**
	 * Stores the dialog in alert so showQuestion can wait for it to close after the last question.
	 * The message view is looked up after show(), once the dialog's layout has been built; if it
	 * is not found, the default styling stays.
	 */
	public void alertDlg(String answer) {
        playMusic();
		alert = new AlertDialog.Builder(this).create();
		alert.setTitle(Html.fromHtml("SALAH !"));
		alert.setMessage(Html.fromHtml("<big><b>" + answer + "</big></b> "));
		alert.setIcon(R.drawable.wrong);
		// OK has an empty handler, so pressing it just dismisses the dialog, which fires any
		// dismiss listener that showQuestion has set.
		alert.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dlgInterface, int which) {   
			}
		});
		alert.show();
		TextView textView = (TextView) alert.findViewById(android.R.id.message);
		if (textView != null)
		{
			textView.setGravity(Gravity.CENTER);
    		textView.setTypeface(Level.tfarabic);
		}
	}
	
	/**
	 * Each call releases the last player and creates a new one, which releases itself when
	 * playback completes.
	 */
	public void playMusic() {
	    // The field starts as a fresh MediaPlayer, so the first call releases that one before
	    // creating the sound player.
	    if (mp != null) {
	        mp.release();
	        mp = MediaPlayer.create(this, R.raw.ani_cow);
	        mp.start();
	    }

	    // The completion listener releases the player that has just finished.
	    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

	        @Override
	        public void onCompletion(MediaPlayer arg0) {
	        	arg0.release();

	        }

	    });
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases whichever player mp holds when the activity is torn down.
		mp.release();
	}
	
	 // Keeps only one of the four answer checkboxes checked at a time
	 public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
		    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		        // The early return ends the chain of callbacks: unchecking the other boxes calls
		        // back here with false, and checking a box that is already checked triggers no
		        // call.
		        if(!isChecked) return;

		        switch(buttonView.getId()) {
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
		};
	
}
