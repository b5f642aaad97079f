package com.syleno.tma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* The app's start under Robolectric, its host here: the host's part and no more. It starts the
   package's launch activity as Android would, lets the splash time pass, then starts in turn each
   screen that the app asks for, printing each one's class name as it comes to the front.
   Run: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Application app=RuntimeEnvironment.getApplication();
		Intent intent=app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The loop ends when a screen starts nothing within its 3 seconds. Each screen is built
		// from the intent that asked for it.
		while(intent!=null){
			// asSubclass throws ClassCastException if the target is not an Activity.
			Class<? extends Activity> screen=Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity=Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println(screen.getSimpleName());
			// 3 seconds is enough for the splash's delay to pass.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
			intent=shadowOf(activity).getNextStartedActivity();
		}
	}
}
