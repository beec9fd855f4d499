/*
 * Runs a one-period personal-finance screen: it loads a table of money values from Globals, steps
 * it forward (inflated income, tax, rent, living and credit costs, loan payments), totals assets,
 * debts, cash and net worth, and shows them in a grid of text fields. FTBL is the working table
 * shared by every method, and MTBL keeps the pre-edit snapshot used to undo rejected changes.
 * Pressing abutton parses six entry fields into FTBL, doRecycle settles sales and purchases
 * against cash, and setupFins(1) recomputes and redraws. Pressing dbutton copies the table back to
 * Globals.CTBL and closes the activity.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

public class glFin extends Activity {
	
	EditText tblPlayer;
	EditText tblAge;
	EditText adjH1Text;
	EditText adjH2Text;
	EditText adjC1Text;
	EditText adjC2Text;
	EditText adjCCText;
	EditText adjInvText;
	TextView msgText;
	Button abutton;
	Button dbutton;
	
	EditText editTextF01x1;
	EditText editTextF0x1;
	EditText editTextF0x2;
	EditText editTextF0x3;
	EditText editTextF0x4;
	
	EditText editTextF01x2;
	EditText editTextF01x3;
	EditText editTextF01x4;
	
	EditText editTextF1x1;
	EditText editTextF1x2;
	EditText editTextF1x3;
	EditText editTextF1x4;
	
	EditText editTextF2x1;
	EditText editTextF2x2;
	EditText editTextF2x3;
	EditText editTextF2x4;
	
	EditText editTextF3x1;
	EditText editTextF3x2;
	EditText editTextF3x3;
	EditText editTextF3x4;
	
	EditText editTextF4x1;
	EditText editTextF4x2;
	EditText editTextF4x3;
	EditText editTextF4x4;
	
	EditText editTextF5x1;
	EditText editTextF5x3;
	EditText editTextF5x4;
	
	EditText editTextF6x1;
	EditText editTextF6x2;
	EditText editTextF6x3;
	EditText editTextF6x4;
	
	EditText editTextF7x1;
	EditText editTextF7x2;
	EditText editTextF7x3;
	EditText editTextF7x4;
	
	EditText editTextF8x1;
	EditText editTextF8x2;
	EditText editTextF8x3;
	EditText editTextF8x4;
	
	EditText editTextF9x1;
	EditText editTextF9x2;
	EditText editTextF9x3;
	EditText editTextF9x4;
	
	EditText editTextF10x1;
	EditText editTextF10x2;
	EditText editTextF10x3;
	EditText editTextF10x4;
	
	EditText editTextF11x1;
	EditText editTextF11x2;
	EditText editTextF11x3;
	EditText editTextF11x4;
	
	EditText editTextT1x1;
	EditText editTextT1x2;
	
	/**
	 * Bounds used by setupFins and doRecycle: CMIN/CMAX clamp slot 23, LMIN/LMAX clamp slot 9,
	 * RMIN and RMAX set the rent in slot 6, and HSMIN, HSminsava and CarMinSava are thresholds in
	 * the purchase checks. CDN is credited back to cash when a second-car purchase is refused with
	 * none held before.
	 */
	int CMIN = 50;
	int CMAX = 5000;
	int IMIN = 600;
	int IMAX = 30000;
	int LMIN = 6000;
	int LMAX = 250000;
	int RMIN = 200;
	int RMAX = 1500;
	int HDN = 5000;
	int CDN = 1000;
	int IVMIN = 1000;
	int HSMIN = 50000;
	int HSminsava = 5000;
	int CarMinSava = 750;
	
	boolean Xit = false;
	/**
	 * Set by doMakeAdjust when a parsed entry leaves its slot negative; doRecycle then treats the
	 * press as a sale, skips the negative-cash checks and leaves SAVING out of its final SAVA.
	 */
	boolean negEntry = false;
	int int1 = 0;
	String myMsg = " ";
	
	NumberFormat mkCur = NumberFormat.getNumberInstance();
	String[] children = new String[6];
	int INCOME;
	String thisGoal = " ";
	int INC, NET,TAX, TASSET, TASSET0, TASSET1, TASSET2, TASSET3;
	int TEXP, EQU, SURPL, NETW, CAMT, SAVING, SAVA, TDEBT, lastSAVA, IAMT;
	/**
	 * Working table: slots 1 to 25 come from Globals.CTBL, slot 12 is the cash balance and is
	 * overwritten with SAVA after each recompute, slots 13 to 18 are summed as assets, 19 to 24 as
	 * debts, and payments 2 to 5 pair with balances 19 to 22.
	 */
	int [] FTBL = new int [52];
	int [] MTBL = new int [52];  // values before the latest adjustment
	/**
	 * Last accepted values of slots 13 to 16; doRecycle compares entries against them to tell an
	 * unchanged value from a new one, and refreshes them at its end.
	 */
	int HS1 = 0;
	int HS2 = 0;
	int CAR1 = 0;
	int CAR2 = 0;
	int CF = 0;
	int INV1 = 0;
	int X = 1;
	
	boolean BUY = false;
	boolean BUYSELL = false;
	boolean BS1 = false;
	boolean BS2 = false;
	boolean BS3 = false;
	boolean BS4 = false;
	boolean BS5 = false;
	boolean BS6 = false;
	boolean BS7 = false;
	boolean BS8 = false;
	boolean BSA = false;
	boolean BSB = false;
	
	double DM = 0.0;
	int recycle = 0;
	String ANS1 = "N";
	String ANS2 = "N";
	String ANS3 = "N";
	String ANS = "Y";
	String ans4 = "Y";
	static AlertDialog.Builder builderOK;
	static AlertDialog alertOK;
	static int rerun = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.finscrn);
		
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.drawable.shades64a);
		
		tblPlayer = (EditText) findViewById(R.id.editTextFT1);
		tblAge = (EditText) findViewById(R.id.editTextFT2);
		msgText = (TextView) findViewById(R.id.msgTextFin);
		
		editTextF01x1 = (EditText) findViewById(R.id.editTextF01x1);		
		editTextF0x1 = (EditText) findViewById(R.id.editTextF0x1);
		editTextF0x2 = (EditText) findViewById(R.id.editTextF0x2);	
		editTextF0x3 = (EditText) findViewById(R.id.editTextF0x3);
		editTextF0x4= (EditText) findViewById(R.id.editTextF0x4);
		
		editTextF01x2 = (EditText) findViewById(R.id.editTextF01x2);		
		editTextF01x3 = (EditText) findViewById(R.id.editTextF01x3);
		editTextF01x4 = (EditText) findViewById(R.id.editTextF01x4);	 	
		
		editTextF1x1 = (EditText) findViewById(R.id.editTextF1x1);
		editTextF1x2 = (EditText) findViewById(R.id.editTextF1x2);
		editTextF1x3 = (EditText) findViewById(R.id.editTextF1x3);
		editTextF1x4 = (EditText) findViewById(R.id.editTextF1x4);
		 
		editTextF2x1 = (EditText) findViewById(R.id.editTextF2x1);
		editTextF2x2 = (EditText) findViewById(R.id.editTextF2x2);
		editTextF2x3 = (EditText) findViewById(R.id.editTextF2x3);
		editTextF2x4 = (EditText) findViewById(R.id.editTextF2x4);
			
		editTextF3x1 = (EditText) findViewById(R.id.editTextF3x1);
		editTextF3x2 = (EditText) findViewById(R.id.editTextF3x2);
		editTextF3x3 = (EditText) findViewById(R.id.editTextF3x3);
		editTextF3x4 = (EditText) findViewById(R.id.editTextF3x4);
		
		editTextF4x1 = (EditText) findViewById(R.id.editTextF4x1);
		editTextF4x2 = (EditText) findViewById(R.id.editTextF4x2);
		editTextF4x3 = (EditText) findViewById(R.id.editTextF4x3);
		editTextF4x4 = (EditText) findViewById(R.id.editTextF4x4);
				
		editTextF5x1 = (EditText) findViewById(R.id.editTextF5x1);
		editTextF5x3 = (EditText) findViewById(R.id.editTextF5x3);
		editTextF5x4 = (EditText) findViewById(R.id.editTextF5x4);
		
		editTextF6x1 = (EditText) findViewById(R.id.editTextF6x1);
		editTextF6x2 = (EditText) findViewById(R.id.editTextF6x2);
		editTextF6x3 = (EditText) findViewById(R.id.editTextF6x3);
		editTextF6x4 = (EditText) findViewById(R.id.editTextF6x4);
		
		editTextF7x1 = (EditText) findViewById(R.id.editTextF7x1);
		editTextF7x2 = (EditText) findViewById(R.id.editTextF7x2);
		editTextF7x3 = (EditText) findViewById(R.id.editTextF7x3);
		editTextF7x4 = (EditText) findViewById(R.id.editTextF7x4);
				
		editTextF8x1 = (EditText) findViewById(R.id.editTextF8x1);
		editTextF8x2 = (EditText) findViewById(R.id.editTextF8x2);
		editTextF8x3 = (EditText) findViewById(R.id.editTextF8x3);
		editTextF8x4 = (EditText) findViewById(R.id.editTextF8x4);
			
		editTextF9x1 = (EditText) findViewById(R.id.editTextF9x1);
		editTextF9x2 = (EditText) findViewById(R.id.editTextF9x2);
		editTextF9x3 = (EditText) findViewById(R.id.editTextF9x3);
		editTextF9x4 = (EditText) findViewById(R.id.editTextF9x4);
		
		editTextF10x1 = (EditText) findViewById(R.id.editTextF10x1);
		editTextF10x2 = (EditText) findViewById(R.id.editTextF10x2);
		editTextF10x3 = (EditText) findViewById(R.id.editTextF10x3);
		editTextF10x4 = (EditText) findViewById(R.id.editTextF10x4);
		
		editTextF11x1 = (EditText) findViewById(R.id.editTextF11x1);
		editTextF11x2 = (EditText) findViewById(R.id.editTextF11x2);
		editTextF11x3 = (EditText) findViewById(R.id.editTextF11x3);
		editTextF11x4 = (EditText) findViewById(R.id.editTextF11x4);
				
		adjH1Text = (EditText) findViewById(R.id.editTextE2x3);
		adjH2Text = (EditText) findViewById(R.id.editTextE3x2);
		adjC1Text = (EditText) findViewById(R.id.editTextE4x1);
		adjC2Text = (EditText) findViewById(R.id.editTextE2x4);
		adjCCText = (EditText) findViewById(R.id.editTextE3x3);
		adjInvText = (EditText) findViewById(R.id.editTextE4x2);
		
		abutton = (Button) findViewById (R.id.abutton);
		dbutton = (Button) findViewById (R.id.dbutton);
		
		tblPlayer.setText(Globals.LIFENME);
		tblAge.setText(Globals.TBL[15]);
		// Local copy of the multiplier; setupFins applies it once and then clears both copies.
		DM = Globals.DM;
		setupAdj();
		// rerun 0 loads the table from Globals.CTBL and applies a full period of inflation to
		// income.
		setupFins(0);
		
		abutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	System.out.println("button pressed");
			doMakeAdjust();
           }
          }); 
		
		dbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	// Copies slots 0 to 25 back as strings; slots 10 and 11, which setupFins subtracts
            	// from the surplus, are then reset so they start the next visit at zero.
            	for (int i=0;i<26;i++){
            		Globals.CTBL[i] = Integer.toString(FTBL[i]);
            	}
            	Globals.CTBL[10] = "0";
            	Globals.CTBL[11] = "0";
            	
                finish();
            }
            
        });
		
	} //close to oncreate
	
	void setupTbl(){
			
}
	
	/**
	 * Puts every entry field on the "00" marker that doMakeAdjust reads as no change.
	 */
	void setupAdj() {
		
		adjH1Text.setText("00");
		adjH2Text.setText("00");
		adjC1Text.setText("00");
		adjC2Text.setText("00");
		adjCCText.setText("00");
		adjInvText.setText("00");
		
	}
	
	void doMakeAdjust(){
		negEntry = false;
		
		// The snapshot must come before any field is parsed, since doRecycle reverts rejected
		// purchases and reads sale values from MTBL.
		for (int i=0; i<26;i++){
					MTBL[i] = FTBL[i];
		}
		System.out.println("Make FIN adjustments");
		String tblStr = adjH1Text.getText().toString();
		// "00" is the no-change marker. "0" is different and sets the slot to zero. Text that is not
		// a whole number changes nothing either. A negative value marks a
		// sale for doRecycle.
		if (tblStr.compareTo("00") != 0 && tblStr.matches("-?\\d{1,9}")){
			FTBL[13] = Integer.parseInt(tblStr);
			if(FTBL[13]<0){
				negEntry = true;
			}
						
		}
		tblStr = adjH2Text.getText().toString();
		if (tblStr.compareTo("00") != 0 && tblStr.matches("-?\\d{1,9}")){
			FTBL[14] = Integer.parseInt(tblStr);
			if(FTBL[14]<0){
				negEntry = true;
			}
		
		}
		tblStr = adjC1Text.getText().toString();
		if (tblStr.compareTo("00") != 0 && tblStr.matches("-?\\d{1,9}")){
			FTBL[15] = Integer.parseInt(tblStr);
			if(FTBL[15]<0){
				negEntry = true;
			}
			
		}
		tblStr = adjC2Text.getText().toString();
		if (tblStr.compareTo("00") != 0 && tblStr.matches("-?\\d{1,9}")){
			FTBL[16] = Integer.parseInt(tblStr);
			if(FTBL[16]<0){
				negEntry = true;
			}
						
		}
		tblStr = adjCCText.getText().toString();
		if (tblStr.compareTo("00") != 0 && tblStr.matches("-?\\d{1,9}")){
			
			// This field replaces slot 10, which setupFins folds into slot 18 and subtracts from
			// SAVING.
			FTBL[10] = Integer.parseInt(tblStr);
			if(FTBL[10]<0){
				negEntry = true;
			}
						
		}
		tblStr = adjInvText.getText().toString();
		if (tblStr.compareTo("00") != 0 && tblStr.matches("-?\\d{1,9}")){
			
			// Unlike the others this field adds to slot 17, so -5000 entered against 3000 held
			// leaves -2000, which sets negEntry and makes doRecycle sell the whole 3000.
			FTBL[17] += Integer.parseInt(tblStr);
			if(FTBL[17]<0){
				negEntry = true;
			}
						
		}
						
		// Fields go back to the no-change marker so the same entry is not applied again on the
		// next press.
		adjH1Text.setText("00");
		adjH2Text.setText("00");
		adjC1Text.setText("00");
		adjC2Text.setText("00");
		adjCCText.setText("00");
		adjInvText.setText("00");
		// Order matters: doRecycle works from the SAVA, SAVING and NET left by the previous
		// setupFins, and setupFins(1) then recomputes from the settled table without re-inflating
		// income.
		doRecycle();
		setupFins(1);
		
	}
	
	/**
	 * With rerun 0 the table is loaded from Globals.CTBL and income inflated; any other value
	 * keeps the current table and income. Loan balances, slot 24 and slots 23 and 7 are stepped on
	 * every call, reruns included.
	 */
	void setupFins(int rerun){
		System.out.println("fin setup");
		INC = 0;
		NET = 0;
		mkCur.setMinimumFractionDigits(0);
		
		recycle = rerun;
		// The end of this method writes INC back to Globals.STBL[26], so each fresh load inflates
		// the previous figure again.
		INCOME = Integer.parseInt(Globals.STBL[26]);
		X = 1;
		if (recycle == 0){
			do {
			FTBL[X] = Integer.parseInt(Globals.CTBL[X]);
			X += 1;
			}while(X<26);
			// Baseline for doRecycle's unchanged checks, taken only on a fresh load.
			lastSAVA = FTBL[12];
			HS1 = FTBL[13];
			HS2 = FTBL[14];
			CAR1 = FTBL[15];
			CAR2 = FTBL[16];
		}
		System.out.println("Divorce adj: " + Globals.DM);
		// Scales cash in slot 12, payments and rent in slots 2 to 6 and every asset and debt in
		// slots 13 to 24 by DM, and sets slot 25 to five times the scaled slot 2. Both copies of
		// DM are cleared so the scaling happens once although setupFins runs again after each
		// adjustment.
		if(DM>0.0){
			
			FTBL[12] = (int) (FTBL[12] * DM);
			FTBL[2] = (int) (FTBL[2] * DM);
			FTBL[25] = FTBL[2] * 5;
			FTBL[13] = (int) (FTBL[13] * DM);
			 
			FTBL[14] = (int) (FTBL[14] * DM);
			FTBL[15] = (int) (FTBL[15] * DM);
			FTBL[16] = (int) (FTBL[16] * DM);
			FTBL[17] = (int) (FTBL[17] * DM);
			FTBL[18] = (int) (FTBL[18] * DM);
			FTBL[19] = (int) (FTBL[19] * DM);
			FTBL[20] = (int) (FTBL[20] * DM);
		
			FTBL[21] = (int) (FTBL[21] * DM);
			FTBL[22] = (int) (FTBL[22] * DM);
			FTBL[23] = (int) (FTBL[23] * DM);
			FTBL[24] = (int) (FTBL[24] * DM);
			FTBL[3] = (int) (FTBL[3] * DM);
			FTBL[4] = (int) (FTBL[4] * DM);
			FTBL[5] = (int) (FTBL[5] * DM);
			FTBL[6] = (int) (FTBL[6] * DM);
			
			Globals.DM = 0.0;
			DM = 0.0;
			int U = 3;
			if (recycle == 0){
			do{
				MTBL[U] = FTBL[U];
				U += 1;
			}while(U<28);
			}
			
			}
		
		FTBL[26] = 0;
		boolean CHK;
		// CHK is set false before the test, so this block runs exactly once.
		do{
		if(recycle == 0){
			// Example: INCOME 40000 with INF 0.03 gives INC 41200.
			INC = (int) ( INCOME* (Globals.INF +1));
		}
		else{
			INC = INCOME;
			TAX = 0;
		}
		
			TAX = 0;
		// Students pay no tax and no rent; others pay 15 percent. For a non-student with slot 13
		// at zero, rent starts at RMIN when unset, otherwise inflates, and any value above 500
		// becomes RMAX; with slot 13 nonzero rent is left as is.
		if (Globals.STBL[14].compareTo("STUDEN") != 0){
			TAX = (int) (Math.round(INC * .15));
		
		if(FTBL[13]==0){
		FTBL[6] = (FTBL[6]==0 ? RMIN: (int) (FTBL[6] * (Globals.INF+1)));//RMIN = RENT base
		FTBL[6] = (FTBL[6]>500? RMAX : FTBL[6]);	
		}
		}
		else{ FTBL[6] = 0;
		}
		NET = Math.round(INC - TAX);
		
		FTBL[8] = (0);
		double L;
		// Living cost is half of income clamped to LMIN..LMAX, zero below 10000 income, then a
		// tenth of income is added unless already above LMAX. For INC 41200: 20600 plus 4120 gives
		// 24720. This halving needs STBL[17] to equal "RETIRE" exactly, while the slot-23 check
		// below compares with "RETIRED:".
		L = .5*INC;
		
		FTBL[9] = (L>LMIN ? (int) (L) : LMIN);		
		FTBL[9] = (FTBL[9]>LMAX ? LMAX : FTBL[9]);
		System.out.println("EXP-c " +  FTBL[9]);
		if(INC<10000){
			
			FTBL[8] = (0);
			FTBL[9] = INC*0;
		}
				
		int CLDFIN = (INC/10);
		FTBL[9] = (FTBL[9]>LMAX? LMAX : FTBL[9] + CLDFIN);
		System.out.println("EXP-b " +  FTBL[9] + "  " + CLDFIN);
		if ((Globals.STBL[17].compareTo("RETIRE"))== 0){
			FTBL[9] = (int) (0.5*FTBL[9]);
		}
		
		System.out.println("mtg-bal " + FTBL[19]);
		MTBL[9] = FTBL[9];
		IAMT = FTBL[17];
		// Slot 10 is folded into slot 18 on each call; CAMT keeps the new total.
		FTBL[18] = FTBL[18] + FTBL[10];
		CAMT = FTBL[18];
		
		// Each loan balance drops by its payment, floored at zero, and the payment stops once its
		// balance is zero: balance 3000 with payment 5000 gives balance 0 and payment 0. Results
		// are mirrored into MTBL.
		FTBL[19] = ((FTBL[19] - FTBL[2]) < 0 ? 0 : FTBL[19] - FTBL[2]);
		FTBL[2] = (FTBL[19] <= 0 ? 0 : FTBL[2]);
		System.out.println("mtg-a " + FTBL[2]);
		MTBL[2] = FTBL[2];
		MTBL[19] = FTBL[19];
		FTBL[20] = ((FTBL[20] - FTBL[3]) < 0 ? 0 : FTBL[20] - FTBL[3]);
		FTBL[3] = (FTBL[20] <= 0 ? 0 : FTBL[3]);
		MTBL[3] = FTBL[3];
		MTBL[20] = FTBL[20];
		FTBL[21] = ((FTBL[21] - FTBL[4]) < 0 ? 0 : FTBL[21] - FTBL[4]);
		FTBL[4] = (FTBL[21] <= 0 ? 0 : FTBL[4]);
		MTBL[4] = FTBL[4];
		MTBL[21] = FTBL[21];
		FTBL[22] = ((FTBL[22] - FTBL[5]) < 0 ? 0 : FTBL[22] - FTBL[5]);
		FTBL[5] = (FTBL[22] <= 0 ? 0 : FTBL[5]);
		MTBL[5] = FTBL[5];
		MTBL[22] = FTBL[22];
		// Slot 24 is paid down from cash in tiers that cascade: 12000 drops by 5000 to 7000, then
		// by 2000 to 5000, then by 1000 to 4000, taking 8000 from slot 12 in one call, while 3000
		// drops only by 1000.
		if(FTBL[24] > 0){
			if(FTBL[24] > 10000){
				FTBL[24] -= 5000;
				FTBL[12] -= 5000;
			}
			
			if( FTBL[24] > 5000 && FTBL[24] < 10100){
				FTBL[24] -= 2000;
				FTBL[12] -= 2000;
			}
			if( FTBL[24] <= 5100){
				FTBL[24] -= 1000;
				FTBL[12] -= 1000;
			}
			System.out.println("FIN Other: " + FTBL[24]);
		}
		
		// Uses the previous slot-23 value, before slot 23 is recomputed below.
		FTBL[1] = (FTBL[23] <= 0 ? 0 : FTBL[1]);
		MTBL[1] = FTBL[1];
		MTBL[24] = FTBL[24];
		// Slot 23 becomes a tenth of income clamped to CMIN..CMAX, and slot 7 a third of it only
		// while it stays in range, so a halved value below CMIN leaves slot 7 unchanged. For INC
		// 41200: 4120 and 1359.
		FTBL[23] = (.1*INC > CMIN ? (int) (.1*INC) : CMIN);
		FTBL[23] = (FTBL[23] > CMAX ? CMAX : FTBL[23]);
		if((Globals.STBL[17].compareTo("RETIRED:"))== 0){
			FTBL[23] = (int) (0.5*FTBL[23]);
		}
				
		MTBL[23] = FTBL[23];
		if(FTBL[23] >= CMIN && FTBL[23] <= CMAX){
			FTBL[7] = (int)( 0.33 * FTBL[23]);
		}
		MTBL[7] = FTBL[7];
		// TASSET sums slots 13 to 18 plus SAVA, TEXP sums slots 1 to 9, TDEBT sums slots 19 to 24,
		// SAVING is the surplus less slots 10 and 11, and SAVA adds SAVING to the cash in slot 12.
		TASSET = 0;
		TASSET0 = FTBL[14] + FTBL[15];
		TASSET1 = FTBL[16] + FTBL[17];
		TASSET2 = FTBL[18] + FTBL[13];
		TASSET3 = TASSET2 +TASSET1;
		TASSET = (Math.round(TASSET0 + TASSET3));
		TEXP = (Math.round(FTBL[2]+ FTBL[3]+ FTBL[4]+ FTBL[5]+ FTBL[6]+ FTBL[7]));
		TEXP = (Math.round(TEXP + FTBL[8] + FTBL[9] + FTBL[1]));
		SURPL = (NET-TEXP);
		TDEBT = (Math.round(FTBL[19]+ FTBL[20]+ FTBL[21]+ FTBL[22]+ FTBL[23]+ FTBL[24]));
		SAVING = Math.round(SURPL - FTBL[11] - FTBL[10]);
		SAVA = SAVING + FTBL[12];
		TASSET = Math.round(TASSET + SAVA);
		NETW = (TASSET - TDEBT);
		Globals.STBL[26] = Integer.toString(INC);
		Globals.STBL[27] = Integer.toString(TASSET);
		Globals.STBL[28] = Integer.toString(NETW);
		FTBL[12] = SAVA;
		if(SAVA < 0){
			myMsg = "WE ARE RECLUCTANT TO INFORM YOU THAT YOUR CREDITORS WILL FORCE YOU TO AGREE TO SOME \r\n" + 
					"DRASTIC CHANGES IN YOUR FINANCES. YOU MUST RESTORE A POSITIVE CASH BALANCE.\r\n" +	
					 "YOU CANNOT PROCEED UNTIL THEN. ";		
	  		 	 			 
	  		 	 msgText.setText(myMsg);
	  		 	 
		}
		
		CHK = false;
		} while (CHK);
		
		// Column 1 shows income, tax, net and slots 1 to 5; column 2 rent, living cost, slot 7,
		// totals, slots 10 and 11 and SAVING; column 3 cash and assets; column 4 debts and net
		// worth.
		editTextF0x1.setText(" ");
		editTextF01x1.setText(mkCur.format(INC));
		editTextF1x1.setText(mkCur.format(TAX));
		editTextF2x1.setText(mkCur.format(NET));
		editTextF3x1.setText(" ");
		editTextF4x1.setText(" ");
		editTextF5x1.setText(mkCur.format(FTBL[1]));
		editTextF6x1.setText(mkCur.format(FTBL[2]));
		editTextF7x1.setText(mkCur.format(FTBL[3]));
		editTextF8x1.setText(mkCur.format(FTBL[4]));
		editTextF9x1.setText(mkCur.format(FTBL[5]));
		editTextF10x1.setText(" ");
		editTextF01x2.setText(mkCur.format(FTBL[6])); //rent
		editTextF1x2.setText(mkCur.format(FTBL[9]));
		editTextF2x2.setText(mkCur.format(FTBL[7]));
		editTextF3x2.setText(mkCur.format(TEXP));
		editTextF4x2.setText(mkCur.format(SURPL));
		editTextF6x2.setText(" ");
		editTextF7x2.setText(mkCur.format(FTBL[10]));
		editTextF8x2.setText(mkCur.format(FTBL[11]));
		editTextF9x2.setText(" ");
		editTextF10x2.setText(mkCur.format(SAVING));
		editTextF0x3.setText(" ");
		editTextF01x3.setText(mkCur.format(SAVA));
		editTextF1x3.setText(mkCur.format(FTBL[13])); //home
		editTextF2x3.setText(mkCur.format(FTBL[14])); //home2
		editTextF3x3.setText(mkCur.format(FTBL[15])); //car
		editTextF4x3.setText(mkCur.format(FTBL[16])); //car2
		editTextF5x3.setText(mkCur.format(FTBL[18]));
		editTextF6x3.setText(mkCur.format(FTBL[17])); //inv
		editTextF7x3.setText(mkCur.format(TASSET));
		editTextF8x3.setText(" ");
		editTextF9x3.setText(" ");
		editTextF10x3.setText(" ");
		editTextF0x4.setText(" ");
		editTextF01x4.setText(" ");
		editTextF1x4.setText(mkCur.format(FTBL[19])); //home mtg bal
		editTextF2x4.setText(mkCur.format(FTBL[20])); //home2 mtg bal
		editTextF3x4.setText(mkCur.format(FTBL[21])); //car bal
		editTextF4x4.setText(mkCur.format(FTBL[22])); //car2 bal
		editTextF5x4.setText(mkCur.format(FTBL[23]));
		editTextF6x4.setText(mkCur.format(FTBL[24])); //other
		editTextF7x4.setText(mkCur.format(TDEBT)); //debt
		editTextF8x4.setText(" ");
		editTextF9x4.setText(mkCur.format(NETW));
		editTextF10x4.setText(" ");
		System.out.println(FTBL[4] + " state   " + FTBL[21]);
		
				
			} //end fins

	/**
	 * Settles the entries from doMakeAdjust against cash, with MTBL as the pre-edit snapshot and
	 * HS1..CAR2 as the last accepted values, then recomputes totals without redrawing;
	 * setupFins(1) does the display.
	 */
	void doRecycle(){
	System.out.println("FIN Recycle");
	BUYSELL = true;
	BS2 = true;
	BS3 = true;
	BS4 = true;
	// negEntry is set afresh on each press, so only a press with a negative entry takes
	// this branch.
	if (negEntry == true){
		BUYSELL = true;
		System.out.println("Sale " + negEntry);
	}
	else{	
	// With negative cash, a raise in slot 10 or 11 zeroes slot 10. BS1..BS4 are true when a slot
	// did not go up, BS5..BS8 when it still equals its last accepted value, and BUYSELL survives
	// only if each of slots 13 to 16 passes one of its pair. Example: HS1 0, snapshot 0, entry
	// 200000 fails both, so all purchase slots revert from MTBL.
	if((SAVA) < 0){ // if fail check assets pos&neg to sell/buy
		myMsg = "SORRY, YOU HAVE NEGATIVE CASH.\r\n" +	
				 		"Cash spending has been reduced\r\n" +
				 		"or asset sales made to get cash" ;
		
		msgText.setText(myMsg);
	
	if(FTBL[10] > MTBL[10]){
		FTBL[10] = 0;
		
		  }
	if(FTBL[11] > MTBL[11]){
		
		FTBL[10] = 0;
		}
	if(FTBL[13] > MTBL[13]){
		BS1 = false;	
	  }
	else{
		BS1 = true;
	}
	if(FTBL[14] > MTBL[14]){
	
		BS2 = false;
	}
	else{
		BS2 = true;
	}	
	if(FTBL[15] > MTBL[15]){
		
		BS3 = false;
	}
	else{
		BS3 = true;
	}
	if(FTBL[16] > MTBL[16]){
		BS4 = false;
	}
	else{
		BS4 = true;
	}
	
	// canot BUY WITH NEG SAVA
	if(HS1 == FTBL[13]) BS5 = true;
	else{
		BS5 = false;
	}
	if(HS2 == FTBL[14]) BS6 = true;
		else {BS6 = false;	}
	if(CAR1 == FTBL[15]) BS7 = true;
	else { BS7 = false;	}
	if(CAR2 == FTBL[16]) BS8 = true;
	else {BS8 = false;	}
	
	BSA = (BS1 || BS5) && (BS6 || BS2);
	BSB = (BS3 || BS7) && (BS4 || BS8);
	BUYSELL = BSA && BSB;
	
				
	if(BUYSELL == false){
		FTBL[13] = MTBL[13];
		FTBL[19] = MTBL[19];
		FTBL[2] = MTBL[2];
		FTBL[14] = MTBL[14];
		FTBL[20] = MTBL[20];
		FTBL[3] = MTBL[3];
		FTBL[15] = MTBL[15];
		FTBL[21] = MTBL[21];
		FTBL[4] = MTBL[4];
		FTBL[16] = MTBL[16];
		FTBL[5] = MTBL[5];
		FTBL[22] = MTBL[22];
		FTBL[7] = MTBL[7];
		myMsg = "SORRY, YOU DON'T HAVE ANY MONEY TO BUY ANYTHING.  TRY SELLING.\r\n";
		
		msgText.setText(myMsg);

		}
					
	}
	FTBL[12] = FTBL[12] - SAVING;
	
	}//else not neg
	// Takes back the SAVING that setupFins folded into slot 12, so the recompute below can add the
	// new SAVING.
	FTBL[12] = FTBL[12] - SAVING;
	if((BUYSELL) == true){
		
		//buying or selling house
			System.out.println(FTBL[13] + " BUY " + MTBL[13]);				
			// A negative entry sells: cash gains the snapshot value less the snapshot balance, so
			// 200000 held with 150000 owed adds 50000, and slot, payment and balance are cleared.
			// Zero or an unchanged value holds.
			if(FTBL[13]<0){ // sell
				EQU = (MTBL[13] - MTBL[19]);
				FTBL[12] = FTBL[12] + EQU;  //equity
				FTBL[13] = 0;
				FTBL[2] =  0; // amort
				FTBL[19] = 0; //mtg bal					
				}		
			else if(FTBL[13] == 0 || FTBL[13] == MTBL[13]){
				// holding the house
				}
			
			else {
				
					// With SAVA at least 5000, a buyer qualifies if cash exceeds HSminsava, or if
					// the price is at least HSMIN and 30 percent of income covers 6.5 percent of
					// the price; income 41200 allows 12360, so prices up to 190153 pass.
					if(SAVA < 5000){
						BUY = false;
					}
					else {
						
					 BS1 = ((HSMIN <= FTBL[13]) ? true : false);
					 BS2 = ((.3*INC) >=  FTBL[13]*.065 ? true : false);
					 BS3 = ((FTBL[12] > HSminsava) ? true : false);	
					 BUY = ((BS1 && BS2) || (BS3) ? true : false);
					}
				// A qualifying buy drops rent, takes a tenth down from cash and borrows the rest:
				// 200000 gives 20000 down, a 180000 balance and a 13000 payment. A failed one
				// restores the snapshot.
				if(BUY == true){ //qualify						
					FTBL[6] = 0;// rent
					int1 = FTBL[13]/10;
					FTBL[2] = (int) (FTBL[13]*.065); //amort
					System.out.println(FTBL[2] + " mtg");
	 				FTBL[19] = FTBL[13] -int1; // mort bal 
	 				EQU = (FTBL[13] - FTBL[19]); //eq
	 				FTBL[12] = FTBL[12] - (int1); // dn pay
	 				
				}	
				else {
				FTBL[13] = MTBL[13];
				FTBL[19] = MTBL[19];
 				FTBL[12] = (MTBL[13] == 0 ? FTBL[12] : FTBL[12]);
 				FTBL[2] = MTBL[2];
 				FTBL[6] = MTBL[6];
 				myMsg = "SORRY, YOU DON'T QUALIFY  AT THAT PRICE.\r\n";	
 
 				msgText.setText(myMsg);
 			
 				}
			
			}
			
		//CLOSE HOUSE
		
		if(FTBL[14]<0){ // selling home2
			// The second home follows the first home's sell, hold and buy rules, with payment slot
			// 3 and balance slot 20.
			EQU = (MTBL[14] - MTBL[20]); //eq
			FTBL[12] = FTBL[12] + EQU;  //equity
			FTBL[14] = 0;
			FTBL[3] =  0; // amort
			FTBL[20] = 0; //mtg bal	
			
			}
		else if(FTBL[14] == 0|| FTBL[14] == MTBL[14]){
			// holding home2
			}
		else { // buying home 
			
			if(SAVA < 5000){
				BUY = false;
			}
			else {
				
			 BS1 = ((HSMIN <= FTBL[14]) ? true : false);
			 BS2 = ((.3*INC) >=  FTBL[14]*.065 ? true : false);
			 BS3 = ((FTBL[12] > HSminsava) ? true : false);	
			 BUY = ((BS1 && BS2) || (BS3) ? true : false);
			}
		 if(BUY == true){	
 			FTBL[6] = 0;
 			int1 =  FTBL[14]/10;
 			FTBL[3] = (int) (FTBL[14]*.065);
 			FTBL[20] = FTBL[14] -int1;
 			EQU = (FTBL[14] - FTBL[20]); //eq
 			FTBL[12] = FTBL[12] - (int1); // dn pay
		 }
	 else {
		FTBL[20] = MTBL[20];
		FTBL[3] = MTBL[3];
		FTBL[14] = MTBL[14];
		FTBL[6] = MTBL[6];
		FTBL[12] = (MTBL[14] == 0 ? FTBL[12]: FTBL[12]);
		
		myMsg = "SORRY, YOU DON'T QUALIFY  AT THAT PRICE.\r\n";
		
		msgText.setText(myMsg);	
		}
		
		} //CLOSE HOME

		if(FTBL[15]<0){ //CAR1
			EQU = (MTBL[15] - MTBL[21]); //eq
			FTBL[12] = FTBL[12] + EQU;  //equity
			FTBL[15] = 0;
			FTBL[4] =  0; // amort
			FTBL[21] = 0; //mtg bal
			}
		else{
			System.out.println("BUY-car");
		if(FTBL[15] == 0 || FTBL[15] == MTBL[15]){
		}
			
			else {
				
				// Car buys need SAVA of at least 1000, then qualify if the price exceeds 7500 or
				// cash exceeds CarMinSava; the payment is 23.1 percent, so 20000 gives 2000 down,
				// an 18000 balance and a 4620 payment.
				if(SAVA < 1000){
					BUY = false;
					myMsg = "SORRY, YOU CAN'T BUY THE CAR..YOU NEED AT LEAST 10% DOWN";
					msgText.setText(myMsg);
				}
				else {
				 BS1 = ((FTBL[15] >  7500) ? true : false);
				 BS2 = (FTBL[12] > CarMinSava ? true : false);
				 BUY = BS1 || BS2;
				 System.out.println(FTBL[15] + "CAR1 " + CAR1);
				}
				if(BUY == true){ //qualify
					int1 = (FTBL[15])/10;
					FTBL[4] = (int) (FTBL[15]  * 0.231); //amort
					FTBL[21] = FTBL[15] -int1;
					EQU = (FTBL[15] - FTBL[21]); //eq
					FTBL[12] = FTBL[12] - (int1);// dn pay
				}						
	 			else {
	 			FTBL[15] = MTBL[15];
	 			FTBL[21] = MTBL[21];
	 			FTBL[4] = MTBL[4]; 
	 			FTBL[12] = (MTBL[15] == 0 ? FTBL[12]: FTBL[12]);
	  			myMsg = "SORRY, NO CARS FOR LESS THAN $7,500.\r\n";
	  			
	  			msgText.setText(myMsg);
	  			
	  			}
			} //CLOSE CAR
		}
		if(FTBL[16]<0){ //CAR2
			EQU = (MTBL[16] - MTBL[22]); //eq
			FTBL[12] = FTBL[12] + EQU;  //equity
			FTBL[16] = 0;
			FTBL[5] =  0; // amort
			FTBL[22] = 0; //mtg bal
			}
		else{
			// The second car is skipped when its entry matches the snapshot or the last accepted
			// value, and a first purchase is refused when SAVA is at most 1000 with slot 11 at
			// zero.
			if(FTBL[16] == MTBL[16] || CAR2 == FTBL[16]){
			}
		else{			
		 if((MTBL[16] == 0 && SAVA <= 1000 && FTBL[11] == 0)){
		 			BUY = false;
		 		}
		 			else {
		 			
		 			 BS1 = ((FTBL[16] >  7500) ? true : false);
					 BS2 = (FTBL[12] > CarMinSava ? true : false);
					 BUY = BS1 || BS2;
		 									
		 			}
		 if(BUY == true){ //qualify
			int1 = (FTBL[16])/10;
				FTBL[5] = (int) (FTBL[16]  * 0.231); //amort
				FTBL[22] = FTBL[16] -int1;
				EQU = (FTBL[16] - FTBL[22]); //eq
				FTBL[12] = FTBL[12] - (int1);// dn pay
		}						
 		else{
 			FTBL[16] = MTBL[16];
 			FTBL[22] = MTBL[22];
 			FTBL[5] = MTBL[5]; 
 			FTBL[12] = (MTBL[16] == 0 ? FTBL[12] + CDN: FTBL[12]);
  			myMsg = "SORRY, NO CARS FOR LESS THAN $7,500.\r\n";
  			
  			msgText.setText(myMsg);
  			
  			}
		
		} 
		} //CLOSE CAR2
		
		// Any negative investment entry sells the whole snapshot holding into cash and clears slot
		// 11.
		if(FTBL[17]<0){ //inv  
		FTBL[12] = FTBL[12] + MTBL[17];
		FTBL[17] = 0;
		FTBL[11] = 0;
			
		}
		// A negative slot 18 clears it and slot 10 and takes its snapshot value out of cash.
		if(FTBL[18]<0){
			FTBL[12] = FTBL[12] - MTBL[18];			
			FTBL[18] = 0;
			FTBL[10] = 0;
		}
		
	}// check buysell
	
	// Same totals as setupFins, except that after a sale SAVA is the settled cash alone, without
	// SAVING.
	TASSET = 0;
	TASSET0 = FTBL[14] + FTBL[15];
	TASSET1 = FTBL[16] + FTBL[17] ;
	TASSET2 = FTBL[18] + FTBL[13];
	TASSET3 = TASSET2 + TASSET1;
	TASSET = TASSET0 + TASSET3;
	TEXP = FTBL[2]+ FTBL[3]+ FTBL[4]+ FTBL[5]+ FTBL[6]+ FTBL[7];
	TEXP += FTBL[8] + FTBL[9] ;
	TEXP = (Math.round(TEXP +(FTBL[1])));
	SURPL = NET - TEXP;
	TDEBT = Math.round(FTBL[19]+ FTBL[20]+ FTBL[21]+ FTBL[22]+ FTBL[23]+ FTBL[24]);
	SAVING = SURPL - FTBL[11] - FTBL[10];
	if(negEntry != true){
	SAVA = SAVING + FTBL[12];
	}
	else {
		SAVA = FTBL[12];
	}
	TASSET = Math.round(TASSET + SAVA);
	NETW = (TASSET - TDEBT);
	
	// Publishes income, total assets and net worth, and records the settled asset values as the
	// baseline for the next press.
	Globals.STBL[26] = Integer.toString(INC);
	Globals.STBL[27] = Integer.toString(TASSET);
	Globals.STBL[28] = Integer.toString(NETW);
	FTBL[12] = SAVA; 
	HS1 = FTBL[13];
	HS2 = FTBL[14];
	CAR1 = FTBL[15];
	CAR2 = FTBL[16];
	recycle = 0;

	} //end recycle
 
} //end class
