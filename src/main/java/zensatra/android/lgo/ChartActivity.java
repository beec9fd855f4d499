package zensatra.android.lgo;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends Activity {
	
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    ProgressChart pChart = new ProgressChart();
	    setContentView(pChart.getView(this, getResults()));
	  }

	  /**
	   * Builds the chart points from the history table: one point per recorded age,
	   * showing income, assets or the score depending on the selected chart.
	   * 
	   * @return the chart points, empty when the age is not above 24
	   */
	  private List<Result> getResults() {
	    List<Result> results = new ArrayList<Result>();
	    double values = 0;
	    Globals.hIX = 0;
	    double pAge = 18;
	    double valT = 0;
	    if(Globals.TBL[15].compareTo("24")<=0){
	       return results;
	    }
	    // One history row per two years from 18: an age of 30 gives floor((30 - 1 - 18) / 2) = 5,
	    // so rows 0 to 5 are charted.
	    Globals.hIX = Math.floor((Double.parseDouble(Globals.TBL[15]) - 1 - 18)/2);
	    for(int j=0; j < Globals.hIX + 1; j++){
	        // Rows are four entries wide starting at index 1, with the age first.
	        pAge = Double.parseDouble(Globals.HTBL[(j * 4 + 1)]);
	        valT = Math.floor(Double.parseDouble(Globals.HTBL[(j * 4 + 2)])/1000);
	        if(Globals.chartI)values = valT;
	        valT = Math.floor(Double.parseDouble(Globals.HTBL[(j * 4 + 3)])/1000);
	        if(Globals.chartA)values = valT;
	        // If several flags are set, the last one wins. Income and assets are shown in
	        // thousands, so 45500 becomes 45.
	        if(Globals.chartS)values = Double.parseDouble(Globals.HTBL[(j * 4 + 4)]);
	        results.add(new Result(pAge, values));
		       System.out.println(pAge + " chart " +values);
	    }
	    
	    return results;
	  }
}
