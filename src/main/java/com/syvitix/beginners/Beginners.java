package com.syvitix.beginners;

import android.app.Activity;

/** The base activity of the result screen. */
public class Beginners extends Activity {
}
