/*
 * Holds one fixed age and value pair for ProgressChart to plot.
 */
package zensatra.android.lgo;

/**
 * One point of the progress chart: an age and the value charted for it.
 */
public class Result {
	final double age;
	final double value;

	public Result(double age, double value) {
		this.age = age;
		this.value = value;
	}
}
