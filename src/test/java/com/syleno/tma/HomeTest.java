/*
 * Robolectric tests for the splash, home, exit and policy screens. Each test builds a screen
 * through its lifecycle, drives clicks and back presses, and then checks view visibility, child
 * counts, the stored onetime flag and the intents the screen starts. The static helpers and
 * constants defined here are shared with PictureTest and ResultTest.
 */
package com.syleno.tma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* The splash, home and exit screens */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * The page that Prev loads; the home screen's policy view is expected to load this same
	 * address.
	 */
	static final String POLICY="https://privacy-policy.example/";
	/**
	 * The flags the screens set when going back to an earlier screen, so that the existing copy is
	 * brought to the top of the task instead of a new one being stacked on it.
	 */
	static final int BACK_TO=Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP;

	/**
	 * setup() runs create, start and resume, so views exist and listeners are set before the test
	 * clicks anything.
	 */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/**
	 * Each call takes one intent off the shadow's queue, so a second call returns null unless
	 * another start happened; tests rely on that null to prove nothing was started.
	 */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Clearing the active network makes AppStatus.isOnline return false; it must run before open,
	 * since the offline views are checked right after the screen is built.
	 */
	static void offline() {
		Context app=RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void launchStoresTheFlagAndLandsOnStartfAboveExitm() {
		Splashm splash=open(Splashm.class);
		// Runs the main looper forward 3000 ms, so delayed work that the splash posted within that
		// time has run before its next intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Intent toExit=next(splash);
		assertEquals(Exitm.class.getName(), toExit.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The launch stores onetime as 1; Exitm, started from that intent, raises it to 2 and
		// forwards to Startf while it stays open.
		assertEquals(1, new Adsf().sharedPreferenceReturning(splash, "onetime"));

		Exitm exit=Robolectric.buildActivity(Exitm.class, toExit).setup().get();
		assertEquals(Startf.class.getName(), next(exit).getComponent().getClassName());
		assertEquals(2, new Adsf().sharedPreferenceReturning(exit, "onetime"));
		assertFalse(exit.isFinishing());
	}

	@Test
	public void homeOnlineShowsTheStartButtonsAndTheAppWall() {
		Startf home=open(Startf.class);
		assertEquals(View.VISIBLE, home.findViewById(R.id.wth_internet).getVisibility());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.wtht_internet).getVisibility());
		assertEquals(1, ((LinearLayout) home.findViewById(R.id.recycleview)).getChildCount());
		assertTrue(home.pf.isClickable());
	}

	@Test
	public void offlineHomeAndExitShowTheirNoInternetViews() {
		offline();
		Startf home=open(Startf.class);
		assertEquals(View.GONE, home.findViewById(R.id.recycleview).getVisibility());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.wth_internet).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.wtht_internet).getVisibility());
		assertEquals(0, ((LinearLayout) home.findViewById(R.id.recycleview)).getChildCount());

		Exitm exit=open(Exitm.class);
		assertEquals(View.GONE, exit.findViewById(R.id.recleview).getVisibility());
		assertEquals(View.INVISIBLE, exit.findViewById(R.id.wth_net).getVisibility());
		assertEquals(View.VISIBLE, exit.findViewById(R.id.wthot_net).getVisibility());
	}

	@Test
	public void policyShowsOnHomeAndBackHidesItBeforeLeaving() {
		Startf home=open(Startf.class);
		home.pf1.performClick();
		assertEquals(View.VISIBLE, home.policy.getVisibility());
		assertEquals(POLICY, shadowOf(home.policy).getLastLoadedUrl());

		// The first back only hides the policy view and starts nothing; the second back finishes
		// home and starts Exitm with the BACK_TO flags.
		home.onBackPressed();
		assertEquals(View.INVISIBLE, home.policy.getVisibility());
		assertFalse(home.isFinishing());
		assertNull(next(home));

		home.onBackPressed();
		assertTrue(home.isFinishing());
		Intent toExit=next(home);
		assertEquals(Exitm.class.getName(), toExit.getComponent().getClassName());
		assertEquals(BACK_TO, toExit.getFlags());
	}

	@Test
	public void startOpensTheActivationScreen() {
		Startf home=open(Startf.class);
		home.sf.performClick();
		assertEquals(Activatef.class.getName(), next(home).getComponent().getClassName());
		home.sf1.performClick();
		assertEquals(Activatef.class.getName(), next(home).getComponent().getClassName());
	}

	@Test
	public void exitScreenReturnsHomeOrFinishesAndIgnoresBack() {
		Exitm exit=open(Exitm.class);
		assertNull(next(exit));
		assertEquals(View.VISIBLE, exit.findViewById(R.id.wth_net).getVisibility());
		assertEquals(1, ((LinearLayout) exit.findViewById(R.id.recleview)).getChildCount());

		exit.no1.performClick();
		Intent home=next(exit);
		assertEquals(Startf.class.getName(), home.getComponent().getClassName());
		assertEquals(BACK_TO, home.getFlags());

		exit.onBackPressed();
		assertFalse(exit.isFinishing());
		exit.exit.performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void policyFromTheExitScreenLoadsThePolicyPage() {
		Exitm exit=open(Exitm.class);
		exit.p.performClick();
		Intent policy=next(exit);
		assertEquals(Prev.class.getName(), policy.getComponent().getClassName());
		Prev prev=Robolectric.buildActivity(Prev.class, policy).setup().get();
		assertEquals(POLICY, shadowOf((WebView) prev.findViewById(R.id.policy)).getLastLoadedUrl());
	}
}
