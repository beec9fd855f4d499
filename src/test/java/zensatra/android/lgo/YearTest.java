/*
 * Robolectric tests of one year of play and of each screen a year can open: education, work,
 * family, crises and finance. Most tests skip LifeGO: they fill the Globals tables through
 * Screens.player and small setup helpers, build the one screen with no intent, then read its text
 * and the tables. Many events are random, so those tests repeat their setup in a bounded loop
 * until the wanted message appears, failing only if it never does. The setup resets the static
 * state these screens share, glFAM.fallThru included, before every test.
 */
package zensatra.android.lgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A year of life and its education, work, family, crises and finance screens. */
@RunWith(RobolectricTestRunner.class)
public class YearTest {

	@Before
	public void fresh() {
		Globals.pSex = "NONE";
		Globals.actOn = false;
		// Reset because the divorce tests assert the value a divorce leaves here.
		Globals.DM = 0;
		glFAM.fallThru = true;
	}

	private static <T extends Activity> T screen(Class<T> type) {
		// Builds the screen with the default intent and runs it to resumed, so it sees only the
		// Globals state set beforehand.
		return Robolectric.buildActivity(type).setup().get();
	}

	private static void click(Activity activity, int id) {
		((Button) activity.findViewById(id)).performClick();
		// Idles so anything the click posts, such as finishing, has run before the asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void aYearPassesThroughTheScreensAndWritesItsHistoryRow() throws Exception {
		LifeGO life = Screens.startLife("YEAR");
		View destiny = life.findViewById(R.id.dButton);
		Screens.pick(destiny, "New life (male)");
		// The new-life pick starts a first screen; handing its result back makes LifeGO start the
		// education screen that begins the year.
		Screens.run(life);
		List<Class<?>> opened = Screens.finishYear(life);
		assertTrue(opened.contains(glEducDialog.class));
		assertTrue(opened.contains(glFin.class));
		// One year on the age is 19, and the first history row, HTBL[1] to HTBL[4], holds the
		// year's STBL[26], STBL[27] and TBL[22] in slots 2 to 4.
		assertEquals("19", Globals.TBL[15]);
		assertEquals("5", Globals.TBL[22]);
		assertEquals(Globals.STBL[26], Globals.HTBL[2]);
		assertEquals(Globals.STBL[27], Globals.HTBL[3]);
		assertEquals(Globals.TBL[22], Globals.HTBL[4]);

		Screens.pick(destiny, "Life");
		// The year at 20 opens no finance screen and the year at 21 does; that later year writes
		// the second row, whose salary slot is HTBL[6].
		assertFalse(Screens.finishYear(life).contains(glFin.class));
		assertEquals("20", Globals.TBL[15]);
		Screens.pick(destiny, "Life");
		assertTrue(Screens.finishYear(life).contains(glFin.class));
		assertEquals("21", Globals.TBL[15]);
		assertEquals(Globals.STBL[26], Globals.HTBL[6]);

		// Once marked dead, the next Life pick shows the notice, opens no education screen and
		// finishes LifeGO.
		Globals.TBL[13] = "DIED";
		Screens.pick(destiny, "Life");
		assertTrue(Screens.text(life, R.id.textViewS1).startsWith("WE'RE SORRY, YEAR HAS RECENTLY PASSED AWAY"));
		assertFalse(Screens.finishYear(life).contains(glEducDialog.class));
		assertTrue(life.isFinishing());
	}

	@Test
	public void aYearWithNoWorkEventStillRollsTheFamilyStage() throws Exception {
		LifeGO life = Screens.startLife("ROLL");
		Globals.STBL[14] = "business";
		Globals.STBL[20] = "?";
		glXml.M2 = 1;
		LifeGO.CAREER = "-1";
		// doCycle is called directly with the career at -1 and STBL[20] at "?"; even with no work
		// event, the family screen must be started.
		life.doCycle();
		Globals.PC[4] = false;
		assertEquals(glFAM.class.getName(), Screens.nextStarted(life).getComponent().getClassName());
	}

