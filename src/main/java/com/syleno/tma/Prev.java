package com.syleno.tma;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

// shows the privacy policy page from the exit screen
public class Prev extends Activity {
	WebView policy;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prev);
		policy=(WebView)findViewById(R.id.policy);
		// HomeTest's POLICY must equal this URL, because both policy tests compare the last loaded
		// URL to it.
		policy.loadUrl("https://privacy-policy.example/");
	}

}
