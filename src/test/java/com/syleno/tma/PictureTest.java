/*
 * Robolectric tests for activation, choosing a photo by camera or gallery, and the scan that leads
 * to the result screen. A Media provider registered under the media store authority answers the
 * gallery's lookup with a picture file that the test writes, and its call method hands back a file
 * URI for a given path. CameraGalley.photo is static state shared across screens, so each test
 * clears or sets it before opening a screen.
 */
package com.syleno.tma;

import static com.syleno.tma.HomeTest.BACK_TO;
import static com.syleno.tma.HomeTest.next;
import static com.syleno.tma.HomeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/* Activation, the photo from the camera or the gallery, and the scan */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {
	/** writes a 40x20 picture to a file of the test's own */
	static File picture(String name) throws IOException {
		// This is the same directory that the camera intent names as its output, so writing
		// UPF.jpg here plays the camera's part.
		File file=new File(Environment.getExternalStorageDirectory(), name);
		try(FileOutputStream out=new FileOutputStream(file)){
			// A 40x20 PNG; decoded at half size it gives the 20x10 that the camera test expects.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** the host's media store: it finds the picked picture by its _data column, and the scan
	    that Android runs on the camera's file gives that file back its own URI */
	public static class Media extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider itself; null makes query return an empty
		 * cursor, which models a picture that has no media store row.
		 */
		static File picked;
		@Override
		public boolean onCreate() {
			return true;
		}
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor rows=new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			// Every query gets the same single row whatever the URI or selection, so any content
			// URI picked in the gallery resolves to this file.
			if(picked!=null) rows.addRow(new Object[] {picked.getPath()});
			return rows;
		}
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle scanned=new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return scanned;
		}
		@Override
		public String getType(Uri uri) {
			return null;
		}
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}
		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void mediaStore() throws IOException {
		Media.picked=picture("picked.png");
		// Registered again before each test under the media store authority, so the screens'
		// queries on media URIs reach Media.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
	}

	@Test
	public void activationRunsTheBarThenOffersNext() {
		Activatef act=open(Activatef.class);
		assertEquals(1, ((LinearLayout) act.findViewById(R.id.admobAD)).getChildCount());
		// Clicking activate hides the content and the button and keeps next hidden until 4000 ms
		// of looper time have passed.
		act.activate.performClick();
		assertEquals(View.INVISIBLE, act.content.getVisibility());
		assertEquals(View.INVISIBLE, act.activate.getVisibility());
		assertEquals(View.VISIBLE, act.pb.getVisibility());
		assertEquals(View.INVISIBLE, act.next.getVisibility());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertEquals(View.INVISIBLE, act.pb.getVisibility());
		assertEquals(View.VISIBLE, act.tst.getVisibility());
		assertEquals(View.VISIBLE, act.next.getVisibility());
		act.next.performClick();
		assertEquals(CameraGalley.class.getName(), next(act).getComponent().getClassName());

		act.onBackPressed();
		Intent home=next(act);
		assertEquals(Startf.class.getName(), home.getComponent().getClassName());
		assertEquals(BACK_TO, home.getFlags());
	}

	@Test
	public void cameraPhotoIsDecodedAtHalfSizeAndCancelDoesNothing() throws IOException {
		CameraGalley.photo=null;
		ActivityController<CameraGalley> screen=Robolectric.buildActivity(CameraGalley.class).setup();
		CameraGalley chooser=screen.get();
		chooser.findViewById(R.id.camera).performClick();
		Intent capture=next(chooser);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		File out=new File(Environment.getExternalStorageDirectory(), "UPF.jpg");
		// The capture intent must name UPF.jpg in external storage as its output; the OK result
		// below carries no data, so the screen has to read that file.
		assertEquals(Uri.fromFile(out), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

		picture("UPF.jpg");
		// A cancelled result leaves photo null and starts nothing, even though the file already
		// exists.
		shadowOf(chooser).receiveResult(capture, Activity.RESULT_CANCELED, null);
		assertNull(CameraGalley.photo);
		assertNull(next(chooser));

		shadowOf(chooser).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals(20, CameraGalley.photo.getWidth());
		assertEquals(10, CameraGalley.photo.getHeight());
		assertEquals(DisplayImage.class.getName(), next(chooser).getComponent().getClassName());

		// Android recreates the screen while the camera is open
		CameraGalley.photo=null;
		chooser.findViewById(R.id.camera).performClick();
		int code=shadowOf(chooser).getNextStartedActivityForResult().requestCode;
		// recreate() gives a new instance, and the result is delivered to it with the first
		// instance's request code, so the output location must not depend on fields lost when the
		// screen is rebuilt.
		screen.recreate().get().onActivityResult(code, Activity.RESULT_OK, null);
		assertEquals(20, CameraGalley.photo.getWidth());
	}

	@Test
	public void galleryPhotoIsFoundThroughItsDataColumnAndNoDataDoesNothing() throws IOException {
		CameraGalley.photo=null;
		CameraGalley chooser=open(CameraGalley.class);
		chooser.findViewById(R.id.gallery).performClick();
		Intent pick=next(chooser);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		// An OK result with no data intent leaves photo null and starts nothing.
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, null);
		assertNull(CameraGalley.photo);
		assertNull(next(chooser));

		// The URI's id is never checked; Media returns its one row for any query, so the picked
		// picture decodes.
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		assertEquals(20, CameraGalley.photo.getWidth());
		assertEquals(DisplayImage.class.getName(), next(chooser).getComponent().getClassName());

		// a picture that the media store has no row for
		Media.picked=null;
		// With no row, the screen still opens DisplayImage; photo is not checked here.
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
		assertEquals(DisplayImage.class.getName(), next(chooser).getComponent().getClassName());
	}

	@Test
	public void scanRunsTheLineAndTheSoundThenOpensTheResult() {
		// Registers the scanner sound's resource URI with the media player shadow, so preparing
		// and playing that sound succeeds.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.syleno.tma/" + R.raw.scanner), new ShadowMediaPlayer.MediaInfo());
		CameraGalley.photo=Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		DisplayImage display=open(DisplayImage.class);
		assertEquals(CameraGalley.photo, ((BitmapDrawable) display.imageviewbit.getDrawable()).getBitmap());
		// The scan hides its button, starts bar1 on the line and plays the sound on a loop; after
		// 5000 ms it opens ResultFake, stops the sound and finishes.
		display.scan.performClick();
		assertEquals(View.INVISIBLE, display.scan.getVisibility());
		assertEquals(View.VISIBLE, display.line.getVisibility());
		assertEquals(display.bar1, display.line.getAnimation());
		MediaPlayer sound=display.media;
		assertTrue(sound.isPlaying());
		assertTrue(sound.isLooping());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(ResultFake.class.getName(), next(display).getComponent().getClassName());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(sound).getState());
		assertTrue(display.isFinishing());
	}

	@Test
	public void backFromThePictureReturnsToTheChooser() {
		DisplayImage display=open(DisplayImage.class);
		display.onBackPressed();
		Intent chooser=next(display);
		assertEquals(CameraGalley.class.getName(), chooser.getComponent().getClassName());
		assertEquals(BACK_TO, chooser.getFlags());
	}
}
