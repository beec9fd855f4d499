/*
 * Runs a landscape sign-in screen where the player types a name, forced to capitals, and picks a
 * sex with two radio buttons, storing what it gathers in static fields on Globals for later
 * screens. One start button just closes the screen; the other stores the name as both player and
 * LIFENME, sets glXml.XMLcodes to 9, opens LifeGO and closes itself.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

public class SignInActivity extends Activity {
	String LIFENMElc = " ";

	public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_LEFT_ICON);  
	        setContentView(R.layout.startup);
	        setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.shades64a);
	        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        Button startbutton1 = (Button) findViewById(R.id.startbutton1);
	        Button startbutton2 = (Button) findViewById(R.id.startbutton2);
	        RadioButton radio0 = (RadioButton) findViewById(R.id.radio0);
	        RadioButton radio1 = (RadioButton) findViewById(R.id.radio1);
	        final EditText editTextp = (EditText) findViewById(R.id.editTextp);
	        
	        // Letters are turned into capitals as they are entered.
	        editTextp.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
	        System.out.println("SIgn In");
	        editTextp.setText(Globals.player);
	        radio0.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					// pSex keeps whichever radio was tapped last; if neither is tapped it keeps
					// its earlier value.
					Globals.pSex = "MALE";
	                System.out.println("button pressed");
								}

			});
	        radio1.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					Globals.pSex = "FEMALE";
	                System.out.println("button pressed");
								}

			});
	        
			startbutton1.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
	                System.out.println("button pressed");
	                // Leaves without reading the field, so a typed name is kept only if the
	                // field's click listener already stored it.
	                finish();
				}

			});
			startbutton2.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
	     	       // The name is read at press time because the field's own click listener fires
	     	       // only when the field is tapped, not as the text changes.
	     	       Globals.player = editTextp.getText().toString();
	     	       Globals.LIFENME = Globals.player;
	               glXml.XMLcodes = 9;
	               
		           Intent intent = new Intent(view.getContext(), LifeGO.class);
		           startActivity(intent);
	               // Finishing after the start keeps the sign-in screen off the back stack.
	               finish();
				}

			});

	        editTextp.setOnClickListener(new View.OnClickListener() {

	        	public void onClick(View view) {
                Globals.player = editTextp.getText().toString();
                System.out.println("GET TEXT " + Globals.player);
            }

         });
 	}
}
