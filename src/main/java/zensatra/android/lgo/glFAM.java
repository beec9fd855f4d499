/*
 * Runs one family turn of a life game: each visit rolls random numbers, turns them into marriage,
 * pregnancy, divorce and birth events, and updates the shared Globals tables that hold marital
 * status, spouse, income and children. The steps form a chain: showFamily, then famStep21,
 * famStep22, famStep31 and famStep32, each handling its event and then calling the next. When a
 * step needs the player, it shows a yes/no dialog or the four choice buttons, clears fallThru and
 * returns, and the dialog or button callback re-enters the chain at the following step. The views
 * and dialog builder are static so these static steps can reach what onCreate sets up.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class glFAM extends Activity {

	/**
	 * Event flags for this turn. Slots 0 to 4 are set from the rolls in showFamily, with 1 for
	 * marriage, 2 for pregnancy, 3 for divorce and 4 for birth. Slot 5 is checked in famStep32 but
	 * is not set by the roll loop.
	 */
	static boolean[] event = new boolean[14];
	// true while no dialog or button choice is pending, so the next step runs at once
	static boolean fallThru = true;
	TextView fageText, fpText;
	boolean EDUC[] = new boolean[30];
	String myMsg = "Hello";
	static String[][] GRADB = new String[5][2], GRADW = new String[4][2];
	static String TMEN[] = new String[2], WMEN[] = new String[4],
			DMEN[] = new String[2], RMEN[] = new String[2];
	int M1 = 0, M2 = 0, M3 = 0, M4 = 0, Ms[] = new int[5];
	/**
	 * r bounds the ACTS reset in showFamily. RANNBR holds the turn's rolls and prFam the per-event
	 * thresholds they are checked against. INC carries the adjusted income between the divorce
	 * steps, and CN is the 1-based index into the name lists.
	 */
	static int r = 28, c = 30, RANNBR[] = new int[30], prFam[] = new int[6], INC, MT, MA = 0, buttonClick = 0, CN = 0,
			fndBCN = 0, fndGCN = 0;
	static String CNAME, CSEX, PENDING;
	/**
	 * The name lists are 1-based and index 0 is never filled. Gfrnd and Bfrnd give partner names
	 * and BOY and GIRL give baby names. showFamily refills them every turn, so names struck out as
	 * XXX come back.
	 */
	static String[] Gfrnd = new String[8], Bfrnd = new String[8],BOY = new String[8],
			GIRL = new String[8],BABY =new String[5];
	/**
	 * These are static so that the static step methods can show and hide them.
	 */
	static Button buttonf1, buttonf2, buttonf3, buttonf4, fbutton5;
	/**
	 * builderYN is reused for every yes/no question. Each step replaces its message and listeners
	 * before create(), so only the latest listeners apply to the dialog shown next.
	 */
	static AlertDialog.Builder builder,builderYN;
	static AlertDialog alert,alertYN;
	static TextView msgText;

	/**
	 * Sets up the screen and dialogs, then starts the turn with showFamily. requestWindowFeature
	 * has to come before setContentView, and initTypes has to run after it; otherwise the view
	 * lookups return null and the setText calls below fail.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.famscrn);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.shades64a);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		initTypes();

		fpText.setText(Globals.LIFENME);
		fageText.setText(Globals.AGE);
		
		System.out.println("FAM DIALOG");
		// Default yes/no handlers send the answer to the step waiting for it, chosen by
		// Globals.famEvent. Each place that shows the dialog sets its own handlers first, and
		// those replace these on the shared builder.
		builderYN = new AlertDialog.Builder(this);
		builderYN.setMessage("DECIDE YES  NO").setCancelable(false)
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
	 					if (Globals.famEvent == 1) {
	 						Globals.M1 = 0;
	 						famStep21();
	 					}
	 					if (Globals.famEvent == 3) {
	 						Globals.M1 = 0;
	 						famStep31();
	 					}
	 					if (Globals.famEvent == 4) {
	 						Globals.M1 = 0;
	 						famStep32();
	 					}
	 					if (Globals.famEvent == 5) {
	 						Globals.M1=0;
	 					}
					}

 				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
	 					if (Globals.famEvent == 1) {
	 						Globals.M1 = 1;
	 						famStep21();
	 					}

					}
				});
		alertYN = builderYN.create();
		// The OK handler restarts the turn by calling showFamily again.
		builder = new AlertDialog.Builder(this);
		builder.setMessage("When I was young, I fell in love\r\nI asked my sweetheart what lies ahead\nWill we have rainbows, day after day\r\n Here's what my sweetheart said.")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						alert.dismiss();
						showFamily();
						glXml.M2 = 3;

					}
				});
		alert = builder.create();

		// Each of the four choice buttons records its number in buttonClick and hides the whole
		// set, so only one choice is made. It then resumes the chain at famStep22, which reads
		// buttonClick.
		buttonf1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
//				marry, keep
				buttonClick = 1;
				buttonf1.setVisibility(View.INVISIBLE);
				buttonf2.setVisibility(View.INVISIBLE);
				buttonf3.setVisibility(View.INVISIBLE);
				buttonf4.setVisibility(View.INVISIBLE);
				famStep22();
			}
		});
		buttonf2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
//				keep
				buttonClick = 2;
				buttonf1.setVisibility(View.INVISIBLE);
				buttonf2.setVisibility(View.INVISIBLE);
				buttonf3.setVisibility(View.INVISIBLE);
				buttonf4.setVisibility(View.INVISIBLE);
				famStep22();
			}
		});
		buttonf3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
//				MARRY_HAVE_ABORT
				buttonClick = 3;
				buttonf1.setVisibility(View.INVISIBLE);
				buttonf2.setVisibility(View.INVISIBLE);
				buttonf3.setVisibility(View.INVISIBLE);
				buttonf4.setVisibility(View.INVISIBLE);
				famStep22();
			}
		});
		buttonf4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
//				have abort
				buttonClick = 4;
				buttonf1.setVisibility(View.INVISIBLE);
				buttonf2.setVisibility(View.INVISIBLE);
				buttonf3.setVisibility(View.INVISIBLE);
				buttonf4.setVisibility(View.INVISIBLE);
				famStep22();
			}
		});
		// Leaves the screen: marks the turn done in Globals.M2 and actOn, then closes the
		// activity.
		fbutton5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Globals.M2 = 3;
				Globals.actOn = false;
				alert.dismiss();
				finish();
			}
		});
		showFamily();
		glXml.M2 = 3;
		System.out.println("EXIT FAM");
	}

	/**
	 * Prepares the lists and rolls for the turn. If a pregnancy arises it asks the pregnancy
	 * question; otherwise it falls through to famStep21.
	 */
	static void showFamily() {
		Bfrnd[1]="BOB"; BOY[5]="BOB";
		Bfrnd[2]="SHANE"; BOY[4]="SHANE";
		Bfrnd[3]="BILLY"; BOY[3]="BILLY";
		Bfrnd[4]="GEORGE"; BOY[2]="BOB";
		Bfrnd[5]="GEORGE"; BOY[1]="GEORGE";
		Bfrnd[6]="MATT"; BOY[6]="MATT";
		Bfrnd[7]="MICHAEL"; BOY[7]="MICHAEL";
		
		Gfrnd[6]="SUZANNE"; GIRL[6]="SUZANNE";
		Gfrnd[7]="LISA"; GIRL[7]="LISA";
		Gfrnd[1]="JANICE";  GIRL[3]="JANICE";
		Gfrnd[2]="KELLY";  GIRL[2]="KELLY";
		Gfrnd[3]="SARAH";  GIRL[5]="SARAH";
		Gfrnd[4]="BARBARA"; GIRL[1]="BARBARA";
		Gfrnd[5]="CATHY"; GIRL[4]="CATHY";
		

		BABY[1]="MARRY, HAVE BABY";
		BABY[2]="NOT MARRY, HAVE BABY";
		BABY[3]="MARRY, HAVE ABORTION";
		BABY[4]="NOT MARRY, HAVE ABORTION";
		PENDING = "?";
		
		int X=1;
		msgText.setVisibility(View.INVISIBLE);

		// Clears ACTS[1] to ACTS[r] and leaves index 0 as it is.
		do {
			Globals.ACTS[X] = " ";
			X++;
		} while (X < r + 1);

		X = 0;
		// Rolls fill RANNBR[0] to RANNBR[29].
		do {
			RANNBR[X] = glProc.RAND();
			X++;
		} while (X < 30);


		// Slot 1 of each trait list holds the player's current value from TBL, and the choices
		// follow it.
		Globals.BPER[1] = Globals.TBL[6];
		Globals.BPER[2] = "IN CHARGE";
		Globals.BPER[3] = "PUSHY";
		Globals.BPER[4] = "HARD WORKING";
		Globals.BPER[5] = "EASY GOING";
		Globals.BPER[6] = "LAZY";

		Globals.BACT[1] = Globals.TBL[8];
		Globals.BACT[2] = "SPORTS";
		Globals.BACT[3] = "MUSIC-DANCE";
		Globals.BACT[4] = "ACADEMICS";
		Globals.BACT[5] = "TRADES";
		Globals.BACT[6] = "BUSINESS";
		System.out.println("FAM");
		// Threshold for each event slot. A slot fires when its roll is at or below this value.
		prFam[0] = 25;
		prFam[1] = 25;
		prFam[2] = 30;
		prFam[3] = 15; // divorce
		prFam[4] = 50;
		prFam[5] = 25;

		Globals.M1=9;
		Globals.M2=9;
		X = 0;
		do {
			// For example, prFam[0] is 25, so a roll of 20 sets event[0] and a roll of 30 does
			// not. Age TBL[15] is compared as a string, so "18" sorts before "21".
			event[X] = prFam[X] >= RANNBR[X];
			if(X==2 && Globals.TBL[15].compareTo("21")<0){
				event[X] = false;}
			
			// Marriage needs age 21 or more. Under 25 the roll must also be below half the
			// threshold: half of 25 is 12, so a roll of 20 is dropped and a roll of 10 stays.
			if(X==1){
				if(Globals.TBL[15].compareTo("21")<0){
					event[X] = false;
				}
				if(Globals.TBL[15].compareTo("25")<0 &&
						event[X] && prFam[X]/2 <=RANNBR[X]){
					event[X] = false;
				}
				}
			System.out.println(RANNBR[X] + " FAM events " + event[X]);
			X++;
		} while (X < 5  );

		// While a pregnancy is pending (STBL[20] is "?"), this turn brings the birth and rules out
		// a new pregnancy.
		if (Globals.STBL[20].compareTo(PENDING) == 0) {
			event[4] = true;
			event[2] = false;
			
		}
		if (event[0] && Globals.STBL[21].compareTo("YES")==0 &&
				Globals.STBL[25].compareTo("N")!=0) {
			Globals.STBL[25] = "YES";
			
		}
		
		// A new pregnancy needs the pregnancy roll, TBL[17] set to YES, age under 45 and no
		// pregnancy already pending.
		if (event[2] && Globals.TBL[17].compareTo("YES") == 0 && 
				Globals.TBL[15].compareTo("45")<0 &&
				Globals.STBL[20].compareTo(PENDING) != 0 ) {
 		
			System.out.println("FAM ACTS 1a");
			if(Globals.TBL[17].compareTo("DONE")==0){
				msgText.setText("We are very sorry but your pregnancy has resulted in a miscarriage. Sadly, we must inform you that you cannot have anymore children.  \r\nWe are very sorry.");
				fallThru = true;
				msgText.setVisibility(View.VISIBLE);
				
			}
			Globals.STBL[21] = "YES";
			System.out.println("FAM ACTS 1b");
 				Globals.STBL[20] = PENDING;
 				Globals.STBL[21] = "YES";
 				Globals.STBL[20] = PENDING;
 				// Marks the pregnancy pending and sets famEvent 1 before asking. Clearing fallThru
 				// stops the direct call below, so famStep21 runs only from the dialog answer.
 				Globals.famEvent = 1;
 				fallThru = false;
				builderYN.setMessage("CONGRATULATIONS, YOUR FAMILY WILL HAVE AN ADDITION!!\r\nYour life will be different from now on. What are wishing for?\r\nA boy? A girl? Do you want to keep the baby? NO IS AN ABORTION. ")
				.setCancelable(false)
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Globals.M1 = 0;
						famStep21();
					}

				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						 Globals.M1 = 1;
						famStep21();
					}
				});
				alertYN = builderYN.create();
				alertYN.show();
		 }
		// fallThru is still set here only when no question was shown.
		if(fallThru){
			famStep21();
		}
	}
 	/**
 	 * Handles the answer to the pregnancy question: M1 0 keeps the baby and 1 means abortion,
 	 * which clears the pending flag STBL[20]. Afterwards, unless STBL[19] is YES (married), it
 	 * shows the four choice buttons with a message for the player's sex and waits. Otherwise it
 	 * goes on to famStep22. The fallThru==false guard separates a dialog return from a plain
 	 * fall-through call.
 	 */
 	static void famStep21(){
		if(event[2] && fallThru==false){
			fallThru =true;
			if(Globals.M1==0){
				msgText.setText("You've made many people happy with your decision \r\nto keep the baby. That's what life is allabout. \r\nGood luck!!!! ");
				msgText.setVisibility(View.VISIBLE);
			}else{
				msgText.setText("You decided to have an abortion.\r\nThis was undoubtedly a tough decision. \r\nMany people believe you should have kept the child ");
				Globals.STBL[21] = " ";
 				Globals.STBL[25] = "YES";
 				Globals.STBL[20] = " ";
				
				msgText.setVisibility(View.VISIBLE);
			}
		if(Globals.STBL[19].compareTo("YES") == 0 ){
		
		}else{
			fallThru = false;
 			if (Globals.TBL[14].compareTo("FEMALE") == 0 ) {
				msgText.setText("Oh Oh! Your visit to your doctor brought unexpected news. YOU ARE PREGNANT!! \r\nThought it would never happen? Does thefather know? \r\nWhat are you going to do? Keep it? Get married? \r\nMake a choice!");
				System.out.println("FAM ACTS 1c"  + " " + Globals.TBL[14]);
			} else {
				System.out.println("FAM ACTS 1d");
				msgText.setText("BAD NEWS FELLA!! Your girl friend has just told you she's pregnant. Now what??\r\nMarry her? Tell her to get an abortion? Start thinking boy!Make choice!");
 	
			}
 			msgText.setVisibility(View.VISIBLE);
 			buttonf1.setVisibility(View.VISIBLE);
 			buttonf2.setVisibility(View.VISIBLE);
			buttonf3.setVisibility(View.VISIBLE);
			buttonf4.setVisibility(View.VISIBLE);
 			// famEvent 2 and buttonClick 0 mark that the next input comes from the buttons and not
 			// the dialog.
 			Globals.famEvent = 2;
 			buttonClick = 0;
			fallThru = false;
 		  
		}
		}
		if(fallThru){
			famStep22();
		}
	}
	/**
	 * Applies the button choice for a pregnancy, then checks for divorce. Choices 1 and 2 keep the
	 * baby and leave it pending, and 1 also marries. Choice 3 marries and aborts, choice 4 aborts,
	 * and both abortion choices clear the pending flag and set STBL[25].
	 */
	static void famStep22(){
		 
		System.out.println("FAM ACTS 1e " + buttonClick);
		if(event[2] && fallThru==false){
			fallThru =true;
		if(buttonClick ==1 || buttonClick==2) {
			Globals.STBL[21] = "YES";
			Globals.STBL[20] = PENDING;
 			if (buttonClick == 1) Globals.STBL[19] = "YES";
			// Picks a partner index from a roll: a roll of 50 gives 350 / 100 = 3 by integer
			// division, plus 1 is 4. The partner comes from the opposite sex's list.
			CN = (int) (glProc.RAND() * 7) / 100 + 1;
			System.out.println("CN = " +  CN);
			if (Globals.TBL[14].compareTo("MALE") == 0) {
				Globals.STBL[23] = Gfrnd[CN];
			} else {
				Globals.STBL[23] = Bfrnd[CN];

			}
			if (buttonClick ==1) {
				System.out.println("FAM ACTS M1");
				msgText.setText("You've made many people happy with your decision \r\nto both marry " + Globals.STBL[23] + " and to keep the baby. \r\nThat's what life is all about. Good luck!!!! ");
				msgText.setVisibility(View.VISIBLE);
			} else {
				msgText.setText("You've made many people happy with your decision \r\nto keep the baby. That's what life is all about. \r\nGood luck!!!! ");
				msgText.setVisibility(View.VISIBLE);
			}
		}
		if (buttonClick ==4) {
			System.out.println("FAM ACTS M4");
			Globals.STBL[21] = " ";
 			Globals.STBL[25] = "YES";
 			Globals.STBL[20] = " ";
			msgText.setText("You decided to have an abortion.\r\nThis was undoubtedly a tough decision. \r\nMany people believe you should have kept the child and placed it up for adoption. Others feel it's your choice. ");
			Globals.STBL[21] = " ";
 			Globals.STBL[25] = "YES";
 			Globals.STBL[20] = " ";
			msgText.setVisibility(View.VISIBLE);
		}
		if (buttonClick ==3) {
			System.out.println("FAM ACTS M3");
			Globals.STBL[21] = " ";
 			Globals.STBL[25] = "YES";
 			Globals.STBL[20] = " ";
 			Globals.STBL[19] = "YES";
			msgText.setText("I THINK THIS IS A VERY BAD DECISION.\r\nWHY MARRY AND HAVE AN ABORTION??  HAVE YOU FOUND TRUE LOVE?\r\n\r\nSorry, there's no 'do over'. What's done is done!");
			msgText.setVisibility(View.VISIBLE);
			
		}
		
		System.out.println("FAM ACTS 2");
		// M1 and M2 go back to 9 and buttonClick to 0, so the next question starts with no answer.
		Globals.M1 = 9;
 		Globals.M2 = 9;
 		buttonClick = 0;
		}
		// Divorce needs the divorce roll, a second roll under 40, TBL[18] set to YES, the player
		// married, and more than two years since the marriage age in STBL[17]. Married at 30 with
		// pAGE 33 passes, since 32 < 33. STBL[17] and STBL[26] must hold whole numbers or parseInt
		// throws.
		if(event[3]){
			int mAge=Integer.parseInt(Globals.STBL[17]);
			if(mAge + 2 < Globals.pAGE && (glProc.RAND()<40) && 
					Globals.TBL[18].compareTo("YES")== 0 &&
					Globals.STBL[19].compareTo("YES")==0){
				System.out.println("DIVORCED" );
				Globals.STBL[19]="DIVORCED";
				// The spouse name is read before STBL[24] is set to N, so the dialog can still
				// show it.
				String spouseName = Globals.STBL[24];
				Globals.STBL[24]= "N";
				 
				// Removes the spouse's income share that marriage stored in TBL[20]: 5000 with a
				// share of 2000 leaves 3000.
				INC=Integer.parseInt(Globals.STBL[26]);
				int OSAL=Integer.parseInt( Globals.TBL[20]);
				if (OSAL !=0) {INC=INC-OSAL;} 
				
				Globals.STBL[26]=Integer.toString(INC);
				builderYN.setMessage("Your pending divorce from " + spouseName + " needs further decisions.\r\nACCEPT A 50-50 ASSET SPLIT?")
				.setCancelable(false)
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Globals.M1 = 0;
						famStep31();
					}

				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Globals.M1 = 1;
						famStep31();
					}
				});
				// famEvent 3 and a cleared fallThru hold the chain until the player answers, and
				// the answer calls famStep31.
				Globals.famEvent =  3;
				fallThru = false;
				alertYN = builderYN.create();
				alertYN.show();
				
			}
			
		}
		if(fallThru){
			famStep31();
		}
	}
	/**
	 * Sets the asset share Globals.DM from the split answer. Yes gives 0.50; no gives 0.70 when
	 * the personality in TBL[6] is HARD WORKING or EASY GOING, and 0.50 otherwise. With children
	 * (CLD[16] not "0") it asks about custody and waits; without them it falls through to
	 * famStep32.
	 */
	static void famStep31(){
		System.out.println("DIVORCED - answer " + Globals.M1);
		if(event[3] && fallThru==false){
			fallThru =true;
			if(Globals.M1==0) {
				Globals.DM = .50;
			}else {
				if(Globals.TBL[6].compareTo("HARD WORKING")==0 ||
						Globals.TBL[6].compareTo("EASY GOING")==0){	
					Globals.DM = .70;
					msgText.setText("OK, IT WILL BE 70% YOURS.");
				}else{
					Globals.DM = .50;
					msgText.setText("Sorry, it's a 50 - 50 split!");
				}
				msgText.setVisibility(View.VISIBLE);
			} 	
			System.out.println("DIVORCED - kids");	
			if (Globals.CLD[16].compareTo("0") != 0) {	
				builderYN.setMessage("How about your kids?  Want to keep them?")
				.setCancelable(false)
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						 Globals.M1 = 0;
						 famStep32();
					}

				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						 Globals.M1 = 1;
						 famStep32();
					}
				});
				alertYN = builderYN.create();
				alertYN.show();
				Globals.famEvent =  4;
				fallThru = false;
			}
		}
		if(fallThru){
			famStep32();
		}
	}
	/**
	 * Applies the custody answer, then handles marriage, birth and the award slot for this turn.
	 * Keeping the kids (M1 0) raises DM by a fifth, so 0.50 becomes 0.60 and 0.70 becomes 0.84,
	 * and stores the reduced income INC. Giving them up clears STBL slots 21 to 23.
	 */
	static void famStep32(){
		if(event[3] && fallThru==false){
			fallThru =true;
			if(Globals.M1==1) {
				Globals.STBL[23] = " ";
				Globals.STBL[22] = " ";
				Globals.STBL[21] = " ";
			}else {
				Globals.DM=1.2*Globals.DM;
				Globals.STBL[26]=Integer.toString(INC);
			}
			System.out.println("FAM ACTS 3");
		}
		
		if(event[1]){
			System.out.println("Marry");
			// Marriage needs TBL[16] set to YES, the player not already married, and STBL[25] not
			// YES.
			if(Globals.TBL[16].compareTo("YES")==0 &&
					Globals.STBL[19].compareTo("YES")!=0 &&
					Globals.STBL[25].compareTo("YES")!=0){
				if(Globals.STBL[19].compareTo("ENGAGED")!=0){
					int prEngage;
					System.out.println("process marry");
					prEngage = glProc.RAND();
					// prEngage is an int, so any roll of 1 or more passes this test.
					if(prEngage>.5){
						Globals.STBL[19] = "?";
						CN = (int) (glProc.RAND() * 7) / 100 + 1;
						Globals.STBL[19] = "ENGAGED";
						if (Globals.TBL[14].compareTo("MALE") == 0) {
							Globals.STBL[24] = Gfrnd[CN];
							msgText.setText("CONGRATULATIONS ON YOUR ENGAGEMENT TO " +  Globals.STBL[24] + "\r\nSHE'S QUITE A GAL!");
							msgText.setVisibility(View.VISIBLE);
	 					}else {
						Globals.STBL[24] = Bfrnd[CN];
						msgText.setText("CONGRATULATIONS ON YOUR ENGAGEMENT TO " +  Globals.STBL[24] + ". Handsome guy! " );
						msgText.setVisibility(View.VISIBLE);
	 					}
					}
				}
				// The wedding follows in the same pass whether or not an engagement happened just
				// above. It sets the marriage age and marital status, draws a new spouse name, and
				// the wedding text replaces the engagement text.
				Globals.STBL[17] = Globals.TBL[15];
	 			Globals.TBL[19] = "YES";
 				Globals.TBL[20] = "0";
				Globals.STBL[19] = "YES";
 				INC=Integer.parseInt(Globals.STBL[26]);
 				// A female player's old income becomes the spouse share TBL[20], and her income is
 				// multiplied by 1.7: 10000 becomes 17000.
 				if(Globals.TBL[14].compareTo("FEMALE")==0){
 					Globals.TBL[20] = Globals.STBL[26];
 					INC=(int) (Integer.parseInt(Globals.STBL[26])*1.7);
 					Globals.STBL[26]=Integer.toString(INC);
 				CN = (int) (glProc.RAND() * 7) / 100 + 1;
 				Globals.STBL[24] = Bfrnd[CN];
 				}else {
 					 CN = (int) (glProc.RAND() * 7) / 100 + 1;
 					Globals.STBL[24] = Gfrnd[CN];
 					 
 					// TBL[19] was set to YES just above, so this branch runs for every male
 					// player: with 10000, TBL[20] becomes 8000 and STBL[26] becomes 17000.
 					if(Globals.TBL[19].compareTo("YES")==0){
 					Globals.TBL[20]=Integer.toString((int)(INC*.8));
 					INC=(int) (Integer.parseInt(Globals.STBL[26])*1.7);
					Globals.STBL[26]=Integer.toString(INC);
 					 
 					} 
 				}
 				msgText.setVisibility(View.VISIBLE);
 				msgText.setText("WE WISH YOU AND " + Globals.STBL[24] + "\r\nHAPPINESS ON YOUR WEDDING DAY!\r\nMay you be happy, prosperous and healthy.\r\nBut, watch out for things that go bump in the middle of the night. ");
				}
			System.out.println("FAM ACTS 4");
 	 	}
		// A birth happens only for a pending pregnancy (STBL[20] is "?") when TBL[17] is still YES
		// and there is no new pregnancy this turn. It clears the pending flag, picks the sex from
		// RNBR[18] (below 52 means FEMALE), picks a name not used by an existing child, and
		// appends the child record.
		if(event[4]){
			boolean gotName = false;
			if(Globals.TBL[17].compareTo("YES") == 0
					&& !event[2]  && Globals.STBL[20].compareTo("?")==0){
						// With five children already recorded, this birth sets TBL[17] to DONE, so
						// the pregnancy check in showFamily no longer passes.
						if(Globals.CLD[16].compareTo("5")==0){
								Globals.TBL[17]="DONE";}
								System.out.println("birth");
								Globals.STBL[20] = " ";
				 				CNAME = "George";
				 				CSEX = "MALE";
     							Globals.STBL[21] = "N";
				 				boolean fndName = false;
				 				MT= Integer.parseInt(Globals.CLD[16]);
								if(Globals.RNBR[18] < 52) CSEX="FEMALE";
								// Start index from a roll: rint(50 * 0.06) = 3, plus 1 is 4.
								CN = (int) Math.rint((glProc.RAND()*.06))+1;
								
								if (MT >0) {
									// Tries candidates until one matches no existing child's name.
									// Each clash strikes the candidate out as XXX and moves to the
									// next index, wrapping from 8 back to 1.
									do{
										// Setting i to 20 ends the scan after the first clash so
										// the next candidate name is tried from the start.
										// Each child's name is in CLD[3*i-1].
										for(int i=1;i<1+ MT;i++) {
											if(CSEX.compareTo("MALE")==0){
												if(BOY[CN].compareTo(Globals.CLD[3*i-1]) ==0){
													fndName =true;
													BOY[CN]="XXX";
													CN++;i=20;
													}
											}else{
												if(GIRL[CN].compareTo(Globals.CLD[3*i-1]) ==0){
													fndName =true;
													GIRL[CN]="XXX";
													CN++;i=20;
													} 
 											}
										}
										System.out.println("FOR OUT "+ CN);
										
										if(fndName==false){
											if(CSEX.compareTo("MALE")==0){
												CNAME = BOY[CN];
											}else {
												CNAME = GIRL[CN];}
											gotName =true;}
										if(fndName ==true)
										{if(CN==8){
 												CN=1;}
											fndName = false;
											}
										}while(gotName == false);
									}else {
										if(CSEX.compareTo("MALE")==0){
											CNAME = BOY[CN]; BOY[CN]="XXX";
										}else {
											CNAME = GIRL[CN]; GIRL[CN]="XXX";}
										Globals.CLD[16] = "1"; 
 							}
								msgText.setText("HI MOM AND DAD! IT'S ME, " + CNAME + "! YOUR BUNDLE OF JOY!\r\nCongratulations pround parents! Everyone is doing fine. \r\nLife will be different now, yes indeed.");
								msgText.setVisibility(View.VISIBLE);
								// Each child record takes three CLD slots starting at index 1:
								// age, name and sex. With two children the count becomes 3, and
								// the new record goes into CLD[7] to CLD[9].
								Globals.CLD[16] = Integer.toString(1+MT);
								MT=MT*3 + 1;
								Globals.CLD[MT] = Globals.TBL[15];
								Globals.CLD[MT+1] = CNAME;
								Globals.CLD[MT+2] = CSEX;
								// The newest child's name and sex are also kept in STBL[23] and
								// STBL[22].
								Globals.STBL[23] = CNAME;
 								Globals.STBL[22] = CSEX;
							 
					}
		}
		// The award slot only logs a line here.
		if(event[5]){
			System.out.println("Award event --  add");
			}
		System.out.println("END FAM ACTS");
	}
	/**
	 * Looks up the screen's views in the famscrn layout and stores them in the static fields, so
	 * it must run after setContentView. The fourth choice button is bound to the view with id
	 * buttonf5.
	 */
	void initTypes() {

		buttonf1 = (Button) findViewById(R.id.buttonf1);
		buttonf2 = (Button) findViewById(R.id.buttonf2);
		buttonf3 = (Button) findViewById(R.id.buttonf3);
		buttonf4 = (Button) findViewById(R.id.buttonf5);
		fbutton5 = (Button) findViewById(R.id.fbutton5);

		fpText = (TextView) findViewById(R.id.fpText);
		fageText = (TextView) findViewById(R.id.fageText);
		msgText = (TextView) findViewById(R.id.textViewf3);
	}
}
