/*
 * Starts the title activity, prints every visible non-empty text in its window and in the dialog
 * it shows, then renders both into one 1280 by 720 PNG. Native graphics mode makes the drawing
 * produce real pixels. At the end the dialog's negative button closes the title screen.
 */
package zensatra.android.lgo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command, left out of the test run: starts the launcher activity as Android
 * does, prints what its screen shows and saves a picture of it in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Gives every data source an empty media info, so the shadow media player accepts the
		// title music.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		LifeGoesOnAndroidActivity title = Robolectric.buildActivity(LifeGoesOnAndroidActivity.class).setup().get();
		// Runs posted work so the dialog exists before getLatestDialog is read.
		ShadowLooper.idleMainLooper();
		View screen = title.getWindow().getDecorView();
		System.out.println("== Screen: " + title.getTitle());
		print(screen);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		View box = dialog.getWindow().getDecorView();
		System.out.println("== Dialog showing: " + dialog.isShowing());
		print(box);

		Bitmap picture = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		draw(screen, canvas, 1280, 720);
		// Centres the 800 wide box: (1280 - 800) / 2 = 240 across, 200 down.
		canvas.translate(240, 200);
		draw(box, canvas, 800, 180);
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== Picture: target/start-screen.png");
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	private static void draw(View view, Canvas canvas, int width, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		// Lays out to the measured height, which the exact spec makes equal to the height passed
		// in.
		view.layout(0, 0, width, view.getMeasuredHeight());
		view.draw(canvas);
	}

	private static void print(View view) {
		// A hidden view hides its whole subtree, so its children are skipped too.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
