package com.ejemplo.perico.seguradetoro;

import static com.ejemplo.perico.seguradetoro.Screens.clickText;
import static com.ejemplo.perico.seguradetoro.Screens.colorOf;
import static com.ejemplo.perico.seguradetoro.Screens.drawableShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MapaTest {
    /**
     * The position the bull marker must have, and also the camera target expected after the map is
     * ready.
     */
    private static final LatLng TORO = new LatLng(40.224440, -5.949446);

    private Mapa activity;
    private GoogleMap map;

    /** Opens Mapa as the splash does; the map is ready once the screen is laid out. */
    private void open() {
        // Each call builds a new activity and overwrites both fields, so the location test below
        // gets three separate screens.
        activity = Screens.start(Mapa.class, new Intent(RuntimeEnvironment.getApplication(), Mapa.class));
        // The private map field; it stays null when the map was never handed to the screen.
        map = ReflectionHelpers.getField(activity, "mMap");
    }

    private Marker marker(String field) {
        return ReflectionHelpers.getField(activity, field);
    }

    @Test
    public void mapReadyAddsTheMarkersAndCentresOnTheBull() {
        open();
        // The full marker count. The reset test expects the same number after Reiniciar, so a
        // duplicate or a missing marker fails both.
        assertEquals(89, map.getMarkers().size());
        Marker toro = marker("mTORO");
        assertTrue(map.getMarkers().contains(toro));
        assertEquals("TORO DE PIEDRA", toro.getTitle());
        assertEquals(TORO, toro.getPosition());
        // A null icon here means the bull keeps the map's default marker icon.
        assertNull(toro.getIcon());
        Marker tienda = marker("mTIENDA");
        assertEquals("De comestibles", tienda.getSnippet());
        assertEquals(R.drawable.itienda, tienda.getIcon().getResourceId());
        assertFalse(map.getUiSettings().isZoomControlsEnabled());
        assertEquals(TORO, map.getCameraPosition().target);
        assertEquals(10f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void mapTypeButtonsSetTheMapType() {
        open();
        Screens.assertMapTypeButtons(activity, map);
    }

    @Test
    public void radioOptionsRestyleTheTappedMarkersWindow() {
        open();
        Marker toro = marker("mTORO");
        map.clickMarker(toro);
        assertTrue(toro.isInfoWindowShown());
        assertNull("default window", map.getInfoWindow());

        // Only the radio button is clicked, with no second tap on the marker, so the screen must
        // re-open the marker's window in the new style itself.
        activity.findViewById(R.id.custom_info_contents).performClick();
        View contents = map.getInfoWindow();
        assertEquals(R.drawable.ptoro, drawableShown(contents.findViewById(R.id.badge)));
        TextView title = contents.findViewById(R.id.title);
        assertEquals("TORO DE PIEDRA", title.getText().toString());
        assertEquals(Color.RED, colorOf(title));
        assertEquals(toro.getSnippet(), ((TextView) contents.findViewById(R.id.snippet)).getText().toString());
        assertEquals(Color.BLUE, colorOf(contents.findViewById(R.id.snippet)));

        activity.findViewById(R.id.custom_info_window).performClick();
        View window = map.getInfoWindow();
        // The whole-window style must produce a different view object from the contents style.
        assertTrue(window != contents);
        assertEquals(R.drawable.ptoro, drawableShown(window.findViewById(R.id.badge)));

        // The same window view is read after each later tap, so the screen is expected to refill
        // one view per style rather than inflate a new one.
        map.clickMarker(marker("mIGLESIA"));
        assertEquals(R.drawable.ppiglesia, drawableShown(window.findViewById(R.id.badge)));
        map.clickMarker(marker("mTIENDA"));
        // The shop marker has no photo, so the badge is expected to be empty, which drawableShown
        // reports as 0.
        assertEquals(0, drawableShown(window.findViewById(R.id.badge)));
        map.clickMarker(marker("mSANTANA"));
        assertEquals("12 characters or fewer", "", ((TextView) window.findViewById(R.id.snippet)).getText().toString());

        activity.findViewById(R.id.default_info_window).performClick();
        assertNull(map.getInfoWindow());
    }

    @Test
    public void infoWindowClicksShowToasts() {
        open();
        map.clickMarker(marker("mIGLESIA"));
        map.clickInfoWindow();
        assertEquals("Click Info Window", ShadowToast.getTextOfLatestToast());
        map.longClickInfoWindow();
        assertEquals("Info Window long click", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragShowsEachStepInTheTopText() {
        open();
        Screens.assertDragShowsEachStep(activity, map, marker("mTORO"));
    }

    @Test
    public void clearRemovesTheMarkersAndResetAddsThemOnce() {
        open();
        clickText(activity, "Borrar");
        assertTrue(map.getMarkers().isEmpty());
        clickText(activity, "Reiniciar");
        // A second Reiniciar right after the first must not add the markers again: the count stays
        // at 89, not 178.
        clickText(activity, "Reiniciar");
        assertEquals(89, map.getMarkers().size());
        // The field is read again after the reset, so it must point at a marker that is on the map
        // now, one the adapter still matches to its photo.
        map.clickMarker(marker("mTORO"));
        activity.findViewById(R.id.custom_info_window).performClick();
        assertEquals(R.drawable.ptoro, drawableShown(map.getInfoWindow().findViewById(R.id.badge)));
    }

    @Test
    public void buttonsBeforeTheMapExistsOnlyToast() {
        // Created but never laid out, so the map is not handed over.
        activity = Robolectric.buildActivity(Mapa.class).create().get();
        // Runs everything posted to the main looper, to show that no posted task hands the map
        // over later either.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(activity, "mMap"));
        String notReady = activity.getString(R.string.map_not_ready);
        clickText(activity, "Borrar");
        assertEquals(notReady, ShadowToast.getTextOfLatestToast());
        // Cleared so that the next assertion cannot pass on the toast left by Borrar.
        ShadowToast.reset();
        clickText(activity, "Reiniciar");
        assertEquals(notReady, ShadowToast.getTextOfLatestToast());
        Screens.assertMapTypeButtonsWaitForTheMap(activity, notReady);
    }

    @Test
    public void locationIsRequestedOrShown() {
        open();
        // Robolectric starts with the permission not granted, so the first screen has to ask for
        // it.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(map.isMyLocationEnabled());
        // The grant is made on the application, so it also holds for the screen opened next.
        Screens.assertGrantShowsLocation(activity, map);

        open();
        // A fresh activity with the permission already granted must neither ask nor show a
        // rationale, yet still turn the location layer on.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(map.isMyLocationEnabled());

        // A refusal along with a pending rationale must lead to asking again and to showing the
        // rationale text as a toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        open();
        assertEquals("asked again after a refusal", Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(activity.getString(R.string.location_rationale), ShadowToast.getTextOfLatestToast());
    }
}
