/*
 * Shows the four picture categories and starts the quiz activity tied to each button. The activity
 * itself is the one click listener for all four buttons, and onClick picks the quiz by the clicked
 * view's id.
 */
package com.syvitix.picture;

import alfatehstudio.android.islamic_kuiz_arab.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The picture categories. Each button opens its quiz, whose bar shows the same title.
 */
public class Pcategories extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pcategories);
		findViewById(R.id.haiwan).setOnClickListener(this);
		findViewById(R.id.anggota_badan).setOnClickListener(this);
		findViewById(R.id.buah_buahan).setOnClickListener(this);
		findViewById(R.id.tempat).setOnClickListener(this);
	}

	/**
	 * Only the four ids registered in onCreate reach this switch, and any other id starts nothing.
	 * This screen is not finished, so it stays under the started quiz.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.haiwan:
			startActivity(new Intent(this, Flags.class));
			break;
		case R.id.anggota_badan:
			startActivity(new Intent(this, Logo.class));
			break;
		case R.id.buah_buahan:
			startActivity(new Intent(this, Monuments.class));
			break;
		case R.id.tempat:
			startActivity(new Intent(this, People.class));
			break;
		}
	}
}
