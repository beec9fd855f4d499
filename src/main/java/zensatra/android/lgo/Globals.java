/*
 * Holds the program's shared state in package-visible static fields, so every class in the package
 * reads and writes the same values without passing an instance around. The constructor and main
 * are empty, so nothing here runs on its own, and arrays hold null, zero or false until other code
 * fills them. ChartActivity, for one, reads TBL[15] as an age, reads HTBL in groups of four and
 * the three chart flags, and writes hIX.
 */
package zensatra.android.lgo;

public  class Globals {

	public Globals() {
	}

	

	 static String GMEN[] = new String[4];
	 /**
	  * Ten fixed strings: the first reads as a heading and the other nine as goal choices.
	  */
	 static String GMSG[] ={"MY GOALS?","Become President of the USA", "Have a happy family life",
	            "Enjoy life and live it up","Make a contribution to society", "Be successful at what I do",
	            "Make tons of money","Be good at whatever I do","To be liked by everyone","To help and serve others"};
	 static String pSex ="NONE";
	 static String player;
     static String FNAME; static String LNAME; static String ANAME;
     static String SNAME; static String BNAME;
     static String GOAL1 = "hi"; static String GOAL2 = "HELLO";
     static String AGE = "17"; static int RNUM=0; static String dbf;
     static String UTBL[] = new String[3];
     static String VTBL[] = new String[4];

     static double RNBR[] = new double[31];
     static String RPTS[] = new String[6];
     static String ADVIDX[] = new String[11];
     static String finData[] = new String[7];


     /**
      * ChartActivity parses TBL[15] as a number and draws nothing when it compares at or below the
      * string "24".
      */
     static String TBL[] = new String[31];
     static String STBL[] = new String[52];
     static String CLD[] = new String[25];
     static String CTBL[] = new String[34];
     static String EDUC[] = new String[36];
     /**
      * Read four entries per point, starting at index 1: an age, two amounts that ChartActivity
      * divides by 1000 and floors, and a score; 112 entries allow points 0 to 26, the last reading
      * index 111.
      */
     static String HTBL[] = new String[112];
     static String xtbl[] = new String[100];
     static String BEDUC[] = new String[8];
     static String BINT[] = new String[8];
     static String BPAR[] = new String[8];
     static String BREL[] = new String[8];
     static String BPER[] = new String[7];
     static String BGRAD[] = new String[8];
     static String BACT[] = new String[7];

     static String BGOOD[] = new String[8];
     static String BINCOM[] = new String[8];
     static String BSEX[] = new String[5];
     static String BRACE[] = new String[8];
     static String LTBL[] = new String[31];
     static String ACTS[] = new String[36];
     
     static String GRADB[][] = new String[6][3];
     static String GRADW[][] = new String[5][3];
     static String MAJOR[] = new String[9];
     static String LIFENME; static String filePath = "c:\\development\\java\\NetBeans 7.0\\PROJECTS\\LifeGo\\src\\";
     static String TOPIC[] = new String[53];
     static int resultInt = 0;
     static double resultDbl = 0.0;
     static String resultStr = "empty";
     static boolean fstX = false;
     static int mVal = 0;
     static int agepRec = 0; static int prob1Rec = 0;
     static int pAGE = 17;
     static int famEvent = 0;
     static boolean [] PC = new boolean[6];

     static String TMEN[] = new String [6];
     static String WMEN[] = new String[9];
     static String DMEN[] = new String[3];
     static String RMEN[] = new String [3];
     static String ACTM[] = new String [6];
     static String PERSM[] = new String [6];

     static int Ms[] = new int[5];
     static int M1 = 0; static int M2 = 0;
     static boolean actOn = false;
     static int ixOCCUP = -1; static int ixINDUST = -1;
     static int jobMsgFlag = 0; static int workMsgFlag = 0; static int famMsgFlag = 0;
	
     static int RERUN=0;
     static boolean sessCycle = false;
     
     /**
      * Set by ChartActivity to floor((age - 19) / 2), the index of the last history point it
      * draws; an age of 30 gives 5, so six points.
      */
     static double hIX = 0;
	/**
	 * When more than one flag is set, ChartActivity shows the score over assets and assets over
	 * income, because each later check overwrites the plotted value.
	 */
	static boolean chartI = false; static boolean chartA = false;static boolean chartS = false;
	
	static double INF=0.0;
	static double MX = 0; static double DM = 0;
	static double HOAfine = 0;
    static int HOA = 750;
    static String pborn = "0";

	public static void main(String[] args) {
	}

}
