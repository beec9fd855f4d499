/*
 * Shows a landscape dialog with four choices and records the picked one in glXml.M1, with
 * glXml.XMLcodes set to 9, then closes the dialog and finishes the activity.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;

public class showMenu extends Activity {
	
	Button startbutton1; 
	AlertDialog alert;
	int Rxml = 0;

	int ix = 0;
	boolean gotReply = false;
		@Override	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);	
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	
		setContentView(R.layout.flowersbkgnd);

		System.out.println("SHOWMENU");			
		CharSequence[] items = {"Continue","New Life","Statistics","EXIT"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setTitle("SO, WHAT'S NEXT?");
		   builder.setIcon(R.drawable.shades64);
		   builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int item) {
		    	   // Overwritten with 9 below before this handler returns.
		    	   glXml.XMLcodes = 2;
	    		    gotReply = true;
	    		    System.out.println("ITem =  " + item);
	    		    // Items map to 1, 2, 3, and EXIT maps to 5 rather than 4: "Statistics" (item
	    		    // 2) gives 3.
	    		    if (item == 3) {glXml.M1 = 5;} else {glXml.M1 = item + 1;}
	    		    System.out.println("ending " + glXml.M1);
	    		    glXml.XMLcodes = 9;
		        	alert.dismiss();
		            finish();
		 
		        }
		    });
		    alert = builder.create();

			alert.show();
    // show() returns at once; the choice arrives later through the listener.
    System.out.println("MENU RETURN NOW");
    
    

      	  }
      	   

	}
