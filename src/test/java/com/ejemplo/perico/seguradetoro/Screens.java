/*
 * Shared helpers for the Robolectric tests. They start a screen through the intent of its manifest
 * launcher entry and run it until it is laid out and idle. They read which drawable or span colour
 * a view shows. They also hold the assertions several map screens share: map-type buttons,
 * location grant, marker drag, and clicking a button found by its text.
 */
package com.ejemplo.perico.seguradetoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Starts the app's screens as Android does, and reads what they show. */
final class Screens {
    private Screens() {
    }

    /** The intent of the manifest's launcher entry for the class of this simple name. */
    static Intent launcherIntent(String name) {
        // Asks the package manager for the app's own MAIN/LAUNCHER activities only, so entries of
        // other installed packages never match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        StringBuilder entries = new StringBuilder();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0)) {
            String className = info.activityInfo.name;
            // The part after the last dot; for com.example.perico.valledelambroz.rutacsegura this
            // gives rutacsegura. A name with no dot gives -1 + 1 = 0, which keeps the whole name.
            String simpleName = className.substring(className.lastIndexOf('.') + 1);
            // Only the simple name is compared, so the first entry whose name matches wins even
            // when its package differs from this test's.
            if (simpleName.equals(name)) {
                // The copy keeps the MAIN action, the LAUNCHER category and the package, and adds
                // the explicit component, so the activity receives the same intent the launcher
                // would send.
                return new Intent(main).setClassName(info.activityInfo.packageName, className);
            }
            entries.append(' ').append(simpleName);
        }
        // The message lists every simple name seen, to show which names can be used.
        throw new AssertionError("No launcher entry " + name + "; the entries are:" + entries);
    }

    /** Creates, shows and lays out the screen, then runs what it posted. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and makes the window visible, so the views
        // get laid out.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the tasks posted to the main looper, such as a map or layout callback, so they have
        // happened before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return start(screen, launcherIntent(screen.getSimpleName()));
    }

    /** The drawable resource that an ImageView shows, 0 for none. */
    static int drawableShown(View image) {
        // Throws ClassCastException for a view that is not an ImageView.
        Drawable drawable = ((ImageView) image).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** The colour of the span that covers the whole text of a TextView. */
    static int colorOf(View view) {
        CharSequence text = ((TextView) view).getText();
        // The text must be a Spanned; plain text throws ClassCastException here.
        Spanned spanned = (Spanned) text;
        for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // Only a span from 0 to the full length counts; for "TORO DE PIEDRA" that is 0 to 14.
            // A span over part of the text is skipped.
            if (spanned.getSpanStart(span) == 0 && spanned.getSpanEnd(span) == text.length()) {
                return span.getForegroundColor();
            }
        }
        throw new AssertionError("no colour over " + text);
    }

    /** Each map-type button sets its map type. */
    static void assertMapTypeButtons(Activity activity, GoogleMap map) {
        // Normal comes last and terrain first, so every click changes the type from the one
        // before, starting from the default normal, and each assertion sees a real change.
        int[][] buttons = {{R.id.bterreno, GoogleMap.MAP_TYPE_TERRAIN}, {R.id.bhibrido, GoogleMap.MAP_TYPE_HYBRID},
                {R.id.bsatelite, GoogleMap.MAP_TYPE_SATELLITE}, {R.id.bmapa, GoogleMap.MAP_TYPE_NORMAL}};
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            assertEquals(button[1], map.getMapType());
        }
    }

    /** Before the map is ready, each map-type button only shows this toast, or nothing for null. */
    static void assertMapTypeButtonsWaitForTheMap(Activity activity, String toast) {
        for (int button : new int[]{R.id.bterreno, R.id.bhibrido, R.id.bsatelite, R.id.bmapa}) {
            // Cleared before each click so that a toast from the previous button cannot satisfy
            // the check; with null, no toast may appear at all.
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    /** A grant in the dialog that the map screen opened turns the my-location layer on. */
    static void assertGrantShowsLocation(Activity activity, GoogleMap map) {
        // Needs a request the screen made earlier; without one, getLastRequestedPermission is null
        // and this line throws.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The grant is made on the application first, so that a permission check made by the
        // screen inside the callback also succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Passes a single granted result for the request code the screen itself used, so it
        // matches only a request for one permission.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(map.isMyLocationEnabled());
    }

    /** A drag of the marker shows its start, its new position and its end in top_text. */
    static void assertDragShowsEachStep(Activity activity, GoogleMap map, Marker marker) {
        TextView top = activity.findViewById(R.id.top_text);
        map.startDrag(marker);
        assertEquals("onMarkerDragStart", top.getText().toString());
        LatLng to = new LatLng(40.2, -5.95);
        map.dragTo(to);
        // The expected text is built from LatLng's own toString, so it matches only if the screen
        // builds its text the same way.
        assertEquals("onMarkerDrag.  Current Position: " + to, top.getText().toString());
        map.endDrag();
        assertEquals("onMarkerDragEnd", top.getText().toString());
    }

    /** Clicks the one view that shows this text. */
    static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // This search matches any view whose text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a second view containing the same text fails the test
        // rather than getting clicked.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }
}
