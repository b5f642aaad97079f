package com.syleno.tma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// shows the activation screen: a progress bar runs, then the next button appears

public class Activatef extends Activity {
	Adsf ad=new Adsf();//AdsF is class and ad is the object of class
	Button activate,next;//button
	TextView tst,content;//textview
	ProgressBar pb;//progress bar
	int val = 0;//initilize value value
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the ad helper before the layout is set, so it runs even when the device is
		// offline.
		ad.StartAppAds(this);
		setContentView(R.layout.activity_activate);
		// The banner strip is added only when online; offline, the admobAD layout stays empty.
		if(AppStatus.getInstance(Activatef.this).isOnline()) {//to chk mobile is connected to internet 
	    	  LinearLayout lyt_bannerad=(LinearLayout) findViewById(R.id.admobAD);
			  LinearLayout strp_bannerad=ad.layout_strip(Activatef.this);
			  lyt_bannerad.addView(strp_bannerad);
			  ad.AdMobBanner(Activatef.this);
		 }
		
		activate=(Button)findViewById(R.id.activate);
		next=(Button)findViewById(R.id.next);
		tst=(TextView)findViewById(R.id.tst);
		content=(TextView)findViewById(R.id.content);
		pb = (ProgressBar) findViewById(R.id.pb);
		next.setOnClickListener(new View.OnClickListener() {//next page cameragelley open when we click next button
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(),CameraGalley.class));
			}
		});
		// Hides the intro text and this button, then shows the progress bar. After 4 seconds
		// takeTime swaps the bar for the result text and the next button.
		activate.setOnClickListener(new View.OnClickListener() {// when click on activate button the progress bar is shown
			
			@Override
			public void onClick(View arg0) {
				
				// Invisible views still keep their space in the layout.
				content.setVisibility(View.INVISIBLE);
				activate.setVisibility(View.INVISIBLE);
				pb.setVisibility(View.VISIBLE);
				
				//progress bar proscess
				 Handler handler = new Handler();
		        	// The delay is in milliseconds, so the bar runs for 4000 ms before takeTime is
		        	// called. A second tap cannot queue another run because this button is already
		        	// hidden.
		        	handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						content.setVisibility(View.INVISIBLE);
		        		pb.setVisibility(View.VISIBLE);
						takeTime();
						
					}
				}, 4000);	
	
			}
		});
		
	}
	/**
	 * Called on the main thread by the handler. It waits one more second, then shows tst and next
	 * and hides the bar, the intro text and activate.
	 */
	public void takeTime(){//on progress bar proscess complete & visible text field
		try{
			Thread.sleep(1000);
			pb.setVisibility(View.INVISIBLE);
			tst.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			content.setVisibility(View.INVISIBLE);
			activate.setVisibility(View.INVISIBLE);
			
		}catch(InterruptedException e){
			e.printStackTrace();
		}
			
		
	}
	@Override
	public void onBackPressed() {// when use press on back button page redirect to startf
		super.onBackPressed();
		// Runs after super.onBackPressed has finished this screen. CLEAR_TOP with SINGLE_TOP
		// reuses an existing Startf and drops whatever sits above it.
		startActivity(new Intent(getApplicationContext(),Startf.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

}
