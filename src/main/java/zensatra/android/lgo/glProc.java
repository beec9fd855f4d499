/*
 * Static helpers share state through Globals: BARRAY fills the B* label arrays, getScore turns
 * salary, occupation index and two motive codes into a score, and jobUP maps an occupation through
 * glXml.jobsMatrix. jobUP sets Globals.ixOCCUP, which getScore reads as its base value par.
 * getScore writes its result as text into TBL[22], and case 8 compares TBL[6] against the same
 * labels BARRAY stores in BPER.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.os.Bundle;

import java.util.Random;

public class glProc extends Activity {

	@Override
	public void onCreate(Bundle sIS) {
		super.onCreate(sIS);
		if (Globals.pAGE == 2) RAND();
	}

	/**
	 * In each array, slot 1 copies the current TBL entry and slots 2 onward hold the fixed
	 * choices. Index 0 is never written, so every array needs room for the highest index set here:
	 * 3 for BSEX, 7 for most of the others.
	 */
	static void BARRAY() {
		System.out.println("BARRY");
		
		Globals.BSEX[1] = Globals.TBL[14];
		Globals.BSEX[2] = "MALE";
		Globals.BSEX[3] = "FEMALE";

		Globals.BEDUC[1] = Globals.TBL[4];
		Globals.BEDUC[2] = "GRAD. SCHOOL";
		Globals.BEDUC[3] = "COLL. GRAD";
		Globals.BEDUC[4] = "COMM COLL";
		Globals.BEDUC[5] = "TRADE SCHOOL";
		Globals.BEDUC[6] = "HIGH SCHOOL";
		Globals.BEDUC[7] = "";

		Globals.BINT[1] = Globals.TBL[1];
		Globals.BINT[2] = "GENIUS";
		Globals.BINT[3] = "BRIGHT";
		Globals.BINT[4] = "AVERAGE";
		Globals.BINT[5] = "SLOW";
		Globals.BINT[6] = "DULLARD";
		Globals.BINT[7] = "";

		//--- Parents
		Globals.BPAR[1] = Globals.TBL[2];
		Globals.BPAR[2] = "STRICT";
		Globals.BPAR[3] = "CONCERNED";
		Globals.BPAR[4] = "WELL MEANING";
		Globals.BPAR[5] = "LAX";
		Globals.BPAR[6] = "ABUSIVE";
		Globals.BPAR[7] = "";

		//--- Race
		Globals.BRACE[1] = Globals.TBL[3];
		Globals.BRACE[2] = "WHITE";
		Globals.BRACE[3] = "BLACK";
		Globals.BRACE[4] = "HISPANIC";
		Globals.BRACE[5] = "ORIENTAL";
		Globals.BRACE[6] = "OTHER";
		Globals.BRACE[7] = "";

		//--- Religion
		Globals.BREL[1] = Globals.TBL[5];
		Globals.BREL[2] = "PROTESTANT";
		Globals.BREL[3] = "CATHOLIC";
		Globals.BREL[4] = "JEWISH";
		Globals.BREL[5] = "MUSLIM";
		Globals.BREL[6] = "OTHER";
		Globals.BREL[7] = "";

		//--- Personality
		Globals.BPER[1] = Globals.TBL[6];
		Globals.BPER[2] = "IN CHARGE";
		Globals.BPER[3] = "PUSHY";
		Globals.BPER[4] = "HARD WORKING";
		Globals.BPER[5] = "EASY GOING";
		Globals.BPER[6] = "LAZY";

		//--- Grades
		Globals.BGRAD[1] = Globals.TBL[7];
		Globals.BGRAD[2] = "EXCELLENT";
		Globals.BGRAD[3] = "GOOD";
		Globals.BGRAD[4] = "AVERAGE";
		Globals.BGRAD[5] = "POOR";
		Globals.BGRAD[6] = "FAILING";
		Globals.BGRAD[7] = " ";

		//--- Interests
		Globals.BACT[1] = Globals.TBL[8];
		Globals.BACT[2] = "SPORTS";
		Globals.BACT[3] = "MUSIC-DANCE";
		Globals.BACT[4] = "ACADEMICS";
		Globals.BACT[5] = "TRADES";
		Globals.BACT[6] = "BUSINESS";

		//--- Aptitudes
		Globals.BGOOD[1] = Globals.TBL[9];
		Globals.BGOOD[2] = "MATH/SCIENCES";
		Globals.BGOOD[3] = "ARTS/MUSIC";
		Globals.BGOOD[4] = "TRADE SKILLS";
		Globals.BGOOD[5] = "THE HUMANITIES";
		Globals.BGOOD[6] = "BUSINESS";
		Globals.BGOOD[7] = "";

		//--- Potential Earnings
		Globals.BINCOM[1] = Globals.TBL[10];
		Globals.BINCOM[2] = "Over $100K";
		Globals.BINCOM[3] = "75-100K";
		Globals.BINCOM[4] = "50-75k";
		Globals.BINCOM[5] = "25-50k";
		Globals.BINCOM[6] = "under $25K";
	}
	
	/**
	 * Builds a fresh Random on every call and returns a value from 0 to 99.
	 */
	static int RAND() {
		Random rand = new Random();
		return rand.nextInt(100);
	}
	
	/**
	 * Returns the sum of two motive scores and a salary score, capped at 50, and also stores it in
	 * TBL[22]. The student path stores "5" there but returns 0. STBL[26], TBL[11] and TBL[12] must
	 * parse as integers, or NumberFormatException is thrown.
	 */
	static int getScore() {
		int newScore = 0, par=0, occupScore=0, salScore=0;
		// Only indexes 1 to 3 are used, so slot 0 of both arrays stays idle.
		int[] myScore = new int[4];
		int[] motiF = new int[3];
		int salary = Integer.parseInt(Globals.STBL[26]);
		
		motiF[1] = Integer.parseInt(Globals.TBL[11]);
		motiF[2] = Integer.parseInt(Globals.TBL[12]);
		
		myScore[1] =0;
		myScore[2] =0;
		myScore[3]=0;
		
		if (Globals.STBL[14].compareTo("STUDEN")==0 || Globals.ixOCCUP < 0) {
			Globals.TBL[22] = "5";
			System.out.println("student score " + Globals.ixOCCUP);
		}
		else  {
			par = Globals.ixOCCUP;
			// Scores motive codes 1 and 2 in turn; a code outside 1 to 9 leaves that score at 0.
			for (int t=1;t<3;t++) {
				switch (motiF[t]) {
					case 1 : myScore[t] = 0;
						if (Globals.STBL[14].compareTo("government")==0) myScore[t]=myScore[t]+8;
						myScore[t]=myScore[t]+par;
						break;
					case 2 : myScore[t] = 5;
						if (Globals.STBL[19].compareTo("YES")==0) myScore[t]=myScore[t] + 5; 
						if (Globals.STBL[19].compareTo("DIVORC")==0) myScore[t]=myScore[t] - 5;
						if (Globals.CLD[16].compareTo("1")> 0) myScore[t]=myScore[t] + 5;
						break;
					case 3 : myScore[t] = 5;
						if (Globals.STBL[19].compareTo("YES")==0) myScore[t]=myScore[t] + 5; 
						if (Globals.STBL[19].compareTo("DIVORC")==0) myScore[t]=myScore[t] - 5;
						if (Globals.CLD[16].compareTo("1")> 0) myScore[t]=myScore[t] + 5;	
						// Integer division truncates before Math.round sees the value, so a salary
						// of 47000 gives 4.
						occupScore = Math.round(salary/10000);
						myScore[t]=myScore[t] + occupScore;
						// Halving truncates: 5 + 5 + 4 = 14 becomes 7.
						myScore[t]=Math.round(myScore[t]/2);
						break;
					case 4 : myScore[t]=par*2;
						occupScore = Math.round(salary/10000);
						// A salary of 200000 gives 20, which is capped to 15; with par 1, the
						// score is (15 + 1) / 2 = 8.
						if (occupScore > 15) occupScore=15;
						myScore[t]=Math.round((occupScore + par)/2);
						break;
					case 5 : myScore[t]=par*2;
						myScore[3]=Math.round(salary/10000);
						myScore[3] = Math.round(salary/15000);
						myScore[3] = Math.round(myScore[3]/3);
						break;
					// A salary of 95000 gives 3, and the result never exceeds 15.
					case 6 : myScore[t]=Math.round(salary/30000);
						if (myScore[t] > 15) myScore[t]=15;
						break;
					case 7 : myScore[t]=par*2;
						myScore[3]=Math.round(salary/10000);
						myScore[3] = Math.round(salary/15000);
						myScore[3] = Math.round(myScore[3]/3);
						break;
					// If TBL[6] matches none of these labels, the score stays 0.
					case 8 : if (Globals.TBL[6].compareTo("IN CHARGE")==0) myScore[t]=3;
						if (Globals.TBL[6].compareTo("PUSHY")==0) myScore[t]=5;
						if (Globals.TBL[6].compareTo("HARD WORKING")==0) myScore[t]=15;
						if (Globals.TBL[6].compareTo("EASY GOING")==0) myScore[t]=10;
						if (Globals.TBL[6].compareTo("LAZY")==0) myScore[t]=1;
						break;
					case 9: myScore[t]=par*2;
						break;
				}
			}

			Integer.parseInt(Globals.STBL[28]);
			
			// salary score: average of the capped 10K and 15K brackets
			myScore[3] = Math.round(salary/10000);
			if (myScore[3] > 15) myScore[3]=15;
			salScore = myScore[3];
			myScore[3] = Math.round(salary/15000);
			if (myScore[3] > 15) myScore[3]=15;
			// For a salary of 60000, the brackets are 6 and 4, which average to 5; each bracket is
			// capped at 15, so this part is at most 15.
			myScore[3] = (myScore[3] + salScore)/2;
				
			// Each part is capped separately only in some cases, so the total is clamped to 50
			// below.
			newScore = myScore[1] + myScore[2] + myScore[3];
			
			if (newScore > 50) newScore = 50;
			Globals.TBL[22] = Integer.toString(newScore);
			
			System.out.println(par + " Score: " + myScore[1] + ", " + myScore[2] + ", " + myScore[3]);
		}
		return newScore;  
	}
	
	/**
	 * Searches the first 9 rows of jobsMatrix for an exact match in column 0 and returns column 1,
	 * setting ixOCCUP to 1. If nothing matches, it returns " " and leaves ixOCCUP as it was. A
	 * null occ throws NullPointerException.
	 */
	static String jobUP(String occ) {
		String newjob = " ";
		for (int j=0; j < 9; j++) {
			if (occ.compareTo(glXml.jobsMatrix[j][0])==0) {
				newjob = glXml.jobsMatrix[j][1];
				Globals.ixOCCUP = 1;
				break;
			}
		}
		return newjob;
	}
	
}
