/*
 * Drives a yearly life simulation from one landscape screen: a long-press menu on the destiny
 * button picks an action, and each step hands work to another activity with
 * startActivityForResult, then resumes in onActivityResult by request code. Startup loads saved
 * data through glXml (request 7), after which lifegoeson prepares the session state. A year runs
 * as showMenuReturn (new-life setup and an optional education step), then doCycle (work, family or
 * crisis, staged by glXml.M2), then endCycle and finishCycle, which record finances and add a
 * year. Globals.actOn is set whenever a child screen is launched, and callers continue the year
 * only while it is false. Shared state lives in static fields of Globals and glXml, with the age
 * kept as a string in Globals.TBL[15].
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Random;

public class LifeGO extends Activity {
	/* Main LifeGO Program Controls
	 */
	static  Calendar today = Calendar.getInstance();
	static  String bkFile = "/images/heavens.jpg";

	static  boolean Gon = true;
	static  boolean[] PC = new boolean[5];
	static  LifeGO lifeGO = new LifeGO();
	static  boolean STOPIT = false;
	/**
	 * STOPS of 2 forces the work stage and 4 forces the family stage; 9 makes finishCycle end the
	 * session, and STOPIT records that end.
	 */
	static int STOPS = 0;
	static String EDUCP, CAREER, FAMILY, CRISES, SOCIAL;
	int menuIndex, eventIndex, poorFlag, N1, N7, PREC, QQ, Z;
	double RNUM;

	Button dButton;
	TextView msgText;
	View v;
	glXml glXMLs = new glXml();
	/**
	 * Static, so the anonymous OK listener built in onCreate reaches the dialog it hides through
	 * this field.
	 */
	static AlertDialog alert, alertOK;
	static AlertDialog.Builder builder, builderOK;
	
	String IMSG[] = new String[10];
	String BSEX[] = new String[3];
	String IND[] = new String[8];
	String JPOS1[] = new String[8];
	int H1 = 0;
	int H4 = 0;

	String Fxml = "glbio.xml";
	int tblx = 0;	
	int rtype = 0;
	String dbf = "glstat";
	String myMsg = "Que Sera, Sera,\r\nWhatever will be, will be\r\nThe future's not ours, to see\r\nQue " +
			"Sera, Sera\r\nWhat will be, will be.\r\n\r\nYour Destiny awaits you!\r\nWhat's next?  Click " +
			"OK and\r\npress and hold Your Destiny button";
	int GAGE=0;
	/**
	 * Overwritten in the new-life branch by a random draw that picks the lifespan band.
	 */
	int LSPAN=73;
	int AGED, LTERM, AA1;
	/**
	 * Set false when showMenuReturn sees menu code 5 or when finishCycle sees STOPS at 9;
	 * finishCycle then calls endSession instead of leaving the next year to the menu.
	 */
	boolean DECIDE = true;	

	/** Called when activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)	{    	
		super.onCreate(savedInstanceState);		
		// requestWindowFeature must come before setContentView, and setFeatureDrawableResource
		// after it, for the left title icon to take effect.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);

		setContentView(R.layout.flowersbkgnd);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.shades64a);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
        System.out.println("LIFEGOESON");
        
		dButton=(Button)findViewById(R.id.dButton);
		msgText=(TextView)findViewById(R.id.textViewS1);
		registerForContextMenu(dButton);
		
		myMsg = "Que Sera, Sera,\r\nWhatever will be, will be\r\nThe future's not ours, to see\r\nQue " +
		"Sera, Sera\r\nWhat will be, will be.\r\n\r\nYour Destiny awaits you!\r\nWhat's next?  Click " +
		"OK and\r\npress and hold Your Destiny button";

		// Built here but shown only when request 7 returns; OK just hides it.
		builder = new AlertDialog.Builder(this);
		builder.setMessage(myMsg).setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					alert.hide();
				}
			});
		alert = builder.create();
		
		builderOK = new AlertDialog.Builder(this);
		builderOK.setMessage("Are you sure you want to exit?").setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
	           }
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
	        	}
		});
		alertOK = builderOK.create();	
		
		msgText.setVisibility(View.INVISIBLE);
		// glXml reads XMLcodes to choose its work, and request code 7 routes the return to the
		// branch that calls lifegoeson.
		Globals.sessCycle = true;
		glXml.XMLcodes = 9;
		Intent intent = new Intent(getBaseContext(), glXml.class);		
		startActivityForResult(intent, 7);

	}//END OnCreate
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {		
		super.onCreateContextMenu(menu, v, menuInfo);
		this.getMenuInflater().inflate(R.menu.mainmenu, menu);
		System.out.println("LGO create menu");
	}//END onCreateContextMenu

	/* R.id.MM1=1;
	 * R.id.MM2=2;
	 * R.id.MM3=3;
	 * R.id.MM4=5;
	 * R.id.MM51=6;
	 * R.id.MM53=6;
	 * R.id.MM6=7;
	 * */
	@Override
	public boolean onContextItemSelected(MenuItem item) {		
		// Opening a submenu clears all three chart flags, so only the chart entry picked next sets
		// one.
		if(item.hasSubMenu()){
        	Globals.chartI = false;
        	Globals.chartA = false;
        	Globals.chartS = false;
        	item.getSubMenu();
        }else{
		// Resource ids become the small action codes listed above; MM4 becomes 5, and MM51 and
		// MM53 both become 6, told apart by which chart flag they set.
		int mID=item.getItemId();
		if(mID==R.id.MM1)mID=1;
		if(mID==R.id.MM2)mID=2;
		if(mID==R.id.MM3)mID=3;
		if(mID==R.id.MM4)mID=5;
		if(mID==R.id.MM51){
			mID=6;
			Globals.chartI = true;
		}
		if(mID==R.id.MM53){
			mID=6;
			Globals.chartS = true;
		}
		if(mID==R.id.MM6)mID=7;		
		
		msgText.setVisibility(View.INVISIBLE);
		System.out.println(item.getTitle()+"Menu Title ");
		/******** RECEIVE RESULTS SELECT MENU ITEM 
		 * M1 1=Life  2=New male  3=Status  5=Stop  6=Chart  7=New female
		 */
		glXml.M1 = mID;
		glXml.XMLcodes = 9;
			
		menuIndex = glXml.M1;
		// Statistics loads the history arrays and shows glBio (request 2); its return opens glFin
		// (request 3), so both screens appear in turn.
		if (menuIndex == 3) {//GO load history data
			glProc.BARRAY();				
			Globals.SNAME = Globals.LIFENME;
			Globals.AGE = Globals.TBL[15];				
			Intent intent = new Intent(getBaseContext(), glBio.class);
			startActivityForResult(intent, 2);
		}//END IF Statistics

		if (menuIndex == 1) {//LIFE REQUESTED
			// A life marked DIED in TBL[13] or END in STBL[14] cannot go on: the notice is shown,
			// and endCycle and endSession are both called before returning.
			if ((Globals.TBL[13].compareTo("DIED") == 0) || (Globals.STBL[14].compareTo("END") == 0)) {
				myMsg = "WE'RE SORRY, " + Globals.LIFENME + " HAS "	+ "RECENTLY PASSED AWAY OR RETIRED. \n\r LIFE GOES ON WITH A RE-START USING THE 'NEW LIFE' OPTION";
				msgText.setVisibility(View.VISIBLE);
				msgText.setText(myMsg);
				endCycle();
				endSession();
				return true;
			}
			// showMenuReturn may open the education dialog and set Globals.actOn; the year then
			// continues when request 4 returns, so doCycle and endCycle run here only while actOn
			// is false.
			showMenuReturn();
			System.out.println(" EDUC "+Globals.actOn);
			if(Globals.actOn == false) doCycle();	
			if(Globals.actOn == false) endCycle();
		}//END IF Life Requested

		if (menuIndex == 5) {
			endSession();
		}//END IF STOP

		// Both new-life entries share code 2 after recording the sex; onActivityResult reads
		// glXml.M1, so setting it to 2 sends the request 5 return into the new-life branch of
		// showMenuReturn.
		if ((menuIndex == 2) || (menuIndex == 7)) {
			if (menuIndex == 2) Globals.pSex = "MALE";
			else Globals.pSex = "FEMALE";
        	menuIndex = 2;
        	glXml.M1 = 2;
        	glXml.XMLcodes = 4;
			Intent intent = new Intent(getBaseContext(), glXml.class);
			startActivityForResult(intent, 5);
		}//END IF New Life Requested
		
        // The age is compared as text, so "25" and "30" pass while "24" and "19" do not.
        if (menuIndex == 6 && (Globals.TBL[15].compareTo("24") > 0) ) {
    		Intent intent = new Intent(getBaseContext(), ChartActivity.class);
    		startActivityForResult(intent, 6);
    	}//END IF Chart

		System.out.println("LGO menu -- I am not here");
        }
		return true;
	}//END onContexItemSelected
	
	/**DRIVER - MANAGEMENT *****/
	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent choice) {
		super.onActivityResult(reqCode, resCode, choice);
		//requestCode is the flag defined for each intent activity
		menuIndex=glXml.M1; //SET MENU FROM XML
		int Y=0;
		System.out.println(reqCode+" LGO onActivity "+menuIndex);
		
		//PUT RANDOM NUMBERS IN STACK
		do {
			// Refills RNBR[0] to RNBR[29] on every return, so the fixed slots read elsewhere (7,
			// 8, 13, 16, 24, 28) hold fresh draws at each step.
			Globals.RNBR[Y]=glProc.RAND();
			Y++;
		}while (Y < 30);
		
		// Startup return: TBL[17] and TBL[18] are forced to YES and the greeting shows; a DIED or
		// END status adds a notice before lifegoeson builds the session.
		if(reqCode==7){
			Globals.TBL[17]="YES";
			Globals.TBL[18]="YES";
			alert.show();
			myMsg="Que Sera, Sera,\r\nWhatever will be, will be\r\nThe future's not ours, to see\r\nQue " +
		"Sera, Sera\r\nWhat will be, will be.\r\n\r\nYour Destiny awaits you!\r\nWhat's next?  Click " +
		"OK and\r\npress and hold Your Destiny button";
			if(Globals.TBL[13].compareTo("DIED")==0){
				myMsg="Sorry, "+Globals.LIFENME+" died some time ago.\r\nPlease use New Life option or new name";
				msgText.setVisibility(View.VISIBLE);
				msgText.setText(myMsg);					
				System.out.println(" DIED ");
			}//END IF
			if(Globals.STBL[14].compareTo("END")==0){
				myMsg="Sorry, "+Globals.LIFENME+" retired some time ago.\r\nPlease use New Life option or new name";
				msgText.setVisibility(View.VISIBLE);
				msgText.setText(myMsg);
			}//END IF
			lifegoeson();
		}//END IF
		// The bio screen's return leads straight to the finance screen (request 3), whose own
		// return does nothing further.
		if(reqCode == 2){
        	System.out.println("GET FIN ");
    		choice = new Intent(this, glFin.class);
			startActivityForResult(choice, 3);
		}//END IF BIO
        if(reqCode == 3){
        	System.out.println("FIN DONE ");
		}//END IF FIN
        // An education, work, family or crisis screen returned: doCycle tries the stage held in
        // glXml.M2, and the year closes only while Globals.actOn is false.
        if(reqCode == 4){
        	doCycle();
        	System.out.println("do endcycle");
    		if(Globals.actOn == false) endCycle();		
		}//END IF EVENT
        // New-life data from glXml returned; the year then runs as it does for menu action 1.
        if(reqCode == 5){
        	showMenuReturn();
        	System.out.println(" NO EDUC M2");
        	if(Globals.actOn == false) doCycle();
        	if(Globals.actOn == false) endCycle();		
		}//END IF NEW LIFE
        if(reqCode == 6){
        	System.out.println("CHART DONE ");
		}//END IF CHART
        // Only endSession uses request 8, so its return closes the activity.
        if(reqCode == 8){
            System.out.println("RC 8 return");
            finish();		
		}//END IF SXML
        // Request 9 is the even-year finance screen started by endCycle.
        if(reqCode == 9){	//finances done, finish the year
        	finishCycle();
        }//END IF FIN CYCLE
        System.out.println("End of Activity");
	}//END onActivityResult

	/**
	 * Resets session state for a loaded life: name from Globals.player, report titles, counters,
	 * menu and topic labels, a refilled random stack, the age from TBL[15] and the occupation
	 * index; parseInt throws NumberFormatException when TBL[15] is not an integer string.
	 */
	public void  lifegoeson() {
			System.out.println("LIFE at "+Globals.TBL[15]);
		Globals.LIFENME = Globals.player;
		System.out.printf("LGO %s\n\r", Globals.LIFENME);
		N1 = 1;
		N7 = 7;
		Globals.RPTS[1] = "HISTORY SUMMARY";
		Globals.RPTS[2] = "FINANCIAL SUMMARY";
		Globals.RPTS[3] = "";
		Globals.RPTS[4] = "";
		Z = 1;
		menuIndex = 3;
		eventIndex = 3;
		AA1 = 3; 
		QQ = 1;
		PREC = 24;

		Globals.GMEN[1]="MOVE ALONG WITH LIFE";
		Globals.GMEN[2]="CHANGED MY MIND, GO BACK";
		Globals.FNAME = "";
		Globals.BNAME = "";
		Globals.SNAME = "";
		// RNUM is drawn from 0 up to 1 here, and showMenuReturn compares it with EDUCP.
		RNUM = Math.random();
		int Y=0;
		//PUT RANDOM NUMBERS IN STACK
		do {
			Globals.RNBR[Y]=glProc.RAND();
			Y++;
		}while (Y < 30);
		// TOPIC[1] is the quit entry, and TOPIC[2] through TOPIC[30] all read HELP.
		Globals.TOPIC[1]="<QUIT>";
		Y=2;
		String TK="HELP";
		do {
			Globals.TOPIC[Y]=TK;
			Y++;
		}while (Y < 31);			
		Globals.LIFENME = Globals.player;
		glXml.XMLcodes = 9;
		Globals.AGE=Globals.TBL[15];
		Globals.pAGE=Integer.parseInt(Globals.TBL[15]);
		// Finds the jobsMatrix row whose column 0 matches the career in STBL[14], then the column
		// 1–7 matching the job in STBL[13]; a later match overwrites an earlier one, and no match
		// leaves ixOCCUP unchanged.
		for (int j=0;j<8;j++) {
			if (Globals.STBL[14].compareTo(glXml.jobsMatrix[j][0])==0) {
				for (int k=1;k<8;k++) {
					if (Globals.STBL[13].compareTo(glXml.jobsMatrix[j][k])==0) {
						Globals.ixOCCUP=k;
					}//END IF
				}
			}
		}//END FOR
			
		System.out.println("Life Intent return");
}//END LIFE
	

	/**
	 * Sets up the year: it generates a new life when the menu code is 2 or the age is empty or 17,
	 * then sets home ownership, counters, the age page and stage odds, and may open the education
	 * dialog (request 4) and set Globals.actOn.
	 */
	void showMenuReturn() {
			System.out.println(" shw return "+menuIndex);
			// Goal indexes that sort below "1" as text, such as "0" or an empty string, become
			// "2".
			if (Globals.TBL[11].compareTo("1")< 0)	{
				Globals.TBL[11] = "2";
				Globals.TBL[12] = "2";	
			}

			eventIndex = 4;
			poorFlag=4;			
		System.out.println("ACTION "+Integer.toString(menuIndex));
		// An empty age or "17" means no life has begun, so new life is forced.
		if (Globals.TBL[15].compareTo("") == 0 || Globals.TBL[15].compareTo("17") == 0)//BEGINNING
				menuIndex = 2;
			if (menuIndex == 5) {
				DECIDE = false;
				}
			LTERM = 0;			
			AGED = 45;
			
			if (menuIndex == 2){	//NEW LIFE ====================================
			
				System.out.println("New Life ");
				Fxml = Globals.LIFENME+"bio.XML";
				Globals.dbf = "glbio";
				glXml.XMLcodes = 4;
				Fxml = Globals.LIFENME+"stat.XML";
				Globals.dbf = "glstat";
				glXml.XMLcodes = 9;
				
				//born 18 years before today
				int pday = today.get(Calendar.DATE);
				// Calendar.MONTH counts from 0, hence the +1 in the month/day/year string.
				int pmon = today.get(Calendar.MONTH)+1;
				int pyear = today.get(Calendar.YEAR)-18;
				Globals.pborn = pmon + "/" + pday + "/" + pyear;
				// CLD[17] ends up holding the new birth date either way.
				if(Globals.CLD[17].compareTo("0") == 0)
					Globals.CLD[17] = Globals.pborn;
				Globals.CLD[17] = Globals.pborn;
				System.out.println("BORN " + Globals.pborn);
				glProc.BARRAY();
				Random rNums = new Random();
				Globals.RNUM = rNums.nextInt(100);  //get a random int 0-99
				LTERM = 25;
				AGED = 45;
				// Any sex other than NONE is copied; NONE yields Female.
				if (Globals.pSex.compareTo("NONE") != 0) {
					Globals.TBL[14] = Globals.pSex;
				} else {
					Globals.TBL[14] = "Female";
				}
				// LSPAN picks the lifespan band, and LTERM, a tenth of another draw cut to an
				// integer, adds years within it. For example, LSPAN 5 and RNBR[16] 47 give LTERM 4
				// and TBL[13] "54"; any LSPAN above 12 gives "100".
				LSPAN=(int) Globals.RNBR[28];
				LTERM= (int) (Globals.RNBR[16]/10);
				if(LSPAN > 12){
					Globals.TBL[13] = Integer.toString(100);
				}else{
					if(LSPAN <= 1) Globals.TBL[13] = Integer.toString(LTERM + 20);
					if(LSPAN > 1 && LSPAN <= 2) Globals.TBL[13] = Integer.toString(LTERM + 30);
					if(LSPAN > 2 && LSPAN <= 3) Globals.TBL[13] = Integer.toString(LTERM + 40);
					if(LSPAN > 3 && LSPAN <= 6) Globals.TBL[13] = Integer.toString(LTERM + 50);
					if(LSPAN > 6 && LSPAN <= 12) Globals.TBL[13] = Integer.toString(LTERM + 60);
				}
				System.out.println(Globals.TBL[13] +" LIFESPAN "+Globals.RNBR[28]);
				eventIndex = 1;
				poorFlag = 1;
				GAGE = 18;
				Globals.AGE = "18";
				Globals.TBL[15] = "18";									
				// Blanks TBL[16] through TBL[21], since X is incremented before each store.
				int X = 15;							
				do {		
					X++;
					Globals.TBL[X] = "  ";
				}while(X<21);
				
				// tblIX[1..10] hold each trait's chosen option index; a slot stays 0 when no
				// threshold is met.
				int[] tblIX = new int[11];
				int rIX = 0;
				// Each trait draws rIX from 0 to 99 and takes the first index 2–6 whose cumulative
				// threshold is at least rIX: PrRace for trait 3, PrEduc for 4, PrRel for 5, PrInc
				// for 10, and Prdef for the rest. If Prdef[2] were 20 and Prdef[3] 50, a draw of
				// 35 would pick 3.
				for (int IX = 1;IX<11;IX++){
					switch (IX) {
						case 1:
							rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.Prdef [rix]) {
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
						case 2:
							rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.Prdef [rix]) {
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;							
						case 3:
							 rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.PrRace [rix]){
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
						case 4:
							Globals.TBL[4]="HIGH SCHOOL";
							rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.PrEduc [rix]){
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
						case 5:
							rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.PrRel [rix]){
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
						case 6:
							rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.Prdef [rix]){
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
						case 7:
							rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.Prdef [rix]){
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
						case 8:
							 rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.Prdef [rix]){
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
						case 9:
							rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.Prdef [rix]){
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
						case 10:
							 rIX=(int) (Math.random()*100.0);
							 for (int rix = 2;rix<7;rix++){
								 if (rIX <= glXml.PrInc [rix]){
									 tblIX[IX]=rix; 
									 break;
								 }//end if
							 }//end for
							 break;
					}//end switch
				}//end for
				
				System.out.println(" random "+Globals.TBL[1]);
				Globals.BEDUC[1]=Globals.TBL[4];
				// Each chosen value goes into TBL and is also kept in slot 1 of its option array.
				Globals.TBL[1]=Globals.BINT[tblIX[1]];Globals.BINT[1]=Globals.TBL[1];
				Globals.TBL[2]=Globals.BPAR[tblIX[2]];Globals.BPAR[1]=Globals.TBL[2];
				Globals.TBL[3]=Globals.BRACE[tblIX[3]];Globals.BRACE[1]=Globals.TBL[3];
						
				Globals.TBL[5]=Globals.BREL[tblIX[5]];Globals.BREL[1]=Globals.TBL[5];							
				// rIX still holds the draw from trait 10, so that draw decides the Catholic
				// override.
				if(Globals.TBL[3].compareTo("HISPANIC") == 0 && rIX < 75){
					Globals.TBL[5] = "CATHOLIC";Globals.BREL[1]=Globals.TBL[5];
				}
				
				Globals.TBL[6]=Globals.BPER[tblIX[6]];Globals.BPER[1]=Globals.TBL[6];
		
				Globals.TBL[7]=Globals.BGRAD[tblIX[7]];Globals.BGRAD[1]=Globals.TBL[7];
				
				Globals.TBL[8]=Globals.BACT[tblIX[8]];Globals.BACT[1]=Globals.TBL[8];
				
				Globals.TBL[9]=Globals.BGOOD[tblIX[9]];Globals.BGOOD[1]=Globals.TBL[9];
				
				Globals.TBL[10]=Globals.BINCOM[tblIX[10]];Globals.BINCOM[1]=Globals.TBL[10];
				
				System.out.println("PARENT "+Globals.BEDUC[tblIX[4]]);
				// TBL[25] takes the parent education chosen by trait 4, while TBL[4] stays HIGH
				// SCHOOL.
				Globals.TBL[25]=Globals.BEDUC[tblIX[4]];	Globals.BEDUC[1]=Globals.TBL[25];
				
				//Get CHILDREN		
				Globals.TBL[20] = "0";
				// Each flag compares one fixed random slot with a threshold: RNBR[7] with 70,
				// RNBR[24] with prMarried, RNBR[13] with prDiv, and RNBR[8] with prChildren.
				Globals.TBL[19]=( Globals.RNBR[7]< 70)?"YES":"NO";
				Globals.TBL[16]=( Globals.RNBR[24] < glXml.prMarried)?"YES":"NO";    
				Globals.TBL[18]=( Globals.RNBR[13]<glXml.prDiv)?"YES":"NO";    
				Globals.TBL[17]=( Globals.RNBR[8]<glXml.prChildren)?"YES":"NO";				
				// The final TBL[17] is YES only for an unmarried life whose RNBR[8] is below
				// prChildren, replacing the value just set.
				if(Globals.TBL[16].compareTo("NO") == 0 && Globals.RNBR[8] < glXml.prChildren)
					Globals.TBL[17] = "YES";
				else 
					Globals.TBL[17] = "NO";
			
				// Two goal indexes from 0 to 9 select GOAL1 and GOAL2 from GMSG.
				Globals.TBL[11]=Integer.toString((int) Math.floor(10*Math.random()));
				Globals.TBL[12]=Integer.toString((int) Math.floor(10*Math.random()));	
				System.out.println("GOALS");

				//STUFF_CHARACTERISTICS
				Globals.BEDUC[1]=Globals.TBL[4];
				Globals.BINT[1]=Globals.TBL[1]; Globals.BPAR[1]=Globals.TBL[2]; Globals.BRACE[1]=Globals.TBL[3];
				Globals.BREL[1]=Globals.TBL[5];	Globals.BPER[1]=Globals.TBL[6]; Globals.BGRAD[1]=Globals.TBL[7]; Globals.BACT[1]=Globals.TBL[8];
				Globals.BGOOD[1]=Globals.TBL[9]; Globals.BINCOM[1]=Globals.TBL[10];

				Globals.STBL[16]=Globals.TBL[7];
				Globals.STBL[15]=Globals.TBL[9];
				int I1 = Integer.parseInt(Globals.TBL[11]);   
				int J = Integer.parseInt(Globals.TBL[12]); 
				Globals.GOAL1=Globals.GMSG[I1];Globals.GOAL2=Globals.GMSG[J];

				if(Globals.TBL[22].compareTo("") == 0)
					Globals.TBL[22] = "0";//set savings
				System.out.println("BIO");
				// STUDEN in STBL[14] makes doCycle skip the work screen; income and expenses both
				// start at 750.
				Globals.STBL[16]=Globals.TBL[7];  Globals.STBL[15]=Globals.TBL[9]; Globals.STBL[14]="STUDEN";
				Globals.STBL[26] = "750";
				Globals.STBL[27] = "750";		//set income, expenses
			}//END IF New life CHARACTERISTICS
			// Runs on every call, not only for a new life: RNBR[13] below 50 marks the home as
			// owned.
			if(Globals.RNBR[13] < 50){
				Globals.TBL[26] = "Y";  //set home ownership
				Globals.CTBL[1] = Integer.toString(Globals.HOA);
			}
			
			Z = 1;
			STOPS = 0;
			STOPIT = false;
			QQ++;
			if (QQ > 30)  QQ = 1;
			boolean ED1,ED6;
			// ED1 means an age of at most "21" as text while still a student; ED6 means an age
			// strictly between "34" and "41" as text with STBL[3] empty.
			ED1 = ((Globals.TBL[15].compareTo("21") < 1) 
					&& (Globals.STBL[14].compareTo("STUDEN") == 0));			

			if ((Globals.TBL[15].compareTo("21") < 1) 
					&& (Globals.TBL[15].compareTo("34") < 0)) {
			}
			ED6 = false;
			boolean	ED4 = ((Globals.TBL[15].compareTo("34") > 0) 
							&& (Globals.TBL[15].compareTo("41") < 0));
			boolean ED5 = (Globals.STBL[3].compareTo("") == 0);
			ED6 = (ED4 && ED5);
			String dbs="";
			// The cast applies to dtem before the division, so age 18 gives 3-2 and page PD1, and
			// age 27 gives PD3.
			double dtem= Double.parseDouble(Globals.TBL[15]);
			//CHOOSE GLAGEP.XML  page
				int agePD = (int) dtem/5-2;
				dbs="PD"+agePD;
				glXml.dbf=dbs;
				glXml.Fxml= Globals.LIFENME+"agep.XML";
			glXml.compval=0;glXml.datafld="XXX";
			// EDUCP, CAREER and FAMILY come from xtbl, after which CAREER is fixed at 60 and
			// CRISES at 50.
			glXml.XMLcodes = 5;			//GET the multipliers from the agep XML
			EDUCP= Globals.xtbl[2]; CAREER= Globals.xtbl[3];
			CAREER = "60";
			FAMILY= Globals.xtbl[4]; CRISES= "50";				
			boolean edOK = true;
			System.out.printf(EDUCP+" "+CAREER+" XTBLS "+FAMILY+" "+CRISES);
			// M2 of 1 makes doCycle start at the work stage.
			glXml.M2 = 1;
			// Lives already in GRADC, GRADT or WORK get no education dialog.
			if (Globals.STBL[1].compareTo("GRADC") == 0 
					|| Globals.STBL[1].compareTo("GRADT") == 0
					||Globals.STBL[1].compareTo("WORK") == 0)
				edOK = false;
			// The dialog needs RNUM at most EDUCP and an age below "24" as text; opening it sets
			// actOn, so doCycle waits for request 4 to return.
			if (edOK == true && RNUM <= Double.parseDouble(EDUCP) 
					&& Globals.TBL[15].compareTo("24") < 0){
				if (ED1 || ED6){
						System.out.println("call educ ");
						Intent intent = new Intent(this, glEducDialog.class);
						startActivityForResult(intent, 4);
						Globals.actOn = true;
						
				}else{	
					if (Globals.TBL[15].compareTo("26") < 0 && RNUM <= Double.parseDouble(EDUCP)) {
						Intent intent = new Intent(this, glEducDialog.class);
						startActivityForResult(intent, 4);
						Globals.actOn = true;			
					}
				}
			}//END	
	}		//end showMenuReturn


	/* one year's events: work, family, crises ***********************************/
	void doCycle() {
			// Runs the stages in order work, family, crisis, with glXml.M2 as the stage. A skipped
			// stage moves M2 on and falls through in the same call, while a launched screen
			// (request 4) leaves M2 unchanged and blocks later stages, so each call starts at most
			// one screen.
			Globals.pborn = Globals.CLD[17];
			if (glXml.M2 == 1) {
				RNUM = glProc.RAND();
				System.out.println(RNUM+" work "+CAREER);
				// Work opens when the draw is at most CAREER, STOPS is 2 or PC[2] is set, and
				// never for a student.
				if (RNUM <= Double.parseDouble(CAREER) || STOPS == 2 || Globals.PC[2]) { 
				if (Globals.STBL[14].compareTo("STUDEN")!=0) {
					System.out.println("GO work");
					Intent intent = new Intent(this, glWork.class);
					startActivityForResult(intent, 4);
					Globals.actOn = true;				
				}else{
					glXml.M2 = 2;
				}
				} else glXml.M2 = 2;
			}
			
			// Family odds are 75 when STBL[22] is Y and 50 otherwise.
			if(Globals.STBL[22].compareTo("Y") == 0)
					FAMILY = "75";					
			else 
				FAMILY = "50";
			
			if (glXml.M2 == 2) {
				System.out.println("Family1");					
				RNUM = glProc.RAND();					
				System.out.println(RNUM+" FAM "+FAMILY);
				// A "?" in STBL[20] forces the family screen through PC[4].
				if(Globals.STBL[20].compareTo("?") == 0)
					Globals.PC[4] = true;					
				if((RNUM <= Double.parseDouble(FAMILY) 
						|| STOPS == 4 || Globals.PC[4] == true) == false)
					glXml.M2 = 3;
else {
					System.out.println("GO FAM");
					Intent intent = new Intent(this, glFAM.class);
					startActivityForResult(intent, 4);
					Globals.actOn = true;
				}
			}//END IF FAMILY
				
			// With CRISES at 50 from showMenuReturn, the crisis threshold is 80.
			double crisisNbr = Double.parseDouble(CRISES) + 30;							
			System.out.println(" Crises " + glXml.M2);
			// Crises need a life that is not RETIRED and an age above "20" as text.
			if (glXml.M2 == 3 && Globals.STBL[14].compareTo("RETIRED") != 0) {
				RNUM = glProc.RAND();						
				System.out.println(RNUM+" DO CRISES "+crisisNbr);
				if (RNUM <= crisisNbr
						&& Globals.TBL[15].compareTo("20") > 0) {
					Intent intent = new Intent(this, glCrises.class);
					startActivityForResult(intent, 4);
					Globals.actOn = true;
					// M2 of 0 matches no stage, so later calls start nothing until M2 is set
					// again; a RERUN of 9 sets STOPS to 9, and finishCycle then ends the session.
					glXml.M2 = 0;
					if(Globals.RERUN == 9)
						STOPS = 9;//run should end
		}//END IF
				}//END IF CRISES
				
				System.out.println("at END doCycle");
	}//END doCycle>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

	/*## END OF CYCLE >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	 * 
	 */
	void endCycle() {
		// Draws a new Globals.RNUM, sets inflation to 0.05 and computes the score. Even ages then
		// go through glFin (request 9, whose return calls finishCycle), and odd ages go straight
		// to finishCycle: age 18 opens glFin and 19 does not.
		System.out.println("END CYCLE");
		/*THINGS CHANGING EVERY YEAR*/
			Globals.RNUM = glProc.RAND();
			Globals.INF = 0.05;
			int Score = glProc.getScore();
			System.out.println("Get Score "+Score);
			
			GAGE = Integer.parseInt(Globals.TBL[15]);
			if(GAGE % 2 == 0){//finances every second year
				Intent intent = new Intent(this, glFin.class);
				startActivityForResult(intent, 9);
			}else
				finishCycle();
	}//--END OF CYCLE
		
	/**
	 * Records the year's money in the history table and adds a year of age.
	 */
	void finishCycle(){
		// HTBL holds 4-slot records starting at index 1, each a start age followed by income,
		// expenses and savings; z visits 1, 5, …, 101. If HTBL[1] is "18" and HTBL[5] is "20", age
		// 19 fills HTBL[2] to HTBL[4]. Every start age read must parse as an integer.
		for (int z=1;z<105;z+=4) {
			H1 = Integer.parseInt(Globals.HTBL[z]);
			H4 = Integer.parseInt(Globals.HTBL[z+4]);
			if (z == 105){
				Globals.HTBL[z+1] = Globals.STBL[26];
				Globals.HTBL[z+2] = Globals.STBL[27];					
				Globals.HTBL[z+3] = Globals.TBL[22];
			} else if (H1 <= GAGE && H4 > GAGE) {
				Globals.HTBL[z+1] = Globals.STBL[26];
				Globals.HTBL[z+2] = Globals.STBL[27];					
				Globals.HTBL[z+3] = Globals.TBL[22];
			}//END IF
		}//END FOR
	
		// GAGE, pAGE, TBL[15] and AGE all take the new age together.
		GAGE=GAGE+1;
		Globals.pAGE = GAGE;
		Globals.TBL[15]= Integer.toString(GAGE);   Globals.AGE=Globals.TBL[15]; 
		System.out.println(GAGE+" AGE - TBl "+Globals.TBL[15]);
		if(STOPS == 9){
			STOPIT=true;
			DECIDE=false;
		}
		// Clears the PC[1]–PC[5] force flags so next year's stages start unforced.
		Globals.PC[1] = false;Globals.PC[2] = false;Globals.PC[3] = false;
		Globals.PC[4] = false;Globals.PC[5]=false;
		// While DECIDE is true nothing more happens here, and the next year begins from the menu.
		if (DECIDE == true) {
			System.out.println("LGO RECYCLE");
		} else {
			System.out.println("end Decide");
			if(DECIDE == false){
				endSession();
			}
				
		}
	}//END FINISNCYCLE
	
	/**
	 * Stores the birth date back in CLD[17] and runs glXml with XMLcodes 8 under request 8; the
	 * activity finishes when that request returns.
	 */
	void endSession(){
		System.out.println("END SESSION - AGE "+Globals.TBL[15]);
		Globals.CLD[17] = Globals.pborn;
		glXml.XMLcodes = 8;		//the activity finishes when request 8 returns
		Intent intent = new Intent(getBaseContext(), glXml.class);		
		startActivityForResult(intent, 8);
		System.out.println("EXIT");
	}//END ENDSESSION
	
}//END PARENT CLASS - LIFEGO
