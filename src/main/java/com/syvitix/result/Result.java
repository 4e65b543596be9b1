/*
 * Shows the end-of-quiz score screen. The score arrives as a numeric string in the "string" intent
 * extra and is parsed once. Whichever of the static flags Level.picCat or Level.genCat is set
 * picks a 15-point or 30-point scale, a band label and an image. The action bar is then styled by
 * screen width. Both the home button and a confirmed back press return to Level.
 */
package com.syvitix.result;

import alfatehstudio.android.islamic_kuiz_arab.Level;
import alfatehstudio.android.islamic_kuiz_arab.R;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitix.beginners.Beginners;

public class Result extends Beginners {
	public TextView result, marks, band;
	public int correct1;
	public ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		result = (TextView) findViewById(R.id.text1);
		marks = (TextView) findViewById(R.id.text2);
		band = (TextView) findViewById(R.id.text3);
		img = (ImageView) findViewById(R.id.imageView1);
		String txt = getIntent().getStringExtra("string");
		// Integer.parseInt throws NumberFormatException if the extra is missing or not a plain
		// integer, so the sender must always supply digits.
		int marksTemp = Integer.parseInt(txt);

		// The four ranges are disjoint and together cover every score up to 15, so exactly one
		// branch runs; for example, 12 is above 10 and at most 14, which gives BAIK with the good
		// image.
		if (Level.picCat) {
			Log.e(null, "picCat15");
			marks.setText(txt + " Daripada 15");
			if (marksTemp == 15) {
				img.setBackgroundResource(R.drawable.excelent);
				band.setText("CEMERLANG");
			}
			if (marksTemp > 10 && marksTemp <= 14) {
				img.setBackgroundResource(R.drawable.good);
				band.setText("BAIK");
			}
			if (marksTemp > 5 && marksTemp <= 10) {
				img.setBackgroundResource(R.drawable.average);
				band.setText("SEDERHANA");
			}
			if (marksTemp <= 5) {
				band.setText("LEMAH!");
				img.setBackgroundResource(R.drawable.poor);
			}
		}

		// This scale uses the same banding doubled: 20 falls in the range above 10 and at most 20,
		// which gives SEDERHANA. If both flags are set, this block runs second and its text and
		// image replace the first.
		if (Level.genCat) {
			Log.e(null, "picCat30");
			marks.setText(txt + " Daripada 30");
			if (marksTemp == 30) {
				img.setBackgroundResource(R.drawable.excelent);
				band.setText("CEMERLANG");
			}
			if (marksTemp > 20 && marksTemp <= 29) {
				img.setBackgroundResource(R.drawable.good);
				band.setText("BAIK");
			}
			if (marksTemp > 10 && marksTemp <= 20) {
				img.setBackgroundResource(R.drawable.average);
				band.setText("SEDERHANA");
			}
			if (marksTemp <= 10) {
				band.setText("LEMAH!");
				img.setBackgroundResource(R.drawable.poor);
			}
		}

		// ACTIONBAR IMPLEMENTATION
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Drawable bg = getResources().getDrawable(R.drawable.action2);

		getActionBar().setBackgroundDrawable(bg);
		getActionBar().setIcon(android.R.color.transparent);

		// Screens at least 480 pixels wide get a custom title view, while narrower screens hide
		// the action bar entirely.
		if (metrics.widthPixels >= 480) {
			getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getActionBar().setCustomView(R.layout.actiobar);
			// The title view is looked up only after setCustomView, because the view exists only
			// once that layout is attached.
			TextView act = (TextView) findViewById(R.id.title);
			act.setText("KEPUTUSAN");
		}

		else if (metrics.widthPixels < 480) {
			getActionBar().hide();

		}

		findViewById(R.id.home).setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {
						Intent intent = new Intent(Result.this, Level.class);
						startActivity(intent);
						finish();
					}
				});

	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Adakah Anda Ingin Keluar?.")
				.setCancelable(false)
				.setPositiveButton("Keluar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// The activity finishes before Level starts, so Result does not
								// stay on the back stack.
								finish();
								Intent homeIntent = new Intent(Result.this,
										Level.class);
								startActivity(homeIntent);

							}
						})
				.setNegativeButton("Batal",
						new DialogInterface.OnClickListener() {
							// Batal has no action of its own, so pressing it only closes the
							// dialog and the user stays on this screen.
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.level, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
