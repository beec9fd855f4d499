/*
 * Shows a two-column biography table for the current life and lets the player pick two life goals.
 * onCreate turns the CLD entries into up to five "label, age" child strings, setBioTable copies
 * values from the Globals arrays into the grid, and setGoals loads nine goal texts into GMSG and
 * shows the goals whose indexes TBL[11] and TBL[12] hold as text. Both goal buttons open the same
 * context menu, whose goal items take their titles from GMSG, and a pick writes its index back to
 * TBL[11] or TBL[12]. setGoals must run before any click or menu, since it assigns the two goal
 * fields.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.text.NumberFormat;

public class glBio extends Activity {

	 /**
	  * Goal display fields stay null until setGoals assigns them, so cButton and the menu handler
	  * rely on onCreate having finished.
	  */
	 EditText editTextS3x1;
	 EditText editTextS3x2;
	 EditText editTextT1x1;
	 Button cButton ;
	 Button g1Button ;
	 Button g2Button ;
	 /**
	  * Child entries use slots 1 to 5 only, and slot 0 stays null.
	  */
	 String children[] = new String[6];
	 /**
	  * Holds the title of the submenu opened last, which decides the goal slot a later pick fills;
	  * any title other than the first-goal prompt sends the pick to the second slot.
	  */
	 String thisGoal = " ";
	public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      requestWindowFeature(Window.FEATURE_LEFT_ICON);
	      setContentView(R.layout.biotable);
	      setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.shades64a);
	      EditText editTextT1 = (EditText) findViewById(R.id.editTextT1);
	      EditText editTextT2 = (EditText) findViewById(R.id.editTextT2);
	      cButton = (Button) findViewById(R.id.button1);
	      g1Button = (Button) findViewById(R.id.button2);
	      g2Button = (Button) findViewById(R.id.button3);
	      // Long-pressing either goal button opens the menu built in onCreateContextMenu.
	      registerForContextMenu(g1Button);
	      registerForContextMenu(g2Button); 
			  
		  cButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View view) {
						String  G1Text;
						int g1;
		                System.out.println("BIO button pressed");
		                // TBL[11] and TBL[12] hold goal indexes as text: 0 maps to the "MY GOALS?"
		                // prompt, and 1 to 9 map to the goal texts.
		                g1 = Integer.parseInt(Globals.TBL[11]);
		               	G1Text = Globals.GMSG[g1];
		               	editTextS3x1.setText(G1Text);
		               	g1 = Integer.parseInt(Globals.TBL[12]);
		               	G1Text = Globals.GMSG[g1];
		               	editTextS3x2.setText(G1Text);			               	
		                finish();
					}
		  });

	      
	      System.out.println("glBIO");
	      int k = 0;
	      editTextT1.setText(Globals.LIFENME);
	      editTextT2.setText(Globals.TBL[15]);
	      // CLD holds the children in groups of three; build "label, age" entries
	      for (int z = 1; z < 14; z=z+3) {
	    	  // The loop visits z = 1, 4, 7, 10 and 13, five passes with one child slot each.
	    	  System.out.println(z +" glBIO " + Globals.CLD[z]);
	    	  // A "0" in CLD[z] marks an empty slot, which gets a blank entry.
	    	  if (Globals.CLD[z].compareTo("0") != 0) {
	    	      // Age is TBL[15] minus CLD[z]; for example "40" and "28" give 12, stored as the
	    	      // label from CLD[z+1] followed by ", 12". Both values must be integer text or
	    	      // parseInt throws.
	    	      int cldAge = Integer.parseInt(Globals.TBL[15]) - Integer.parseInt(Globals.CLD[z]);
	    	      // Both branches leave k equal to the pass count. The first pass writes slot 1
	    	      // and then sets k to 1, while later passes raise k first, so pass n fills
	    	      // children[n].
	    	      if (z == 1) {
	    	    	  children[z] = Globals.CLD[z+1] + ", " + cldAge;
	    	    	  k=k+1;
	    	      }
	    	      else {
	    	          k=k+1;
	    	          children[k] = Globals.CLD[z+1] + ", " + cldAge;
	    	      }
	    	  }
	    	  else {
	  	          k=k+1;
	    		  children[k] = " ";
	    	  }
	      }
	      // The bio table comes first because it reads children; setGoals then sets the goal
	      // fields and texts that the menus and cButton use.
	      setBioTable();
	      setGoals();
	    }

	@Override
	 public void onCreateContextMenu(ContextMenu menu, View v,
	               ContextMenu.ContextMenuInfo menuInfo) {
	  super.onCreateContextMenu(menu, v, menuInfo);
	  MenuInflater inflater = getMenuInflater();
	  // The menu has two runs of goal items, item2 to item10 and item12 to item20, each titled
	  // GMSG[1] to GMSG[9] in order, so a picked item's title equals its goal text.
	  inflater.inflate(R.menu.biomenu, menu);
	  menu.findItem(R.id.item2).setTitle(Globals.GMSG[1]);
	  menu.findItem(R.id.item3).setTitle(Globals.GMSG[2]);
	  menu.findItem(R.id.item4).setTitle(Globals.GMSG[3]);
	  menu.findItem(R.id.item5).setTitle(Globals.GMSG[4]);
	  menu.findItem(R.id.item6).setTitle(Globals.GMSG[5]);
	  menu.findItem(R.id.item7).setTitle(Globals.GMSG[6]);
	  menu.findItem(R.id.item8).setTitle(Globals.GMSG[7]);
	  menu.findItem(R.id.item9).setTitle(Globals.GMSG[8]);
	  menu.findItem(R.id.item10).setTitle(Globals.GMSG[9]);
	  menu.findItem(R.id.item12).setTitle(Globals.GMSG[1]);
	  menu.findItem(R.id.item13).setTitle(Globals.GMSG[2]);
	  menu.findItem(R.id.item14).setTitle(Globals.GMSG[3]);
	  menu.findItem(R.id.item15).setTitle(Globals.GMSG[4]);
	  menu.findItem(R.id.item16).setTitle(Globals.GMSG[5]);
	  menu.findItem(R.id.item17).setTitle(Globals.GMSG[6]);
	  menu.findItem(R.id.item18).setTitle(Globals.GMSG[7]);
	  menu.findItem(R.id.item19).setTitle(Globals.GMSG[8]);
	  menu.findItem(R.id.item20).setTitle(Globals.GMSG[9]);
	 }
	 
	 @Override
	public boolean onContextItemSelected(MenuItem item) {
	  
		 int g1;
		 String G1Text;
		 String myGoal = (String)item.getTitle(); 
		 System.out.println(item.getTitle() + " Title ");
		 // Opening a submenu only records its title in thisGoal; the leaf pick arrives in a later
		 // call.
		 if (item.hasSubMenu() ) {
           thisGoal = (String) item.getTitle(); 
           item.getSubMenu();
		 }
		 else {
			 if (myGoal.compareTo("CONTINUE") == 0 ) {
				 System.out.println(" glBIO cont ");
		 		 finish();
		 		 return super.onOptionsItemSelected(item);
			 }
			 else {
				  // Matches the title against GMSG[1] to GMSG[9] and stores the matching index as
				  // text; choosing "Make tons of money" under "Choose First Goal in Life" sets
				  // TBL[11] to "6".
				  for(int ix = 1; ix < 10; ix++ ) {
					 if (myGoal.compareTo(Globals.GMSG[ix]) == 0 ) {
						 if(thisGoal.compareTo("Choose First Goal in Life") == 0 ) 
					         Globals.TBL[11] = String.valueOf(ix);
						 else
					         Globals.TBL[12] = String.valueOf(ix);
					 }
				 }
			}			     
			// Redisplays both goals, so if no title matched, the old texts are shown again.
			g1 = Integer.parseInt(Globals.TBL[11]);
			G1Text = Globals.GMSG[g1];
			editTextS3x1.setText(G1Text);
			g1 = Integer.parseInt(Globals.TBL[12]);
			G1Text = Globals.GMSG[g1];
			editTextS3x2.setText(G1Text);
		  return true;
		}
		return true;
	 }
	 
	void setBioTable() {
	    // Uses the currency format of the device locale with no forced decimals, so a whole 1500
	    // shows as $1,500 in a US locale.
	    NumberFormat mkCur = NumberFormat.getCurrencyInstance();  
	    mkCur.setMinimumFractionDigits(0);        
	    // The grid has rows 0 to 17, each with an x1 cell and an x2 cell, and cells with nothing
	    // to show get a single space.
	    EditText editText0x1 = (EditText) findViewById(R.id.editText0x1);
	    EditText editText0x2 = (EditText) findViewById(R.id.editText0x2);
	    EditText editText1x1 = (EditText) findViewById(R.id.editText1x1);
	    EditText editText1x2 = (EditText) findViewById(R.id.editText1x2);
	    EditText editText2x1 = (EditText) findViewById(R.id.editText2x1);
	    EditText editText2x2 = (EditText) findViewById(R.id.editText2x2);
	    EditText editText3x1 = (EditText) findViewById(R.id.editText3x1);
	    EditText editText3x2 = (EditText) findViewById(R.id.editText3x2);
	    EditText editText4x1 = (EditText) findViewById(R.id.editText4x1);
	    EditText editText4x2 = (EditText) findViewById(R.id.editText4x2);
	    EditText editText5x1 = (EditText) findViewById(R.id.editText5x1);
	    EditText editText5x2 = (EditText) findViewById(R.id.editText5x2);
	    EditText editText6x1 = (EditText) findViewById(R.id.editText6x1);
	    EditText editText6x2 = (EditText) findViewById(R.id.editText6x2);
	    EditText editText7x1 = (EditText) findViewById(R.id.editText7x1);
	    EditText editText7x2 = (EditText) findViewById(R.id.editText7x2);
	    EditText editText8x1 = (EditText) findViewById(R.id.editText8x1);
	    EditText editText8x2 = (EditText) findViewById(R.id.editText8x2);
	    EditText editText9x1 = (EditText) findViewById(R.id.editText9x1);
	    EditText editText9x2 = (EditText) findViewById(R.id.editText9x2);
	    EditText editText10x1 = (EditText) findViewById(R.id.editText10x1);
	    EditText editText10x2= (EditText) findViewById(R.id.editText10x2);
	    EditText editText11x1 = (EditText) findViewById(R.id.editText11x1);
	    EditText editText11x2 = (EditText) findViewById(R.id.editText11x2);
	    EditText editText12x1 = (EditText) findViewById(R.id.editText12x1);
	    EditText editText12x2 = (EditText) findViewById(R.id.editText12x2);
	    EditText editText13x1 = (EditText) findViewById(R.id.editText13x1);
	    EditText editText13x2 = (EditText) findViewById(R.id.editText13x2);
	    EditText editText14x1 = (EditText) findViewById(R.id.editText14x1);
	    EditText editText14x2 = (EditText) findViewById(R.id.editText14x2);
	    EditText editText15x1 = (EditText) findViewById(R.id.editText15x1);
	    EditText editText15x2 = (EditText) findViewById(R.id.editText15x2);
	    EditText editText16x1 = (EditText) findViewById(R.id.editText16x1);
	    EditText editText16x2 = (EditText) findViewById(R.id.editText16x2);
	    EditText editText17x1 = (EditText) findViewById(R.id.editText17x1);
	    EditText editText17x2 = (EditText) findViewById(R.id.editText17x2);
	    System.out.println("BIO-score " + Globals.TBL[22] ); 
	    editText0x1.setText(Globals.pborn);
	    editText1x1.setText(Globals.TBL[15]);
	    editText2x1.setText(Globals.BRACE[1]);
	    editText3x1.setText(Globals.BREL[1]);
	    editText4x1.setText(Globals.TBL[14]);
	    editText5x1.setText(" ");
	    editText6x1.setText(Globals.STBL[24]);
	    // Shows Y only when STBL[19] is exactly "DIVORCED", matching case, and N for anything
	    // else.
	    if (Globals.STBL[19].compareTo("DIVORCED") == 0)
	       editText7x1.setText("Y");
	    else
	  	   editText7x1.setText("N");
	    editText8x1.setText(" ");
	    // Rows 9 to 13 show the child entries built in onCreate.
	    editText9x1.setText(children[1]);
	    editText10x1.setText(children[2]);
	    editText11x1.setText(children[3]);
	    editText12x1.setText(children[4]);
	    editText13x1.setText(children[5]);
	    editText14x1.setText(Globals.STBL[1]);
	    editText15x1.setText(" ");
	    editText16x1.setText(Globals.TBL[22]);
	    editText17x1.setText(" ");      
	    editText0x2.setText(Globals.BINT[1]);
	    editText1x2.setText(Globals.TBL[6]);
	    editText2x2.setText(Globals.TBL[8]);
	    editText3x2.setText(Globals.BGRAD[1]);
	    editText4x2.setText(Globals.TBL[9]);
	    editText5x2.setText(" ");
	    
	    editText6x2.setText(Globals.STBL[14]);
	    editText7x2.setText(Globals.STBL[13]);
	    // STBL[26] to STBL[28] must be integer text, or parseInt throws and the screen fails to
	    // open.
	    editText8x2.setText(mkCur.format(Integer.parseInt(Globals.STBL[26])));
	    editText9x2.setText(mkCur.format(Integer.parseInt(Globals.STBL[27])));
	    editText10x2.setText(mkCur.format(Integer.parseInt(Globals.STBL[28])));
	    
	    editText11x2.setText( " " );
	    editText12x2.setText( " ");
	    editText13x2.setText(Globals.TBL[25]);
	    editText14x2.setText(Globals.TBL[2]);
	    editText15x2.setText(" ");
	    editText16x2.setText(Globals.BINCOM[1]);
	    editText17x2.setText(" ");
	 }
		 
	 void setGoals() {
		    System.out.println("SET GOALS ");
		    int g1;
		    String G1Text;
		    editTextS3x1 = (EditText) findViewById(R.id.editTextS3x1);
		    editTextS3x2 = (EditText) findViewById(R.id.editTextS3x2);
		    
		   	    // Rewrites all ten texts on every call, with the prompt at index 0.
		   	    Globals.GMSG[0] = "MY GOALS?";
		   	    Globals.GMSG[1] = "Become President of the USA";
		   	    Globals.GMSG[2] = "Have a happy family life";
		   	    Globals.GMSG[3] = "Enjoy life and live it up";
		   	    Globals.GMSG[4] = "Make a contribution to society";
		   	    Globals.GMSG[5] = "Be successful at what I do";
		   	    Globals.GMSG[6] = "Make tons of money";
		   	    Globals.GMSG[7] = "Be good at whatever I do";
		   	    Globals.GMSG[8] = "To be liked by everyone";
		   	    Globals.GMSG[9] = "To help and serve others";
		   	    g1 = Integer.parseInt(Globals.TBL[11]);
		   	    G1Text = Globals.GMSG[g1];
		    	editTextS3x1.setText(G1Text);
		   	    g1 = Integer.parseInt(Globals.TBL[12]);
		   	    G1Text = Globals.GMSG[g1];
		    	editTextS3x2.setText(G1Text);		 
		}
	 
	 void getGoals(int item) {
		 	    // Only prints the given value to the console.
		 	    System.out.println(" GET GOALS " + item);
	}
}
