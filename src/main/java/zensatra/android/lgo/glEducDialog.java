/*
 * Runs the education stage of a life simulation: it reads the player's state from the shared
 * Globals tables, decides which school events happen this turn, and then records the player's
 * follow-up choice. onCreate finds the views, shows a dialog and calls processChoice.
 * processChoice clears Globals.ACTS, fills it with event codes chosen from STBL, TBL, age and a
 * random draw, and then walks those codes to update STBL, the message text, button visibility and
 * the static stage code edEvents. A long press on any choice button builds one context menu whose
 * entries depend on edEvents. Picking an entry routes, by edEvents, to one of four handlers that
 * write the pick back into STBL.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Keeps its working state in static fields and in Globals, so values such as edEvents and
 * eventIndex carry over from one instance of this screen to the next.
 */
public class glEducDialog extends Activity {

	/**
	 * Created in onCreate before processChoice runs. processChoice either shows it again with a
	 * new message or dismisses it, depending on the events found.
	 */
	static AlertDialog alert;
	
	 /**
	  * Gon is set to false in onCreate and is not read anywhere in this class.
	  */
	 static AlertDialog.Builder builder; static boolean Gon;
	 
	Button Edonebutton; 
	
	/**
	 * menuIndex and eventIndex are restored from Globals.Ms[0] and Globals.Ms[1] after some
	 * events. eventIndex is then used as an index into MAJOR and DMEN, so it must stay inside
	 * those arrays.
	 */
	static int menuIndex=0;
	static int eventIndex=0;
	 
	 String[] IND = new String[6];
	 String[] JPOSI = new String[6];
	 String thisChoice;
	 
	 
	 String[] actEvent = new String[9];
	 
	 String[] mTbl = new String[11];
	 
	 String myGoal = " ";
	 String myMsg = " ";
	 
	 boolean loadSC=true, loadTC=true, loadJ=true, loadN=true, loadD=true;
	 long mId = 0;
	 int poorFlag=0;
	 int tradeIndex = 0;
	 
	 static int mIndex = 0;
		/**
		 * Stage code for the next menu pick. 1 means high school graduation, 2 means college or
		 * trade graduation, 3 means dropped out and 4 means financing denied. It drives both which
		 * menu entries are hidden and which handler onContextItemSelected calls. Any other value
		 * gets no handler.
		 */
		static int edEvents = 0;
	static String bkPic;
	 
	 Button collbutton;
		Button trdbutton;
		Button jobbutton;
		Button notbutton;
		TextView textViewE3, pText, ageText;
		
