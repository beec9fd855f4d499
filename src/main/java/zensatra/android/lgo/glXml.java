/*
 * Keeps a player's game data in XML files in the app's private storage and moves it to and from
 * the string tables held in Globals, running one job chosen by the static XMLcodes each time the
 * activity is created and then finishing. Loading resets the tables, creates the player's files
 * from the template files on first use, reads each file section into its table, and finally reads
 * an age-period section from a compiled XML resource. Saving walks the same sections in reverse,
 * writing table values into the elements and saving each file over itself. The methods talk
 * through shared fields rather than parameters: tblx, rtype, dbf, Globals.dbf and Fxml must name
 * the file and section before scatter or getXMLitem runs.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class glXml extends Activity {
	
	 int  p1 = 10, p2 = 20, p3 = 40, p4 = 20, p5 = 10;
	 static int M1, M2;
	 File file;
	 XmlPullParserFactory newfactory;
	 String[] mTbl = new String[11];
	  	 String GOAL1 = "", GOAL2 = "";
	  	 int AGE = 17;
	  	 
	  	 /**
	  	  * doc1 holds the DOM most recently parsed by gather; being static, it outlives the
	  	  * activity instance.
	  	  */
	  	 static  Document doc,doc1;
	  	 
	  	 /**
	  	  * xfile is reassigned by getXMLitem to the parser over the compiled resource.
	  	  */
	  	 static XmlPullParser xfile,ofile;
	  	 static XmlResourceParser rxfile;
	  	
	  	 /**
	  	  * scatter and gather create a new factory and builder for every parse, so these fields
	  	  * only keep the last ones made.
	  	  */
	  	 static DocumentBuilderFactory factory;
	  	 DocumentBuilder builder;
	  	 /**
	  	  * Each of these tables starts at 0 and ends at 100, never falling from one slot to the
	  	  * next.
	  	  */
	  	 static int[] Prdef = { 0,10,30, 70, 90,100 };
	     static int[] PrRace = { 0,52, 67, 83,100,100 };
	  	 static int[] PrRel = { 0,62, 86, 90, 95,100 };
	     static int[] PrInc = { 0,8, 23,50, 85,100 };
	  	 static int[] PrEduc = { 0,16, 46, 74,100,100 };
	     static int prSWorks=70,prMarried=69,prDiv=60,prChildren=75;
	     static int PRSOC[] =new int[10];
	     static int prCrises=10;
	     static int[] prcrises= {0,5,3,7,3,5,30};
	     static int prCrisis=10;
	     
	     /**
	      * Eight rows, one per field: slot 0 names the field and slots 1 to 7 hold seven job
	      * titles.
	      */
	     static String[][] jobsMatrix = {
	    	    /* 0 */ {"construction", "tradesman", "senior craftsman","supevisor","engineer","senior engr","VP, Field","President"},
	    	    /* 1 */ {"information tech","programmer","sr. programmer","analyst","proj. mgr","Dept. Manager","First VP","Group Pres."},
	    	    /* 2 */ {"science","lab. Technician","jr. Analyst","sr. Analyst","team manager","department manager","Project VP","Div. Pres."},
	    	    /* 3 */ {"medical","jr. technician","technician","Physcian Ass't","Registered Nurse","Doctor","Dept. Chair","Hospital Pres."},
	    	    /* 4 */ {"government","jr. aide","aide","advisor","congressman","committee chair","Cabinet Secy","US President"},
	    	    /* 5 */{"media","jr. staff","jr reporter","investigator","News anchor","Bureau Chief","VP","network president"},
	    	    /* 6 */	{"business","clerk","senior staffer","team leader","supervisor","manager","Dept Head","VP"},
	    	    /* 7 */ {"academia","instructor","adjunct professor","associate prof.","ass't prof.","Professor","Dept. Chair","Chancellor"}
	    	};
	     
             static int Rxml=0;
             /**
              * tblx picks the Globals table and file for scatter and gather (1 bio, 2 to 4 stat, 5
              * hist, 9 xtbl); rtype picks the stat section: 0 EDUC, 1 FIN, 2 CHILDREN.
              */
             static int rtype=0,tblx=0;
          	
             /**
              * Fxml is the private file name and dbf the section name; getXMLitem stops at the end
              * tag named by dbf.
              */
             static String datafld = " ",dbf = " ",Fxml = " ";
             boolean docLoad=false;
             String LIFENMElc=" ";
             /**
              * XMLcodes steers onCreate: 9 loads, 8 saves, 4 and 5 copy files and then load;
              * checkNew and setupXML overwrite it.
              */
             static int XMLcodes=0;
             
             static int compval=0;
             static String glPath = "c:\\lifegoeson\\xml\\";
             char [] xmlBuf= new char[12000];
    	     static String  xmlFile;
	     
	     @Override
	     public void onCreate(Bundle savedInstanceState) {		
		        super.onCreate(savedInstanceState);
		        setContentView(R.layout.startup);
		       
		        xmlFile = "geobio";
		        Globals.LIFENME= Globals.player;
		        System.out.println(xmlFile+" glXML "+ Globals.LIFENME);
		        if (xmlFile.compareTo("GEOagep") == 0) Rxml=R.xml.geoagep;
		        if (xmlFile.compareTo("GEObio") == 0) Rxml=R.xml.geobio;
		        if (xmlFile.compareTo("GEOstat") == 0) Rxml=R.xml.geostat;
		        if (xmlFile.compareTo("glagep") == 0) Rxml=R.xml.glagep;
		        if (xmlFile.compareTo("glbio") == 0) Rxml=R.xml.glbio;
		        if (xmlFile.compareTo("glnew") == 0) Rxml=R.xml.glnew;
		        if (xmlFile.compareTo("glstat") == 0) Rxml=R.xml.glstat;
		        LIFENMElc=Globals.LIFENME.toLowerCase();
		        // These are separate ifs and finish() only asks for the activity to close, so
		        // later checks still run; setupXML leaves XMLcodes at 0 or 9 and gather leaves it
		        // at 8, so at most one branch does work.
		        if (XMLcodes == 9) {
		        	setupXML();
		        	System.out.println("XMLCODE 9");
		        	finish();
		        }
		        if (XMLcodes == 8) {
		        	System.out.println("XMLCODE 8");
		        	gather();
		        	finish();
		        }
		        // With code 4 copyXML copies the private templates to the player's files; with
		        // code 5 it first copies the asset templates into private storage.
		        if (XMLcodes == 4){
		            copyXML();
		            setupXML();
		            finish();    	              
		        }
		        if (XMLcodes == 5){
		        	copyXML();
		        	setupXML();
		        	finish();
		        }	        
	     }
	      /**
	       * XMLcodes ends at 0 when the lowercase <player>bio.xml exists in private storage and at
	       * 5 when it does not, in which case copyXML copies the asset templates into private
	       * storage under their template names.
	       */
	      void checkNew(){
	    	File f;
	    	String isPlayer =Globals.LIFENME+"bio.xml";
	    	isPlayer=isPlayer.toLowerCase();
	    	 f=getFileStreamPath(isPlayer);
	    	 XMLcodes = 0;
	    	 try {
	    		 if (f.exists()) {  	  
	    		 }
	    		 else {
	    			 XMLcodes=5;
	    			 System.out.println("Check New "+f.getName());
	    			 copyXML();
	    			
	    		 }
			} catch (Exception e) {
				System.out.println("NEW player error "+e.getMessage());
			}
	    }
	     /**
	      * Runs an identity Transformer once for each of five files (bio, stat, agep, new, hist),
	      * re-serialising each document. With XMLcodes 5 it copies each asset to a private file of
	      * the same template name; with any other code it copies that private template to the
	      * player's lowercase file, so a new player needs a pass with 5 and then one with another
	      * code, as setupXML does. Each file has its own try, so a failure is printed and the loop
	      * goes on.
	      */
	     void copyXML(){
	    	 System.out.println("COPY "+Globals.LIFENME);
	    	 String file_in=" ";
	    	 String file_out=" ";
	    	 for(int j=1;j<6;j++){               	      
	    	 switch(j){
	    	 case 1:
	               Rxml=R.xml.glbio;
	               file_in="glbio.XML";
	               file_out="glbio.XML";
	               Fxml=Globals.LIFENME+"bio.xml";
	               Fxml=Fxml.toLowerCase();
	                break;
	    	 case 2:
	    		 Rxml=R.xml.glstat;
	    		 file_in="glstat.XML";
	             file_out="glstat.XML";
	    	     Fxml=Globals.LIFENME+"stat.xml";
	    	     Fxml = Fxml.toLowerCase();
	    		 break;
	    	 case 3:
	              Rxml=R.xml.glagep;
	              file_in="glagep.XML";
	              file_out="glagep.XML";
	              Fxml= Globals.LIFENME+"agep.xml";
	              Fxml = Fxml.toLowerCase();
	              break;
	    	case 4:
	             Rxml=R.xml.glnew;
	             file_in="glnew.XML";
	             file_out="glnew.XML";
	             // The new-game file is always written as new.xml, whatever the player.
	             Fxml="new.xml";
	             break;
	    	case 5:
	           Rxml=R.xml.glhist;
	           file_in = "glhist.XML";
	           file_out = "glhist.XML";
	           Fxml=Globals.LIFENME+"hist.xml";
	           Fxml = Fxml.toLowerCase();
	           break;
	    	 }
	    	 
		        try  {
		        	TransformerFactory tFactory =TransformerFactory.newInstance();
					Transformer transformer = tFactory.newTransformer();	      
		          if (XMLcodes != 5 ) {
		          	System.out.println("glxml code not 5");
		        	OutputStream outfile = openFileOutput(Fxml,MODE_PRIVATE);
			        StreamResult result =new StreamResult(outfile);        
			        InputStream in = openFileInput(file_in);
			        StreamSource src =new StreamSource(in);     	         
		         	transformer.transform(src,result);
		         	outfile.close();
		         	in.close();
		        	}
		         else {
		        	 System.out.println("glxml code 5");
		        	 OutputStream outfile = openFileOutput(file_out, MODE_PRIVATE);
		        	 StreamResult result =new StreamResult(outfile);  
		 			 InputStream pStream = getBaseContext().getResources().getAssets().open(file_in);
		 			 StreamSource src = new StreamSource(pStream);
		 			 transformer.transform(src,result);
		 			 outfile.close();
		 			 pStream.close();
		          }       
		        }
		         catch(TransformerException te){       	 
		        	 	System.out.println("XML write  error: " + te.getMessage()); 
		         }
		         catch(IOException ev){
		        	 	System.out.println(XMLcodes + " IO  error: " + ev.getMessage());
		         }
		         catch(Exception e){
		        	 	System.out.println(" Exception: " + e.getMessage()+" "+e.getCause());
		         }
	    	 }
	  	}
	     
	     /**
	      * Reads the compiled geoagep resource, not a private file, so dbf alone decides how far
	      * it reads. Parsing stops at the first end tag named dbf, so text from every element
	      * before that point is written too, earlier sections included. Any exception ends the
	      * read and only its cause is printed.
	      */
	     void getXMLitem() {
	         // obtain individual item from xml table into table
	    	 
	    	 xmlFile= Globals.player+"agep";
	    	
	    	 Rxml=R.xml.geoagep;
	    	 
	    	 System.out.println(xmlFile+" AGEP GETXML " +dbf); 
	    	try {
				    	 
				    xfile = getResources().getXml(Rxml);
				    int eventType;
					int ix = 0;
					    eventType = xfile.getEventType();
					    while (eventType != XmlResourceParser.END_DOCUMENT) {
					    	if (eventType == XmlResourceParser.START_DOCUMENT) {
					      
					     } else if(eventType == XmlResourceParser.START_TAG) {
					         ix = ix+1;
					         
					         xfile.getName().compareTo(dbf);
					     } else if(eventType == XmlResourceParser.END_TAG) {
					     	int res=xfile.getName().compareTo(dbf);
					     	
					        if (res == 0){  
					        	break;
					        }
					     } else if(eventType == XmlResourceParser.TEXT) {
					         // The slot is the count of start tags seen so far minus 3: text
					         // inside the third start tag goes to slot 0, inside the fifth to slot
					         // 2.
					         Globals.xtbl[ix-3]=xfile.getText();
					       
					     }
					     eventType = xfile.next();
					 }
					 ((XmlResourceParser) xfile).close();
				 
	        } catch (Exception e) {
	        	
	        	 System.out.printf("AGP err "+e.getCause()+"\r\n");
	        	 }
	    	}
	    
     /**
      * Loads one section of a player file into the Globals table chosen by tblx; callers must set
      * tblx, rtype and Globals.dbf first.
      */
     void scatter() {
    	 String dbff=Globals.dbf;
    	 
    	 // For geoagep the element name becomes a single space, though a matching tblx below still
    	 // replaces the file and, for 1 and 5, the name.
    	 if(Globals.dbf.compareTo("geoagep") == 0 )  {
    		Fxml =Globals.LIFENME.toLowerCase()+"agep.xml";
    		dbff=" ";
    	 }
    	
    	
    	 
    	 if (tblx == 1) {
    		 Fxml= Globals.LIFENME.toLowerCase()+"bio.xml";
    		 dbff="glbio";
    	 }
    	if (tblx > 1 && tblx < 5)  {
    		Fxml =  Globals.LIFENME.toLowerCase()+"stat.xml";
    	}
    	if (tblx == 5) {
    		dbff= "glhist";
    		Fxml =  Globals.LIFENME.toLowerCase()+"hist.xml";
    		
    	}
    	
	  	// For tblx 2 to 4 dbff still holds Globals.dbf here, so it must be glstat for a section
	  	// name to be chosen.
	  	if(Globals.dbf.compareTo("glstat") == 0 )  {
	  		if (rtype == 0)dbff = "EDUC";
		  	if (rtype == 1)dbff = "FIN";		  	
		  	if (rtype == 2)dbff = "CHILDREN";
	  	}
	  	
	  	File sxfile=getFileStreamPath(Fxml);
    	
		NodeList rnodes;
		 
		try {
			factory = DocumentBuilderFactory.newInstance();    
			builder = factory.newDocumentBuilder();
			Document doc2 = builder.parse(sxfile);
			
			System.out.println("Scatter File PARSING "+dbff);
			 rnodes = doc2.getElementsByTagName(dbff);
			Node nd;
			// Only the first element with that name is used. If it has children, reading starts at
			// its second child node, skipping the first, which in indented XML is the whitespace
			// before the first child element. If it is empty, the elements that follow it as
			// siblings are read: <FIN/><a>5</a><b>7</b> with tblx 3 puts 5 in CTBL[0] and 7 in
			// CTBL[1].
			if (rnodes.item(0).hasChildNodes()) {
				rnodes.item(0).getChildNodes();
				nd = rnodes.item(0).getFirstChild();
				   nd = nd.getNextSibling();
				}
			else  nd = rnodes.item(0).getNextSibling();
			int i=0;          
	         // Non-element nodes do not advance i, so slots count elements only; at most 40 are
	         // read, or 110 for hist, and later elements are ignored.
	         for (; nd != null; nd = nd.getNextSibling()) {
	        	 if (nd.getNodeType() == Node.ELEMENT_NODE) {	        		 
	        		 if ((tblx != 5 && i<40) || (tblx == 5 && i < 110)) {	 
		        	 String xmlText=nd.getTextContent();
		        	
		        	 switch (tblx) {
			    	 	 case 1:
			    		     Globals.TBL[i]=xmlText;
			    		       break;
		    	         case 2:		        
			    		        Globals.STBL[i]=xmlText;
			    		        
			    		       break;
			    		       case 3:
			    		        Globals.CTBL[i]=xmlText;
			    		         break;
			    		       case 4:
			    		        Globals.CLD[i]=xmlText;
			    		         break;
			    		       case 5:
			    		        Globals.HTBL[i]=xmlText;
			    		         break;
			    		       case 9:
			    		        Globals.xtbl[i]=xmlText;
			    		         break;
		        	   }
		        	 i=i+1;
	        		 }
	        	 }
	         }
	
		} catch (Exception e) {
			System.out.println(Fxml+" SCATTER File ERROR "+e.getMessage()+" "+e.getCause());
		}
		
		
     }
 
     /**
      * Reverse of scatter: passes 1 to 5 write TBL into bio, STBL, CTBL and CLD into the EDUC, FIN
      * and CHILDREN sections of stat, and HTBL into hist. Each pass reparses its file and saves
      * it, so the three stat passes run in order, each reading what the previous one wrote.
      */
     void gather() {
    	 // update xml combined tables from active table and/or from individual item
    	
    	 String dbff="glbio";
    	 NodeList rnodes ;
    	 Node anode;
    	 File xfile;
    	 System.out.println("GATHER");
    	
    	 for( int j =1; j<6; j++) { 
    	 if (j == 1 ) {
    		 tblx=j;
    		 dbf = "glbio";
    		 rtype = 0;
    		 // Lowercasing the whole name also lowercases .XML, giving the same file names copyXML
    		 // creates.
    		 Fxml =  (Globals.LIFENME+ "bio.XML").toLowerCase();
    	 }
    	 if (j ==2) {
    		 tblx=2;
             dbf = "glstat";
             rtype = 0;
             Fxml= (Globals.LIFENME + "stat.XML").toLowerCase();
    	 }
    	 if (j ==3) {
    		 tblx=3;
             dbf = "glstat";
             rtype = 1;
             Fxml= (Globals.LIFENME + "stat.XML").toLowerCase();
    	 }
         if (j ==4) {
        	 tblx=4;
             dbf = "glstat";
             rtype = 2;
             Fxml= (Globals.LIFENME + "stat.XML").toLowerCase();
         }
         if (j ==5) {
        	 tblx=5; 
             dbf = "glhist";
             dbff = "glhist";
             rtype = 3;
             Fxml= (Globals.LIFENME+ "hist.XML").toLowerCase();
    	 }
	  	xfile = getFileStreamPath(Fxml); 
	  	 if(dbf.compareTo("glstat") == 0)  {
		  	if (rtype == 0) dbff="EDUC";
		  	if (rtype == 1) dbff="FIN";		  	
		  	if (rtype == 2)dbff = "CHILDREN";
		   }
	  	 try {	    
			 factory = DocumentBuilderFactory.newInstance();    
			 builder= factory.newDocumentBuilder();
			 doc1 = builder.parse(xfile);  
			 
			    int i = 0;
	            int k = 0;
	            rnodes = doc1.getElementsByTagName(dbff);
	            NodeList childs = rnodes.item(0).getChildNodes();
	            int childLen = childs.getLength();	  	      
		        // The last child node is never visited; in indented XML it is the whitespace
		        // before the closing tag. k counts element children only, so the nth child element
		        // gets table slot n-1, and a null slot leaves its element empty.
		        for (i = 0; i < childLen-1; i++) { 
		        	   anode = childs.item(i);
		        	  if (anode.getNodeType() == Node.ELEMENT_NODE) {
		        		   Element Enode = (Element)anode;
		        		   switch (j) {
					    	 	 case 1:
					    	 		Enode.setTextContent(Globals.TBL[k]);	   
					    		  break;			        
				    	         case 2:		        
					    		   Enode.setTextContent(Globals.STBL[k]);
					    		   break;
				    		     case 3:					    		        
			    		              Enode.setTextContent(Globals.CTBL[k]);
			    		              break;
				    	         case 4:
		    		        	    Enode.setTextContent(Globals.CLD[k]);
		    		                 break;
			    		         case 5:
				    		       Enode.setTextContent(Globals.HTBL[k]);
				    		         break;
				    		    case 9:
                                     Enode.setTextContent(Globals.xtbl[k]);	
                                     break;
		        		   }
		        		 k=k+1;
		        	  } 
		        }		 	
		          TransformerFactory tFactory =
		        	      TransformerFactory.newInstance();
		          Transformer transformer =
		        	      tFactory.newTransformer();

		          // The edited DOM is serialised back over the same file it was read from.
		          DOMSource source = new DOMSource(doc1);
		          StreamResult result = new StreamResult(xfile);
		          transformer.transform(source, result);
					
		       System.out.println("XML write "+xfile);
	         
	  	 } catch(TransformerException te){       	 
	        	 	System.out.println("XML write  error: " + te.getMessage()+te.getCause()); 
	         }  
	         catch(Throwable e){
		        	 	System.out.println("XML Throw  error: " + e.getMessage()+e.getCause());
	         }
    	 }
		  System.out.println("Ready to EXIT APP");
	}
	
 /**
  * Defaults of "0" mean slots not read from a file still parse as numbers. The order matters:
  * files are created before scatter reads them, and TBL must be loaded before its age value is
  * used.
  */
 void setupXML(){
        int z;
    	for(z=0; z<31; z++) Globals.TBL[z]="0";
    	for(z=0; z<52; z++)Globals.STBL[z]="0";
    	for(z=0; z<34; z++)Globals.CTBL[z]="0";
    	for(z=0; z<18; z++)Globals.CLD[z]="0";
    	 checkNew();
    	 // For a new player checkNew has copied the asset templates; code 9 makes this second
    	 // copyXML copy them to the player's own files.
    	 if (XMLcodes == 5){
    		 XMLcodes = 9;
    		 copyXML();
    	 }
    	 Globals.BNAME=Globals.LIFENME+"bio.xml";
    	 rtype=0;
       	 Fxml=Globals.LIFENME.toLowerCase()+"bio";
       	 tblx=1;
       	 // Globals.dbf is set with tblx because scatter reads it to pick the stat section.
       	 Globals.dbf = "glbio";
       	 xmlFile=Globals.LIFENME.toLowerCase()+"bio";
       	 this.scatter();
       	 tblx=2;
       	 Globals.dbf = "glstat";
       	 rtype=0;
       	 Fxml = Globals.LIFENME.toLowerCase()+"stat.xml";
       	 xmlFile=Globals.LIFENME.toLowerCase()+"stat";
         this.scatter();
         tblx=3;
         rtype = 1;         
         this.scatter();
         tblx=4;
         rtype=2;     
         this.scatter();
       	 tblx=5;
       	 Globals.dbf = "glhist";
       	 rtype=3;
       	 this.scatter();
         Fxml =  Globals.LIFENME.toLowerCase()+"agep.XML"; 
         Globals.dbf = "glagep";
         Globals.fstX=false;
         // TBL[15] must hold an integer, or NumberFormatException leaves this method. The section
         // is its value divided by five, minus two: 37 gives 7 - 2 = 5, so dbf becomes PD5.
         int x=Integer.parseInt(Globals.TBL[15]);         
         int agePD=(x/5)-2;
    	 Fxml = Globals.LIFENME+"agep.XML";
    	 dbf="PD"+Integer.toString(agePD);
    	 tblx=9;
    	 rtype=0;  
    	 getXMLitem();
    }
 /**
  * Uses the default locale's currency format; in a US locale 1234.5 becomes $1,234.50.
  */
 static String mkcur(double num) {
  		                    // write num to dollar format string
  		                    
  		     NumberFormat nf = NumberFormat.getCurrencyInstance();
  		     String dollarAmt = nf.format(num);
  		     return dollarAmt;
  	    }
  /**
   * Busy-waits, polling the clock until ms milliseconds have passed, so the calling thread stays
   * blocked and busy the whole time; 0 or less returns after one check.
   */
  void pause(int ms) {             //provide  ms delay
  	    	   
  	    	       Date date = new Date(); 
  	    	       Date curDate; 
  	    	       do {
  	    	           curDate = new Date(); 
  	    	       } while(curDate.getTime() - date.getTime() < ms); 
  	    	      
  	       
  	     } 
   /**
    * Returns text, not a substring: SUBSTR("name","0","3") gives name.substr(0,3).
    */
   String SUBSTR (String theStr,String strt, String theend) {

	   					   // for declared string convert java substring
  	     String rtn= theStr + ".substr(" + strt + "," + theend + ")";
  	        return rtn;
 }
  /**
   * Both values are evaluated before the call, as Java arguments always are; only the choice
   * between them depends on testCond.
   */
  boolean IIF(boolean testCond, boolean ifTrue, boolean ifFalse) {
  	    	// condition-statement
  	            if (testCond==false) 
  	            	return ifFalse;
  	            	else
  	            		return ifTrue;
  	     }
}