	private static void highSchoolSenior() {
		// A 20-year-old high-school student, which makes the education screen open with a
		// graduation.
		Screens.player("ED", "20");
		Globals.STBL[1] = "HIGH";
		Globals.STBL[14] = "STUDEN";
		Globals.STBL[16] = "AVERAGE";
		Globals.TBL[1] = "AVERAGE";
		Globals.TBL[6] = "EASY GOING";
		Globals.TBL[7] = "AVERAGE";
		Globals.TBL[8] = "MUSIC-DANCE";
		Globals.TBL[10] = "50-75k";
	}

	@Test
	public void graduationOffersCollegeTradeSchoolWorkOrNothing() {
		// Each pair is a submenu title and the item picked in it from button1's long-press menu.
		String[][] choices = { { "COLLEGE", "LAW" }, { "Trade School", "COMPUTERS" }, { "WORK/JOB", "medical" },
				{ "DO NOTHING", "TRAVEL SOME" } };
		for (String[] choice : choices) {
			highSchoolSenior();
			glEducDialog educ = screen(glEducDialog.class);
			assertTrue(Screens.text(educ, R.id.textViewE3).startsWith("CONGRATULATIONS!!!"));
			// Opening the screen already moves STBL[1] from HIGH to COLL, before any pick.
			assertEquals("COLL", Globals.STBL[1]);
			Screens.pick(educ.findViewById(R.id.button1), choice);
			if (choice[0].equals("COLLEGE")) {
				assertEquals("LAW", Globals.STBL[13]);
				assertTrue(Screens.text(educ, R.id.textViewE3).startsWith("A WISE CHOICE"));
			} else if (choice[0].equals("Trade School")) {
				// Trade school also stores the trade, and STBL[17] takes the player's age, 20.
				assertEquals("TRADE", Globals.STBL[1]);
				assertEquals("COMPUTERS", Globals.STBL[12]);
				assertEquals("20", Globals.STBL[17]);
			} else if (choice[0].equals("WORK/JOB")) {
				assertEquals("WORK", Globals.STBL[1]);
				assertEquals("medical", Globals.STBL[14]);
				assertEquals("jr. technician", Globals.STBL[13]);
				// A job in medical starts as jr. technician on 15000.
				assertEquals("15000", Globals.STBL[26]);
			} else {
				// Doing nothing is refused and puts the player in construction as a tradesman.
				assertEquals("construction", Globals.STBL[14]);
				assertEquals("tradesman", Globals.STBL[13]);
				assertTrue(Screens.text(educ, R.id.textViewE3).startsWith("SORRY, WRONG CHOICE. MUST WORK."));
			}
			// Set before Done, so the assert after it shows that Done clears the flag.
			Globals.actOn = true;
			click(educ, R.id.button5);
			assertTrue(educ.isFinishing());
			assertFalse(Globals.actOn);
		}
	}

	/** A first-year college student: no graduation falls due this year. */
	private static void collegeStudent() {
		Screens.player("ED", "19");
		Globals.STBL[1] = "COLL";
		Globals.STBL[14] = "STUDEN";
		Globals.STBL[17] = "18";
	}

