/*
 * Robolectric tests of the statistics screen reached from LifeGO's menu, the chart built from the
 * history table, the what's-next menu and the bio test screen. history fills Globals.HTBL with 27
 * rows of four slots directly, so the chart tests need no played years. The chart is checked two
 * ways: by counting yellow pixels in a native-mode drawing, and by reading its points through the
 * private getResults.
 */
package zensatra.android.lgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Statistics, the progress chart, the what's-next menu and the bio test screen. */
@RunWith(RobolectricTestRunner.class)
public class StatsAndChartTest {

	@Test
	public void statisticsShowTheBioTableSetTheGoalsAndLeadToFinances() throws Exception {
		LifeGO life = Screens.startLife("STAN");
		Screens.pick(life.findViewById(R.id.dButton), "Statistics");
		Activity bio = Screens.open(life);
		assertEquals(glBio.class, bio.getClass());
		assertEquals("STAN", Screens.text(bio, R.id.editTextT1));
		assertEquals("17", Screens.text(bio, R.id.editTextT2));
		assertEquals("HIGH", Screens.text(bio, R.id.editText14x1));
		Screens.pick(bio.findViewById(R.id.button2), "Choose First Goal in Life", "Make tons of money");
		Screens.pick(bio.findViewById(R.id.button3), "Choose Second Goal in Life", "To help and serve others");
		assertEquals("6", Globals.TBL[11]);
		assertEquals("9", Globals.TBL[12]);
		assertEquals("Make tons of money", Screens.text(bio, R.id.editTextS3x1));
		assertEquals("To help and serve others", Screens.text(bio, R.id.editTextS3x2));
		((Button) bio.findViewById(R.id.button1)).performClick();
		assertTrue(bio.isFinishing());
		// Closing the bio screen and handing its result back makes LifeGO start the finance
		// screen.
		Screens.back(life, bio);
		assertEquals(glFin.class, Screens.open(life).getClass());
	}

	private static void history(String age) {
		Screens.player("CHAD", age);
		// Row r fills HTBL[4r+1] to HTBL[4r+4] with age 18+2r, income 20000+1500r, 0 and r; row 5,
		// for instance, is 28, 27500, 0, 5.
		for (int row = 0; row < 27; row++) {
			Globals.HTBL[row * 4 + 1] = Integer.toString(18 + 2 * row);
			Globals.HTBL[row * 4 + 2] = Integer.toString(20000 + 1500 * row);
			Globals.HTBL[row * 4 + 3] = "0";
			Globals.HTBL[row * 4 + 4] = Integer.toString(row);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theChartOpensAboveTwentyFourAndDrawsTheHistoryRows() throws Exception {
		LifeGO life = Screens.startLife("CHAD");
		history("24");
		Screens.pick(life.findViewById(R.id.dButton), "Chart", "Income");
		// At age 24 picking the chart starts nothing; at 30 it opens.
		assertNull(Screens.nextStarted(life));

		history("30");
		Screens.pick(life.findViewById(R.id.dButton), "Chart", "Income");
		Activity chart = Screens.open(life);
		assertEquals(ChartActivity.class, chart.getClass());
		// The chart view is the first child of the activity's content frame.
		View view = ((ViewGroup) chart.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
		view.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 640, 400);
		view.draw(new Canvas(picture));
		int line = 0;
		for (int x = 0; x < 640; x++) {
			for (int y = 0; y < 400; y++) {
				if (picture.getPixel(x, y) == Color.YELLOW) line++;
			}
		}
		// In ProgressChart only the line and the dots are painted yellow, so more than 100 yellow
		// pixels shows the points were drawn.
		assertTrue(line > 100);
	}

	@Test
	public void theChartPointsAreTheAgesAndValuesOfTheHistoryRows() {
		history("30");
		Globals.chartI = true;
		Globals.chartS = false;
		ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
		List<Result> income = ReflectionHelpers.callInstanceMethod(chart, "getResults");
		// Six points come back, the rows with ages 18 to 28, with the player's age set to 30.
		assertEquals(6, income.size());
		for (int row = 0; row < 6; row++) {
			assertEquals(18 + 2 * row, income.get(row).age, 0);
			// Income is charted in whole thousands, floor(income / 1000): row 1's 21500 gives 21.
			assertEquals(Math.floor((20000 + 1500 * row) / 1000.0), income.get(row).value, 0);
		}
		Globals.chartI = false;
		Globals.chartS = true;
		List<Result> score = ReflectionHelpers.callInstanceMethod(chart, "getResults");
		// The score series reads the fourth slot, which history sets to the row number, so point 5
		// has value 5.
		assertEquals(5, score.get(5).value, 0);
	}

	@Test
	public void whatsNextSetsTheChoiceAndCloses() {
		// Continue is the first item and gives 1; EXIT, the fourth, gives 5.
		int[] choices = { 1, 0, 0, 5 };
		// Steps through items 0 and 3 only, Continue and EXIT.
		for (int item = 0; item < 4; item += 3) {
			showMenu menu = Robolectric.buildActivity(showMenu.class).setup().get();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			shadowOf(dialog.getListView()).performItemClick(item);
			ShadowLooper.idleMainLooper();
			assertEquals(choices[item], glXml.M1);
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void bioTestScreenShowsItsDialogAndItsGoalMenuSetsAGoal() {
		Globals.TBL[12] = "0";
		testXml test = Robolectric.buildActivity(testXml.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Screens.pick(test.findViewById(R.id.button2), "Choose First Goal in Life", "Have a happy family life");
		assertEquals("2", Globals.TBL[12]);
		// GMSG[9] is the menu title for the goal stored as 9.
		Screens.pick(test.findViewById(R.id.button2), "Choose First Goal in Life", Globals.GMSG[9]);
		assertEquals("9", Globals.TBL[12]);
		// After the second pick, the dialog shown on opening is closed.
		assertFalse(dialog.isShowing());
	}
}
