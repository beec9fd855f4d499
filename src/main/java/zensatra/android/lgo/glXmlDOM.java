/*
 * Starts the LifeGO activity, opens one compiled XML resource as a pull parser chosen by
 * glXml.xmlFile, and then runs the single operation that the static XMLcodes selects. scatter
 * reads text from that static parser into the Globals tables. gather does the reverse, writing
 * those tables into the shared DOM doc and saving the whole document to xmlFile. setupXML chains
 * template copies and scatter calls for the bio, stat and agep data, passing its choices through
 * the statics tblx, rtype, Fxml, xmlFile and Globals.dbf. Each of these must be set before the
 * method that reads it runs.
 */
package zensatra.android.lgo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.NumberFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;

public class 	glXmlDOM  extends Activity
	
	{
		/**
		 * DOM shared by getXMLitem and gather; gather serializes the whole of it, not only the
		 * nodes it changed.
		 */
		static Document doc;
		static DocumentBuilderFactory factory;				//	XML factory
		static File 	file;
	      /**
	       * Static, so the parser outlives any one activity instance; dbfload and scatter both
	       * advance this same parser.
	       */
	      static XmlResourceParser xfile;
		/**
		 * scatter only stores text while this equals "geobio", and gather uses it as the output
		 * location.
		 */
		static String xmlFile;

		//	cumulative percentage tables
		static int[] Prdef = {0, 10, 30, 70, 90, 100};
		/**
		 * Each table climbs to 100 and each step is a band width; the repeated 100 here leaves the
		 * last band width 0.
		 */
		static int[] PrRace = {0, 52, 67, 83, 100, 100};
		static int[] PrRel = {0, 62, 86, 90, 95, 100};
		static int[] PrInc = {0, 8, 23, 50, 85, 100};
		static int[] PrEduc = {0, 16, 46, 74, 100, 100};
		static int prSWorks = 70;
		static int prMarried = 69;
		static int prDiv = 32;
		static int prChildren = 75;
		static int[] PRSOC = new int[10];
		static int prCrises = 10;
		static int[] prcrises = {0, 5, 15, 20, 30, 30, 30};
		static int prCrisis = 10;

		//	career field followed by its job titles from lowest to highest
		static String[][] jobsMatrix = {
				{"construction", "tradesman", "senior craftsman", "supevisor", "engineer", "senior engr", "VP, Field", "President"},
				{"information tech", "programmer", "sr. programmer", "analyst", "proj. mgr", "Dept. Manager", "First VP", "Group Pres."},
				{"science", "lab. Technician", "jr. Analyst", "sr. Analyst", "team manager", "department manager", "Project VP", "Div. Pres."},
				{"medical", "jr. technician", "technician", "Physcian Ass't", "Registered Nurse", "Doctor", "Dept. Chair", "Hospital Pres."},
				{"government", "jr. aide", "aide", "advisor", "congressman", "committee chair", "Cabinet Secy", "US President"},
				{"media", "jr. staff", "jr reporter", "investigator", "News anchor", "Bureau Chief", "VP", "network president"},
				{"business", "clerk", "senior staffer", "team leader", "supervisor", "manager", "Dept Head", "VP"},
				{"academia", "instructor", "adjunct professor", "associate prof.", "ass't prof.", "Professor", "Dept. Chair", "Chancellor"}};

	      DocumentBuilder builder;
	      /**
	       * p1 to p5 (10, 20, 40, 20, 10) equal the successive steps of Prdef: 10-0, 30-10, 70-30,
	       * 90-70, 100-90.
	       */
	      int p1 = 10;
	      int p2 = 20;
	      int p3 = 40;
	      int p4 = 20;
	      int p5 = 10;
	      String[] mTbl = new String[11];
	      String GOAL1 = "";
	      String GOAL2 = "";
	      int AGE = 17;
	      boolean docLoad = false;
	      /**
	       * Stays 0 when glXml.xmlFile matches none of the seven names; getXml(0) then fails, and
	       * the catch below ends the process.
	       */
	      int Rxml = 0;
	      
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.startup);
			System.out.println("CREATE ");
			// startActivity only queues LifeGO, so the rest of onCreate still runs on this
			// instance.
			Intent intent = new Intent(getBaseContext(), LifeGO.class);
			startActivity(intent);
			if (glXml.xmlFile.compareTo("geoagep") == 0) {Rxml = R.xml.geoagep;}
			if (glXml.xmlFile.compareTo("geobio") == 0) {Rxml = R.xml.geobio;}
			if (glXml.xmlFile.compareTo("geostat") == 0) {Rxml = R.xml.geostat;}
			if (glXml.xmlFile.compareTo("glagep") == 0) {Rxml = R.xml.glagep;}
			if (glXml.xmlFile.compareTo("glbio") == 0) {Rxml = R.xml.glbio;}
			if (glXml.xmlFile.compareTo("glnew") == 0) {Rxml = R.xml.glnew;}
			if (glXml.xmlFile.compareTo("glstat") == 0) {Rxml = R.xml.glstat;}

			try
	        {

				// Closes a parser left open by an earlier instance before the static field is
				// replaced.
				if (xfile != null) xfile.close();
				xfile = getResources().getXml(Rxml);
				
	        }
	        catch(Exception e)
	        {
				System.out.println("File ERROR " + e.getMessage() + "\r\n" + e.getCause());
	            System.exit(1);
	        }
			// The codes are tested one after another, but none of the called methods changes
			// XMLcodes, so only one of them runs; 0, 6 and any other value run nothing.
			if (XMLcodes == 1) dbfload();
			if (XMLcodes == 2) deleteAllXML();
			if (XMLcodes == 3) deleteNew();
			if (XMLcodes == 4) copyXML();
			if (XMLcodes == 5) getXMLitem();
			if (XMLcodes == 7) scatter();
			if (XMLcodes == 8) gather();
			if (XMLcodes == 9) setupXML();
		}
		void dbfload() {
			System.out.println("DBFLOAD " + xmlFile);
			  // With the name just set, the chain below always resolves Rxml to R.xml.geobio.
			  glXml.xmlFile = "geobio";
			  if (glXml.xmlFile.compareTo("geoagep") == 0) {Rxml = R.xml.geoagep;}
				if (glXml.xmlFile.compareTo("geobio") == 0) {Rxml = R.xml.geobio;}
				if (glXml.xmlFile.compareTo("geostat") == 0) {Rxml = R.xml.geostat;}
				if (glXml.xmlFile.compareTo("glagep") == 0) {Rxml = R.xml.glagep;}
				if (glXml.xmlFile.compareTo("glbio") == 0) {Rxml = R.xml.glbio;}
				if (glXml.xmlFile.compareTo("glnew") == 0) {Rxml = R.xml.glnew;}
				if (glXml.xmlFile.compareTo("glstat") == 0) {Rxml = R.xml.glstat;}

				try
		        {

					System.out.println("GET XML ");
					// Consumes one parser event, so scatter, which begins at the current event,
					// starts one event later after a dbfload.
					xfile.next();
					int eventType = xfile.getEventType();
					if (eventType == XmlPullParser.END_DOCUMENT) {
						  
					  } else {
						  
						  System.out.println("File PARSED ");
					  };
		        }
		        catch(Exception e)
		        {
					 	System.out.println("File ERROR " + e.getMessage() + "\r\n" + e.getCause());
		            System.exit(1);
		        }
				
		}
		/**
		 * File.delete reports a missing file by returning false, so absent files need no check;
		 * the catch only sees errors such as a SecurityException.
		 */
		public static void deleteAllXML() {
			File fsrc = new File(Globals.player + "bio.XML");
			try{
			fsrc.delete();
			fsrc = new File(Globals.player + "stat.XML");
			fsrc.delete();
			fsrc = new File(Globals.player + "agep.XML");
			fsrc.delete();
			
			}catch(Exception e){
				System.out.println(e.getMessage());
			}
			
			
		}
		void deleteNew() {
			File fsrc = new File("new.xml");
			try{
				if(fsrc.exists()){
					fsrc.delete();
					Globals.fstX = true;
					// setupXML parses this as the age: 17 / 5 - 2 = 1, which selects "PD1".
					Globals.TBL[15] = "17";
				}
			}catch(Exception e){
				System.out.println(e.getMessage());
			}
			
		}
		
		/**
		 * Copies Globals.dbf + ".XML" to the file named by Fxml, creating or truncating
		 * it. Errors are printed, not thrown.
		 */
		static void copyXML() {
			System.out.println("COPY");
			String fsrc = Globals.dbf + ".XML";
			// The caller must set Fxml first, as setupXML does before each copy.
			String fdest = Fxml;
			System.out.println(fsrc + " copy " + fdest);
			File inputFile = new File(fsrc);
			File outputFile = new File(fdest);

			try {
			FileReader in = new FileReader(inputFile);
			FileWriter out = new FileWriter(outputFile);
			// Copies one character at a time until read returns -1; reading and writing both use
			// the platform default charset.
			int c;
			while ((c = in.read()) != -1)   out.write(c);
			System.out.println("COPY ");
			in.close();
			out.close();

			}catch(Exception e){
				System.out.println("COPY " + e.getMessage());
			}
		}
		/**
		 * Runs dbfload first, then collects every element named Globals.dbf, skips the first two
		 * and copies each later text into xtbl one slot lower (item 2 to xtbl[1], item 3 to
		 * xtbl[2]). All those elements carry the name Globals.dbf, so a match returns early only
		 * when datafld equals that name and compval is nonzero. Otherwise, and on any exception,
		 * the result is "0".
		 */
		String getXMLitem() {
			String theItem = "";
			dbfload();
			theItem = Globals.dbf;
			try {
			NodeList lnodes = doc.getElementsByTagName(theItem);
		           for (int i = 2;i < lnodes.getLength() ; i ++){
					             Element element = (Element)lnodes.item(i);
									Globals.xtbl[i -1] = element.getTextContent();
								    String myText  = element.getTextContent();

							if (lnodes.item(i).getNodeName().compareTo(datafld) == 0){
								if (compval != 0) {
									myText = element.getTextContent();
									return myText;
								}
							};
						};
			} catch (Exception e) {
				System.out.printf("XML err " + e.getCause());
			}
				
				return "0";
		}
	   /**
	    * Selects what onCreate runs: 1 dbfload, 2 deleteAllXML, 3 deleteNew, 4 copyXML, 5
	    * getXMLitem, 7 scatter, 8 gather, 9 setupXML.
	    */
	   static int XMLcodes = 0;			//	XML  codes
	   static String glPath = "c:\\lifegoeson\\xml\\";

	   /*	Copy database <--> XML file 	

		rtype == number of tags under theName	
		tblx == lifeguide table to use	
		datafld == tag row to retrieve	
		COMPVAL == used for get field	
		Fxml == XML file to use	
		dbf == source of database tag	
	 */
	   static int rtype = 0;							//	row type to retrieve	
		   static int tblx = 0;							//	table to use  1=BIO  2=STAT 3=FINANCE  4=FAMILY	
		   static String datafld = " ";							//	field within result to get	
		   static int compval = 0;							//	control if found	
		   /**
		    * copyXML writes its copy to this name.
		    */
		   static String Fxml = " ";							//	xml file to get into	
		   static String dbf = " ";							//	db to seek into
		   /**
		    * Reads from the parser's current event to the end, only when xmlFile is "geobio". Each
		    * start tag advances ix, and each text event fills slot ix of the table tblx picks. The parser is never reset,
		    * so once it reaches END_DOCUMENT later calls read nothing.
		    */
		   static void scatter() {
			   String theItem = Globals.dbf;
			   int ix = 0;
			   if (Globals.dbf.compareTo("glstat") == 0) {  
				   if (rtype == 0) {}
				   if (rtype == 1) {}
				   if (rtype == 2) {}
			   }

			   try {
				   System.out.println("Scxatter GET XML " + xmlFile);
				   int eventType = xfile.getEventType();
				   while (eventType != XmlPullParser.END_DOCUMENT) {
					   if (xmlFile.compareTo("geobio") == 0) {
						   if (eventType == XmlPullParser.START_DOCUMENT) {
							   System.out.println("START Doc ");
						   } else if (eventType == XmlPullParser.START_TAG) {
							   // ix counts start tags seen so far, so text that follows the third
							   // start tag goes to slot 3.
							   ix++;
						   } else if (eventType == XmlPullParser.TEXT) {
							   switch (tblx) {
								   case 2: Globals.STBL[ix] = xfile.getText(); break;
								   case 3: Globals.CTBL[ix] = xfile.getText(); break;
								   case 4: Globals.CLD[ix] = xfile.getText(); break;
								   case 9: Globals.xtbl[ix] = xfile.getText(); break;
								   // tblx 1, and any value not listed, fills TBL.
								   default: Globals.TBL[ix] = xfile.getText();
							   }
							   System.out.println("Text " + xfile.getText());
						   }
					   }
					   // next() is called at the end of each pass, so the loop ends as soon as
					   // END_DOCUMENT is returned; a parse exception ends the process.
					   eventType = xfile.next();
				   };
				   

			   } catch (Exception e) {
					System.out.println("File ERROR " + e.getMessage() + " " + e.getCause());
		            System.exit(1);
		        }
			}
		   /**
		    * Locates the first element named by theItem and walks its later siblings, writing
		    * table entry i into the i-th element sibling. It then serializes doc to xmlFile with
		    * an identity Transformer. At least one element must carry that name, because item(0)
		    * is used without a check and only TransformerException is caught.
		    */
		   static void gather()  {
			String  theItem = Globals.dbf;
				   System.out.printf("Do Gather");
				  if (Globals.dbf.compareTo("glstat") == 0) {  
					   if (rtype == 0) theItem = "EDUC";  
					   if (rtype == 1) theItem = "FIN";   
					   if (rtype == 2) theItem = "CHILDREN";
				  }
				  NodeList   rnodes = doc.getElementsByTagName(theItem);
				  Node nd;
				   
	           if (rnodes.item(0).hasChildNodes()) {				            	
	        	   rnodes.item(0).getChildNodes();
	        	   // When the element has children, the walk starts at its second child, so the
	        	   // first child is never written.
	        	   Node baseEl = rnodes.item(0).getFirstChild();//Get a child node
	        	   nd = baseEl.getNextSibling();	
	           }
	           else
	           {  nd = rnodes.item(0).getNextSibling();
	           }
		              int i = 0;
	    	   for (; nd != null; nd = nd.getNextSibling()) {
		    	  // Other nodes are neither written nor counted.
		    	  if (nd.getNodeType() == Node.ELEMENT_NODE) {
		    		 	// Writes stop after 40 element siblings; later elements are skipped and
		    		 	// not counted.
		    		 	if (i < 40) {
			    	   
			    	   			nd.getTextContent();
				    	   			// A tblx outside 1, 2, 3, 4 and 9 writes nothing, yet i still
				    	   			// advances.
				    	   			switch (tblx) {
					    	   			case 1: nd.setTextContent(Globals.TBL[i]); break;
					    	   			case 2: nd.setTextContent(Globals.STBL[i]); break;
					    	   			case 3: nd.setTextContent(Globals.CTBL[i]); break;
					    	   			case 4: nd.setTextContent(Globals.CLD[i]); break;
					    	   			case 9: nd.setTextContent(Globals.xtbl[i]); break;
				    	   		   };
		    	   i ++;
		    		 	}
		    	  }
	    	} 
	    	   
		try{
				TransformerFactory tFactory = TransformerFactory.newInstance();
				 
		          Transformer transformer = tFactory.newTransformer();
				 
		          DOMSource source = new DOMSource(doc);
				 
		          // The String constructor takes xmlFile as a system ID, so the output location is
		          // resolved as a URI rather than as a plain path.
		          StreamResult result = new StreamResult(xmlFile);
		          transformer.transform(source, result);
			} 

		catch (TransformerException te) {
			System.out.println("XML write  error: " + te.getMessage());
		}
			    
		      }
		   /**
		    * Copies each template when Globals.fstX is set, then loads bio into TBL, stat into
		    * STBL, CTBL and CLD, and an age group from agep into xtbl. Because fstX is cleared
		    * after the agep copy, templates are copied again only after deleteNew sets it.
		    */
		   static void setupXML() { 
			   Globals.BNAME = Globals.LIFENME + "bio.xml";  
			   rtype = 0;
			   Fxml = Globals.BNAME;
			   tblx = 1;     
			   System.out.println("SETUP XML");
			   // copyXML reads Globals.dbf + ".XML", so dbf names the template during the copy and
			   // is switched to the player's name afterwards.
			   Globals.dbf = "glbio";							
			   if (Globals.fstX) copyXML();
			   Globals.dbf = Globals.LIFENME + "bio";							
			   // scatter stores text only when xmlFile is "geobio", which happens here only if
			   // LIFENME is "geo".
			   xmlFile = Globals.LIFENME +"bio";						
			   scatter();
			   tblx = 2;   
			   Globals.dbf = "glstat";	
			   rtype = 0;
			   Fxml = Globals.LIFENME + "stat.xml";						
			   if (Globals.fstX) copyXML();
			   Globals.dbf = Globals.LIFENME + "stat";						
			   xmlFile = Globals.LIFENME + "stat";						
			   scatter();
			   tblx = 3;   	
			   rtype = 1;
			   scatter();
			   tblx = 4;   
			   rtype = 2;
			   scatter();
			   Fxml = Globals.LIFENME + "agep.XML";	
			   Globals.dbf = "glagep";			
			   if (Globals.fstX) copyXML();
				Globals.fstX = false;
				int x = Integer.parseInt(Globals.TBL[15]);
				// Five-year age groups offset by 2: "17" gives 3 - 2 = 1 and "42" gives 8 - 2 = 6,
				// while "5" gives -1 and so "PD-1". A non-numeric TBL[15] makes parseInt throw,
				// uncaught here.
				int agePD = (x / 5) - 2;
				System.out.println( Globals.TBL[15] +" AGE " + agePD );
				Fxml = Globals.LIFENME + "agep.XML";	
				Globals.dbf = "PD"+ Integer.toString(agePD);							
				 tblx = 9;   
				rtype = 0;   
				scatter();
				
		   }
		   
		   /*
		    * returns currency format (127.2 => $127.20)
		    */
	String mkcur(double num)	{
		
				// Uses the device's default locale, so the symbol and separators follow it; the
				// $127.20 example holds for a US locale.
				NumberFormat nf = NumberFormat.getCurrencyInstance();
				String dollarAmt = nf.format(num);
			return dollarAmt;
	 		   }
		   
	// busy-waits for the given number of milliseconds
	void pause(int ms){
		
		Date start = new Date();
		Date now;
		// Spins without sleeping and keeps the calling thread busy throughout; ms of 0 or less
		// returns after one pass.
		do {
			now = new Date();
			
			
		}
		while(now.getTime() - start.getTime() < ms);	
		
	}
	/**
	 * Builds the text of a substr call rather than taking a substring: SUBSTR("s", "1", "3")
	 * returns "s.substr(1,3)".
	 */
	String SUBSTR(String theStr, String start, String end) {
		String rtn =theStr + ".substr(" + start + "," + end + ")";
		return rtn;
	}
	/**
	 * Both result values are computed by the caller before the call, unlike the ?: operator.
	 */
	boolean IIF(boolean testCond, boolean ifTrue, boolean ifFalse) {
		boolean rtn = false;
		if (testCond) rtn = ifTrue;
		else rtn = ifFalse;
		return rtn;
	}
	
	}
