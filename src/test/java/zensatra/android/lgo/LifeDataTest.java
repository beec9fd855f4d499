/*
 * Robolectric tests that drive LifeGO through Screens to create, reload and end a saved life,
 * checking the shared tables in Globals. Globals is static and outlives each test, so the setup
 * resets the sign-in sex and actOn before every test. Each test uses its own player name, which
 * keeps the files each one writes apart.
 */
package zensatra.android.lgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start or resume a life, a new life, stop and save. */
@RunWith(RobolectricTestRunner.class)
public class LifeDataTest {

	@Before
	public void fresh() {
		Globals.pSex = "NONE";
		Globals.actOn = false;
	}

	@Test
	public void aNewNameGetsItsOwnFilesAndTheOpeningDialog() throws Exception {
		LifeGO life = Screens.startLife("ANN");
		// Each new name gets four files, named from the lower-cased player name plus a fixed
		// suffix.
		for (String file : new String[] { "annbio.xml", "annstat.xml", "annagep.xml", "annhist.xml" }) {
			assertTrue(file, life.getFileStreamPath(file).exists());
		}
		assertTrue(LifeGO.alert.isShowing());
		assertEquals("17", Globals.TBL[15]);
		assertEquals("HIGH", Globals.STBL[1]);
		assertEquals("70", Globals.HTBL[105]);
		assertEquals("90", Globals.xtbl[2]);
	}

	@Test
	public void newLifeSetsAgeSexLifespanGoalsAndBirthAndOpensEducation() throws Exception {
		LifeGO life = Screens.startLife("BEN");
		Screens.pick(life.findViewById(R.id.dButton), "New life (male)");
		assertEquals(4, glXml.XMLcodes);
		// Opens the screen started by the menu pick and hands its result back; LifeGO then starts
		// the education screen checked below.
		Screens.run(life);
		assertEquals("18", Globals.TBL[15]);
		assertEquals("MALE", Globals.TBL[14]);
		assertEquals("STUDEN", Globals.STBL[14]);
		assertTrue(Integer.parseInt(Globals.TBL[13]) <= 100);
		assertTrue(Integer.parseInt(Globals.TBL[11]) < 10 && Integer.parseInt(Globals.TBL[12]) < 10);
		// Calendar months count from zero, hence the +1; the expected birth date is today's month
		// and day in the year 18 before this one.
		Calendar today = Calendar.getInstance();
		assertEquals((today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DATE) + "/"
				+ (today.get(Calendar.YEAR) - 18), Globals.CLD[17]);
		assertEquals(glEducDialog.class.getName(), Screens.nextStarted(life).getComponent().getClassName());
	}

	@Test
	public void everyLifespanRollSetsTheAgeAtDeathAndEveryIntelligenceCanBeDrawn() throws Exception {
		LifeGO life = Screens.startLife("EVA");
		Globals.RNBR[16] = 50;
		String[][] lifespans = { { "2", "35" }, { "3", "45" }, { "6", "55" } };
		// Each pair is a forced RNBR[28] value and the TBL[13] it must yield; TBL[15] goes back to
		// 17 before every pass, so each pass starts alike.
		for (String[] lifespan : lifespans) {
			Globals.TBL[15] = "17";
			Globals.TBL[13] = "0";
			Globals.RNBR[28] = Integer.parseInt(lifespan[0]);
			life.showMenuReturn();
			assertEquals(lifespan[1], Globals.TBL[13]);
		}
		// The intelligence pick is random, so up to 60 passes are made; the test fails only if
		// none of them gives GENIUS.
		for (int tries = 0; tries < 60 && !"GENIUS".equals(Globals.TBL[1]); tries++) {
			Globals.TBL[15] = "17";
			life.showMenuReturn();
		}
		assertEquals("GENIUS", Globals.TBL[1]);
	}

	@Test
	public void stopSavesTheTablesAndTheSameNameResumesThere() throws Exception {
		LifeGO life = Screens.startLife("CAL");
		Screens.pick(life.findViewById(R.id.dButton), "New life (female)");
		Screens.run(life);
		// Drops the education screen that the new life started, so the next run opens the screen
		// that Stop starts.
		shadowOf(life).getNextStartedActivityForResult();
		Globals.TBL[22] = "12";
		Screens.pick(life.findViewById(R.id.dButton), "Stop");
		Screens.run(life);
		assertTrue(life.isFinishing());

		// Blanking these proves that the values seen after the restart come from the saved files.
		Globals.TBL[15] = "0";
		Globals.TBL[14] = "0";
		Screens.startLife("CAL");
		assertEquals("18", Globals.TBL[15]);
		assertEquals("FEMALE", Globals.TBL[14]);
		assertEquals("12", Globals.TBL[22]);
	}

	@Test
	public void aLifeSavedAsDiedShowsItsNoticeOnTheNextStart() throws Exception {
		LifeGO life = Screens.startLife("DOT");
		Globals.TBL[13] = "DIED";
		Screens.pick(life.findViewById(R.id.dButton), "Stop");
		Screens.run(life);

		LifeGO next = Screens.startLife("DOT");
		assertEquals(View.VISIBLE, next.findViewById(R.id.textViewS1).getVisibility());
		assertTrue(Screens.text(next, R.id.textViewS1).startsWith("Sorry, DOT died some time ago."));
	}
}
