/*
 * Checks the three route screens, Mapa1, rutacsegura and rutacdelmonte. A screen that is only
 * created must leave the map-type buttons waiting for the map. Fully launched screens are then
 * checked for their polylines and marker counts, their info-window photos and colours, drags,
 * location, and the Borrar and Reiniciar buttons. The private map and marker fields are read by
 * reflection, and the rest of the checks come from Screens.
 */
package com.ejemplo.perico.seguradetoro;

import static com.ejemplo.perico.seguradetoro.Screens.colorOf;
import static com.ejemplo.perico.seguradetoro.Screens.drawableShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.perico.valledelambroz.rutacdelmonte;
import com.example.perico.valledelambroz.rutacsegura;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RutasTest {
    /**
     * Reads the private field the route screens keep the delivered map in; it is null until the
     * map is ready.
     */
    private static GoogleMap mapOf(Activity activity) {
        return ReflectionHelpers.getField(activity, "mMap");
    }

    /**
     * The polyline count must match exactly, and every polyline must be red and 7 pixels wide.
     */
    private static void assertRedRoutes(GoogleMap map, int routes) {
        assertEquals(routes, map.getPolylines().size());
        for (Polyline route : map.getPolylines()) {
            assertEquals(Color.RED, route.getColor());
            assertEquals(7f, route.getWidth(), 0f);
        }
    }

    /** Taps the marker in the given info-window style and checks its photo and red title. */
    private static View assertWindow(Activity activity, int style, String field, int photo) {
        // Selects the style before the tap, so the window is built in that style from the start.
        GoogleMap map = mapOf(activity);
        Marker marker = ReflectionHelpers.getField(activity, field);
        // Returns the window view so that callers can check its snippet as well.
        activity.findViewById(style).performClick();
        map.clickMarker(marker);
        View window = map.getInfoWindow();
        assertEquals(field, photo, drawableShown(window.findViewById(R.id.badge)));
        TextView title = window.findViewById(R.id.title);
        assertEquals(marker.getTitle(), title.getText().toString());
        assertEquals(Color.RED, colorOf(title));
        return window;
    }

    /** Borrar removes the routes too; Reiniciar draws them again, once, with the markers. */
    private static void assertResetRedrawsTheRoutes(Activity activity, int routes, int markers) {
        GoogleMap map = mapOf(activity);
        // The first Reiniciar runs on a screen that already shows its routes, so a count above
        // routes means the reset drew them a second time.
        Screens.clickText(activity, "Reiniciar");
        assertRedRoutes(map, routes);
        Screens.clickText(activity, "Borrar");
        assertRedRoutes(map, 0);
        Screens.clickText(activity, "Reiniciar");
        assertRedRoutes(map, routes);
        assertEquals(markers, map.getMarkers().size());
    }

    @Test
    public void mapTypeButtonsWaitForTheMap() {
        // Each screen is only created, not laid out, so none of them has been given its map.
        Activity[] screens = {
                Robolectric.buildActivity(Mapa1.class, Screens.launcherIntent("Mapa1")).create().get(),
                Robolectric.buildActivity(rutacsegura.class, Screens.launcherIntent("rutacsegura")).create().get(),
                Robolectric.buildActivity(rutacdelmonte.class, Screens.launcherIntent("rutacdelmonte")).create().get()};
        // The text is read from the first screen; all three use the same string resource.
        String notReady = screens[0].getString(R.string.map_not_ready);
        for (Activity screen : screens) {
            assertNull(mapOf(screen));
            // Mapa1's buttons are expected to show no toast before the map is ready, and the other
            // two screens the map_not_ready text.
            Screens.assertMapTypeButtonsWaitForTheMap(screen, screen instanceof Mapa1 ? null : notReady);
        }
    }

    @Test
    public void mapa1DrawsTheChestnutRoute() {
        Mapa1 activity = Screens.launch(Mapa1.class);
        GoogleMap map = mapOf(activity);
        assertRedRoutes(map, 1);
        Polyline route = map.getPolylines().get(0);
        // The chestnut route has 25 points, so index 24 is its last point, where the end marker
        // must sit.
        assertEquals(25, route.getPoints().size());
        assertEquals(2, map.getMarkers().size());
        Marker start = map.getMarkers().get(0);
        Marker end = map.getMarkers().get(1);
        assertEquals("Inicio de la ruta de los castaños", start.getTitle());
        assertEquals(route.getPoints().get(0), start.getPosition());
        assertEquals("Castaños", end.getTitle());
        assertEquals(route.getPoints().get(24), end.getPosition());
        assertEquals(R.drawable.iarbol, end.getIcon().getResourceId());
        assertEquals(15f, map.getCameraPosition().zoom, 0f);

        Screens.assertMapTypeButtons(activity, map);
    }

    @Test
    public void rutacseguraShowsItsRoutesPhotosAndDrags() {
        rutacsegura activity = Screens.launch(rutacsegura.class);
        GoogleMap map = mapOf(activity);
        // 7 polylines and 13 markers; assertResetRedrawsTheRoutes at the end expects the same
        // counts after the reset.
        assertRedRoutes(map, 7);
        assertEquals(13, map.getMarkers().size());
        assertWindow(activity, R.id.custom_info_window, "mFINALPICUTE", R.drawable.ppicute);
        View window = assertWindow(activity, R.id.custom_info_contents, "mFINALBAYONA", R.drawable.plagar1);
        assertEquals(Color.BLUE, colorOf(window.findViewById(R.id.snippet)));
        Screens.assertDragShowsEachStep(activity, map, ReflectionHelpers.getField(activity, "mFINALPICUTE"));
        Screens.assertGrantShowsLocation(activity, map);
        assertResetRedrawsTheRoutes(activity, 7, 13);
    }

    @Test
    public void rutacdelmonteShowsItsRoutesPhotosAndDrags() {
        rutacdelmonte activity = Screens.launch(rutacdelmonte.class);
        GoogleMap map = mapOf(activity);
        assertRedRoutes(map, 5);
        assertEquals(15, map.getMarkers().size());
        assertWindow(activity, R.id.custom_info_window, "mFINALGANCHA", R.drawable.plagarancha);
        // A snippet made of a single dot must be shown as empty text.
        View window = assertWindow(activity, R.id.custom_info_contents, "mFINALLMADRIGALA1", R.drawable.ptumbamb);
        assertEquals("the snippet \".\" is blank", "", ((TextView) window.findViewById(R.id.snippet)).getText().toString());
        window = assertWindow(activity, R.id.custom_info_window, "mROBLES", R.drawable.problespegados);
        assertEquals(Color.BLUE, colorOf(window.findViewById(R.id.snippet)));
        Screens.assertDragShowsEachStep(activity, map, ReflectionHelpers.getField(activity, "mROBLES"));
        Screens.assertGrantShowsLocation(activity, map);
        assertResetRedrawsTheRoutes(activity, 5, 15);
    }
}
