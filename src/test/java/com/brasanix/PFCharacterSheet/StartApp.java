/*
 * Launches the app, renders its main window at 720 by 1280 into a PNG under target, prints the
 * window's visible text with the screenshot path, and asserts that the version line is among that
 * text.
 */
package com.brasanix.PFCharacterSheet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app (mvn test -Dtest=StartApp): prints the main screen's text and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = AppStart.launch().get();
        View root = activity.getWindow().getDecorView();
        // Views have no size until they are measured and laid out, so the decor view is forced to
        // exactly the bitmap's size before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Real pixels come out of this draw only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String text = AppStart.visibleText(root);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:\n" + text + "== screenshot: " + png.getAbsolutePath());
        assertTrue(text.contains("Version: 2023.8.3"));
    }
}
