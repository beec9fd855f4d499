/*
 * Runs one work turn of a life-simulation game and lets the player adjust their job. On creation
 * it shows a lyric dialog, then rolls a single job event against percentage-style thresholds and
 * applies it to the shared Globals tables. The salary lives as a string in STBL[26], the industry
 * in STBL[14] and the position in STBL[13]; the outcome is shown in a message view. A context menu
 * on two buttons lets the player pick personality, activities, a new industry or a new position.
 * Positions are stepped through glXml.jobsMatrix, where each row is an industry with its name in
 * column 0 and ranked positions in columns 1 to 7. The Done button clears Globals.actOn, sets
 * glXml.M2 to 2 and finishes.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class glWork extends Activity {
	Button workbut;
	Button persbut;
    Button wDoneButton;	
	
	TextView posText;	
	TextView persText;
	TextView actText;
	TextView wpText;
	TextView wageText;
	TextView msgText;
	AlertDialog alert;
	AlertDialog.Builder builder;
	int ageCount;
	int actionCount;
	int ltblCount;
	int statusCount;
	int idx;
	int eventCount;
	String dbFile;
	String pendingText;
	String nextMessage;
	int myId =0;
	int oldId = 0;
	/**
	 * JPOS receives column 0 (the industry name) of every jobsMatrix row when the menu is built,
	 * and setPos searches it; JPOS1 holds the titles for the eight menu items starting at WJ11;
	 * being static, all three outlive a single activity instance.
	 */
	static String [] JPOS = new String [8];
	static String [] JPOS1 = new String [8];
	static String [] JPOS2 = new String [8];
	/**
	 * Industry name of the jobsMatrix row where the current position was last matched.
	 */
	static String INDUST = " ";
	int income;
	int posIndex;
	int newId = 0;
	int rewardType;
	String occupation;
	String msgPart1, msgPart2, msgPart3, msgFinal;
	String myMessage = "ME";
	String myPos;
	String thisChoice;
	String xmlFile;
	int tableIndex;
	int playerLevel;
	boolean endingSet = false;
	int thePos;
	String [][] choiceTable = new String[3][3];
	/**
	 * Indexed 1 to 9 in step with eventNames; a true entry means that event fires this turn.
	 */
	boolean [] eventFlags = new boolean [28];
	String [] eventNames;
	int [] randomRolls;
	boolean positionFound = false;
	/**
	 * Set by setPos so the next menu build shows the chosen industry's positions from JPOS1
	 * instead of rescanning from the current job.
	 */
	boolean submenuReady = false;
	String mode;
	int retireFlag;
	int stepOne, stepTwo;
	int termFlag, termFlag2;
	boolean newIndustry;
	boolean skipPromotion;
	
	
	/**
	 * Occupation is read from Globals.STBL[14] here, so STBL must already be filled before this
	 * activity is instantiated.
	 */
	public glWork () {
		occupation = Globals.STBL [14]; 
		pendingText = "?";
		eventNames = new String [10];
		randomRolls = new int [30];
		mode = "NO";
		retireFlag = 0;
		stepOne = 0;
		stepTwo = 0;
		termFlag = 0;
		termFlag2 = 0;
		// These bound the copy loops in showWork: LTBL is written at indexes 1 to 30 and ACTS at 0
		// to 28, so those arrays need at least 31 and 29 slots.
		ltblCount = 30;
		statusCount = 28;
		// Must start at 1: showWork's first clearing loop begins from the current idx without
		// resetting it, so it blanks JPOS1 and JPOS2 slots 1 to 7.
		idx = 1;
		eventCount = 10;
		nextMessage = " ";
		posIndex = 0;
		oldId = 0;
		newId = 0;
		myMessage = "ME";
		thisChoice = " ";
		endingSet = false;
		myPos = " ";
		thePos = 0;
		newIndustry = false;
		skipPromotion = false;
		msgPart1 = " ";
		msgPart2 = " ";
		msgPart3 = " ";
		msgFinal = " ";

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("glWORK");
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		
		setContentView(R.layout.workscrn);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.drawable.shades64a);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		workbut = (Button)findViewById(R.id.jobbut);
		persbut = (Button)findViewById(R.id.persbut);
		wDoneButton = (Button)findViewById(R.id.wdbutton);
		// Long-pressing either button opens the menu built in onCreateContextMenu.
		registerForContextMenu(workbut);
		registerForContextMenu(persbut);
		
		posText = (TextView)findViewById(R.id.posText);
		persText = (TextView)findViewById(R.id.persText);
		actText = (TextView)findViewById(R.id.actText);
		wpText = (TextView)findViewById(R.id.wpText);
		wageText = (TextView)findViewById(R.id.wageText);
		msgText = (TextView)findViewById(R.id.textViewWm);
		wpText.setText(Globals.LIFENME);
		wageText.setText(Globals.AGE);
		posText.setText(Globals.STBL [14] +"/" +Globals.STBL[13]);
		persText.setText(Globals.TBL[6]);
		actText.setText(Globals.TBL[8]);
		msgText.setText("Another day, another dollar.  How boring . . . ");
		builder = new AlertDialog.Builder(this);
		builder.setMessage("When I was just a little girl\r\n" +
				"I asked my mother, what will I be\r\n" + 
				"Will I be pretty, will I be rich\r\n" + 
				"Here's what she said to me.")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, 
							final int id) {
					}
				});
		
		// alert is only assigned further down in onCreate, but the click cannot be delivered
		// before onCreate returns, so it is set by then.
		wDoneButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				System.out.println("Work button pressed");
				msgText.setVisibility(View.INVISIBLE);
				Globals.actOn = false;
				// alert was shown in onCreate; it is dismissed here before the
				// activity finishes.
				alert.dismiss();
				glXml.M2 = 2;
				finish();
			}
		});		
		
		
		alert = builder.create();
		// The dialog cannot be cancelled and its OK handler is empty, so pressing OK simply closes
		// it; showWork then runs the whole turn before the user acts.
		alert.show();
		showWork();
		glXml.M2 = 2;	
	}  // end initial create
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
		  ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo); 
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.workjobmenu, menu);
		
		// Position items are addressed as R.id.WJ11 plus 0 to 7, which requires those eight ids to
		// be consecutive.
		myId = R.id.WJ11;
		// Follow-up to setPos: reuse the JPOS1 it filled, show the current occupation in slot 0,
		// and skip the rescan.
		if (submenuReady) {
			submenuReady = false;
			JPOS1[0] = occupation;
			for (int y = 0; y < 8; y++) {
				menu.findItem(myId+y).setTitle(JPOS1[y]);
			}
			return;
		}
		
		// Throws NumberFormatException if the stored salary is not a plain integer string.
		income = Integer.parseInt(Globals.STBL [26]);
		occupation = Globals.STBL[14];
		posText.setText(occupation);
		String pJob = Globals.STBL [13];
		// Starting at 10, above every row index 0 to 7, keeps rows loading until the current
		// position is matched in row r. After that, rows past r fail indIX > idx and are skipped.
		// The menu therefore ends up showing the matched row, or row 7 if nothing matched.
		// Example: a match in row 2 leaves rows 3 to 7 unloaded into the menu.
		int indIX = 10;
		System.out.println("work  -- jobmatrix "+ occupation );
		idx = 0;
		do {
			// Industry names are collected for all eight rows, whether or not the row is loaded
			// into the menu.
			JPOS [idx] = glXml.jobsMatrix [idx][0];			
			if ( (indIX == -1 || indIX > idx )) {
				for (int y = 0; y < 8; y++) {
					JPOS1 [y] = glXml.jobsMatrix [idx][y];
					menu.findItem(myId+y).setTitle(JPOS1[y]);					
					if (pJob.compareTo(glXml.jobsMatrix[idx][y]) == 0) {
						Globals.ixINDUST = idx;
						Globals.ixOCCUP = y;
						posIndex = y;	
						indIX = idx; //  assign index to best industry						
						INDUST = glXml.jobsMatrix [idx][0];
						System.out.println(JPOS1[y] +" Pos - Ind " + INDUST);
						System.out.println(y + "posIX - indIX " +idx);
					}	
				}
			}
			idx++;
			} while (idx < 8);	
		System.out.println("INDUST " + INDUST);		
		// ixOCCUP is written only on a match, so this reports a miss only if it held -1 before the
		// scan.
		if (Globals.ixOCCUP == -1) {
			System.out.println("POS NOT FOUND");
		}
		persText.setText(Globals.TBL[6]);
		actText.setText(Globals.TBL[8]);			
	}

	@Override
	   public boolean onContextItemSelected(MenuItem item) {
	      // Handle item selection		  
		  myPos = (String)item.getTitle();
		  thePos = item.getItemId();
		  newIndustry = false;
		  System.out.println(item.getTitle()+ " Title ");		  
		  // A submenu pick only records its title. The leaf picked next is interpreted by that
		  // stored title, so a leaf acts only after its parent submenu was chosen. The initial " "
		  // matches none of the choices.
		  if(item.hasSubMenu()) {
			  thisChoice = (String)item.getTitle();
			  item.getSubMenu();			  			  
			  return true;
		  } else {			  	  
			  
			  if ( thisChoice.compareTo( "My Personality" ) == 0 ) {
				  Globals.TBL [6] = myPos;
				  persText.setText( myPos ); }
			  else if ( thisChoice.compareTo( "My Activities" ) == 0 ) {
				  Globals.TBL [8] = myPos;
				  actText.setText( myPos );
			  }		  
			  
			  // acceptPos compares the picked item's id with R.id.WJ11 plus posIndex, so the item
			  // id stands for the position's rank.
			  if ( thisChoice.compareTo( "New Position" ) == 0 ) {
				  acceptPos();				  
				  posText.setText(Globals.STBL[14]+ " / " +Globals.STBL[13]);			  
				  // Hidden after one position choice; a WORK outcome in showWork makes it visible
				  // again.
				  workbut.setVisibility(View.INVISIBLE);
			  }
			  // Picking the current industry does nothing. Any other industry has its positions
			  // loaded by setPos for the next menu opening.
			  if ( thisChoice.compareTo( "New Industry" ) == 0 && myPos.compareTo(occupation) != 0 ) {
				  setPos(item, myPos);
				  occupation = myPos;
				  Globals.STBL [14] = occupation;
				  posText.setText(Globals.STBL[14]);				  
			  }
		  }
		  return super.onOptionsItemSelected(item);
	   }
	
	 void showWork() {
	    // While TBL[24] is "REHAB1", the whole turn is skipped and only the leave-of-absence
	    // message is shown.
	    if (Globals.TBL [24].compareTo("REHAB1") != 0) { 
		Globals.ANAME = Globals.LNAME +"AGEPD1";
		System.out.println("showwork - INC: "+Globals.STBL[26]); 
		do {
			JPOS1 [idx] = " ";
			JPOS2 [idx] = " ";
			idx++;
		} while (idx < 8);
		System.out.println("BABY");
		choiceTable [2][1] = "NEW INDUSTRY?";
		choiceTable [2][2] = "TRYING FOR GREENER PASTURES";
		choiceTable [1][1] = "?";
		choiceTable [1][2] = "SAME INDUSTRY";
		
		
		idx = 0;
		do {
			Globals.ACTS [idx] = " ";
			idx++;
		} while (idx < statusCount+1);
		
		idx = 1;
		do {
		randomRolls[idx] = glProc.RAND();
		idx++;
		} while (idx < 30);	//events
		
		System.out.println("work - TRAITS");
		Globals.BPER [1] = Globals.TBL [6];
		Globals.BPER [2] = "IN CHARGE";
		Globals.BPER [3] = "PUSHY";
		Globals.BPER [4] = "HARD WORKING";
		Globals.BPER [5] = "EASY GOING";
		Globals.BPER [6] = "LAZY";
		Globals.BACT [1] = Globals.TBL [8];
		Globals.BACT [2] = "SPORTS";
		Globals.BACT [3] = "MUSIC-DANCE";
		Globals.BACT [4] = "ACADEMICS";
		Globals.BACT [5] = "TRADES";
		Globals.BACT [6] = "BUSINESS";		
		System.out.println(Globals.TBL [6]+" work - get RPB "+ Globals.TBL [8]);
		// RPB scores education, intelligence, personality, activities and STBL[15]; each group
		// adds at most one bonus because its checks test one value for different strings. Example:
		// GRADC 3 + BRIGHT 2 + IN CHARGE 3 + BUSINESS activity 2 = 10, which lands in case 2's 10
		// to 11 band.
		int RPB = 0;
		if (Globals.STBL [1].compareTo("GRADC") == 0) {
			RPB = RPB + 3; 
		}		
		if (Globals.STBL [1].compareTo("GRADT") == 0) {
			RPB = RPB + 1; 
		}
		if (Globals.TBL [1].compareTo("GENIUS") == 0) {
			RPB = RPB + 3; 
		}
		if (Globals.TBL [1].compareTo("BRIGHT") == 0) {
			RPB = RPB + 2; 
		}		
		if (Globals.TBL [1].compareTo("AVERAGE") == 0) {
			RPB = RPB + 1; 
		}
		if (Globals.TBL [6].compareTo("IN CHARGE") == 0) {
			RPB = RPB + 3; 
		}		
		if (Globals.TBL [6].compareTo("PUSHY") == 0) {
			RPB = RPB + 2; 
		}
		if (Globals.TBL [6].compareTo("HARD WORKING") == 0) {
			RPB = RPB + 1; 
		}
		if (Globals.TBL [8].compareTo("ACADEMICS") == 0) {
			RPB = RPB + 1; 
		}		
		if (Globals.TBL [8].compareTo("BUSINESS") == 0) {
			RPB = RPB + 2; 
		}
		if (Globals.TBL [8].compareTo("TRADES") == 0) {
			RPB = RPB + 2; 
		}
		if (Globals.STBL [15].compareTo("BUSINESS") == 0) {
			RPB = RPB + 3; 
		}		
		if (Globals.STBL [15].compareTo("TRADE SKILLS") == 0) {
			RPB = RPB + 2; 
		}
		System.out.println("work  -- rpb: "+ RPB);
		Globals.BNAME = Globals.LIFENME;
		// Copies TBL[1..30] into LTBL, with slots 11 and 12 blanked.
		idx = 1;
		do {
			if (idx == 15) {					
			    Globals.LTBL [idx] = Globals.TBL[idx];
			    idx++;
			}
			else if (idx == 11 ||  idx == 12 ) {
			    Globals.LTBL [idx] = " ";	    	
			    idx++;
			}			
			else {
			    Globals.LTBL [idx] = Globals.TBL[idx];
			    idx++;
			}
		}	while (idx < ltblCount +1);
		
		 // PRSOC[i] is the threshold for event i: a fresh roll must be at or below it for that
		 // event index to be chosen, so retirement at 100 is chosen whenever the index is reached.
		 glXml.PRSOC [1] = 15;
		 glXml.PRSOC [2] = 15;
		 glXml.PRSOC [3] = 15;
		 glXml.PRSOC [4] = 10;
		 glXml.PRSOC [5] = 5;
		 glXml.PRSOC [6] = 5;
		 glXml.PRSOC [7] = 10;
		 glXml.PRSOC [8] = 100;
		 
		eventNames [1] = "RAISE";
		eventNames [2] = "PROMOT";
		eventNames [3] = "BONUS";
		eventNames [4] = "LAYOFF";
		eventNames [5] = "TERM";
		eventNames [6] = "QUIT";
		eventNames [7] = "CLOSE";
		eventNames [8] = "RETIRE";
		eventNames [9] = "WORK";		
		 
		 
		 // Clears flags 1 to 27, which covers all event indexes 1 to 9.
		 idx = 1; 
		 do {					 
			 eventFlags [idx] = false;
			 idx++;
		 } while (idx < statusCount);
		System.out.println("start actions");
		idx = 1;
		stepOne = 1;
		stepTwo = 2;
		idx = 1;
		// Tries event indexes in order, drawing a new RNW for each one. The first index whose roll
		// is at or below its PRSOC threshold is chosen, and the break at the end of the body
		// leaves the loop after that one pass, so at most one index is chosen.
		do {		
			System.out.println(randomRolls[idx] +" randoms " + glXml.PRSOC[idx]);
		    int RNW = glProc.RAND();
		    int RAN = glProc.RAND();
		    if (RNW > glXml.PRSOC[idx]) {
			idx++;
			continue;			
		    }			    
		    switch (idx) {
			// Cases 1 to 3 break only on a high RAN; otherwise control runs on into the following
			// case labels. Example: idx 1, RPB 7, RAN 20 sets flag 6 (QUIT). The RPB bands of
			// cases 2 and 3 then fail, and case 4 sets eventFlags[1] before breaking, so both
			// RAISE and QUIT are flagged.
			case 1: if ((RPB >= 5 && RPB < 10) && Globals.STBL[14].compareTo("RETIRED") != 0) {			    	
			    	if ( RAN >= 40) {
			    		eventFlags [idx] = true;			    	
			    		break;
			    	}
			    	else if ( RAN < 10) {
			    	    eventFlags [3] = true; // bonus
			    	}			    	
			    	if ( RAN >= 10 && RAN < 30) {
			    		eventFlags [6] = true; // quit
			    	}
			    	if ( RAN >=30 && RAN < 50) {
			    		eventFlags [7] = true; // close
			    	}		    	
			}
			case 2:if ((RPB >= 10 && RPB < 12) && Globals.STBL[14].compareTo("RETIRED") != 0) {				    	
				if ( RAN >= 40) {
					eventFlags [idx] = true;			    	
					break;
				}
				if ( RAN < 20) {
			    	    eventFlags [6] = true; // quit
			    	}
			    	if ( RAN >= 20 && RAN < 40) {
			    		eventFlags [7] = true; // close
			    	}				
			}
			case 3: if ((RPB >= 12) && Globals.STBL[14].compareTo("RETIRED") != 0) {			    	
			    	if ( RAN >= 30) {
			    		eventFlags [idx] = true;			    	
			    		break;
			    	}
			    	if ( RAN < 15) {
			    	    eventFlags [6] = true; // quit
			    	}
			    	if ( RAN >= 15 && RAN < 30) {
			    		eventFlags [7] = true; // close
			    	}	
			} 
			
			case 4: eventFlags [idx] = true;
				   break;
			case 5: eventFlags [idx] = true;
							 break;

			case 6: eventFlags [idx] = true;
						   break;

			case 7: eventFlags [idx] = true;
						   break;			

			// TBL[15] is compared as a string, so the order is lexicographic: "61" and "7" pass
			// the "60" test, while "59" fails.
			case 8:	if (Globals.TBL [15].compareTo("60") > 0) {
					eventFlags [idx] = true;
				}
		    	break;
		    }	
		    // process - pay raise, bonus, promotion
		    // layoff - termination
		    System.out.println(idx +" "+ eventFlags [idx] +" events "+Globals.ACTS [idx]);			    
		    // Whatever the switch set, the chosen index is flagged here and the names of all
		    // flagged events are copied into ACTS, which is what the processing loop below matches on.
		    eventFlags [idx] = true;
		    // Copies the names of all flagged events into ACTS; the processing loop below matches
		    // on those names.
		    for (int e = 1; e < 9; e++) if (eventFlags [e]) Globals.ACTS [e] = eventNames [e];
		    break;
		} while(idx < eventCount);
		idx = 1;
		
		// process events
		do {
		    // cycle events
		    System.out.println(idx +" "+ eventFlags [idx] +" ACTS "+Globals.ACTS [idx]);			    
		    // Walks indexes 1 to 9, so a WORK flag set by QUIT, CLOSE or LAYOFF at a lower index
		    // is handled later in the same pass.
		    if (eventFlags [idx] == true) {
		    	// A TERM outcome is only a warning. STBL[10] alternates between its two values:
		    	// while it holds "FIRST", the stronger paragraph is added and it becomes "YES";
		    	// otherwise it is set to "FIRST". endingSet then blocks QUIT, CLOSE and LAYOFF.
		    	if (Globals.ACTS [idx].compareTo("TERM") == 0) {
		    		termFlag = 1;
		    		termFlag2 = 1;	
		    		retireFlag = 1;
		    		msgText.setVisibility(View.VISIBLE);
		    		msgPart1 = "WELL " +Globals.LIFENME + " WE NEED TO TALK. YOUR PERFORMANCE IS REAL POOR!\r\n" 
		    		+ "Let's get with it, or we'll have to take actions.\r\nImprove your performance and raises and promotions are yours. \r\nJUST DO IT!!\r\n\r\n";
		    		if (Globals.STBL[10].compareTo("FIRST") == 0) {
		    			msgText.setVisibility(View.VISIBLE);
				    	msgPart2 = "HMMM, IF THIS OCCURS AGAIN, WE'LL BE FORCED \r\n" +
					    	"TO TERMINATE YOU. PLEASE DON'T LET THIS HAPPEN!\r\n\r\n";
		    			Globals.STBL[10] = "YES";
		    		}
		    		else {
		    			Globals.STBL[10] = "FIRST";
		    		}
		    		endingSet = true;
		    		msgText.setVisibility(View.VISIBLE);
		    		msgPart3 = "Maybe you should make some adjustments for the better!\r\n" +
		    		"We think so.  Please check the I'VE CHANGED menu"; 
		    		msgFinal = msgPart1 +msgPart2+msgPart3;
			    	msgText.setText(msgFinal);	    	
		    	}
		    	// QUIT keeps the salary in STBL[36] for the WORK step and does not set endingSet;
		    	// msgPart1 only appears when WORK joins it with msgPart2.
		    	if (Globals.ACTS [idx].compareTo("QUIT") == 0  && endingSet == false ) {
		    		if (Globals.STBL[14].compareTo("RETIRED") != 0) {		    
		    		Globals.ACTS [9] = "WORK";
		    		eventFlags [9] = true;
		    		Globals.STBL [36] = Globals.STBL [26];
		    		msgText.setVisibility(View.VISIBLE);
		    		msgPart1 = "WE ARE SORRY TO HEAR THAT YOU'RE LEAVING US. MOVING ON? Some won't be happy, but 1 hope you know what you're doing.\r\n" +
			    	"Good luck and best wishes. By the way, what will you be doing?";
		    		}
		    	}		    	
		    	if (Globals.ACTS [idx].compareTo("CLOSE") == 0  && endingSet == false ) {
		    		Globals.ACTS [9] = "WORK";
		    		eventFlags [9] = true;
		    		endingSet = true;
		    		// Severance halves the salary while STBL[36] keeps the old figure, e.g. 40000
		    		// leaves STBL[36] at 40000 and STBL[26] at 20000.
		    		income = (int)(0.5*(Integer.parseInt(Globals.STBL[26])));
		    		Globals.STBL [36] = Globals.STBL [26];
		    		Globals.STBL[26] = Integer.toString(income);
			    	msgText.setVisibility(View.VISIBLE);			    	
			    	msgPart1 = "SORRY TO INFORM YOU THAT WE MUST\r\n " +
		    		"CLOSE UP DUE TO THE ECONOMY!!\r\n\r\n" +
			    	"We are providing a salary as severance.This will last for 1 year or until you get a job.";	
		    	}
		    	if (Globals.ACTS [idx].compareTo("LAYOFF") == 0  && endingSet == false ) {
		    		if (Globals.STBL[14].compareTo("RETIRED") != 0) {
		    			msgText.setVisibility(View.VISIBLE);
		    			msgPart1 = "SORRY, we regret to inform that you have\r\n" +
		    			"been terminated due to a layoff as sales are down, \r\n" + 
		    			"or poor job performance. Hope you have good luck in a new position. A reduced 1 year salary will provided. n" +
		    			"We know you will do OK. ";		 
		    			Globals.ACTS [9] = "WORK";
		    			eventFlags [9] = true;
		    			endingSet = true;
		    			income = (int)(0.5*(Integer.parseInt(Globals.STBL[26])));
		    			Globals.STBL [36] = Globals.STBL [26];
		    			Globals.STBL[26] = Integer.toString(income);
		    		}
		    	}
		    	
		    	// A new job is paid from the old salary in STBL[36]: GRADC gives ×1.2 (40000
		    	// becomes 48000), GRADT ×1.15 and WORK ×1.1. If STBL[1] matches none of these,
		    	// income keeps whatever value it last held.
		    	if (Globals.ACTS [idx].compareTo("WORK") == 0 ) { 
		    		Globals.STBL [9] = "YES";
		    		int oldSal  = Integer.parseInt(Globals.STBL[36]);
		    		if (eventFlags [9]) {
		    			if (Globals.STBL[1].compareTo("GRADC") == 0) { 
		            		income = (int)(1.2 * oldSal);
		            	}
		    		    if (Globals.STBL[1].compareTo("GRADT") == 0) { 
		            	 income = (int)(1.15 * oldSal);
		            	}
		            	if(Globals.STBL[1].compareTo("WORK") == 0) {
		            	 income = (int)(1.1 * oldSal);
		            	}
		            	Globals.STBL[26] = Integer.toString(income);
		    		}
		    		else {
		          	 income = Integer.parseInt(Globals.STBL[26]);
		          	 
		          	 income = (int)(0.8*income);
		          	 Globals.STBL[26] = Integer.toString(income);
		    		}
			    	msgText.setVisibility(View.VISIBLE);
			    	workbut.setVisibility(View.VISIBLE); // choose new job
			    	msgPart2 = "\r\n\r\nWE KNEW YOU COULD DO IT!! GOT A GREAT NEW JOB. Can't keep a good man down. Well, is it BIG \r\n" +
			    	"MONEY?  EL PRESIDENTE??   . . . Click on CHOOSE JOB menu. ";			    	
			    	msgFinal = msgPart1+msgPart2;			    		    	
			    	msgText.setText(msgFinal);
			    	break;
		    	}	
		    	System.out.println("Spouse INC " +Globals.STBL[36]); 
		    	// RAISE adds 5% and BONUS or PROMOT add 10%, truncated to int, so 40000 becomes
		    	// 42000 or 44000. STBL[9] records which one happened.
		    	if (Globals.ACTS [idx].compareTo("RAISE") == 0 ||
					Globals.ACTS [idx].compareTo("BONUS") == 0 ||
					Globals.ACTS [idx].compareTo("PROMOT") == 0 ) { 					
		    		Globals.STBL [9] = Globals.ACTS [idx];
		    		income = Integer.parseInt(Globals.STBL[26]);
		    		income = Globals.ACTS [idx].compareTo("RAISE") == 0 ? (int)(1.05*income) : (int)(1.1*income);		    		
		    		Globals.STBL [26] = Integer.toString(income);
		    		System.out.println("INC raise: "+Globals.STBL[26]); 
		    		msgText.setVisibility(View.VISIBLE);
			    	msgText.setText("GOOD GOING! YOU JUST RECEIVED A GREAT \r\n" + Globals.ACTS [idx] +" TO "+
			    	glXml.mkcur(income) +
			    	". KEEP UP THE GOOD WORK.\r\n\r\nOf course, I wouldn't spend it all at once.\r\n At this rate you're going to be president!");
			    	// getPromotion adds another 10% before anything else, so a promotion from
			    	// 40000 ends at 48400. This happens even when the top rank means skipPromotion
			    	// is set.
			    	if (Globals.ACTS [idx].compareTo("PROMOT") == 0) { 
			    		getPromotion();			    		
			    		if (skipPromotion == false) {			    			
			    			msgText.setText("GOOD GOING! YOU JUST RECEIVED A PROMOTION TO "+ 
				    			Globals.STBL [13] +"\r\n NEW SALARY IS " + glXml.mkcur(income) +"KEEP UP THE GOOD WORK!"); 
				    	posText.setText(Globals.STBL[14]+"/"+Globals.STBL[13]);
			    		}
			    		else
			    		{
			    			msgText.setText("Moving On ");  
			    		}
				    	System.out.println("Promotion: " + Globals.STBL [13]);			    				    	
			        }			    	
			    }			    	
			    // The same lexicographic age test applies. Above "65" the game ends by setting
			    // STBL[14] to "END"; between the two thresholds the player is marked RETIRED once
			    // but kept working.
			    if (Globals.ACTS [idx].compareTo("RETIRE") == 0 && Globals.TBL [15].compareTo("60") > 0 ) {
			    	if ( Globals.TBL [15].compareTo("65") > 0 ) {
			    		msgText.setVisibility(View.VISIBLE);
			    		msgText.setText("Well, "+ Globals.LIFENME+ "it''s time for you to retire.\r\n" +
			    				"Your long service to our company is appreciate.  Enjoy your retirement.\r\r" +	    					    				
			    				"END OF GAME !!!"); 
			    		Globals.STBL [14] = "END";
			    	}
			    	else if ( Globals.STBL[14].compareTo("RETIRED") != 0 ) {
			    		retireFlag = 0;
			    		msgText.setVisibility(View.VISIBLE);
			    		msgText.setText("Well, it's time for you to retire?\r\nbut we will keep you on for a while.");			    		
			    		Globals.STBL [14] = "RETIRED";
			    		Globals.STBL [5] = "RETIRED";
			    	}			    	
			    }
		    }			   
		    idx++;
		} while (idx < eventCount);		
	   } else {
	    	msgText.setVisibility(View.VISIBLE);
	    	msgText.setText("Sorry, but "+ Globals.LIFENME +" is still in REHAB1 for drug use.  \r\n"
	    	+ "He is on a paid leave of absence.");			    	
	    } // REHAB
	} 
	
	/**
	 * Finds the row whose column 0 equals STBL[14] and moves STBL[13] one column right within it.
	 * If STBL[13] is already in column 7, it sets skipPromotion and returns. If no industry
	 * matches, row 0 is used. If the position is not found in the row, skipPromotion keeps its
	 * previous value.
	 */
	void getPromotion() {
		int indIX = 0;
		int j, k = 0;
		income = (int)(1.1 * income);
		Globals.STBL[26] = Integer.toString(income);
		for (j = 0; j < 8; j++) {				
			if (Globals.STBL[14].compareTo(glXml.jobsMatrix[j][0]) == 0) {
				if (Globals.STBL[13].compareTo(glXml.jobsMatrix[j][7]) == 0) {
					skipPromotion = true;
					System.out.println(Globals.STBL[14] +" Promote "+ Globals.STBL [13]+" "+glXml.jobsMatrix[j][7]);
					return;
				}
				indIX = j;				
			}		
		}
		System.out.println(Globals.STBL[14] +" Promote "+ Globals.STBL [13]);		
		// k stops at 6, so k+1 never passes column 7.
		for (k = 1; k < 7; k++) {
			if (Globals.STBL [13].compareTo(glXml.jobsMatrix[indIX][k]) == 0) {
				Globals.STBL [13] = glXml.jobsMatrix[indIX][k+1];	
				skipPromotion = false;
				System.out.println("promote found");
				System.out.println(" Promote "+ Globals.STBL [13]+" "+glXml.jobsMatrix[k][7]);
				return;
			}
		}
	}
	
	/**
	 * Matches thisOne against JPOS rows 1 to 7 and copies that row's positions 1 to 7 into JPOS1.
	 * Setting j to 9 ends the loop after the first match. With no match, submenuReady stays false
	 * and the next menu rebuilds from the current job.
	 */
	void setPos (MenuItem item, String thisOne){
		int myId = R.id.WJ11;
		System.out.println("Work OCCUP "+ thisOne);
		int j= 1;
		do {					
			if (thisOne.compareTo(JPOS[j]) == 0) {				
				 for (int k = 1; k < 8; k++) {
					 JPOS1[k] = glXml.jobsMatrix[j][k];
					 myId++;
					 submenuReady = true;
					 System.out.println("Work SUbMenu "+k);
				 }
				 j = 9;
			}
			j++;
		} while (j < 9);	
	} 
	
	/**
	 * oldPos is the item id of the current position. When JPR is below 31 and the target is at
	 * least two ranks up, nothing changes. One rank up raises the salary 5% (40000 becomes 42000)
	 * and takes the post. A rank at or below the current one is a lateral move that stores the
	 * income field as last computed. A target more than two ranks up is refused. Exactly two ranks
	 * up with JPR of 31 or more matches no branch, so only the label refreshes.
	 */
	void acceptPos() {
		int JPR = glProc.RAND();
		int myId = R.id.WJ11;
		int oldPos = myId + posIndex;
		System.out.println(oldPos + " JPR "+ JPR+" "+thePos );
		if (JPR < 31 && thePos - 2 >= oldPos) {
			msgText.setVisibility(View.VISIBLE);
			msgText.setText("YOU WERE ACCEPTED AT SAME POSITION!");
		} else {
			if (thePos == oldPos + 1) {
				 income = Integer.parseInt(Globals.STBL [26]);
				 income = (int)(1.05 * income);
				 Globals.STBL[26] = Integer.toString(income);
				 Globals.STBL[13] = myPos;				 
				 msgPart1 = "NEW POSITION: "+Globals.STBL [13] +"\r\n" + 
			     		"NEW SALARY 1.05 * SALARY";
				 msgText.setVisibility(View.VISIBLE);
				 msgText.setText(msgPart1);				 
			}
			if (thePos <= oldPos) {
				msgText.setVisibility(View.VISIBLE);
				msgText.setText("Good lateral move!");
				Globals.STBL[13] = myPos;
				Globals.STBL[26] = Integer.toString(income);			
			}
			posText.setText(Globals.STBL[14]+Globals.STBL[13]);			
			if (thePos > oldPos + 2) {				
				msgText.setVisibility(View.VISIBLE);
				msgText.setText("SORRY, YOU DON'T QUALIFY FOR POSITION");
			}
		}
	}

}