	@Test
	public void poorGradesBringWarningsAndSportsAnAward() {
		String[] warnings = { "ACADEMIC ADMINISTRATIVE WARNING!", "SECOND WARNING!" };
		String stage = "0";
		// Each pass starts from the last stage reached, kept in stage, and lazy poor grades may
		// move STBL[10] on; the loop ends at SECOND or after 60 passes.
		for (int tries = 0; tries < 60 && !stage.equals("SECOND"); tries++) {
			collegeStudent();
			Globals.STBL[10] = stage;
			Globals.TBL[6] = "LAZY";
			Globals.TBL[7] = "POOR";
			String shown = Screens.text(screen(glEducDialog.class), R.id.textViewE3);
			if (!Globals.STBL[10].equals(stage)) {
				assertTrue(shown.startsWith(warnings[0]));
				// Every warning message opens with the first text; the second-warning line appears
				// only when the stage was already FIRST.
				assertEquals(stage.equals("FIRST"), shown.contains(warnings[1]));
				stage = Globals.STBL[10];
			}
		}
		assertEquals("SECOND", stage);

		// Sports bring the athletic honours, top grades the honour society.
		String[][] awards = { { "SPORTS", "AVERAGE", "WE ARE HAPPY TO ANNOUNCE THAT YOU HAVE BEEN AWARDED TOP ATHELETIC" },
				{ "MUSIC-DANCE", "EXCELLENT", "YOU HAVE BEEN ACCEPTED INTO THE TOP HONOR SOCIETY" } };
		for (String[] kind : awards) {
			boolean award = false;
			// Awards are random too, so each kind gets up to 30 fresh students.
			for (int tries = 0; tries < 30 && !award; tries++) {
				collegeStudent();
				Globals.TBL[8] = kind[0];
				Globals.TBL[7] = kind[1];
				award = Screens.text(screen(glEducDialog.class), R.id.textViewE3).startsWith(kind[2]);
			}
			assertTrue(kind[2], award);
			// Only the sports award writes SPORTS into STBL[11]; the honour society leaves the " "
			// that player() put there.
			assertEquals(kind[0].equals("SPORTS") ? "SPORTS" : " ", Globals.STBL[11]);
		}
	}

	@Test
	public void aGraduateWhoCannotGoToCollegeIsToldSoInTheDialog() {
		highSchoolSenior();
		// These two slots make college unavailable, so the alert explains why and STBL[8] is set
		// to SKIP.
		Globals.STBL[1] = "YES";
		Globals.STBL[2] = "NO";
		screen(glEducDialog.class);
		assertTrue(String.valueOf(shadowOf(glEducDialog.alert).getMessage()).startsWith("We are very sorry"));
		assertEquals("SKIP", Globals.STBL[8]);
	}

	private static void worker() {
		// A 30-year-old business clerk on 40000, bright and hard working.
		Screens.player("WES", "30");
		Globals.STBL[1] = "WORK";
		Globals.STBL[13] = "clerk";
		Globals.STBL[14] = "business";
		Globals.STBL[26] = "40000";
		Globals.TBL[1] = "BRIGHT";
		Globals.TBL[6] = "HARD WORKING";
		Globals.TBL[8] = "BUSINESS";
	}

	@Test
	public void theWorkEventShowsItsMessageAndChangesTheSalaryToMatch() {
		// Each pair is a message fragment and the salary it leaves from 40000: a raise gives 42000
		// (×1.05), a bonus 44000 (×1.1), a promotion 48400, and a warning leaves 40000.
		String[][] events = { { "RAISE TO", "42000" }, { "BONUS TO", "44000" }, { "PROMOTION TO senior staffer", "48400" },
				{ "CLOSE UP", "44000" }, { "terminated due to a layoff", "44000" }, { "LEAVING US", "44000" },
				{ "WE NEED TO TALK", "40000" }, { "Another day, another dollar.", "40000" } };
		// The loop runs at least 30 times, and keeps going up to 300 until the raise-plus-another
		// case has turned up.
		Set<String> seen = new HashSet<String>();
		// A raise roll under 40 brings a bonus, a quit or a closing as well, on top of the raise.
		for (int run = 0; run < 30 || (run < 300 && !seen.contains("RAISE and more")); run++) {
			worker();
			String shown = Screens.text(screen(glWork.class), R.id.textViewWm);
			String found = null;
			for (String[] event : events) {
				// Fragments are tried in table order and the first one found wins, so any message
				// containing RAISE TO counts as a plain raise.
				if (found == null && shown.contains(event[0])) {
					found = event[0];
					// The extra case: ACTS[1] records a raise while the message shows another
					// event; its salary of 46200 is 1.1 times the raised 42000.
					boolean more = Globals.ACTS[1].equals("RAISE") && !found.equals("RAISE TO");
					if (more) seen.add("RAISE and more");
					assertEquals(shown, more ? "46200" : event[1], Globals.STBL[26]);
				}
			}
			// Every roll must show one of the listed messages.
			assertTrue(shown, found != null);
			if (found.startsWith("PROMOTION")) assertEquals("senior staffer", Globals.STBL[13]);
			if (found.equals("WE NEED TO TALK")) assertEquals("FIRST", Globals.STBL[10]);
			seen.add(found);
		}
		assertTrue(seen.contains("RAISE and more"));
	}

