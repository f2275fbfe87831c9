/*
 * Runs one screen of the app by hand rather than as a check. It resolves the screen through
 * Screens.launcherIntent and starts it with Screens.start. When the screen is the splash, it waits
 * for the splash to hand over and then shows the next screen. It prints every view that has an id
 * or text, then draws the window's decor view into a bitmap and writes it out as a PNG.
 */
package com.ejemplo.perico.seguradetoro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in Robolectric as a user would: mvn -q test -Dtest=Launch [-Dscreen=NAME], where
 * NAME is a launcher entry's class name (SplashActivity by default, which opens Mapa after 4 s).
 * Prints what is on the screen and saves it as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // The screen system property picks the launcher entry by simple name; without it the
        // splash is started.
        String name = System.getProperty("screen", "SplashActivity");
        Activity activity = show(Screens.launcherIntent(name));
        if (activity instanceof SplashActivity) {
            // Sleeps in real time, half a second longer than the splash's 4 s delay, so its next
            // activity has been started by the time the recorded intent is read.
            Thread.sleep(4500);
            // getNextStartedActivity also removes the intent it returns; if nothing has been
            // started yet it gives null, and the following line then throws.
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("The splash opens " + next.getComponent().getShortClassName());
            activity = show(next);
        }
        name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " (" + activity.getTitle() + ")");
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // The bitmap takes the decor view's laid-out size, which Screens.start has produced
        // through setup and idling the looper.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the file lands in target under the
        // directory the test is run from.
        String file = "target/" + name + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // Resolves the activity class from the intent's explicit component, then hands both to
        // Screens.start so the screen is laid out like a launched one.
        return Screens.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Each view that has an id or text: its id, its text, and its checked state where it has one. */
    private static void print(View view) {
        // getResourceEntryName gives the bare id name, without the package or type part.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            String checked = view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "";
            System.out.println(view.getClass().getSimpleName() + " " + id + (text.isEmpty() ? "" : " \"" + text + "\"") + checked);
        }
        // Depth-first in child order, so the printed lines follow the view tree from top to
        // bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
