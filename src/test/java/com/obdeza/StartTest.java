/*
 * Starts the app through App.start, checks the pager state that MainActivity exposes in static
 * fields, then renders the window's decor view into a bitmap and saves it as a PNG. Native
 * graphics mode makes the drawing produce real pixels.
 */
package com.obdeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher activity of the manifest opens the form page; its picture goes to target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launcherOpensTheFormPage() throws Exception {
		MainActivity activity = App.start();
		assertEquals(3, MainActivity.viewPager.getAdapter().getCount());
		assertEquals(0, MainActivity.viewPager.getCurrentItem());
		assertNotNull(MainActivity.comuniMenuItem);

		View root = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so the decor view must already be laid out
		// here.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The relative path resolves against the working directory, and target/ must exist or the
		// stream fails to open.
		File file = new File("target/first-screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("First screen written to " + file);
	}
}
