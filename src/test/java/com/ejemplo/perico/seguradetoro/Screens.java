package com.ejemplo.perico.seguradetoro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Starts the app's screens as Android does, and reads what they show. */
final class Screens {
    private Screens() {
    }

    /** The launcher entries of the app's manifest. */
    static Intent launcherIntent(Class<? extends Activity> screen) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(screen.getName())) {
                return new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        throw new AssertionError(screen.getName() + " has no launcher entry");
    }

    /** Creates, shows and lays out the screen, then runs what it posted. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return start(screen, launcherIntent(screen));
    }

    /** The drawable resource that an ImageView shows, 0 for none. */
    static int drawableShown(View image) {
        Drawable drawable = ((ImageView) image).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** The colour of the span that covers the whole text of a TextView. */
    static int colorOf(View view) {
        CharSequence text = ((TextView) view).getText();
        Spanned spanned = (Spanned) text;
        for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (spanned.getSpanStart(span) == 0 && spanned.getSpanEnd(span) == text.length()) {
                return span.getForegroundColor();
            }
        }
        throw new AssertionError("no colour over " + text);
    }

    /** Clicks the one view that shows this text. */
    static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }
}
