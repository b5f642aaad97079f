package com.syleno.tma;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DisplayImage extends Activity implements Animation.AnimationListener {
	Adsf ad=new Adsf();//AdsF is class and ad is the object of class
	ImageView imageviewbit;//image view
	Button scan;//button
    View line;// view
    Animation bar1;// animation
    MediaPlayer media;// for music
    Handler handler=new Handler();// runs the end of the scan
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ad.StartAppAds(this);
		setContentView(R.layout.activity_display_image);
		// This player is released and replaced by a new one when scan is tapped.
		media = MediaPlayer.create(getApplicationContext(), // scanner sound from raw resources
		        R.raw.scanner);
		
		if(AppStatus.getInstance(DisplayImage.this).isOnline()) {//to chk mobile is connected to internet
	    	  LinearLayout lyt_bannerad=(LinearLayout) findViewById(R.id.admob);
			  LinearLayout strp_bannerad=ad.layout_strip(DisplayImage.this);
			  lyt_bannerad.addView(strp_bannerad);
			  ad.AdMobBanner(DisplayImage.this);
		 }
		
		imageviewbit=(ImageView)findViewById(R.id.imageviewbit);//shows the chosen picture
		// Shows the static bitmap left by CameraGalley. It is null if no image was decoded.
		imageviewbit.setImageBitmap(CameraGalley.photo);
		line=findViewById(R.id.line);
		bar1=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.movetop_bottom);
		bar1.setAnimationListener(this);
		scan=(Button)findViewById(R.id.scan);
		
		scan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Hides scan so the scan cannot be started twice. Then the line runs the
				// top-to-bottom animation and the looping sound plays.
				scan.setVisibility(View.INVISIBLE);
				line.setVisibility(View.VISIBLE);
				line.startAnimation(bar1);
				
				media.release();
				media = MediaPlayer.create(getApplicationContext(), // scanner sound from raw resources
				        R.raw.scanner);
				media.start();
				// Looping keeps the sound going until the delayed runnable stops it.
				media.setLooping(true);
				
		        	// After 5000 ms this opens the result screen, stops the sound and finishes
		        	// this screen. Back then cannot return here.
		        	handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						Intent i=new Intent(getApplicationContext(), ResultFake.class);
						// Passes Exitm's static val. It stays null unless it has been set
						// elsewhere.
						i.putExtra("output", Exitm.val);
						startActivity(i);
						media.stop();/* to stop for music*/
						finish();
					}
				}, 5000);
				
			}
		});
		
		
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
		
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A scan still running when the screen goes (Back) opens no result, and the sound ends.
		handler.removeCallbacksAndMessages(null);
		media.release();
	}
	@Override
	public void onBackPressed() {// CameraGalley this page  redirect when ever press on back button
		super.onBackPressed();
		// Runs after this screen is finished and brings CameraGalley to the top, clearing anything
		// above it.
		startActivity(new Intent(getApplicationContext(),CameraGalley.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

}
