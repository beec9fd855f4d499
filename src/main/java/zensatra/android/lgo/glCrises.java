/*
 * Runs one round of random life crises for the player's character and shows the outcome on a
 * landscape screen behind an intro dialog that cannot be cancelled. onCreate binds the layout,
 * stores the message view and the dialog in static fields, shows the dialog and then calls
 * doCrises. doCrises writes its result into that static view, so the view must be assigned first.
 * doCrises draws random numbers and checks for a heart attack, an illness and six event categories
 * whose odds come from glXml.prcrises. The outcome is written back into the shared string tables
 * in Globals (status, cash, medical, HOA fees), and any death sets RERUN to 9.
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

public class glCrises extends Activity {
	static TextView msgText;
	/**
	 * Medical cost tiers indexed from 1: column 1 holds the bill and column 2 the random cutoff
	 * used to pick it; row 0 and column 0 are not used.
	 */
	static int CST[][] = new int[5][3];
	static AlertDialog.Builder builder;
	static AlertDialog alert;
	Button crButton;
	/**
	 * Chosen event code: 0 none, 1 to 6 for drugs, missing child, cancer, violence, AIDS and HOA
	 * in check order, and 9 after a heart attack, which falls to the switch default.
	 */
	static int crEvent = 0;
	/**
	 * Scratch values shared by the billing steps: sav holds cash, cramt holds the medical balance,
	 * and PCOST holds the bill being charged.
	 */
	static int sav = 0, PCOST = 0, cramt = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				requestWindowFeature(Window.FEATURE_LEFT_ICON);
			    setContentView(R.layout.glcrisesscrn);   
			    setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.shades64a);
			    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	            
 		        crButton = (Button) findViewById(R.id.crButton);
 		        msgText = (TextView) findViewById(R.id.msgTextCr);
 		        
 		        builder = new AlertDialog.Builder(this);
	            
	            builder.setMessage("      LIFE's  CRISES    \r\n"+
	            				   "In life, we must make our good luck, and deal with our bad luck. \r\n\r\n"+
	            				   "In order to succeed, you must accept the world as it is\r\n and rise above it.")
	            				   .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
	            	           	public void onClick(DialogInterface dialog, int id) {
	            	                }
	            	           });
	            // The button is the only exit: it flags the step done in glXml.M1, clears
	            // Globals.actOn, dismisses the static dialog and finishes the activity.
	            crButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						glXml.M1 = 1;
						Globals.actOn = false;
						alert.dismiss();
						glCrises.this.finish();
						}});
			    alert = builder.create();
			    alert.show();
	    		// Runs after the dialog is shown, so the crisis text is already on the screen
	    		// underneath when the player presses OK.
	    		doCrises();
	}
		
		static void doCrises() {
			
/* put in msgtxt */	  System.out.println("start CRISES");
		
		int [][] DFLOW = new int[6][5];
		 String[][] DCON = new String[6][5];

		
		  boolean ENDIT, LS, LS1, LS2; int RI, CA, AD, HA, AL;

		  int dTest;

			  for (int J = 1; J < 6; J++) {
				  DCON[J][1] = " ";
				  DCON[J][2] = " ";
				  DCON[J][3] = " ";
				  DCON[J][4] = " ";
			      DFLOW[J][1] = 0;
			      DFLOW[J][2] = 0;
			      DFLOW[J][3] = 0;
			      DFLOW[J][4] = 0;
			  }
			  DCON[1][1] = "REHAB1";
			  DCON[3][1] = "REHAB1";
			  DCON[2][2] = "DENY2"; 
			  DCON[3][2] = "DENY2"; 
			  DCON[4][2] = "DENY2";
			  DCON[2][1] = "REHAB2";
			  
			  DCON[1][3] = "CLEAN";
			  DCON[2][3] = "CLEAN";
			  DCON[3][3] = "CLEAN";
			  DCON[4][3] = "CLEAN";
			  DCON[5][3] = "CLEAN";

			  DCON[1][4] = "DIE";
			  DCON[2][4] = "DIE"; 
			  DCON[3][4] = "DIE"; 
			  DCON[4][4] = "DIE"; 
			  DCON[5][4] = "DIE"; 
			  
			  DFLOW[1][1] = 25; 
			  DFLOW[3][1] = 25;
			  
			  DFLOW[1][2] = 85; 
			  DFLOW[2][2] = 85;
			  
			  DFLOW[1][3] = 95; 
			  DFLOW[2][3] = 95;
			  
			  DFLOW[2][1] = 40; 
			  DFLOW[4][2] = 40;
			  
			  DFLOW[3][2] = 50; 
			  DFLOW[3][3] = 60; 
			  DFLOW[5][3] = 70; 
			  DFLOW[4][3] = 80;
			  
			  DFLOW[1][4] = 100; 
			  DFLOW[2][4] = 100; 
			  DFLOW[3][4] = 100; 
			  DFLOW[4][4] = 100; 
			  DFLOW[5][4] = 100;
			  // HA is both the illness cutoff for RI and the odds of HIV progressing to AIDS; AD
			  // is the odds of dying once AIDS is reached.
			  HA = 25;
				  AD = 10;
				 Integer.parseInt(Globals.xtbl[6]);

System.out.println("CRISES A");
		        // AL and CA are parsed from the status and age-like table slots and drive the
		        // heart attack, illness, cancer and violence checks.
		        AL = Integer.parseInt(Globals.TBL[13]);
		        CA = Integer.parseInt(Globals.TBL[15]);
		        RI = glProc.RAND();
		        LS2 = (RI <= (HA));
		        LS1 = (CA > 25);
		        LS = (LS1) && (LS2); // both needed for an illness
		        ENDIT = (AL <= CA) && (RI <= 50); // heart attack risk

		    CST[1][1] = 5000;
		    CST[2][1] = 10000;
		    CST[3][1] = 20000;
		    CST[4][1] = 50000;
		    CST[1][2] = 30;
		    CST[2][2] = 60;
		    CST[3][2] = 90;
		    CST[4][2] = 100;
		    Globals.RNBR[5] = glProc.RAND(); // violence outcome
		    Globals.RNBR[6] = glProc.RAND(); // drugs
		    Globals.RNBR[22] = glProc.RAND(); // missing child
		    Globals.RNBR[26] = glProc.RAND(); // cancer
		    
		    Globals.RNBR[9] = glProc.RAND(); // violence
		    Globals.RNBR[12]= glProc.RAND(); // AIDS
		    Globals.RNBR[18]= glProc.RAND(); // HOA
		    Globals.STBL[29] = "N";
		    System.out.println("Cr Pr "+Globals.RNBR[6]+" " +Globals.RNBR[22]+" "+Globals.RNBR[26]+" "+ Globals.RNBR[9]+" "+ Globals.RNBR[12]+" "+ Globals.RNBR[18]);
  // ************************** DRUGS *********************************
      crEvent = 0;
	  
      // Each category compares its own draw with its base odds plus a fixed boost (+5 or +30).
      // crEvent keeps the first category that hits, in this order, while STBL[29] ends up with the
      // letter of the last one that hit.
      if (Globals.RNBR[6] < (glXml.prcrises[1] + 5)) {
	        Globals.STBL[29] = "D";
	        crEvent = 1;
      }
// ************************** MISSING *********************************
      if (Globals.RNBR[22] < (glXml.prcrises[2])) {
		        Globals.STBL[29] = "S";
		    if (crEvent == 0)  crEvent = 2;
      }
// ************************** CANCER *****************************************
      if (Globals.RNBR[26] < (glXml.prcrises[3])) {
		        Globals.STBL[29] = "C";
		        if (crEvent == 0) crEvent = 3;
      }
// ************************** VIOLENCE  ************************************
      if (Globals.RNBR[9] < (glXml.prcrises[4] + 5)) {
		        Globals.STBL[29] = "V";
		        if (crEvent == 0) crEvent = 4;
      }
// ************************** AIDS  ************************************
      if (Globals.RNBR[12] < (glXml.prcrises[5] + 30)) {
		        Globals.STBL[29] = "A";
		        if (crEvent == 0) crEvent = 5;
      }
// ************************** HOA **************************************************
      if (Globals.RNBR[18] < (glXml.prcrises[6] + 30)) {
	        Globals.STBL[29] = "H";
	        if (crEvent == 0) crEvent = 6;
      }
	System.out.println(crEvent+ " CR Evt ");
//       PENDING DEATH
       dTest = (int)(Globals.RNBR[16])/10;
       if ((ENDIT) && (CA >( AL + dTest)) ) {
        	msgText.setText("WE REGRET TO INFORM YOU THAT "+Globals.LIFENME+" HAS SUFFERED\r\n"+
       			   "A HEART ATTACK. I'M SORRY TO SAY THAT "+Globals.LIFENME+" PASSED AWAY\r\n"+
       			   "LAST MIGHT, YOU HAVE OUR SYMPATHIES.");
        	System.out.println("Death LS: "+Globals.TBL[13]);
   		    Globals.TBL[13] = "DIED";
   		    Globals.RERUN = 9;
        	// Clearing LS and setting crEvent to 9 blocks the illness bill, and the switch then
        	// takes its default, so only the heart attack message stands.
        	LS = false; // override
 	        crEvent = 9;
       }
	    int PRC = glProc.RAND();

       // The chain narrows the bill from the top tier down. Draws above 90 bill 50000, 61 to 90
       // bill 20000, 31 to 60 bill 10000, and 30 or less bill 5000; a draw of 45 first becomes
       // 20000 at the 90 cutoff and then 10000 at the 60 cutoff.
       PCOST = (CST[4][2] < PRC)?CST[4][1]:CST[4][1];
       PCOST = (CST[3][2] < PRC)?PCOST:CST[3][1];
       PCOST = (CST[2][2] < PRC)?PCOST:CST[2][1];
       PCOST = (CST[1][2] < PRC)?PCOST:CST[1][1];

       // Illness only applies when no other event was chosen. It returns early, so the switch
       // below is skipped.
       if (LS) {		// Gets ILL
          int ILL = glProc.RAND();
          if ((ILL < 70) && (crEvent == 0))  {
        	msgText.setText("WE REGRET TO INFORM YOU THAT "+Globals.LIFENME+" HAS BECOME ILL. "+
  				   Globals.LIFENME+" IS IN THE HOSPITAL AND SEEMS TO BE DOING OK. LET'S HOPE ALL TURNS "+
  				   "OUT WELL.  THE HOSPITAL/DOCTOR BILL COMES TO   $ "+PCOST+".  YOUR FINANCES HAVE BEEN ADJUSTED "+
  				   "ACCORDINGLY -- TAKEN OUT"+
  				   "OF CASH AND THE BALANCE SHOWN AS MEDICAL.");
        	sav = Integer.parseInt(Globals.CTBL[12]);  /* Cash */
         	cramt = Integer.parseInt(Globals.CTBL[24]);  /* MEDICAL */
         	System.out.println("INc. ADJ: "+PCOST+" Inc: "+sav);
    		// Cash pays first and any shortfall moves to the medical balance. For example, a 10000
    		// bill against 4000 cash leaves cash at 0 and adds 6000 to medical.
    		if (PCOST > sav ) {
    			PCOST -= sav;
    			Globals.CTBL[12] = "0";
    			cramt += PCOST;
    			Globals.CTBL[24] = Integer.toString(cramt);
    			return;
    		}
    		sav -= PCOST;
    		Globals.CTBL[12] = Integer.toString(sav);
    		return;
        	}
        }
   String violentD = " CAR ACCIDENT";
   switch (crEvent)
   {
	    case(1): // DRUGS
	    {   int DPR = glProc.RAND();
            int OPD = glProc.RAND();
	        if (Globals.TBL[24].compareTo("0")==0)  {}
	        if (Globals.TBL[24].compareTo("REHAB1")==0) {}
System.out.println(OPD+" dpr "+DPR);
	        // TBL[24] tracks drug status: "0" or "CLEAN" means a test is due. DPR below 2 is an
	        // overdose, 2 to 69 passes, and 70 or more moves the status to REHAB1.
	        if ((Globals.TBL[24].compareTo("0")==0 ) || (Globals.TBL[24].compareTo("CLEAN")==0)) {
	         if (DPR < 2)   {
	             Globals.TBL[13]= "DIED";
	             Globals.RERUN = 9;
	             msgText.setText("WE ARE VERY SORRY TO INFORM YOU THAT "+Globals.LIFENME+"\r\n"+
	            		 "SUFFERED A DRUG OVERDOSE. "+Globals.LIFENME+" PASSED AWAY LAST "+
	                		 "NIGHT. WE ARE VERY SORRY.");
	         }
	         if ((DPR >= 2) && (DPR < 70)) {
 	             msgText.setText("WE HAVE GOOD NEWS FOR YOU!\r\n"+Globals.LIFENME+" PASSED HIS "+
	                		 "DRUG ABUSE TEST. \r\nCONGRATULATIONS. BOY, THAT'S A RELIEF!");
	         }
	         if (DPR >= 70) {
	             msgText.setText("WE MUST INFORM YOU THAT "+Globals.LIFENME+" DID NOT PASS HIS DRUG ABUSE"+ 
	                		 " TEST. "+Globals.LIFENME+" WILL ENTER A REHAB CENTER, BUT HIS SALARY WILL"+
	                		 " CONTINUE. ");
	             Globals.TBL[24] = "REHAB1";
	             // Breaking here keeps the REHAB1 check below from running in the same round that
	             // rehab began.
	             break;
	         }
	        }
	        // While in rehab, a DPR of 90 or more is fatal, 70 to 89 extends the stay, and below
	        // 70 sets the status to CLEAN for the next round.
	        if ( Globals.TBL[24].compareTo("REHAB1")==0) {
	        	 if (DPR >= 90) {
	 	             Globals.TBL[13]= "DIED";
	 	             Globals.RERUN = 9;
		             msgText.setText("WE ARE VERY SORRY TO INFORM YOU THAT "+Globals.LIFENME+" SUFFERED A"+
		                		 " DRUG OVERDOSE. "+Globals.LIFENME+"PASSED AWAY LAST"+ 
		                		 " NIGHT. WE ARE VERY SORRY.");
	 	         }
	        	        		 if ((DPR >= 70) && (DPR < 90)) {
	        		             msgText.setText("UPDATING YOU ON THE STATUS OF "+Globals.LIFENME+". HE"+ 
	        		                		 " MUST REMAIN IN REHAB A LITTLE LONGER.");
	        		         }

	            if (DPR < 70) {
	                msgText.setText("WE HAVE GOOD NEWS FOR YOU! "+Globals.LIFENME+" IS "+ 
	                		 "HAS TESTED CLEAN AND WILL BE LEAVING REHAB."+
	                		 "  CONGRATULATIONS.");
	                Globals.TBL[24] = "CLEAN";
	            }
	        }
	        break;
	    }
	      case(2): // MISSING KID
	            // Both tests are string and number comparisons on values set outside this method.
	            // CLD[16] must sort above "0" for the message to show.
	            if ((Globals.CLD[16].compareTo("0")>0) && (Globals.RNBR[16]<=30)) {
	    	        msgText.setText("I'm sorry to inform you that your child has been abducted or is still missing.");
	            }
	        break;
	        case(3): // CANCER
	            // Cancer is fatal only when CA is at least 45 and the unchanged RNBR[16] also
	            // falls within the cancer odds.
	            if (CA<45) break;
	            if (!(Globals.RNBR[16] <= glXml.prcrises[3])) break;
	        	msgText.setText("WE REGRET TO INFORM YOU THAT "+Globals.LIFENME+"HAS SUCCUMBED "+
	    			   "TO CANCER. I'M SORRY TO SAY THAT "+Globals.LIFENME+" PASSED AWAY LAST NIGHT.\r\n"+
	    			   "YOU HAVE OUR DEEPEST SYMPATHIES.");
	       		    Globals.TBL[13] = "DIED";
	       		    Globals.RERUN = 9;
	   	    	break;
	            case(4): // VIOLENCE
	            	System.out.println("Violence "+Globals.RNBR[5]);
	            	// Violence only reaches the message when CA is 36 to 49. A draw of RNBR[18]
	            	// above 70 changes the wording to a shooting, and RNBR[5] below 10 makes it
	            	// fatal.
	            	if (CA >= 50)break;
	            	if (CA <= 35)break;
	            	msgText.setVisibility(View.VISIBLE);
	            	if ( Globals.RNBR[18] >70) violentD = "SHOOTING";
	        	    if (Globals.RNBR[5] < 10) {
	        	    	msgText.setText("WE REGRET TO INFORM YOU THAT "+Globals.LIFENME+" WAS "+
	            			   "KILLED IN A "+violentD+" LAST NIGHT  WHILE WALKING HOME. \r\n"+
	            			   "YOU HAVE OUR DEEPEST SYMPATHIES");
	        	    	Globals.TBL[13] = "DIED";
	        	    	Globals.RERUN = 9;
	        	    }	else{
	        	    	msgText.setText("WE HEARD THAT "+Globals.LIFENME+" WAS INVOLVED "+
	            			   "IN A "+violentD+"LAST NIGHT  WHILE WALKING HOME. GLAD TO HEAR ALL'S WELL.");
	        	    }
	            break;
	            case(5): // AIDS
	            {
	            	System.out.println("AIDS "+Globals.TBL[23]);
	                if (Globals.TBL[23].compareTo("0")==0) {	//no hiv?
	    	            Globals.TBL[23] = "YES";
	                }
	                // ACON is computed once from TBL[23] before any stage change, so each round
	                // advances at most one stage. The exception is "0": it becomes "YES" first, so
	                // it maps to H and reaches "HIV" in the same round.
	                String ACON = " ";
	                if (Globals.TBL[23].compareTo("YES")==0) ACON = "H";
	                if (Globals.TBL[23].compareTo("HIV")==0) ACON = "A";
	                if (Globals.TBL[23].compareTo("AIDS")==0) ACON = "D";
	                // The HIV stage charges 5000 the same way as the illness bill: cash first,
	                // then any remainder goes to medical.
	                if (ACON.compareTo("H")==0) {
	                	PCOST = 5000;	/* positive hiv */
	                	sav = Integer.parseInt(Globals.CTBL[12]);  /* Cash */
	                	cramt = Integer.parseInt(Globals.CTBL[24]);  /* MEDICAL */
	                	if (PCOST>sav) {
	                		PCOST -= sav;
	                		Globals.CTBL[12] = "0";
	                		cramt+=PCOST;
	                		Globals.CTBL[24] = Integer.toString(cramt);
	                	}else {
	                		sav -= 5000;
	                		Globals.CTBL[12] = Integer.toString(sav);
	                	}
	                    msgText.setText("WE REGRET TO INFORM YOU THAT "+Globals.LIFENME+" WAS TESTED "+
						   "HIV POSITIVE. "+Globals.LIFENME+" IS IN THE HOSPITAL AND SEEMS"+
						   "TO BE DOING OK. LET'S HOPE ALL TURNS OUT WELL. "+
						   "THE HOSPITAL/DOCTOR BILL COMES TO $ 5,000. YOUR FINANCES HAVE BEEN ADJUSTED "+
						   "ACCORDINGLY.");
	   
	                    Globals.TBL[23] = "HIV";
	                    PCOST = 5000;
	                }
	                // From HIV, a draw below HA moves the status to AIDS. From AIDS, a draw below
	                // AD is fatal.
	                if ((ACON.compareTo("A")==0) && (glProc.RAND() < HA)) {
	                	PCOST = 10000;
	                	Globals.TBL[23] = "AIDS";
	                }
	                if ((ACON.compareTo("D")==0) && (glProc.RAND() < AD)) {
	                    Globals.TBL[13]= "DIED";
	                    Globals.RERUN = 9;
		  	            msgText.setText("WE ARE VERY SORRY TO INFORM YOU THAT "+Globals.LIFENME+" HAS "+
	                		 "SUCCUMBED TO AIDS. "+Globals.LIFENME+"PASSED AWAY LAST"+ 
	                		 " NIGHT. WE ARE VERY SORRY.");
	                }
	    /* -----------------AIDS--Hospitalization-------------------------------- */
	            if ((ACON.compareTo("D")==0) ||(ACON.compareTo("A")==0)) {
	                int i;
	                if (ACON.compareTo("A")==0) i=10000; else i=5000;
	            	PCOST = i;
	            }
	            break;
	            }
	case(6): // HOA
	{
	    // The HOA fine is based on STBL[26]. It only applies when CTBL[1] sorts above "0" and
	    // CTBL[13] or CTBL[14] does too.
	    int inc = Integer.parseInt(Globals.STBL[26]);
		 if (Globals.CTBL[1].compareTo("0") > 0 && (Globals.CTBL[13].compareTo("0") > 0 || Globals.CTBL[14].compareTo("0") > 0)) {
			// When an earlier fine exists and RNBR[14] is below 30, the court loss is 750 under
			// 1000 income, otherwise 5% rounded to hundreds. For example, 52345 income gives
			// 2617.25, which rounds to 2600.
			if ((Globals.HOAfine > 0) && (Globals.RNBR[14] < 30)) {
				if (inc < 1000) Globals.HOAfine = 750;
				else Globals.HOAfine = Math.round(0.05*inc/100.0)*100L;
msgText.setText("It seems that you decided to fight your HOA \r\n"+
"and lost in court.  You have been charged "+glXml.mkcur(Globals.HOAfine));
			}else {
				// The ordinary fine is 1% rounded to hundreds. For example, 52345 income gives
				// 523.45, which rounds to 500, and any income under 5000 gives 0.
				Globals.HOAfine = Math.round(0.01*inc/100.0)*100L;
msgText.setText("It seems that you are having a problem with your HOA. BEWARE!!!\r\n"+
"You have been fined "+glXml.mkcur(Globals.HOAfine));
			}
			// The new HOA fee slot is the base HOA fee plus this round's fine, so the fine
			// replaces rather than adds to any earlier one.
			int HOAfees=Globals.HOA+(int)Globals.HOAfine;
			Globals.CTBL[1] = Integer.toString(HOAfees);
		 }
			break;
	}
	default: break;
	}
        }
}
