package com.syleno.tma;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

/* Ad helper of every screen, and the app's stored flags and store page.
   The ad networks that these names call (AdMob, RevMob, StartApp) are ad services and are not
   rebuilt here: the banners are a plain placeholder bar in the strip, and the interstitials and
   StartApp show nothing. */
public class Adsf {
	/**
	 * Null until layout_strip runs, so a banner method called first throws NullPointerException.
	 * Each later layout_strip call replaces it.
	 */
	LinearLayout strip;//the strip made last by layout_strip
	
	public void StartAppAds(Activity act){
	}
	
	public LinearLayout layout_strip(Activity act){
		strip=new LinearLayout(act);
		return strip;
	}
	
	public void AdMobBanner(Activity act){
		banner(act);
	}
	
	public void AdMobBanner1(Activity act){
		banner(act);
	}
	
	public void RevMobBanner(Activity act){
		banner(act);
	}
	
	public void AdMobInterstitial(Activity act){
	}
	
	public void AdMobInterstitial1(Activity act){
	}
	
	/** the placeholder where a banner goes: a thin bar that says it is an ad */
	void banner(Activity act){
		TextView bar=new TextView(act);
		bar.setText(R.string.ad);
		bar.setBackgroundResource(R.color.ad);
		// Each banner call adds one more bar to the latest strip, so calling two banner methods
		// gives two bars.
		strip.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
	
	/** opens this app's page in the store app, or on the web when no store app is there */
	public void rateMe(Activity act){
		try{
			// If no app handles the market link, the ActivityNotFoundException sends the user to
			// the web page instead. The web start is not caught.
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+act.getPackageName())));
		}catch(ActivityNotFoundException e){
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+act.getPackageName())));
		}
	}
	
	public void sharedPreferenceAccepting(Context context,String key,int value){
		// Both methods use the same "tma" file, so keys written here are read back below.
		context.getSharedPreferences("tma", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
	
	public int sharedPreferenceReturning(Context context,String key){
		// A key never written reads as 0.
		return context.getSharedPreferences("tma", Context.MODE_PRIVATE).getInt(key, 0);
	}
}
