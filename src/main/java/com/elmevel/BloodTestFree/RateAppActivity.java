/*
 * Sets up the rate-app screen by giving the base activity two intents after super.onCreate: one
 * back to the menu and one opening this package's market details page.
 */
package com.elmevel.BloodTestFree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elmevel.lib.activities.RateAppActivityBase;

public class RateAppActivity extends RateAppActivityBase {
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 
		 mIntentForNewActivity = new Intent(this, MenuActivity.class);
		 mIntentForMarket = new Intent(Intent.ACTION_VIEW);
		 mIntentForMarket.setData(Uri.parse("market://details?id=com.elmevel.BloodTestFree"));
	 }
}
