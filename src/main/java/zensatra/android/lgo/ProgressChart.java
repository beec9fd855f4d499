/*
 * Builds a View that paints a list of Result points as a yellow line chart on black, with a white
 * title, axis labels and axes. The three label strings are read from resources once, in getView.
 * onDraw works out the bounds from the list on every draw, so the chart always shows what the list
 * holds at that moment.
 */
package zensatra.android.lgo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws the history points as a line, age along the bottom and the value up the side.
 */
public class ProgressChart {

	public View getView(Context context, final List<Result> results) {
		final String title = context.getString(R.string.chartTitle);
		final String xLabel = context.getString(R.string.date);
		final String yLabel = context.getString(R.string.value);
		return new View(context) {
			@Override
			protected void onDraw(Canvas canvas) {
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setTextSize(24);
				canvas.drawColor(Color.BLACK);
				paint.setColor(Color.WHITE);
				// The plot sits inside fixed margins of 80 px left, 40 right and 60 top and
				// bottom; on a 640 by 400 view it spans x 80 to 600 and y 60 to 340.
				float left = 80, top = 60, right = getWidth() - 40, bottom = getHeight() - 60;
				canvas.drawText(title, left, 36, paint);
				canvas.drawText(xLabel, (left + right) / 2, getHeight() - 16, paint);
				canvas.drawText(yLabel, 8, top - 20, paint);
				canvas.drawLine(left, bottom, right, bottom, paint);
				canvas.drawLine(left, top, left, bottom, paint);
				// With no points only the frame and labels are drawn, since the bounds below start
				// from the first element.
				if (results.isEmpty()) return;
				// Both value bounds start at zero, so the range always includes 0: with all values
				// positive the bottom axis stands for 0, not for the smallest value.
				double minAge = results.get(0).age, maxAge = minAge, maxValue = 0, minValue = 0;
				for (Result r : results) {
					minAge = Math.min(minAge, r.age);
					maxAge = Math.max(maxAge, r.age);
					minValue = Math.min(minValue, r.value);
					maxValue = Math.max(maxValue, r.value);
				}
				// Spans are kept at 1 or more so one point or equal values never divide by zero; a
				// single point lands on the left axis.
				double ageSpan = Math.max(1, maxAge - minAge), valueSpan = Math.max(1, maxValue - minValue);
				// The long cast truncates the tick labels, so 21.9 shows as 21.
				canvas.drawText(String.valueOf((long) maxValue), 8, top + 20, paint);
				canvas.drawText(String.valueOf((long) minAge), left, bottom + 28, paint);
				canvas.drawText(String.valueOf((long) maxAge), right - 30, bottom + 28, paint);
				paint.setColor(Color.YELLOW);
				paint.setStrokeWidth(4);
				float lastX = 0, lastY = 0;
				for (int i = 0; i < results.size(); i++) {
					Result r = results.get(i);
					// On a 640 wide view, ages 18 to 28 give ageSpan 10, so age 23 maps to 80 +
					// 5/10 × 520 = 340.
					float x = (float) (left + (r.age - minAge) / ageSpan * (right - left));
					float y = (float) (bottom - (r.value - minValue) / valueSpan * (bottom - top));
					// Points are joined in list order, not sorted by age; the first point gets
					// only a dot.
					if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
					canvas.drawCircle(x, y, 5, paint);
					lastX = x;
					lastY = y;
				}
			}
		};
	}
}