	@Test
	public void workMenusChangeIndustryPositionAndTraits() {
		worker();
		glWork work = screen(glWork.class);
		View job = work.findViewById(R.id.jobbut);
		// Industry and position come from nested menus on the job button; posText then shows them
		// as industry / position.
		Screens.pick(job, "New Industry", "science");
		assertEquals("science", Globals.STBL[14]);
		Screens.pick(job, "New Position", "lab. Technician");
		assertEquals("lab. Technician", Globals.STBL[13]);
		assertEquals("science / lab. Technician", Screens.text(work, R.id.posText));
		Screens.pick(work.findViewById(R.id.persbut), "My Personality", "LAZY");
		Screens.pick(work.findViewById(R.id.persbut), "My Activities", "SPORTS");
		assertEquals("LAZY", Globals.TBL[6]);
		assertEquals("SPORTS", Globals.TBL[8]);
		assertEquals("LAZY", Screens.text(work, R.id.persText));
		Globals.actOn = true;
		click(work, R.id.wdbutton);
		assertTrue(work.isFinishing());
		assertFalse(Globals.actOn);
		assertEquals(2, glXml.M2);

		// One step up the ladder pays 1.05 times the salary.
		worker();
		work = screen(glWork.class);
		// Row 6 of jobsMatrix is taken as the business ladder; the test needs clerk in it with a
		// position after it, one column right.
		String[] business = glXml.jobsMatrix[6];
		int column = Arrays.asList(business).indexOf(Globals.STBL[13]);
		int salary = Integer.parseInt(Globals.STBL[26]);
		Screens.pick(work.findViewById(R.id.jobbut), "New Position", business[column + 1]);
		assertEquals(business[column + 1], Globals.STBL[13]);
		// The new salary is 1.05 times the old one, truncated to int: 40000 gives 42000.
		assertEquals(Integer.toString((int) (1.05 * salary)), Globals.STBL[26]);
	}

	@Test
	public void theScoreCountsEachGoalFactor() {
		Screens.player("SCO", "30");
		Globals.STBL[14] = "government";
		Globals.STBL[26] = "95000";
		Globals.ixOCCUP = 3;
		// TBL[11] selects which goal is scored: 1 here, 2 below.
		Globals.TBL[11] = "1";
		// President: the position plus 8 in government; the salary adds (6 + 9) / 2.
		assertEquals(3 + 8 + 7, glProc.getScore());
		// A happy family: 5, and 5 more when married.
		Globals.TBL[11] = "2";
		Globals.STBL[19] = "YES";
		assertEquals(10 + 7, glProc.getScore());
	}

	private static void single(String age) {
		// A single player of the given age on 40000, with TBL[16], TBL[17] and TBL[18] at NO, so
		// each test switches on only the family event it wants.
		Screens.player("FAY", age);
		Globals.STBL[26] = "40000";
		Globals.TBL[16] = "NO";
		Globals.TBL[17] = "NO";
		Globals.TBL[18] = "NO";
	}

	@Test
	public void aWeddingTakesTheSpouseAndRaisesTheIncome() {
		String shown = "";
		for (int tries = 0; tries < 80 && !shown.contains("WEDDING DAY"); tries++) {
			single("30");
			// TBL[16] at YES allows a wedding roll; up to 80 tries are made.
			Globals.TBL[16] = "YES";
			shown = Screens.text(screen(glFAM.class), R.id.textViewf3);
		}
		assertTrue(shown.startsWith("WE WISH YOU AND " + Globals.STBL[24] + "\r\nHAPPINESS ON YOUR WEDDING DAY!"));
		assertEquals("YES", Globals.STBL[19]);
		// After the wedding STBL[26] is 68000, which is 28000 above the player's 40000, and
		// TBL[20] holds 32000.
		assertEquals("68000", Globals.STBL[26]);
		assertEquals("32000", Globals.TBL[20]);
	}

