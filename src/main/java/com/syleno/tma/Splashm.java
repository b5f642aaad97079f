/*
 * Shows the splash layout for three seconds, then passes 1 under the "onetime" key and opens
 * Exitm. It finishes itself so Back never returns here.
 */
package com.syleno.tma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Splashm extends Activity {
	Adsf ads=new Adsf();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashf);
         
	Handler hand=new Handler();
		hand.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				ads.sharedPreferenceAccepting(Splashm.this, "onetime",1);
				Intent i=new Intent(getApplicationContext(),Exitm.class);
				startActivity(i);
					
				finish();
				
			}
		}, 3000);

	}
   
}
