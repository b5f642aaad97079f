/*
 * Robolectric tests for ResultFake, the screen shown after the scan: its animated result, sharing
 * the picture, rating the app and leaving. Before each test, a 40x20 photo is put in
 * CameraGalley.photo, the static rate is reset to 0 and a fresh screen is opened, since both
 * statics outlive a single screen.
 */
package com.syleno.tma;

import static com.syleno.tma.HomeTest.BACK_TO;
import static com.syleno.tma.HomeTest.next;
import static com.syleno.tma.HomeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/* The result, sharing it, rating the app and going back */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	ResultFake result;

	@Before
	public void scanned() {
		CameraGalley.photo=Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		// rate is static, so it would keep the last test's value unless it is cleared here.
		ResultFake.rate=0;
		result=open(ResultFake.class);
	}

	/**
	 * Compares drawables by their top-left pixel, so each still must be a bitmap drawable.
	 */
	static int colour(Drawable still) {
		return ((BitmapDrawable) still).getBitmap().getPixel(0, 0);
	}

	@Test
	public void resultAnimatesThenStaysOnItsOwnStillRealOrFake() {
		assertEquals(CameraGalley.photo, ((BitmapDrawable) result.imageviewbitmap.getDrawable()).getBitmap());
		assertEquals(1, ((LinearLayout) result.findViewById(R.id.admob)).getChildCount());
		Set<Integer> stills=new HashSet<Integer>();
		// Twenty fresh screens; each must show a running animation and then, after 2000 ms, a
		// still that matches the animation's last frame. Exactly two distinct stills across the
		// runs shows that the screen ends on one of two outcomes.
		for(int i=0; i<20; i++){
			AnimationDrawable running=(AnimationDrawable) result.anim.getDrawable();
			assertTrue(running.isRunning());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
			int still=colour(result.anim.getDrawable());
			assertEquals(colour(running.getFrame(running.getNumberOfFrames() - 1)), still);
			stills.add(still);
			result=open(ResultFake.class);
		}
		assertEquals(2, stills.size());
	}

	@Test
	public void shareSendsTheWrittenPictureOrSaysNoAppTakesIt() throws IOException {
		result.share.performClick();
		File written=new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg");
		try(FileInputStream in=new FileInputStream(written)){
			// 0xFF 0xD8 opens every JPEG file, so the shared file was written as JPEG even though
			// it comes from a bitmap.
			assertEquals(0xFF, in.read());
			assertEquals(0xD8, in.read());
		}
		Intent chooser=next(result);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send=chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send intent carries the written file's URI inside the chooser's EXTRA_INTENT.
		assertEquals(Uri.fromFile(written), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertNull(ShadowToast.getLatestToast());

		// checkActivities(true) makes startActivity throw when no activity matches; with no send
		// target registered, the screen must catch that and show the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		result.share.performClick();
		assertEquals(" Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOpensTheStorePageOrTheWebPageWithoutAStore() {
		result.like.performClick();
		Intent store=next(result);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.syleno.tma"), store.getData());

		Intent web=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syleno.tma"));
		ResolveInfo browser=new ResolveInfo();
		browser.activityInfo=new ActivityInfo();
		browser.activityInfo.packageName="browser";
		browser.activityInfo.name="Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		result.like.performClick();
		assertEquals(web.getData(), next(result).getData());
	}

	@Test
	public void backReturnsToTheChooserAndOnlyTheButtonSetsRate() {
		// Back finishes and returns to the chooser without touching rate; only the back button
		// sets rate to 1.
		result.onBackPressed();
		assertTrue(result.isFinishing());
		Intent chooser=next(result);
		assertEquals(CameraGalley.class.getName(), chooser.getComponent().getClassName());
		assertEquals(BACK_TO, chooser.getFlags());
		assertEquals(0, ResultFake.rate);

		result=open(ResultFake.class);
		result.back.performClick();
		assertEquals(1, ResultFake.rate);
		chooser=next(result);
		assertEquals(CameraGalley.class.getName(), chooser.getComponent().getClassName());
		assertEquals(BACK_TO, chooser.getFlags());
	}
}
