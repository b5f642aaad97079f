/*
 * Main menu: depending on connectivity it shows either an online panel plus an app wall, or an
 * offline panel. Its buttons open Activatef or show the privacy policy in an embedded WebView.
 * Back first closes the policy view if it is showing, and only otherwise leaves for Exitm.
 */
package com.syleno.tma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

public class Startf extends Activity {
	Adsf ad=new Adsf();
	Button sf,pf,sf1,pf1;
	WebView policy;
	LinearLayout lyt,strp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startf);

		// Online: fill recycleview with the app wall view created with the "TMA" key. Offline:
		// hide recycleview with GONE so it takes no space, and show the offline panel.
		if(AppStatus.getInstance(Startf.this).isOnline()) {//to chk mobile is connected to internet
			  
			  findViewById(R.id.wth_internet).setVisibility(View.VISIBLE);	
			  findViewById(R.id.wtht_internet).setVisibility(View.INVISIBLE);  
			    com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall mobmatrix=new com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall();
			     mobmatrix.MobMatrixAppWall(Startf.this,"TMA");
				 lyt=(LinearLayout)findViewById(R.id.recycleview);
				 strp=mobmatrix.layout_recycle(Startf.this);
				 lyt.addView(strp);
		}else {
			findViewById(R.id.recycleview).setVisibility(View.GONE);	
			 findViewById(R.id.wth_internet).setVisibility(View.INVISIBLE);
		     findViewById(R.id.wtht_internet).setVisibility(View.VISIBLE);
		}
		
		    sf=(Button)findViewById(R.id.sf);
		    pf=(Button)findViewById(R.id.pf);
		    sf1=(Button)findViewById(R.id.sf1);
		    pf1=(Button)findViewById(R.id.pf1);
		    policy=(WebView)findViewById(R.id.policy1);
		    if(AppStatus.getInstance(Startf.this).isOnline()) {//to chk mobile is connected to internet
		    	pf.setClickable(true);
		    }else{
		    	pf.setClickable(false);
		    }
		    findViewById(R.id.sf).setOnClickListener(new View.OnClickListener() {
		    	@Override
				public void onClick(View arg0) {
		    		 Intent i=new Intent(getApplicationContext(),Activatef.class);
							startActivity(i);		
				}
			});
		    // Unlike sf, sf1 also requests an interstitial after opening Activatef.
		    findViewById(R.id.sf1).setOnClickListener(new View.OnClickListener() {

		    	@Override
				public void onClick(View arg0) {
		    		 Intent i=new Intent(getApplicationContext(),Activatef.class);
						startActivity(i);
						ad.AdMobInterstitial(Startf.this);		
				}
			});
		    findViewById(R.id.pf).setOnClickListener(new View.OnClickListener() {


		    	@Override
				public void onClick(View arg0) {
		    		// The WebView is made visible before loading so the page appears in place;
		    		// onBackPressed hides it again.
		    		policy.setVisibility(View.VISIBLE);
				    policy.loadUrl("https://privacy-policy.example/");
				}
			});
		    findViewById(R.id.pf1).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					policy.setVisibility(View.VISIBLE);
				    policy.loadUrl("https://privacy-policy.example/");
				}
			});

	}

	@Override
	public void onBackPressed() {// hides the policy page if shown, else goes to the exit screen
		
		// While the policy is showing, Back only hides it and the screen stays, because
		// super.onBackPressed() is not called.
		if(policy.getVisibility() == View.VISIBLE){
			policy.setVisibility(View.INVISIBLE);
			}else{
				// super finishes this screen first. When Exitm is already in the task, CLEAR_TOP
				// with SINGLE_TOP brings that instance forward instead of creating another.
				super.onBackPressed();
				Intent i=new Intent(getApplicationContext(),Exitm.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			}
	}

}
