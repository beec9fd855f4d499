/*
 * Shows a landscape welcome screen and plays the bolero resource. Its button opens SignInActivity,
 * stops the music and finishes this screen, and onDestroy releases the player on any other exit.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class welcomeactivity2 extends Activity{

	  Button button3;
	private MediaPlayer mediaPlayer;
	@Override
	public void onCreate(Bundle savedInstanceState){
	   super.onCreate(savedInstanceState);
	   requestWindowFeature(Window.FEATURE_LEFT_ICON);
	   setContentView(R.layout.main1);
	   getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.shades64a);
	   
	   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
       try {
           // A playback failure is printed and the screen carries on without music.
           playLocalAudio();
       } catch (Exception e) {
           e.printStackTrace();
       }
	   
	   // This local shadows the field button3, so the listener is attached only through the local.
	   Button button3 = (Button) findViewById(R.id.button3);
	   button3.setOnClickListener(
	                        new View.OnClickListener() {

	   @Override
	   public void onClick(View v) {


	 Intent k = new Intent(v.getContext(), SignInActivity.class);
	 startActivity(k);
	 
	 // If playLocalAudio failed, mediaPlayer may be null.
	 if (mediaPlayer != null) mediaPlayer.release();
	 finish();
	}
	   });

	}   
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving by back, or the landscape switch recreating the screen, stops the music too.
		if (mediaPlayer != null) mediaPlayer.release();
	}
	   private void playLocalAudio() throws Exception {
	       // MediaPlayer.create returns null when it cannot prepare the resource; start() then
	       // throws, and onCreate catches that.
	       mediaPlayer = MediaPlayer.create(this, R.raw.bolero);

	       mediaPlayer.start();
	       
	   }
}
