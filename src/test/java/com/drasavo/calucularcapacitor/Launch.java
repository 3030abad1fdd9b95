/*
 * Starts the calcularcapacitor activity under Robolectric with native graphics. It saves PNG
 * images of its window and of each dialog shown during startup into target, numbering the dialogs
 * in the order they were shown. It asserts nothing, so the images are its only output.
 */
package com.drasavo.calucularcapacitor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: does the launcher's part, building calcularcapacitor as Android does, and
 * writes what is then on screen to target/screen-*.png. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(calcularcapacitor.class).setup().get();
		// Runs pending main-thread work so that layouts and posted dialog shows are finished
		// before drawing.
		ShadowLooper.idleMainLooper();
		write(activity.getWindow().getDecorView(), "screen-main.png");
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = 0; i < dialogs.size(); i++) {
			write(dialogs.get(i).getWindow().getDecorView(), "screen-dialog" + (i + 1) + ".png");
		}
	}

	private static void write(View view, String name) throws Exception {
		// Uses the view's laid-out size; a zero width or height makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target", name);
		// The target directory must already exist or FileOutputStream throws
		// FileNotFoundException; PNG is lossless, so the quality value 100 does not change the
		// image.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file);
	}
}
