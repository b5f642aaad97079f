package com.syleno.tma;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

 /* Camera  and gallery page it camera button capture image through  camara and gallery it is used to select picture from gallery
    and photo intent displayed to next page*/
public class CameraGalley extends Activity{
	/**
	 * selectedImage holds the camera target set before capture, or the URI returned by the
	 * gallery. Both are saved and restored with the instance state.
	 */
	Uri fileUri,selectedImage;
	/**
	 * Request codes that onActivityResult uses to tell the camera result from the gallery result.
	 * The two values must stay different.
	 */
	private static final int IMAGE_CAPTURE=4;
	public static final int pick_gallery = 5;
	/**
	 * Static, so DisplayImage and ResultFake can read the decoded picture without passing it in an
	 * Intent. It holds only the most recent image.
	 */
	public static Bitmap photo;
	Adsf ad=new Adsf();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_gallery);
		// There are two separate online checks, one for each banner. Each adds its own strip
		// layout.
		if(AppStatus.getInstance(CameraGalley.this).isOnline()) {//to chk mobile is connected to internet
	    	  LinearLayout lyt_bannerad=(LinearLayout) findViewById(R.id.ad);
			  LinearLayout strp_bannerad=ad.layout_strip(CameraGalley.this);
			  lyt_bannerad.addView(strp_bannerad);
			  ad.AdMobBanner1(CameraGalley.this);
    	 }
		if(AppStatus.getInstance(CameraGalley.this).isOnline()) {//to chk mobile is connected to internet	
	      	  LinearLayout lyt_bannerad=(LinearLayout) findViewById(R.id.revmob);
	  		  LinearLayout strp_bannerad=ad.layout_strip(CameraGalley.this);
	  		  lyt_bannerad.addView(strp_bannerad);
	  		  ad.RevMobBanner(CameraGalley.this);
	    }
		findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {//click on camera image through camera capture image
			
			@Override
			public void onClick(View arg0) {
				 Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				 // Every capture writes to the same UPF.jpg in external storage, so a new photo
				 // replaces the old one.
				 Uri u=Uri.fromFile(new File(Environment.getExternalStorageDirectory(), 
			                "UPF.jpg"));
	             i.putExtra(MediaStore.EXTRA_OUTPUT,u);
	             // Stored before the camera starts because the result Intent is not read for the
	             // path. cameraImage decodes from this URI.
	             selectedImage=u;
	             startActivityForResult(i, IMAGE_CAPTURE);
				
			}
		});
		findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {//click on gallery image /*through go to gallery and chosre image */
			
			@Override
			public void onClick(View arg0) {
				Intent pickintent=new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pickintent, pick_gallery);
			}
		});
		
	}
	/** creates a timestamped "IMG_" file in the pictures folder; type 101 is an image */
	public static File getOutputMediaFile(int type){
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Hello Camera");
		 if (! mediaStorageDir.exists()){
		       if (! mediaStorageDir.mkdirs()){
		           Log.d("Hello Camera", "Oops! Failed create "
		                   + "Hello Camera" + " directory");
		           return null;
		       }
		   }
		 String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                 Locale.getDefault()).format(new Date());
         File mediaFile;
         if(type==101){
         mediaFile=new File(mediaStorageDir.getPath()+File.separator+"IMG_"+timeStamp+".jpg");
         }
         else {
			return null;
		}
         return mediaFile;
		
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the URIs saved in onSaveInstanceState under the same "file_uri" and
		// "selected_image" keys. The keys must match.
		fileUri=savedInstanceState.getParcelable("file_uri");
		selectedImage=savedInstanceState.getParcelable("selected_image");
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("file_uri", fileUri);
		outState.putParcelable("selected_image", selectedImage);
	}
	/**get image from camera and decode it at half size*/
	public void cameraImage(int resultCode,Intent data) throws IOException{
		String imgpath=getRealPathFromURI(selectedImage);
		BitmapFactory.Options options=new BitmapFactory.Options();
	         // inSampleSize 2 decodes every second pixel in each direction. A 4000x3000 photo
	         // becomes 2000x1500, a quarter of the memory.
	         options.inSampleSize=2;
	         // decodeFile returns null if the path cannot be decoded, and DisplayImage then shows
	         // no image.
	         photo=BitmapFactory.decodeFile(imgpath, options);
	         Intent i=new Intent(this,DisplayImage.class);
					startActivity(i);
	}
	/** chosen image from gallery decoded at half size */
	public void galleryImage(int resultCode,Intent data) throws IOException{
		// For a gallery pick, the chosen image URI comes from the result Intent and replaces
		// selectedImage.
		selectedImage=data.getData();
				String imgPath = getRealPathFromURI(selectedImage);
		         BitmapFactory.Options options=new BitmapFactory.Options();
		         options.inSampleSize=2;
		         photo=BitmapFactory.decodeFile(imgPath, options);
		         Intent i=new Intent(this,DisplayImage.class);
					startActivity(i);
	}
	/**returns a file URI for getOutputMediaFile */
	public Uri getOutputMediaFileUri(int type) {
		// getOutputMediaFile can return null, and that null is passed on to Uri.fromFile.
		return Uri.fromFile(getOutputMediaFile(type));
	}
	/**The image which we are selecting is in the form of URI
	 * we have to convert in file path;
	 * if there is no cursor the URI path is used; with no row or no data column it is null
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String res=null;
		Cursor cursor=getContentResolver().query(contentUri, null, null, null, null);
		if(cursor==null){
		 res=contentUri.getPath();
		}
		else
		{
			try{
				int column_index=cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if(cursor.moveToFirst() && column_index!=-1)
					res=cursor.getString(column_index);
			}finally{
				cursor.close();
			}
		}
		return res;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A camera result is used only on RESULT_OK. A gallery result is used whenever data is
		// non-null, whatever the result code.
		if(requestCode==IMAGE_CAPTURE && resultCode==RESULT_OK){
			try {
				cameraImage(resultCode,data);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(requestCode==pick_gallery && data!=null){
			try {
				galleryImage(resultCode, data);
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
		}

	@Override
	public void onBackPressed() {// to move to startf clasd whne we press on back button
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(),Startf.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
