/*
 * Gives screens one shared AppStatus whose online check reads the device's active network;
 * getInstance must run before isOnline, because it sets the connectivity service that isOnline
 * reads.
 */
package com.syleno.tma;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/* tells the screens whether the device is online */
public class AppStatus {
	private static AppStatus instance=new AppStatus();
	private ConnectivityManager connectivity;
	
	public static AppStatus getInstance(Context context){
		instance.connectivity=(ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		return instance;
	}
	
	public boolean isOnline(){
		NetworkInfo info=connectivity.getActiveNetworkInfo();
		return info!=null && info.isConnected();
	}
}
