/*
 * Test helpers that act as Android for screens started for a result under Robolectric. open builds
 * the next pending child from its intent, back delivers the child's result code and data to the
 * parent, and run chains the two when the child has closed itself. pick drives long-press context
 * menus by item title, finishYear keeps opening and closing whatever LifeGO starts, and player
 * fills the Globals tables directly. Each helper idles the main looper after acting, so posted
 * work has run before the test checks anything.
 */
package zensatra.android.lgo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: runs the screens that a screen starts for a result, and picks context-menu items. */
final class Screens {
	private Screens() {
	}

	/** Builds the activity that the parent started for a result, as Android would start it. */
	static Activity open(Activity parent) throws Exception {
		// Taking the entry consumes it, so successive calls open successive screens; nextStarted
		// only peeks.
		ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
		assertNotNull("nothing was started for a result", started);
		@SuppressWarnings("unchecked")
		Class<Activity> type = (Class<Activity>) Class.forName(started.intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, started.intent).setup().get();
	}

	/** Hands the child's result back to the parent once the child has finished. */
	static void back(Activity parent, Activity child) {
		// Sends the child's own intent, result code and result data back, which reaches the
		// parent's onActivityResult.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Opens the next screen the parent started and, when it has closed itself, hands it back. */
	static Activity run(Activity parent) throws Exception {
		Activity child = open(parent);
		// A child that is still open is returned as it is; the caller must close it and call back
		// itself.
		if (child.isFinishing()) back(parent, child);
		return child;
	}

	/** Signs the player in and starts LifeGO, which loads the player's files (request 7). */
	static LifeGO startLife(String name) throws Exception {
		Globals.player = name;
		Globals.LIFENME = name;
		LifeGO life = Robolectric.buildActivity(LifeGO.class).setup().get();
		run(life);
		return life;
	}

	/** Long-presses the view and picks the items with these titles, a submenu's title first. */
	static void pick(View view, String... titles) {
		view.performLongClick();
		ShadowLooper.idleMainLooper();
		for (String title : titles) {
			// Each title is looked up in the newest dialog, so a submenu opened by the previous
			// click is searched next; when titles repeat, the last match wins.
			AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
			ListAdapter items = menu.getListView().getAdapter();
			int found = -1;
			for (int i = 0; i < items.getCount(); i++) {
				if (title.equals(String.valueOf(((MenuItem) items.getItem(i)).getTitle()))) found = i;
			}
			if (found < 0) throw new AssertionError("no menu item " + title);
			shadowOf(menu.getListView()).performItemClick(found);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Answers every screen of the year that LifeGO opens with its Done button; returns what opened. */
	static List<Class<?>> finishYear(LifeGO life) throws Exception {
		List<Class<?>> opened = new ArrayList<Class<?>>();
		// Stops once LifeGO has nothing pending; each back may start the next screen of the year.
		while (nextStarted(life) != null) {
			Activity child = open(life);
			opened.add(child.getClass());
			// Each screen type has its own Done button id, and any other screen is taken to use
			// dbutton.
			int done = child instanceof glEducDialog ? R.id.button5 : child instanceof glWork ? R.id.wdbutton
					: child instanceof glFAM ? R.id.fbutton5 : child instanceof glCrises ? R.id.crButton : R.id.dbutton;
			if (!child.isFinishing()) ((Button) child.findViewById(done)).performClick();
			back(life, child);
		}
		return opened;
	}

	/** Fills the tables as a loaded player's would be, at this age. */
	static void player(String name, String age) {
		Globals.player = name;
		Globals.LIFENME = name;
		Globals.AGE = age;
		Globals.pAGE = Integer.parseInt(age);
		// Every slot becomes "0", so values left by earlier tests cannot leak in.
		Arrays.fill(Globals.TBL, "0");
		Arrays.fill(Globals.STBL, "0");
		Arrays.fill(Globals.CTBL, "0");
		Arrays.fill(Globals.CLD, "0");
		Globals.TBL[15] = age;
		Globals.TBL[13] = "100";
		Globals.TBL[14] = "MALE";
		Globals.STBL[11] = " ";
		Globals.actOn = false;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Intent nextStarted(Activity activity) {
		ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
		return started == null ? null : started.intent;
	}
}