	private static void answer(int button) {
		// Presses a button on the family screen's static yes/no dialog and lets the result run.
		glFAM.alertYN.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static glFAM pregnancy(boolean married) {
		for (int tries = 0; tries < 80; tries++) {
			single("30");
			Globals.TBL[17] = "YES";
			if (married) Globals.STBL[19] = "YES";
			glFAM family = screen(glFAM.class);
			// A pregnancy raises the yes/no dialog; without one, the setup is rolled again, up to
			// 80 times.
			if (glFAM.alertYN != null && glFAM.alertYN.isShowing()) return family;
		}
		throw new AssertionError("no pregnancy");
	}

	@Test
	public void aPregnancyIsAnsweredThroughItsDialogAndChoiceButtons() {
		glFAM family = pregnancy(true);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Screens.text(family, R.id.textViewf3).startsWith("You've made many people happy with your decision \r\nto keep the baby."));
		// STBL[20] at "?" marks a pending birth, the state aBirthFillsTheChildsSlots starts from.
		assertEquals("?", Globals.STBL[20]);
		assertEquals(View.INVISIBLE, family.findViewById(R.id.buttonf1).getVisibility());

		family = pregnancy(false);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Screens.text(family, R.id.textViewf3).startsWith("BAD NEWS FELLA!!"));
		// When unmarried, the four choice buttons appear; buttonf1 marries the other parent and
		// keeps the baby.
		for (int id : new int[] { R.id.buttonf1, R.id.buttonf2, R.id.buttonf3, R.id.buttonf5 }) {
			assertEquals(View.VISIBLE, family.findViewById(id).getVisibility());
		}
		click(family, R.id.buttonf1);
		assertEquals(View.INVISIBLE, family.findViewById(R.id.buttonf1).getVisibility());
		assertEquals("YES", Globals.STBL[19]);
		assertEquals("?", Globals.STBL[20]);
		assertTrue(Screens.text(family, R.id.textViewf3).contains("to both marry " + Globals.STBL[23] + " and to keep the baby"));

