/*
 * Shows the scanned picture with a randomly chosen "real" or "fake" animation, then lets the user
 * share a snapshot of the result, open the rating flow, or go back to the picture picker. The
 * picture comes from CameraGalley's static photo field, so CameraGalley must have decoded one
 * before this screen opens. real() and fake() start a frame animation and replace it with a still
 * image two seconds later. share() renders the result layout to a JPEG file and hands it to a
 * share chooser.
 */
package com.syleno.tma;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ResultFake extends Activity implements Animation.AnimationListener {
	Button share,like,back;//button
	Adsf ad=new Adsf();//AdsF is class and ad is the object of class
	/**
	 * Set to 1 when the back button is tapped; nothing in this class reads it.
	 */
	public static int rate;//for rate var
	ImageView imageviewbitmap,anim;//image view
	RelativeLayout my;//layout
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	 	ad.StartAppAds(this);
		setContentView(R.layout.activity_result_fake);
		imageviewbitmap=(ImageView)findViewById(R.id.imageviewbitmap);
		imageviewbitmap.setImageBitmap(CameraGalley.photo);
		anim=(ImageView)findViewById(R.id.anim);
		my=(RelativeLayout)findViewById(R.id.my);
		int min=1;
		
		Random r=new Random();
		// nextInt(10) gives 0 to 9, so j runs from 1 to 10. Odd values call real() and even ones
		// call fake(), so each result has an equal chance. For example, a draw of 4 makes j 5 and
		// calls real().
		int j=r.nextInt(10) + min;
		if(j==1){
			real();}
		if(j==2){
			fake();}
		if(j==3){
			real();}
		if(j==4){
			fake();}
		if(j==5){
			real();}
		if(j==6){
			fake();}
		if(j==7){
			real();}
		if(j==8){
			fake();}
		if(j==9){
			real();}
		if(j==10){
			fake();}
		
		if(AppStatus.getInstance(ResultFake.this).isOnline()) {//to chk mobile is connected to internet
	    	  LinearLayout lyt_bannerad=(LinearLayout) findViewById(R.id.admob);
			  LinearLayout strp_bannerad=ad.layout_strip(ResultFake.this);
			  lyt_bannerad.addView(strp_bannerad);
			  ad.AdMobBanner1(ResultFake.this);
		 }	
		share=(Button)findViewById(R.id.share);
		like=(Button) findViewById(R.id.like);
		back=(Button)findViewById(R.id.back);
		
		
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				share();
			}
		});
		like.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ad.rateMe(ResultFake.this);
				
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				rate=1;
				// CLEAR_TOP with SINGLE_TOP returns to the existing CameraGalley and finishes the
				// activities above it, this one included.
				startActivity(new Intent(getApplicationContext(),CameraGalley.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				// The interstitial is requested after CameraGalley has been started.
				ad.AdMobInterstitial1(ResultFake.this);
				
			}
		});
		
		
	}
	void fake(){
		anim.setImageResource(R.drawable.fakeanim);
		// The cast needs the drawable to be a frame animation, and setImageResource must come
		// first so that getDrawable returns it.
		AnimationDrawable myanim=(AnimationDrawable)anim.getDrawable();
		myanim.start();
		Handler hand=new Handler();
		 // After 2000 ms the animation is swapped for a still final image. The handler was created
		 // on the main thread, so run() touches the view on the UI thread.
		 hand.postDelayed(new Runnable() {
			 
			 @Override 
			 public void run() {
				anim.setImageResource(R.drawable.f8); 
			}
		}, 2000);
		
	}
	void real(){
		anim.setImageResource(R.drawable.genanim);
		AnimationDrawable myanim=(AnimationDrawable)anim.getDrawable();
		myanim.start();
		Handler hand=new Handler();
		 hand.postDelayed(new Runnable() {
			 
			 @Override
			 public void run() {
				anim.setImageResource(R.drawable.g8); 
			}
		}, 2000);
		
	}	
	void share(){ // to create bitmap share the image to another person

		
		// The drawing cache gives a bitmap of the whole my layout as it is currently drawn, so the
		// shared image is exactly what the screen shows there.
		my.setDrawingCacheEnabled(true);
		my.buildDrawingCache(true);
		Bitmap bitmap=my.getDrawingCache();
		ByteArrayOutputStream bytes=new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		   File f=new File(Environment.getExternalStorageDirectory()+File.separator+ "temporary_file.jpg");
		   // Any earlier copy under the same fixed name is deleted first, so each share overwrites
		   // the previous snapshot.
		   if(f.exists()){
			   f.delete();
		   }
		    try {
		    	f.createNewFile();
		    	FileOutputStream fo=new FileOutputStream(f);
		    	fo.write(bytes.toByteArray());
		    	fo.close();
				} catch (IOException e) {
					
					e.printStackTrace();
					return;// nothing to share
				}
			Intent sharingIntent=new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("image/jpeg");
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			// The stream URI is that of the file written above.
			sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
			sharingIntent.putExtra(Intent.EXTRA_TEXT,"Fake Money Scanner"+"\n"+"https://play.google.com/store/apps/details?id=com.syleno.tma");
			// If no app can take the send intent, a toast is shown instead of the exception
			// propagating.
			try{
			startActivity(Intent.createChooser(sharingIntent, "Share with"));
		    }
			 catch (ActivityNotFoundException ex) {
	              Toast.makeText(getApplicationContext(), " Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
	            }
			
			
		    

	     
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
	public void onBackPressed() {// CameraGalley this page  redirect when ever press on back button
		super.onBackPressed();
		// Runs after this screen is finished and clears the stack back to CameraGalley.
		startActivity(new Intent(getApplicationContext(),CameraGalley.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

}
