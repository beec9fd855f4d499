/*
 * Shows the landscape opening screen, starts the title music and wires two menu buttons, each of
 * which starts the next screen, releases the player and finishes this activity. A license check
 * starts at the end of onCreate and again from the check button or the retry dialog. The licensing
 * library reports through MyLicenseCheckerCallback, which posts every screen update through
 * mHandler. Dialog id 1 means "offer a retry" and any other id means "offer to buy".
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;

/**
 * Opening screen in landscape orientation: plays the title music, checks the
 * license and offers menu buttons leading to the welcome and sign-in screens.
 * 
 * @see Activity
 * @see MediaPlayer
 * @see Button
 * 
 */

public class LifeGoesOnAndroidActivity extends Activity {

	AlertDialog alert;
	Button button1;
	Button button2;
	String mystr = "AB";
	private MediaPlayer mediaPlayer;
	/**
	 * Static, so it is replaced by a fresh instance each time onCreate runs.
	 */
	static LifeGO lifeGO;

	private TextView mStatusText;
	private Button mCheckLicenseButton;

	/**
	 * Created in onCreate before the first doCheck; doCheck would fail on null otherwise.
	 */
	private LicenseChecker mChecker;
	private LicenseCheckerCallback mLicenseCheckerCallback;
	private Handler mHandler;

	// Salt for the license obfuscator (placeholder bytes) and the BASE64
	// encoded license public key (placeholder).
	private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

	OnClickListener LicenseListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			doCheck();
		}
	};
	/**
	 * Starts welcomeactivity2, then finish() removes this screen, so Back does not return to it.
	 */
	OnClickListener button1Listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setContentView(R.layout.startup);
			System.out.println("activity ");
			Intent intent = new Intent(v.getContext(), welcomeactivity2.class);
			startActivity(intent);
			System.out.println("MOVING ON");
			// Releasing here stops the music as the next screen opens, instead of waiting for
			// onDestroy.
			if (mediaPlayer != null) mediaPlayer.release();
			finish();

		}
	};
	/**
	 * Same as button1Listener, but opens SignInActivity.
	 */
	OnClickListener button2Listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setContentView(R.layout.startup);
			System.out.println("activity ");
			Intent intent = new Intent(v.getContext(), SignInActivity.class);

			startActivity(intent);
			System.out.println("MOVING ON");
			if (mediaPlayer != null) mediaPlayer.release();
			finish();

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.open);

		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.shades64a);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Must follow setContentView, since the buttons are looked up in the open layout.
		findAllViewsById();
		// A failed playback is only logged, so the screen still comes up.
		try {
			playLocalAudio();
		} catch (Exception e) {
			e.printStackTrace();
		}
		button1.setOnClickListener(button1Listener);
		button2.setOnClickListener(button2Listener);

		lifeGO = new LifeGO();
		mStatusText = (TextView) findViewById(R.id.sstatus_text);
		mCheckLicenseButton = (Button) findViewById(R.id.scheck_license_button);
		mCheckLicenseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				doCheck();
			}
		});
		// Created on the main thread, so the runnables posted to it run on the UI thread.
		mHandler = new Handler();

		String deviceId = Secure.getString(getContentResolver(),
				Secure.ANDROID_ID);
		// Construct the LicenseCheckerCallback. The library calls this when done.
		mLicenseCheckerCallback = new MyLicenseCheckerCallback();
		// Construct the LicenseChecker with a Policy.
		mChecker = new LicenseChecker(this, new ServerManagedPolicy(this,
				new AESObfuscator(SALT, getPackageName(), deviceId)),
				BASE64_PUBLIC_KEY); // Your public licensing key.
		System.out.println("Checker");
		// Comes last because doCheck uses mChecker, mStatusText and mCheckLicenseButton, all set
		// above.
		doCheck();
	}

	/**
	 * Playing Title Music using MediaPlayer
	 */
	private void playLocalAudio() throws Exception {

		// create() returns an already prepared player, or null on failure; a null makes start()
		// throw, which onCreate catches.
		mediaPlayer = MediaPlayer.create(this, R.raw.elders);
		mediaPlayer.start(); // no need to call prepare(); create() does that for
								// you

	}

	/**
	 * Finds the menu buttons.
	 */

	private void findAllViewsById() {
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
	}

	static void gotit() {
		System.out.println("GOTIT " + glXml.M1);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// With id 1, the positive button reruns the check; with any other id, it opens the store
		// page for this package. Quit always finishes.
		final boolean bRetry = id == 1;
		return new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setMessage(
						bRetry ? R.string.unlicensed_dialog_retry_body
								: R.string.unlicensed_dialog_body)
				.setPositiveButton(
						bRetry ? R.string.retry_button : R.string.buy_button,
						new DialogInterface.OnClickListener() {
							boolean mRetry = bRetry;

							public void onClick(DialogInterface dialog,
									int which) {
								if (mRetry) {
									doCheck();
								} else {
									Intent marketIntent = new Intent(
											Intent.ACTION_VIEW, Uri
													.parse("http://market.android.com/details?id="
															+ getPackageName()));
									startActivity(marketIntent);
								}
							}
						})
				.setNegativeButton(R.string.quit_button,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						}).create();
	}

	/**
	 * Hides and disables the check button so that a second check cannot start while one is
	 * pending. checkAccess returns at once, and the answer arrives later in the callback.
	 */
	private void doCheck() {
		System.out.println("Do Check");
		mCheckLicenseButton.setEnabled(false);
		mCheckLicenseButton.setVisibility(View.INVISIBLE);
		setProgressBarIndeterminateVisibility(true);
		mStatusText.setText(R.string.checking_license);
		mChecker.checkAccess(mLicenseCheckerCallback);
		System.out.println("ACCESS");

	}

	/**
	 * Undoes what doCheck changed: shows the result and the button again and stops the spinner.
	 */
	private void displayResult(final String result) {
		mHandler.post(new Runnable() {
			public void run() {
				mStatusText.setText(result);
				mStatusText.setVisibility(View.VISIBLE);
				mCheckLicenseButton.setVisibility(View.VISIBLE);
				setProgressBarIndeterminateVisibility(false);
				mCheckLicenseButton.setEnabled(true);
			}
		});
	}

	private void displayDialog(final boolean showRetry) {
		mHandler.post(new Runnable() {
			public void run() {
				setProgressBarIndeterminateVisibility(false);
				// Passes 1 for a retry dialog and 0 for a buy dialog, which onCreateDialog builds.
				showDialog(showRetry ? 1 : 0);
				mCheckLicenseButton.setVisibility(View.VISIBLE);
				mCheckLicenseButton.setEnabled(true);
				System.out.println("SHOW");
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the licensing library release what it holds for the check.
		mChecker.onDestroy();
		// Leaving by back stops the music too; the buttons have released it already.
		if (mediaPlayer != null) mediaPlayer.release();
	}

	/**
	 * Each method returns early while the activity is finishing, so it never touches views that
	 * are going away.
	 */
	private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
		public void allow(int policyReason) {
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}
			displayResult(getString(R.string.allow));
		}

		public void dontAllow(int policyReason) {
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}
			displayResult(getString(R.string.dont_allow));
			System.out.println("DO NOT ALLOW: " + policyReason);
			// Offer a retry when the policy asks for one, else offer to buy.
			displayDialog(policyReason == Policy.RETRY);
		}

		public void applicationError(int errorCode) {
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}
			System.out.println("ERROR");
			// Puts the numeric error code into the text of the application_error string resource.
			String result = String.format(getString(R.string.application_error),
					(Object) errorCode);
			displayResult(result);
		}
	}

}