		// Keeping the baby without marrying leaves the player single.
		family = pregnancy(false);
		answer(DialogInterface.BUTTON_POSITIVE);
		click(family, R.id.buttonf2);
		assertEquals("0", Globals.STBL[19]);
		assertEquals("?", Globals.STBL[20]);
	}

	@Test
	public void theFirstFamilyEventIsRolledLikeTheOthers() {
		boolean missed = false;
		for (int tries = 0; tries < 20 && !missed; tries++) {
			single("30");
			Globals.STBL[21] = "YES";
			screen(glFAM.class);
			// STBL[25] left at "0" means the first family event was missed, which shows it is
			// rolled rather than certain.
			missed = Globals.STBL[25].equals("0");
		}
		assertTrue(missed);
	}

	private static glFAM divorce(String personality) {
		// Sets up a married 36-year-old with one child (CLD[16] is 1), KID in STBL[21] to STBL[23]
		// and TBL[18] at YES, retrying up to 400 times until a divorce raises the dialog.
		for (int tries = 0; tries < 400; tries++) {
			single("36");
			Globals.STBL[17] = "28";
			Globals.STBL[19] = "YES";
			Globals.TBL[18] = "YES";
			Globals.TBL[6] = personality;
			Globals.CLD[16] = "1";
			Globals.STBL[21] = Globals.STBL[22] = Globals.STBL[23] = "KID";
			glFAM family = screen(glFAM.class);
			if (glFAM.alertYN.isShowing()) return family;
		}
		throw new AssertionError("no divorce");
	}

	@Test
	public void aDivorceSplitsTheAssetsAndTheKidsAnswerIsApplied() {
		divorce("LAZY");
		// The marriage slot reads DIVORCED as soon as the dialog is up, before any answer.
		assertEquals("DIVORCED", Globals.STBL[19]);
		answer(DialogInterface.BUTTON_POSITIVE);
		// Answering the first question brings up a second one on the same dialog.
		assertTrue(glFAM.alertYN.isShowing());
		answer(DialogInterface.BUTTON_POSITIVE);
		// The lazy player answering yes twice ends with a 0.6 share and STBL[21] still KID; the
		// hard-working player answering no twice gets 0.7 and STBL[21] to STBL[23] blanked.
		assertEquals(0.6, Globals.DM, 1e-9);
		assertEquals("KID", Globals.STBL[21]);

		glFAM family = divorce("HARD WORKING");
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("OK, IT WILL BE 70% YOURS.", Screens.text(family, R.id.textViewf3));
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0.7, Globals.DM, 1e-9);
		for (int i = 21; i <= 23; i++) assertEquals(" ", Globals.STBL[i]);
	}

	@Test
	public void aBirthFillsTheChildsSlots() {
		single("31");
		Globals.TBL[17] = "YES";
		Globals.STBL[20] = "?";
		glFAM family = screen(glFAM.class);
		// The first child takes CLD[1] to CLD[3]: the age at birth (31), the name shown in the
		// greeting, and the sex; CLD[16] counts the children.
		assertEquals("1", Globals.CLD[16]);
		assertEquals("31", Globals.CLD[1]);
		assertTrue(Globals.CLD[3].equals("MALE") || Globals.CLD[3].equals("FEMALE"));
		assertTrue(Screens.text(family, R.id.textViewf3).startsWith("HI MOM AND DAD! IT'S ME, " + Globals.CLD[2] + "!"));
		assertEquals(" ", Globals.STBL[20]);
		Globals.actOn = true;
		click(family, R.id.fbutton5);
		assertTrue(family.isFinishing());
		assertFalse(Globals.actOn);

		// A fifth child never takes an older sibling's name, whatever name is tried first.
		for (int births = 0; births < 40; births++) {
			single("40");
			Globals.TBL[17] = "YES";
			Globals.STBL[20] = "?";
			Globals.RNBR[18] = 60;
			Globals.CLD[16] = "4";
			// Children's names sit three slots apart, at CLD[2], CLD[5], CLD[8] and CLD[11], so
			// the fifth child's name goes to CLD[14].
			Globals.CLD[2] = "MICHAEL";
			Globals.CLD[5] = "GEORGE";
			Globals.CLD[8] = "BOB";
			Globals.CLD[11] = "BILLY";
			screen(glFAM.class);
			// With the four older names taken, only SHANE or MATT may come out, in each of the 40
			// births.
			assertTrue(Globals.CLD[14], Globals.CLD[14].equals("SHANE") || Globals.CLD[14].equals("MATT"));
		}
	}

	@Test
	public void theCrisisRolledShowsItsMessageAndChangesTheTables() {
		// The bill pattern captures the cost; the fine pattern captures an amount that may have
		// thousands commas.
		Pattern bill = Pattern.compile("BILL COMES TO   \\$ (\\d+)\\.");
		Pattern fine = Pattern.compile("(fined|charged) \\$([\\d,]+)\\.00");
		Set<String> seen = new HashSet<String>();
		// Each of the 40 runs starts from 20000 cash, 750 in CTBL[1] and a 150000 home in
		// CTBL[13], and the crisis rolled is checked against its own changes.
		for (int run = 0; run < 40; run++) {
			Screens.player("CRIS", "40");
			Globals.STBL[26] = "48000";
			Globals.CTBL[12] = "20000";
			Globals.CTBL[1] = "750";
			Globals.CTBL[13] = "150000";
			Globals.xtbl[6] = "10";
			glCrises crises = screen(glCrises.class);
			String shown = Screens.text(crises, R.id.msgTextCr);
			Matcher m = bill.matcher(shown);
			Matcher f = fine.matcher(shown);
			if (m.find()) {
				int cost = Integer.parseInt(m.group(1));
				// Cash pays the bill and any rest goes to CTBL[24]: a 25000 bill leaves 0 cash and
				// 5000 there, and a 3000 bill leaves 17000 and 0.
				assertEquals(Math.max(0, 20000 - cost), Integer.parseInt(Globals.CTBL[12]));
				assertEquals(Math.max(0, cost - 20000), Integer.parseInt(Globals.CTBL[24]));
				seen.add("ill");
			} else if (shown.contains("HIV POSITIVE")) {
				assertEquals("HIV", Globals.TBL[23]);
				assertEquals("15000", Globals.CTBL[12]);
				seen.add("hiv");
			} else if (shown.contains("DID NOT PASS")) {
				assertEquals("REHAB1", Globals.TBL[24]);
				seen.add("rehab");
			} else if (shown.contains("PASSED AWAY") || shown.contains("KILLED")) {
				assertEquals("DIED", Globals.TBL[13]);
				seen.add("died");
			} else if (f.find()) {
				// The fine is added to the 750 in CTBL[1] once commas are stripped, so $1,200.00
				// makes 1950.
				assertEquals(750 + Integer.parseInt(f.group(2).replace(",", "")), Integer.parseInt(Globals.CTBL[1]));
				seen.add("hoa");
			} else {
				// With no crisis, TBL[13] and the cash stay as they were set.
				assertEquals("100", Globals.TBL[13]);
				assertEquals("20000", Globals.CTBL[12]);
			}
			Globals.actOn = true;
			click(crises, R.id.crButton);
			assertTrue(crises.isFinishing());
			assertFalse(Globals.actOn);
		}
		// At least one of the five crises must turn up in the 40 runs.
		assertFalse(seen.isEmpty());
	}

	private static void financePlayer(String cash) {
		Screens.player("FIN", "30");
		// INF of 0.05 lifts the 60000 salary to the 63,000 shown.
		Globals.INF = 0.05;
		Globals.STBL[14] = "business";
		Globals.STBL[26] = "60000";
		Globals.CTBL[12] = cash;
	}

	private static glFin finances(String cash, String home, String[] adjust) {
		financePlayer(cash);
		// A home brings a 90000 loan in CTBL[19] and a 9750 payment in CTBL[2].
		if (!home.equals("0")) {
			Globals.CTBL[13] = home;
			Globals.CTBL[19] = "90000";
			Globals.CTBL[2] = "9750";
		}
		glFin fin = screen(glFin.class);
		int[] fields = { R.id.editTextE2x3, R.id.editTextE3x2, R.id.editTextE4x1 };
		// Entries go in order to editTextE2x3, editTextE3x2 and editTextE4x1; a shorter array
		// fills fewer fields.
		for (int i = 0; i < adjust.length; i++) enter(fin, fields[i], adjust[i]);
		return fin;
	}

	private static int money(Activity activity, int id) {
		return Integer.parseInt(Screens.text(activity, id).replace(",", ""));
	}

	@Test
	public void financesShowTheYearAndAdjustBuysRefusesAndSells() {
		glFin fin = finances("30000", "0", new String[] { "200000" });
		assertEquals("63,000", Screens.text(fin, R.id.editTextF01x1));
		// 9,450 is 15% of the 63,000, and 53,550 is what remains.
		assertEquals("9,450", Screens.text(fin, R.id.editTextF1x1));
		assertEquals("53,550", Screens.text(fin, R.id.editTextF2x1));
		assertEquals("43,900", Screens.text(fin, R.id.editTextF01x3));
		click(fin, R.id.abutton);
		// Adjust buys the 200000 home, shown with a 13,000 payment and a 167,000 loan, and cash
		// falls to -1,700; Done then writes these into CTBL.
		assertEquals("200,000", Screens.text(fin, R.id.editTextF1x3));
		assertEquals("13,000", Screens.text(fin, R.id.editTextF6x1));
		assertEquals("0", Screens.text(fin, R.id.editTextF01x2));
		assertEquals("167,000", Screens.text(fin, R.id.editTextF1x4));
		assertEquals("-1,700", Screens.text(fin, R.id.editTextF01x3));
		click(fin, R.id.dbutton);
		assertTrue(fin.isFinishing());
		assertEquals("200000", Globals.CTBL[13]);
		assertEquals("13000", Globals.CTBL[2]);
		assertEquals("167000", Globals.CTBL[19]);
		assertEquals("-1700", Globals.CTBL[12]);

		// A refused purchase, and then a press with nothing entered, add no saving to the cash: it
		// moves only as much as the year's saving does when the figures are run again.
		fin = finances("4000", "0", new String[] { "400000" });
		for (int press = 0; press < 2; press++) {
			int cash = money(fin, R.id.editTextF01x3), saving = money(fin, R.id.editTextF10x2);
			click(fin, R.id.abutton);
			assertEquals(money(fin, R.id.editTextF10x2) - saving, money(fin, R.id.editTextF01x3) - cash);
		}
		assertEquals("0", Screens.text(fin, R.id.editTextF1x3));
		assertTrue(Screens.text(fin, R.id.msgTextFin).startsWith("SORRY, YOU DON'T QUALIFY"));

		// A sale adds the equity, value less the balance left after this year's payment.
		fin = finances("1000", "150000", new String[] { "-1" });
		// The loan after this year's payment is 90000 - 9750 = 80,250.
		assertEquals("80,250", Screens.text(fin, R.id.editTextF1x4));
		click(fin, R.id.abutton);
		assertEquals("0", Screens.text(fin, R.id.editTextF1x3));
		int saving = money(fin, R.id.editTextF10x2);
		click(fin, R.id.dbutton);
		assertEquals("0", Globals.CTBL[19]);
		assertEquals("0", Globals.CTBL[2]);
		assertEquals(Integer.toString(1000 + 150000 - 80250 + saving), Globals.CTBL[12]);
	}

	private static void enter(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void adjustIgnoresBadEntriesSellsInvestmentsAndAppliesTheDivorceSplit() {
		glFin fin = finances("30000", "0", new String[] { "", "1.5" });
		click(fin, R.id.abutton);
		// An empty entry and a fractional one are both ignored, so nothing is bought.
		assertEquals("0", Screens.text(fin, R.id.editTextF1x3));
		assertEquals("0", Screens.text(fin, R.id.editTextF2x3));

		// With cash below zero a sale still goes through and brings the investments' value in.
		financePlayer("-30000");
		Globals.CTBL[16] = "10000";
		Globals.CTBL[17] = "10000";
		fin = screen(glFin.class);
		int cash = money(fin, R.id.editTextF01x3), saving = money(fin, R.id.editTextF10x2);
		enter(fin, R.id.editTextE4x2, "-20000");
		enter(fin, R.id.editTextE4x1, "20000");
		click(fin, R.id.abutton);
		assertEquals("0", Screens.text(fin, R.id.editTextF6x3));
		assertEquals(money(fin, R.id.editTextF10x2) - saving + 10000, money(fin, R.id.editTextF01x3) - cash);
		// The next press, with cash still below zero, may not buy a dearer second car.
		enter(fin, R.id.editTextE2x4, "20000");
		click(fin, R.id.abutton);
		assertEquals("10,000", Screens.text(fin, R.id.editTextF4x3));

		// A 50-50 divorce halves the home, its loan and its payment.
		Globals.DM = 0.5;
		fin = finances("1000", "150000", new String[0]);
		// With DM at 0.5, the 150000 home shows 75,000, the 9750 payment 4,875 and the 80250 loan
		// 40,125.
		assertEquals("75,000", Screens.text(fin, R.id.editTextF1x3));
		assertEquals("4,875", Screens.text(fin, R.id.editTextF6x1));
		assertEquals("40,125", Screens.text(fin, R.id.editTextF1x4));
	}
}
