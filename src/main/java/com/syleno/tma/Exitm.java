/*
 * Splashm opens this screen, which first forwards to Startf and later serves as the exit screen,
 * offering to go back to Startf, open Prev or close. onCreate checks connectivity and shows either
 * an online panel with an app wall or an offline panel. Each action is wired to two button ids
 * that behave the same.
 */
package com.syleno.tma;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Exitm extends Activity {
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Button no,no1,exit,exit1,p,p1;
	Dialog dialog;
	LinearLayout layout_ad,strip_ad;
	public static String val;
	Adsf ads=new  Adsf();
	TextView text1;
	/**
	 * isfirst is not read in this class.
	 */
	boolean isfirst=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exitm);
		
		no=(Button)findViewById(R.id.no);
		no1=(Button)findViewById(R.id.no1);
		exit1=(Button)findViewById(R.id.exit1);
		exit=(Button)findViewById(R.id.exit);
		p=(Button)findViewById(R.id.p);
		p1=(Button)findViewById(R.id.p1);
		
		
		
		
		   // Splashm passes 1 under "onetime" just before opening this screen. So the first
		   // creation after the splash rewrites the key to 2 and opens Startf above this activity,
		   // and Startf's Back later returns here. Later creations that read 2 skip this step.
		   if(ads.sharedPreferenceReturning(Exitm.this, "onetime")==1)
			{
				ads.sharedPreferenceAccepting(Exitm.this, "onetime", 2);
				
				Intent intent1=new Intent(getApplicationContext(), Startf.class);
				 startActivity(intent1);
			}
		   // Online: show the online panel and fill recleview with the app wall's view, created
		   // with the "RSK" key. Offline: remove recleview with GONE so it takes no space, and
		   // show the offline panel instead.
		   if(AppStatus.getInstance(Exitm.this).isOnline()) {//to chk mobile is connected to internet
				  
				   findViewById(R.id.wth_net).setVisibility(View.VISIBLE);	
				   findViewById(R.id.wthot_net).setVisibility(View.INVISIBLE);
					
					 com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall mobmatrix=new com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall();
					 mobmatrix.MobMatrixAppWall(Exitm.this,"RSK");
					 layout_ad=(LinearLayout)findViewById(R.id.recleview);
					 strip_ad=mobmatrix.layout_recycle(Exitm.this);
					 layout_ad.addView(strip_ad);
					 
			}else {
				findViewById(R.id.recleview).setVisibility(View.GONE);	 
			      findViewById(R.id.wth_net).setVisibility(View.INVISIBLE);
			      findViewById(R.id.wthot_net).setVisibility(View.VISIBLE);
			}

		
		findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// CLEAR_TOP with SINGLE_TOP brings an existing Startf in the task forward and
				// finishes what sits above it, instead of stacking a new copy.
				Intent i=new Intent(getApplicationContext(),Startf.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				 startActivity(i);
				
			}
			
		});
		
		findViewById(R.id.no1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(getApplicationContext(),Startf.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				 startActivity(i);
				
			}
			
		});
		findViewById(R.id.p).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(getApplicationContext(),Prev.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				 startActivity(i);
				
			}
			
		});
		findViewById(R.id.p1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(getApplicationContext(),Prev.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				 startActivity(i);
				
			}
			
		});
		
		
		
		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// With Back disabled, these two buttons are how the user closes this activity;
				// finish() leaves whatever is below it in the task.
				finish();
				
			}
			
		});
		
		findViewById(R.id.exit1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				finish();
				
			}
			
		});

		

		
	}
	
	@Override
	public void onBackPressed() {
	// back is disabled on this screen
	}
   
}
