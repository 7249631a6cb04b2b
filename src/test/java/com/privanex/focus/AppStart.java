/*
 * Launches MainActivity with no saved consent choice, so the first-run dialog is up, then prints
 * the status text, the visible buttons and the dialog title. The dialog lives in its own window,
 * outside the activity's decor view, so it is drawn onto the same bitmap separately and centred
 * before the PNG is written.
 */
package com.privanex.focus;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, Robolectric, as Android starts it; prints the texts on screen and writes a
 * screenshot to target/screenshots/start.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Host.launch();
        System.out.println("Status: " + activity.statusText.getText());
        // Every child of the button row is cast to Button, so any other kind of child there would
        // end the run with a ClassCastException.
        LinearLayout buttons = (LinearLayout) activity.nextButton.getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE) {
                System.out.println("Button: " + button.getText());
            }
        }
        AlertDialog dialog = Host.dialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        }

        View screen = activity.getWindow().getDecorView();
        // The qualifiers give 360 × 640 dp at mdpi, where one dp is one pixel, so the bitmap is
        // 360 × 640 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View box = dialog.getWindow().getDecorView();
            // Centring offset: a 320-pixel-wide box on a 360-pixel screen is shifted (360 − 320) /
            // 2 = 20 pixels right.
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        File file = new File("target/screenshots/start.png");
        // Creates target/screenshots on the first run; FileOutputStream fails when the folder is
        // missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
