/*
 * Shows the bio table and lets two buttons open a long-press menu whose titles come from
 * Globals.GMSG[1..9]. Picking one of those titles stores its index in TBL[11] or TBL[12],
 * depending on which submenu was opened last. copyXML writes the raw glbio resource to the private
 * file geobio.xml, and dbfload parses that same file into a DOM and prints every element name, so
 * the copy has to exist before the load finds it.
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
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class testXml extends Activity{
	Button cButton;
	Button g1Button;
	Button startbutton1;
	Button g2Button;
	EditText editTextT1x1;
	EditText editTextS3x1;
	EditText editTextS3x2;
	AlertDialog alert;

    DocumentBuilder builder;
    Document doc;
	static DocumentBuilderFactory factory;
	File file;
	String xmlFile;
	static String glPath = "c:\\lifegoeson\\xml\\";
    String[] mTbl = new String[11];
    String GOAL1 = "";
    String GOAL2 = "";
    int AGE = 17;
    boolean docLoad = false;
    /**
     * copyXML reads through this buffer until the resource ends, 12000 characters at a time.
     */
    char[] xmlBuf = new char[12000];
    private static final char M = '\0';

	int Rxml = 0;

	int ix = 0;
	boolean gotReply = false;
	String LIFENMElc = " ";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.biotable);
	   // These locals shadow the field of the same name, so onCreate leaves that field untouched.
	   EditText editTextT1x1 = (EditText)findViewById(R.id.editTextT1);					
	   EditText editTextT1x2 = (EditText)findViewById(R.id.editTextT2);			
   	   cButton = (Button)findViewById(R.id.button1);
   	   g1Button = (Button)findViewById(R.id.button2);
   	   g2Button = (Button)findViewById(R.id.button3);
   	   // A long press on either button now calls onCreateContextMenu.
   	   registerForContextMenu(g1Button);
   	   registerForContextMenu(g2Button);
	   
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setMessage("Your Destiny awaits you!  What's next? Click OK and then Your Destiny")
	          .setCancelable(false)
	          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	               @Override
	               public void onClick(DialogInterface dialog, int id) {
	        	    System.out.println("clicked");
	               }
	           });
	   alert = builder.create();
	   alert.show();
	   
	   doTest();

   	     System.out.println("END");
	   
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
	    super.onCreateContextMenu(menu, v, menuInfo);
	    MenuInflater inflater = this.getMenuInflater();
	    inflater.inflate(R.menu.biomenu, menu);
		    // Both groups receive the same nine titles, so a title alone does not show its group;
		    // onContextItemSelected uses thisGoal for that.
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
	void doTest() {
		System.out.println("subroutine");
		
	}

	/**
	 * Title of the last submenu opened; it starts as " ", so a pick made before any submenu goes
	 * to TBL[12].
	 */
	String thisGoal = " ";
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		String myGoal = (String) item.getTitle();		
		System.out.println(item.getTitle() + " Title ");
	    if (item.hasSubMenu()) {
	    	thisGoal = (String) item.getTitle();
	    	item.getSubMenu();
	    }else {
	    	if (myGoal.compareTo("CONTINUE") == 0) {System.out.println(" glBIO cont ");}
	    	else {
	    		// Matches the title against GMSG[1..9]: GMSG[4] picked under "GOAL1" stores "4" in
	    		// TBL[11]. If the text occurs at several indices, the last one wins.
	    		for (int ix=1; ix<10; ix++) {
	    		
	    			if (myGoal.compareTo(Globals.GMSG[ix]) == 0) {
	    				if (thisGoal.compareTo("GOAL1") == 0) Globals.TBL[11] = String.valueOf( ix);else Globals.TBL[12] = String.valueOf( ix);
	    			}
	    		}
	    		alert.dismiss();
	    		return true;
	    	}
	    }
	    return true;
	}

	/**
	 * Replaces any earlier geobio.xml in app-private storage, since MODE_PRIVATE truncates the
	 * file.
	 */
	void copyXML() {
		try{
		System.out.println("copy try");
		InputStream is = this.getResources().openRawResource(R.raw.glbio);
		InputStreamReader isRdr = new InputStreamReader(is);
		OutputStream os = this.openFileOutput("geobio.xml", MODE_PRIVATE);
		OutputStreamWriter osWrtr = new OutputStreamWriter(os);
		int count;
		while ((count = isRdr.read(xmlBuf)) > 0) osWrtr.write(xmlBuf, 0, count);
		// The writer buffers its output, so it is flushed here; closing os alone would not push
		// out what the writer still holds.
		osWrtr.flush();
		os.close();
		isRdr.close();
		System.out.println("copy closed");
       }catch (IOException e)
          {
        System.out.println("File ERROR " + e.getMessage() + " " + e.getCause());

          }
	}
	
	void dbfload() {
		System.out.println("DBFLOAD");
		  xmlFile = "geobio.xml";
		  
		  try
		    {
			 // Resolves to the same private directory that openFileOutput in copyXML writes to.
			 file = this.getBaseContext().getFileStreamPath(xmlFile);
			if (file.exists()) {
		    
			  factory = DocumentBuilderFactory.newInstance();							
		      
		      builder = factory.newDocumentBuilder();
		        doc = builder.parse(file);
		        System.out.println("DOM File parse");
		        
		        // "*" matches every element in document order, the root included.
		        NodeList list = doc.getElementsByTagName("*");
		        System.out.println("XML Elements: " + list.getLength());
                                                
		        for (int i = 0; i < list.getLength(); i++) {
                                	
		            Element element = (Element)list.item(i);
                                	
		            System.out.println(element.getNodeName());
                                	
		        }
		      }else { System.out.print("File not found! " + xmlFile);}  
		    }catch(Exception e)
			    {
			     System.out.print("DOM error " + e.getMessage() + e.getCause());
			    }

	      
		   System.out.println("GET EVENT ");
		   
	}
	}
