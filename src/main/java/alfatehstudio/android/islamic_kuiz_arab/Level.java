package alfatehstudio.android.islamic_kuiz_arab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.syvitix.picture.Pcategories;

/**
 * The launcher and home screen. It loads the font that the quizzes set on their choices and opens
 * the picture quizzes.
 */
public class Level extends Activity {
	public static Typeface tfarabic;
	// Result scores out of 15 when picCat is set, and out of 30 when genCat is set.
	public static boolean picCat, genCat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);
		tfarabic = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSans.ttf");

		findViewById(R.id.picture_quiz).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				picCat = true;
				startActivity(new Intent(Level.this, Pcategories.class));
			}
		});
	}
}
