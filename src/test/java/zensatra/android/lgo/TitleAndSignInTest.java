/*
 * Robolectric tests of the title screen, its licence check, the welcome screen and sign-in. The
 * setup registers a create listener that records every MediaPlayer a screen makes in players, in
 * creation order. It also gives each data source an empty media info so the shadow player can
 * play. Screens opened with a plain start, not for a result, are read back through started, which
 * consumes the pending intent. Globals.player starts null, so the quit test can show that sign-in
 * stored nothing.
 */
package zensatra.android.lgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Title screen, licence check, welcome screen and sign-in. */
@RunWith(RobolectricTestRunner.class)
public class TitleAndSignInTest {
	/**
	 * Filled by the create listener, and cleared by hand when one test builds several screens.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void knowTheMusic() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Globals.player = null;
		Globals.pSex = "NONE";
	}

	/**
	 * Passes only when exactly one player was made, from this raw resource, and it was started.
	 */
	private void assertPlaying(int rawId) {
		assertEquals(1, players.size());
		assertEquals(rawId, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	private static Class<?> started(Activity activity) throws Exception {
		return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void titleScreenPlaysMusicAndItsButtonsOpenWelcomeAndSignIn() throws Exception {
		int[] buttons = { R.id.button1, R.id.button2 };
		Class<?>[] screens = { welcomeactivity2.class, SignInActivity.class };
		// Pass 0 presses button1 and expects the welcome screen; pass 1 presses button2 and
		// expects sign-in.
		for (int i = 0; i < 2; i++) {
			players.clear();
			LifeGoesOnAndroidActivity title = Robolectric.buildActivity(LifeGoesOnAndroidActivity.class).setup().get();
			assertPlaying(R.raw.elders);
			((Button) title.findViewById(buttons[i])).performClick();
			assertEquals(screens[i], started(title));
			// END means the player was released when the screen moved on.
			assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
			assertTrue(title.isFinishing());
		}
	}

	@Test
	public void licenceIsRefusedAndTheDialogOffersBuyAndQuit() {
		LifeGoesOnAndroidActivity title = Robolectric.buildActivity(LifeGoesOnAndroidActivity.class).setup().get();
		// The licence check answers through the main looper, so the looper must be idled before
		// the status text and dialog are read.
		ShadowLooper.idleMainLooper();
		TextView status = title.findViewById(R.id.sstatus_text);
		assertEquals(title.getString(R.string.dont_allow), status.getText().toString());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(title.getString(R.string.unlicensed_dialog_title), shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent store = shadowOf(title).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The buy button opens the store page for this app's package.
		assertTrue(store.getDataString().endsWith("details?id=zensatra.android.lgo"));

		// The check button checks again and is refused again.
		status.setText("");
		// The status was blanked just above, so the refusal seen below must have been written
		// again by this check.
		Button check = title.findViewById(R.id.scheck_license_button);
		check.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(title.getString(R.string.dont_allow), status.getText().toString());
		// The button is left enabled after the refusal, so the player can check again.
		assertTrue(check.isEnabled());

		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The quit button of the dialog raised by the re-check finishes the activity.
		assertTrue(title.isFinishing());
	}

	@Test
	public void welcomeScreenPlaysMusicAndOpensSignIn() throws Exception {
		welcomeactivity2 welcome = Robolectric.buildActivity(welcomeactivity2.class).setup().get();
		assertPlaying(R.raw.bolero);
		((Button) welcome.findViewById(R.id.button3)).performClick();
		assertEquals(SignInActivity.class, started(welcome));
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void leavingAMusicScreenStopsItsMusicAndNoMusicStopsNothing() throws Exception {
		// Destroying either screen without pressing a button must still end its player.
		Robolectric.buildActivity(LifeGoesOnAndroidActivity.class).setup().destroy();
		Robolectric.buildActivity(welcomeactivity2.class).setup().destroy();
		assertEquals(2, players.size());
		for (ShadowMediaPlayer player : players) assertEquals(ShadowMediaPlayer.State.END, player.getState());

		// Without a player the buttons still lead on.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
		LifeGoesOnAndroidActivity title = Robolectric.buildActivity(LifeGoesOnAndroidActivity.class).setup().get();
		((Button) title.findViewById(R.id.button1)).performClick();
		assertEquals(welcomeactivity2.class, started(title));
		welcomeactivity2 welcome = Robolectric.buildActivity(welcomeactivity2.class).setup().get();
		((Button) welcome.findViewById(R.id.button3)).performClick();
		assertEquals(SignInActivity.class, started(welcome));
	}

	@Test
	public void signInKeepsTheCapitalisedNameAndSexAndOpensLifeGO() throws Exception {
		SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
		((EditText) signIn.findViewById(R.id.editTextp)).setText("ann");
		((RadioButton) signIn.findViewById(R.id.radio1)).performClick();
		((Button) signIn.findViewById(R.id.startbutton2)).performClick();
		// The typed "ann" is kept as "ANN" in both name fields, and radio1 stands for FEMALE.
		assertEquals("ANN", Globals.player);
		assertEquals("ANN", Globals.LIFENME);
		assertEquals("FEMALE", Globals.pSex);
		assertEquals(LifeGO.class, started(signIn));
		assertTrue(signIn.isFinishing());
	}

	@Test
	public void signInQuitKeepsNothing() {
		SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
		((EditText) signIn.findViewById(R.id.editTextp)).setText("bob");
		((Button) signIn.findViewById(R.id.startbutton1)).performClick();
		// Quitting leaves Globals.player at the null the setup put there.
		assertNull(Globals.player);
		assertNull(shadowOf(signIn).getNextStartedActivity());
		assertTrue(signIn.isFinishing());
	}
}