		/**
		 * requestWindowFeature has to come before setContentView, and setFeatureDrawableResource
		 * after it. initTypes must run before the buttons are used below.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
			
			
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_LEFT_ICON);
	        setContentView(R.layout.educscrn);
	        setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.drawable.shades64a);
	        
	     // find the textviews and buttons on our screen
	        initTypes();
	        
	        // use menus for all options
	        // create context menus
			registerForContextMenu(collbutton);
			// Together with collbutton, all four choice buttons open the same educmenu context
			// menu. What it offers depends on edEvents, not on which button was pressed.
			registerForContextMenu(trdbutton);
			registerForContextMenu(jobbutton);
			registerForContextMenu(notbutton);
		
			// dismiss dialog if user wishes
			 Edonebutton.setOnClickListener(new View.OnClickListener() {
			        @Override
					public void onClick(View v) {
			        	 // The Done handler clears Globals.actOn, closes the dialog and finishes
			        	 // this activity, which ends the education stage.
			        	 System.out.println("button pressed");
				            textViewE3.setText("OK, let's move on to other\r\nareas of your life experience.");
				            Globals.actOn=false;
				            alert.dismiss();
				            glEducDialog.this.finish();
				            }   
				            });		
			
			// process the life event dialog
			
				builder = new AlertDialog.Builder(this);
				// The dialog cannot be cancelled, so only its OK button closes it. processChoice
				// may replace this text before the user sees it.
				builder.setMessage("Now I have children of my own"+
									"\nThey ask their mother, what will I be"+
									"\nWill I be handsome, will I be rich"+
									"\nI tell them tenderly.")
				       .setCancelable(false)
				       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
				           @Override
						public void onClick(DialogInterface dialog, int id) {
				           System.out.println("OK CLICKED");
				           }
				       });
				
				// textViewE3 is not found in initTypes, so this lookup must stay before
				// processChoice, which sets the view's text and visibility.
				textViewE3 = (TextView)findViewById(R.id.textViewE3);
				
				Gon=false;
				pText.setText(Globals.LIFENME);
				ageText.setText(Globals.AGE);
				
				System.out.println("EDUC CHOICES");
				// The alert must exist before processChoice, which calls setMessage, show or
				// dismiss on it.
				alert = builder.create();
				alert.show();
			
			// Runs once per creation of the screen, so each visit evaluates a single turn of
			// education events.
			processChoice();
			
			glXml.M2=1;
			
		}
		
		/**
		 * Called on every long press. setupChoices refills the label arrays first, so the titles
		 * set below come from the values just written. Index 0 of each array is skipped, and items
		 * use indices 1 and up.
		 */
		@Override
		public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.educmenu, menu);
			
			setupChoices();
			
			menu.findItem(R.id.E11).setTitle(Globals.MAJOR[1]);
    		menu.findItem(R.id.E12).setTitle(Globals.MAJOR[2]);
    		menu.findItem(R.id.E13).setTitle(Globals.MAJOR[3]);
    		menu.findItem(R.id.E14).setTitle(Globals.MAJOR[4]);
    		menu.findItem(R.id.E15).setTitle(Globals.MAJOR[5]);
    		menu.findItem(R.id.E16).setTitle(Globals.MAJOR[6]);
    		menu.findItem(R.id.E17).setTitle(Globals.MAJOR[7]);
    		menu.findItem(R.id.E18).setTitle(Globals.MAJOR[8]);
    		
    		menu.findItem(R.id.T11).setTitle(Globals.TMEN[1]);
    		menu.findItem(R.id.T12).setTitle(Globals.TMEN[2]);
    		menu.findItem(R.id.T13).setTitle(Globals.TMEN[3]);
    		menu.findItem(R.id.T14).setTitle(Globals.TMEN[4]);
    		menu.findItem(R.id.T15).setTitle(Globals.TMEN[5]);
    		
    		menu.findItem(R.id.W11).setTitle(Globals.WMEN[1]);
    		menu.findItem(R.id.W12).setTitle(Globals.WMEN[2]);
    		menu.findItem(R.id.W13).setTitle(Globals.WMEN[3]);
    		menu.findItem(R.id.W14).setTitle(Globals.WMEN[4]);
    		menu.findItem(R.id.W15).setTitle(Globals.WMEN[5]);
    		menu.findItem(R.id.W16).setTitle(Globals.WMEN[6]);
    		menu.findItem(R.id.W17).setTitle(Globals.WMEN[7]);
    		menu.findItem(R.id.W18).setTitle(Globals.WMEN[8]);
    		
    		menu.findItem(R.id.N11).setTitle(Globals.DMEN[1]);
    		menu.findItem(R.id.N12).setTitle(Globals.DMEN[2]);
    		
        			
			// After a college or trade graduation (edEvents 2), E1 and T1 are hidden. For a
			// drop-out or denied financing (3 or 4), N1 is hidden as well. For any other value
			// every entry stays visible.
			System.out.println(" menu create");
			
			
			//  disable options based on conditions
			
			if (edEvents==2){
				// disable HS grad options
				menu.findItem(R.id.E1).setVisible(false);
				menu.findItem(R.id.T1).setVisible(false);
			}
			
			if (edEvents==3) {
				// disable all but work
				menu.findItem(R.id.E1).setVisible(false);
				menu.findItem(R.id.T1).setVisible(false);
				menu.findItem(R.id.N1).setVisible(false);
			}

			if (edEvents==4) {
				// disable all but work
				menu.findItem(R.id.E1).setVisible(false);
				menu.findItem(R.id.T1).setVisible(false);
				menu.findItem(R.id.N1).setVisible(false);
			}
		}
		
		/**
		 * Each entry is chosen in two steps. Picking a submenu header stores its title in
		 * thisChoice. Picking a leaf item stores its title in myGoal and runs the handler for the
		 * current edEvents. Both steps return true, so the selection is consumed here.
		 */
		@Override
		public boolean onContextItemSelected(MenuItem item) {
			
			
			// myGoal is overwritten on both kinds of selection, so by the time a handler runs it
			// holds the leaf title.
			myGoal = (String) item.getTitle();
			
			System.out.println(item.getTitle()+" educ choice");
			
			// thisChoice keeps the header title so that gradhRet and gradFinRet can tell which
			// group the leaf came from. A submenu header must have been picked before any leaf
			// that relies on it.
			if (item.hasSubMenu()){
				thisChoice = (String) item.getTitle();
				item.getSubMenu();
				
			}
			
			else {
				
				
				
				System.out.println("Choice: "+myGoal);
					
					
				// set buttons vis to false
				 collbutton.setVisibility(View.INVISIBLE);
				 // Once a leaf is picked, all four buttons are hidden, so the menu cannot be
				 // opened again on this screen.
				 trdbutton.setVisibility(View.INVISIBLE);
				 jobbutton.setVisibility(View.INVISIBLE);
				 notbutton.setVisibility(View.INVISIBLE);
				
				 
				 // handle the selection for the current event
					switch (edEvents){
					
					// Only stages 1 and 2 also hide the message text. In stages 3 and 4 the
					// drop-out or financing message stays on screen.
					case 1: gradhRet();
					 textViewE3.setVisibility(View.INVISIBLE);
					break;
					
					case 2: gradcRet();
					textViewE3.setVisibility(View.INVISIBLE);
					break;
					
					case 3: dropPoorRet();
					break;
					
					case 4: gradFinRet();
					break;
					
					}
					
					System.out.println(" select out ");
			}
			
		
			return true;

		}	
	
	/**
	 * Works in three passes. It resets the per-turn lists, appends event codes to ACTS[1..] with X
	 * as the next free slot, and then handles each code in order. Later steps read STBL values
	 * that earlier steps wrote, so reordering the checks changes the outcome.
	 */
	void processChoice() {
		//set condition flags
		int X, K, J;
		int H;
		
		
		System.out.println("choice"+menuIndex);
		
		// Clears ACTS[1] through ACTS[35]. Codes left over from an earlier turn are removed before
		// new ones are added.
		H=0; X=1; menuIndex=0;
		do {Globals.ACTS[X]= " ";
		X++;} while (X<36);
		
		// Slot 1 of BPER and BACT receives the player's own value from TBL, and slots 2 to 6
		// receive fixed labels.
		Globals.BPER[1]=Globals.TBL[6];
		Globals.BPER[2]="IN CHARGE";
		Globals.BPER[3]="PUSHY";
		Globals.BPER[4]="HARD WORKING";
		Globals.BPER[5]="EASY GOING";
		Globals.BPER[6]="LAZY";
		
		Globals.BACT[1]=Globals.TBL[8];
		Globals.BACT[2]="SPORTS";
		Globals.BACT[3]="MUSIC-DANCE";
		Globals.BACT[4]="ACADEMICS";
		Globals.BACT[5]="TRADES";
		Globals.BACT[6]="BUSINESS";
		
	
			// Once STBL[8] is SKIP, nothing below runs and ACTS stays all blank.
			if (Globals.STBL[8].compareTo("SKIP")==0){return;}
		
			// college not possible: tell the user
			if ((Globals.STBL[1].compareTo("YES")==0) &&
				(Globals.STBL[2].compareTo("NO")==0)
				) {
				// College was ruled out (STBL[1] YES and STBL[2] NO). Later turns are skipped
				// unless STBL[3] is YES. Evaluation still continues through the checks below in
				// this call.
				alert.setMessage("We are very sorry, but for various reasons and factors\r\n"
						+"you will not be able to attend college.  I know, Life is not fair.\r\n"
						+"Please choose an option now that your have graduated HS.");
				textViewE3.setVisibility(View.INVISIBLE);
				alert.show();
				if (Globals.STBL[3].compareTo("YES")!=0){
				Globals.STBL[8]="SKIP"; }
				collbutton.setVisibility(View.INVISIBLE);
				System.out.println("EDUC alert1 ");
				
				// go back to earlier menu index
				menuIndex = Globals.Ms[0];
				eventIndex = Globals.Ms[1];
			}
			
			X=1; 
			
			// The draw is compared against 70 in every random check below. One draw is shared, so
			// all of those checks pass or fail together within a turn.
			double edPr = glProc.RAND();
			
		
			// ACTION CHOICES

			System.out.println(edPr+" pr HS AGE "+Globals.pAGE);
		
		
			//gradtc equal to graduate from technical school
			
			//condition to graduate
		
			System.out.println(Globals.STBL[1]+" Stbl1, stbl2, [17] "+Globals.STBL[2]+Globals.STBL[17]);
		
			// Both TBL[15] and STBL[17] must parse as integers. Example: with STBL[17] "18", a
			// TBL[15] of "20" gives 19<20 and adds GRADC, but "19" gives 20<19 and adds nothing.
			if ((Globals.STBL[1].compareTo("COLL")==0) &&
					(((Integer.parseInt(Globals.STBL[17])+1))<
					Integer.parseInt(Globals.TBL[15]))){
		 
			 	Globals.ACTS[X]="GRADC"; X++;}
		
			if ((Globals.STBL[1].compareTo("TRADE")==0) &&
					(((Integer.parseInt(Globals.STBL[17])+1))<
					Integer.parseInt(Globals.TBL[15]))) {
				Globals.ACTS[X]="GRADT"; X++;}
			//gradhc equal to graduate from HS
			System.out.println("CRITERIA");
			
			// A passing draw before age 20 graduates the player from high school. The checks that
			// follow overwrite STBL[1] in sequence, so the last matching check decides the result.
			if ((Globals.STBL[1].compareTo("HIGH")==0) && 
					(edPr<70) &&
					(Globals.pAGE<20) ){
					
					
			 		Globals.ACTS[X]="GRADH"; Globals.STBL[17]=Globals.TBL[15]; Globals.STBL[1]="GRADH"; X++;
					
			 		// good grades and not slow: scholar
			 		if (Globals.TBL[1].compareTo("SLOW")!=0 && 
		 				(Globals.STBL[16].compareTo("EXCELLENT")==0 || Globals.STBL[16].compareTo("GOOD")==0)) {
			 			// Example: GOOD grades, not SLOW and not BRIGHT or GENIUS. STBL[1] becomes
			 			// SCHOLAR but STBL[7] stays unset, so a low-income family turns it into
			 			// WORK, and the GOOD grades then turn it into TRADE.
			 			Globals.STBL[1]="SCHOLAR"; 
		 				// bright/genius, yes schol
		 				if (Globals.TBL[1].compareTo("BRIGHT")==0 || Globals.TBL[1].compareTo("GENIUS")==0){
		 					Globals.STBL[7]="YES";}
		 			}
			 		
			 		//make work due to family money issues & low achieve
			 		if ((Globals.TBL[10].compareTo("25-50k")==0|| Globals.TBL[10].compareTo("under $25K")==0) && 
			 				Globals.STBL[7].compareTo("YES")!=0){
			 			// Clearing STBL[2] removes college eligibility, so neither of the
			 			// pay-for-college checks below can match.
			 			Globals.STBL[4]="YES"; 
			 			Globals.STBL[1]="WORK"; 
			 			Globals.STBL[2]=" ";
			 		}
			 		
			 		
			 		// if average or conscient or less likely to go 
			 		if ((Globals.STBL[16].compareTo("AVERAGE")==0 || Globals.STBL[16].compareTo("GOOD")==0)
		 				&& Globals.STBL[7].compareTo("YES")!=0){
		 				// Restarting STBL[17] at TBL[15] starts the count that the GRADT check
		 				// near the top uses on later turns.
		 				Globals.STBL[1]="TRADE"; Globals.STBL[3]="YES"; Globals.STBL[2]=" "; Globals.STBL[17]=Globals.TBL[15];}
			 		
			 		//if hard worker or bossy
			 		if ((Globals.TBL[6].compareTo("PUSHY")==0 || Globals.TBL[6].compareTo("HARD WORKING")==0||
				 			Globals.TBL[6].compareTo("IN CHARGE")==0 ) && 
				 			Globals.STBL[7].compareTo("YES")!=0){
				 			// Clearing STBL[3] blocks both trade graduation checks below.
				 			Globals.STBL[6]="YES"; Globals.STBL[3]=" ";}

			 	}
			 	
			
			 
			// From age 20 on, graduation no longer depends on the draw. The two high school
			// branches cannot both run, because the first one moves STBL[1] off HIGH.
			if ((Globals.pAGE>19) && Globals.STBL[1].compareTo("HIGH")==0){
					Globals.ACTS[X]="GRADH"; Globals.STBL[17]=Globals.TBL[15]; Globals.STBL[1]="GRADH"; X++;
					
					// average or better grades: eligible for college
		 			if ((Globals.STBL[16].compareTo("AVERAGE")==0) || 
		 					(Globals.STBL[16].compareTo("EXCELLENT")==0) || (Globals.STBL[16].compareTo("GOOD")==0))
		 				{Globals.STBL[2]="YES"; Globals.STBL[1]="GRADH"; 
		 				//	bright/genius, yes schol
		 				if (Globals.TBL[1].compareTo("BRIGHT")==0 || Globals.TBL[1].compareTo("GENIUS")==0){
		 					Globals.STBL[7]="YES"; Globals.STBL[1]="GRADH";}
		 			}

		 			
			 		// if working class, can't go to college
			 		if (Globals.TBL[10].compareTo("25-50k")==0 || Globals.TBL[10].compareTo("under $25K")==0){
			 			// For low incomes this overrides the college eligibility set just above.
			 			// Grades may then redirect the player to TRADE, and a pushy or
			 			// hard-working type clears STBL[3] again.
			 			Globals.STBL[4]="YES"; Globals.STBL[1]="WORK"; Globals.STBL[2]=" ";
			 			// if average or conscient or less likely to go 
			 			if ((Globals.STBL[16].compareTo("AVERAGE")==0 || Globals.STBL[16].compareTo("EXCELLENT")==0|| Globals.STBL[16].compareTo("GOOD")==0)){
			 				Globals.STBL[1]="TRADE"; Globals.STBL[2]=" ";
			 				Globals.STBL[3]="YES";
			 				Globals.STBL[17]=Globals.TBL[15]; 
			 				}
			 			
			 			//if hard worker or bossy

			 			if (Globals.TBL[6].compareTo("PUSHY")==0 || Globals.TBL[6].compareTo("HARD WORKING")==0||
						 			Globals.TBL[6].compareTo("IN CHARGE")==0 )
						 			{Globals.STBL[6]="YES"; Globals.STBL[3]=" ";}
			 		
			 		
			}}	
		 		
			

		 			// This can match on the same turn as a high school branch that just set TRADE
		 			// with STBL[3] YES. ACTS may then hold GRADT twice, and the second copy is
		 			// passed over in the loop because STBL[1] is GRADT by then.
		 			if ((Globals.STBL[1].compareTo("TRADE")==0) && (edPr<70) && 
						(Globals.pAGE<21) && (Globals.STBL[3].compareTo("YES")==0)) {
			
							Globals.ACTS[X]="GRADT"; X++;
						Globals.STBL[17]=Globals.TBL[15];
						Globals.STBL[2]=" ";
						Globals.STBL[3]="YES";
						
					}
			
		 			// After age 20 trade graduation needs no draw. TBL[4] is also set to TRADE
		 			// here.
		 			if ((Globals.STBL[1].compareTo("TRADE")==0) && (Globals.pAGE>20) && (Globals.STBL[3].compareTo("YES")==0) ){
					Globals.ACTS[X]="GRADT"; X++; Globals.STBL[1]="TRADE"; Globals.TBL[4]="TRADE"; 
						Globals.STBL[17]=Globals.TBL[15]; Globals.STBL[2]=" ";
						Globals.STBL[3]="YES";
					}
			
		 			// pay for college
			
			 		if ((Globals.STBL[1].compareTo("GRADH")==0) && (edPr<70) && 
						(Globals.pAGE<20) && (Globals.STBL[2].compareTo("YES")==0)) {
						// In the early branch STBL[2] is YES only if an earlier turn set it.
						Globals.STBL[1]="COLL"; Globals.TBL[4]="COLL"; Globals.STBL[17]=Globals.TBL[15];}
			
							
			 			// pay for college
					if ((Globals.STBL[1].compareTo("GRADH")==0) && (Globals.pAGE>19) && (Globals.STBL[2].compareTo("YES")==0)){
			 		Globals.TBL[4]="COLL"; Globals.STBL[1]="COLL"; Globals.STBL[17]=Globals.TBL[15];
					}
			
					
			 			// flunk out
			
					if (edPr<70){
					// All three checks below sit inside the same passing draw.
					if (Globals.TBL[6].compareTo("LAZY")==0 && 
										(Globals.TBL[7].compareTo("POOR")==0 || 
										Globals.TBL[7].compareTo("FAILING")==0)) {
										Globals.ACTS[X]="POOR"; X++;}
			 					
			 			// sports award
			
					if (Globals.TBL[8].compareTo("SPORTS")==0) {Globals.ACTS[X]="AWARDA"; X++;}
								
			 			// academic award
					if (Globals.TBL[7].compareTo("EXCELLENT")==0 || 
									Globals.TBL[7].compareTo("GOOD")==0 && Globals.TBL[8].compareTo("ACADEMICS")==0) {
									// Because && binds tighter than ||, EXCELLENT grades qualify
									// on their own, while GOOD grades also need ACADEMICS.
									Globals.ACTS[X]="AWARDS"; X++;
					}}
			
					for (K=1; K<X; K++){
												
					System.out.println(K+" educ events "+Globals.ACTS[K]);
					}
			
					//  tables to hold members' info
					mTbl[5]=Globals.LIFENME; mTbl[6]=Globals.TBL[15];
					
					
					// X now becomes the count of codes added. The do-while runs at least once, so
					// with no codes it checks ACTS[1], which is blank and matches nothing.
					X=X-1; K=1; J=1;
					
					do { System.out.println("GRAD ACTIONS");
						
						// Each code can match at most one of the blocks below. When several codes
						// match, the last one's text and edEvents value are what remain.
						if (Globals.ACTS[K].compareTo("GRADH")==0){
							
							// change if scholar
							if (Globals.STBL[1].compareTo("SCHOLAR")==0)
							{ Globals.STBL[7]="YES"; Globals.STBL[2]="YES"; Globals.STBL[1]="COLL"; Globals.TBL[4]="COLL";
								// The major comes from MAJOR[eventIndex], using whatever
								// eventIndex holds from an earlier event. Only the college button
								// is shown.
								Globals.STBL[13]=Globals.MAJOR[eventIndex];
								textViewE3.setVisibility(View.VISIBLE);
								textViewE3.setText("SCHOLARSHIP.\r\n\r\nA WISE CHOICE FOR TODAY'S WORLD!!\r\n"
										+"Your grades, personality and low family\r\n"
										+"income have resulted in obtaining a scholarship.\r\n\r\n"
										+"See menu options.  CONGRATULATIONS & GOOD LUCK!");
								collbutton.setVisibility(View.VISIBLE);
								
							}
							else
							{
								// This compares strings, not numbers. "19" sorts before "20" and
								// gets the early-graduation text, while "21" does not.
								if (Globals.TBL[15].compareTo("20")<0){
									textViewE3.setText("CONGRATULATIONS!!!\r\n\r\n" +
											"  Because of your outstanding grades and hard effort,\r\n"+
											"you will be graduating early. What are your plans? \r\n"+
											"See  menu options");
									// Both messages set STBL[1] to COLL, replacing any WORK or
									// TRADE set above. A later GRADT code in ACTS then no longer
									// matches the TRADE test below.
									Globals.STBL[1]="COLL"; Globals.TBL[4]="COLL"; 
									textViewE3.setVisibility(View.VISIBLE);
								}
								else {textViewE3.setText("CONGRATULATIONS!!! \r\n"+
										"\r\nYou finally made it! Thought it would never happen?\r\n" +
										"Well, what are you going to do?  See menu options."); 
										Globals.STBL[1]="COLL"; Globals.TBL[4]="COLL"; 
										textViewE3.setVisibility(View.VISIBLE);}
								collbutton.setVisibility(View.VISIBLE);
								trdbutton.setVisibility(View.VISIBLE);
								jobbutton.setVisibility(View.VISIBLE);
								notbutton.setVisibility(View.VISIBLE);
								}
							
							
							// poorFlag and tradeIndex are reset and edEvents is set to 1, so the
							// next leaf pick goes to gradhRet.
							alert.dismiss();
													
							
							// go back to earlier menu index
							menuIndex = Globals.Ms[0];
							eventIndex = Globals.Ms[1];
							
							
							// set flags
							J=0; 
							poorFlag = J;
							
							tradeIndex=0;
							
							System.out.println(menuIndex+"GRAD-M "+eventIndex);
							// Setting edEvents to 1 routes the next leaf pick to gradhRet.
							edEvents = 1;
							System.out.println(Globals.STBL[17]+"TRADE"+Globals.TBL[15]);
						}
						
						// The code in ACTS must agree with the current STBL[1]. This keeps
						// duplicate or stale codes from graduating the player twice.
						if ((Globals.ACTS[K].compareTo("GRADC")==0 && Globals.STBL[1].compareTo("COLL")==0) || 
							 (Globals.ACTS[K].compareTo("GRADT")==0 && Globals.STBL[1].compareTo("TRADE")==0) ){ 
													
							if (Globals.ACTS[K].compareTo("GRADC")==0){
								Globals.STBL[1]="GRADC"; Globals.TBL[4]="GRADC";
								
								textViewE3.setVisibility(View.VISIBLE);
								textViewE3.setText("CONGRATULATIONS ON YOUR COLLEGE GRADUATION!!\r\n\r\nWhat will you be doing now??\r\n");
								System.out.println("GRADC ");
								eventIndex = 2;
								// STBL[26] receives a starting amount chosen by TBL[14]: 35000 or
								// 30000 after college, and 25000 or 20000 after trade school.
								if (Globals.TBL[14].compareTo("MALE")==0) {Globals.STBL[26]="35000";}else {Globals.STBL[26]="30000";}
							}
							else {Globals.STBL[1]="GRADT"; Globals.TBL[4]="GRADET";
							textViewE3.setText("CONGRATULATIONS ON ATTAINING SKILLS AND GRADUATING!!\r\n\r\nWhat will you be doing now??\r\n");
								textViewE3.setVisibility(View.VISIBLE);
							eventIndex = 1;
							System.out.println("GRADT");
							if (Globals.TBL[14].compareTo("MALE")==0) {Globals.STBL[26]="25000";}else {Globals.STBL[26]="20000";}
							}
							// Only the job and do-nothing buttons reappear. With edEvents 2 the
							// menu also hides E1 and T1, and the pick goes to gradcRet.
							alert.dismiss();
							
							
							jobbutton.setVisibility(View.VISIBLE);
							notbutton.setVisibility(View.VISIBLE);
							
							// set flag
							edEvents = 2;
							}
						
						
						// Sets edEvents 3 so that the menu hides E1, T1 and N1, and the next pick
						// goes to dropPoorRet.
						if ((Globals.ACTS[K].compareTo("DROP")==0) && 
								 (Globals.TBL[10].compareTo("POOR")==0) && (Globals.STBL[14].compareTo("STUDEN")==0))
							{
								textViewE3.setText("DROP OUT!\r\n\r\nSORRY, we regret to inform that you have\r\n" +
										"been dropped from school because of repeated poor grades.\r\n" +
										"You failed to heed warnings. You will need to work full/part-time for now.\r\n\r\n" +
										"Perhaps later ??? Please choose from menu.");
								collbutton.setVisibility(View.INVISIBLE);
								trdbutton.setVisibility(View.INVISIBLE);
								jobbutton.setVisibility(View.VISIBLE);
								notbutton.setVisibility(View.INVISIBLE);	
								
								textViewE3.setVisibility(View.VISIBLE);
								
								// set flag
								edEvents = 3;
								
								Globals.STBL[9]="YES";
								}
							
	
						// poorFlag and tradeIndex are both set to 1. With tradeIndex 1,
						// dropPoorRet later records TMEN[1].
						if ((Globals.ACTS[K].compareTo("POOR")==0) &&
								(Globals.STBL[14].compareTo("STUDEN")==0)) {
							
							// select trades menu
							// set flags
							poorFlag = 1;
							tradeIndex = 1;
											
							
							
							H=H+1;
							textViewE3.setVisibility(View.VISIBLE);
							myMsg="ACADEMIC ADMINISTRATIVE WARNING!\r\n\r\n" +
									"WE NEED TO TALK. YOUR GRADES ARE POOR. IF YOU WISH\r\n" +
									"TO GRADUATE AND GO TO COLLEGE OR TRADE SCHOOL ----\r\n" +
									"GET THEM UP!!!! WE SUGGEST MORE ACADEMIC TIME AND\r\n" +
									"GET MORE INDUSTRIOUS.\r\n\r\n";
							
							// STBL[10] cycles on each warning. A blank value becomes FIRST, FIRST
							// adds the second-warning text and becomes SECOND, and SECOND goes
							// back to FIRST with only the base text.
							if (Globals.STBL[10].compareTo("FIRST")==0) {
								myMsg=myMsg+"SECOND WARNING!\r\n" +
											"IF THIS OCCURS AGAIN,\r\n" +
											"WE'LL BE FORCED TO DROP YOU FROM SCHOOL.\r\n" +
											"PLEASE DON'T LET THIS HAPPEN!";
								Globals.STBL[10]="SECOND";
								textViewE3.setVisibility(View.VISIBLE);
								}
							else {Globals.STBL[10]="FIRST";}
							// Records STBL[9] as YES after the message is shown.
							textViewE3.setText(myMsg);
							
							
							Globals.STBL[9]="YES";
						}
								
							// Awards are shown only while STBL[11] is still a single space. The
							// AWARDA (sports) branch sets it to SPORTS, which blocks both kinds on
							// later calls.
							if (((Globals.ACTS[K].compareTo("AWARDS")==0 || Globals.ACTS[K].compareTo("AWARDA")==0) && 
										(Globals.STBL[14].compareTo("STUDEN")==0)) && (Globals.STBL[11].compareTo(" ")==0)) {
								
								// The AWARDS branch leaves STBL[11] unchanged, so an academic
								// award can be shown again on later calls until a sports award
								// sets it.
								if  (Globals.ACTS[K].compareTo("AWARDA")==0){
									textViewE3.setText("WE ARE HAPPY TO ANNOUNCE " +
										"THAT YOU HAVE BEEN " +
										"AWARDED TOP ATHELETIC HONORS. GREAT GOING!!");
									Globals.STBL[11]="SPORTS";
									textViewE3.setVisibility(View.VISIBLE);
									
									}
								if  (Globals.ACTS[K].compareTo("AWARDS")==0){
									textViewE3.setText("YOU HAVE BEEN ACCEPTED INTO THE TOP HONOR " +
										"SOCIETY 'MA FIA CORELONE'. CONGRATULATIONS");
									textViewE3.setVisibility(View.VISIBLE);
									
									}}
							
							// Advances to the next code in ACTS.
							K=K+1;
					
						} while (K<X+1);
				
					System.out.println("DONE EDUC");
		}

	/**
	 * Handles a pick made after high school graduation. It branches on the submenu header in
	 * thisChoice and stores the leaf title from myGoal. A header that matches none of the four
	 * texts changes nothing.
	 */
	void gradhRet() {
			System.out.println("GRADHRET");
			
					// A major is stored only when STBL[1] is COLL. FINANCING shows the aid message
					// instead and sets edEvents 4, so the next pick goes to gradFinRet.
					if (thisChoice.compareTo("COLLEGE")==0){
						
						//set failure flag
						poorFlag = 1;
						tradeIndex = 1;
						
						if (Globals.STBL[1].compareTo("COLL")==0){
							Globals.STBL[13]=myGoal;
							textViewE3.setVisibility(View.VISIBLE);
							textViewE3.setText("A WISE CHOICE FOR TODAY'S WORLD\r\n"
									+"Your grades, personality and family income\r\n"
									+"made it possible. Good luck!! -- COLL1 ");
						}
						if (Globals.STBL[1].compareTo("FINANCING")==0){
							
							textViewE3.setVisibility(View.VISIBLE);
							textViewE3.setText("FINANCIAL  AID\r\n\r\nSORRY, we regret to inform that you cannot\r\n" +
									"attend college unless you can provide some additional financing.\r\n" +
									"You will need to work full/part-time in order to attend college.\r\n\r\n" +
									"Please choose from menu.  FIN1");
							
							// set flag
							edEvents = 4;
								
						}
					}
					// STBL[17] restarts at TBL[15]. Example: starting at "18", the GRADT check at
					// the top of processChoice matches once TBL[15] reaches "20".
					if (thisChoice.compareTo("Trade School")==0) {
						Globals.STBL[1]="TRADE"; Globals.STBL[3]="YES"; Globals.STBL[12]=myGoal;
						
						Globals.STBL[17]=Globals.TBL[15]; 
					
					}
					// STBL[14] receives the menu label, and STBL[13] receives the value
					// glProc.jobUP returns for it. STBL[26] is set by TBL[14] to 15000 or 12000.
					if (thisChoice.compareTo("WORK/JOB")==0) {
						Globals.STBL[1]="WORK"; Globals.STBL[4]="YES"; 
						Globals.STBL[14]=myGoal;
						String myJob=glProc.jobUP(myGoal);
						
						Globals.STBL[13]=myJob;
						
						if (Globals.TBL[14].compareTo("MALE")==0) {Globals.STBL[26]="15000";}
						else {Globals.STBL[26]="12000";}}
					
					// Doing nothing is not kept. The player is set to WORK with row 0 of
					// glXml.jobsMatrix and STBL[26] of 10000 or 8000, though STBL[27] still
					// records the DMEN label.
					if (thisChoice.compareTo("DO NOTHING")==0) {
						Globals.STBL[27]=Globals.DMEN[eventIndex];
						
						Globals.STBL[5]="YES";
						Globals.STBL[4]="YES";
						Globals.STBL[1]="WORK";
						
						Globals.STBL[13]=glXml.jobsMatrix[0][1];
						Globals.STBL[14]=glXml.jobsMatrix[0][0];
						Globals.ixOCCUP=1;
						
						textViewE3.setVisibility(View.VISIBLE);
						textViewE3.setText("SORRY, WRONG CHOICE. MUST WORK.\r\n\r\n" +
								"You  have been put to work in the construction industry.");
						
						// assign job
						if (Globals.TBL[14].compareTo("MALE")==0) {Globals.STBL[26]="10000";}
						else {Globals.STBL[26]="8000";}}
					
				
					
	}
	
	/**
	 * Stores the chosen job label and looks up its paired value in column 1 of the first eight
	 * jobsMatrix rows. If nothing matches, STBL[13] keeps its old value. If several rows match,
	 * the last one wins. ixOCCUP is set to 1 in either case.
	 */
	void gradcRet() {
		
		Globals.STBL[14]=myGoal;
		
		for (int k=0; k<8; k++){
			if (myGoal.compareTo(glXml.jobsMatrix[k][0])==0)
			{
				Globals.STBL[13]=glXml.jobsMatrix[k][1];}
			Globals.ixOCCUP=1;
			
		}
		
		System.out.println(menuIndex+"GRADT-M "+eventIndex);
		
	}
	
	/**
	 * Handles a pick made after a drop-out. In the else path, tradeIndex picks the TMEN label: 0
	 * gives "Trade School" and 1 gives "BUILDING", using the values setupChoices wrote when the
	 * menu was built.
	 */
	void dropPoorRet() {
		
		if (poorFlag==3){
			// assign job
			Globals.STBL[13]=glXml.jobsMatrix[6][1];
			Globals.STBL[14]=glXml.jobsMatrix[6][0];
			if (Globals.TBL[14].compareTo("MALE")==0) {Globals.STBL[26]="15000";}
			else {Globals.STBL[26]="12000";}
}
		
		else
			{
			Globals.STBL[27]=Globals.TMEN[tradeIndex];
			Globals.STBL[5]="YES";
		}
	}
	
	
	/**
	 * Handles a pick made after college financing was denied. Unless the header is exactly TRADE,
	 * the player is set to WORK with the header and leaf stored and STBL[26] of 10000 or 8000. In
	 * every case STBL[2] records the denial and STBL[6] is set to YES.
	 */
	void gradFinRet() {
		// college financing denied
		
		if (thisChoice.compareTo("TRADE")!=0)
					{Globals.STBL[4]="YES"; 
					Globals.STBL[1]="WORK";
					Globals.STBL[12]=thisChoice; 
					Globals.STBL[13]=myGoal; 
			
					if (Globals.TBL[14].compareTo("MALE")==0) {Globals.STBL[26]="10000";}
					else {Globals.STBL[26]="8000";}}
		
		
		Globals.STBL[2]="DENIED -NO FINANCING";
		Globals.STBL[6]="YES";

	}
	
	/**
	 * Rewrites the fixed menu labels each time the menu is built. Slot 0 of each array holds a
	 * group name, and later slots hold item labels in the order the menu IDs use them.
	 */
	void setupChoices() {
		
		Globals.MAJOR[ 0]="COLLEGE";
		Globals.MAJOR[ 1]="LAW";
		Globals.MAJOR[ 2]="SCIENCE";
		Globals.MAJOR[ 3]="BUSINESS";
		Globals.MAJOR[ 4]="ENGINEERING";
		Globals.MAJOR[ 5]="ARCHITECTURE";
		Globals.MAJOR[ 6]="MEDICINE";
		Globals.MAJOR[ 7]="THE ARTS";
		Globals.MAJOR[ 8]="HUMANITIES";
		
		Globals.TMEN[ 0]="Trade School";Globals.TMEN[ 1]="BUILDING";
		Globals.TMEN[ 2]="COMPUTERS"; Globals.TMEN[ 3]="NURSING ";
		Globals.TMEN[ 4]="LEGAL"; Globals.TMEN[ 5]="ACCOUNTING";
		
		Globals.WMEN[ 0]="JOBS";Globals.WMEN[ 1]="construction";
		Globals.WMEN[ 2]="information tech";
		Globals.WMEN[ 3]="science"; Globals.WMEN[ 4]="medical";
		Globals.WMEN[ 5]="government"; Globals.WMEN[ 6]="media";
		Globals.WMEN[ 7]="business";Globals.WMEN[ 8]="academia";
		
		Globals.DMEN[ 0]="JUST HANG"; Globals.DMEN[ 1]="JUST HANG OUT";
		Globals.DMEN[ 2]="TRAVEL SOME";
		
		Globals.RMEN[ 0]="DUNNO";Globals.RMEN[ 1]="COME BACK LATER";
		Globals.RMEN[ 2]="STOP - I'm out";
		
		actEvent[1]="GRAD";
		actEvent[2]="SCHOL";
		actEvent[3]="FIN";
		actEvent[4]="COLL";
		actEvent[5]="POOR";
		actEvent[6]="AWARDS";
		actEvent[7]="AWARDA";
		actEvent[8]="DROP";
		actEvent[0]=" ";
		
		
		
	}
	
	/**
	 * Only pText, ageText and the five buttons are found here. textViewE3 is looked up separately
	 * in onCreate.
	 */
	void initTypes(){
		pText = (TextView)findViewById(R.id.pText);
		ageText = (TextView)findViewById(R.id.ageText);
		
		collbutton = (Button)findViewById(R.id.button1);
		trdbutton = (Button)findViewById(R.id.button2);
		jobbutton = (Button)findViewById(R.id.button3);
		notbutton = (Button)findViewById(R.id.button4e);
		Edonebutton = (Button)findViewById(R.id.button5);
	}

}
