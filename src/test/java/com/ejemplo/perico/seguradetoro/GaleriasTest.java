/*
 * Checks each photo gallery screen on the JVM under Robolectric. The single test calls check once
 * per gallery. check opens the gallery through its launcher entry, presses the forward and back
 * buttons, and compares the drawable shown and the caption text with the expected values. Screens
 * provides the launching and the drawable lookup.
 */
package com.ejemplo.perico.seguradetoro;

import static com.ejemplo.perico.seguradetoro.Screens.drawableShown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaleriasTest {
    /**
     * Starts the gallery from its launcher entry and checks photo and caption at the start, one
     * step forward, and one step back from the start, which wraps to the last.
     */
    private static void check(Class<? extends Activity> gallery, int image, int text, int back, int forward,
            int photo0, String caption0, int photo1, String caption1, int lastPhoto, String lastCaption) {
        // The gallery's simple name is the message of every assertion, so a failure names the
        // gallery whose photo or caption differed.
        String name = gallery.getSimpleName();
        Activity activity = Screens.launch(gallery);
        // Looked up once and read again after each click, so the test expects the screen to change
        // the text of this same TextView rather than replace it.
        TextView caption = activity.findViewById(text);
        // drawableShown gives the drawable resource the ImageView was filled from, so the
        // comparison is between R.drawable ids and not between bitmaps.
        assertEquals(name, photo0, drawableShown(activity.findViewById(image)));
        assertEquals(name, caption0, caption.getText().toString());
        activity.findViewById(forward).performClick();
        assertEquals(name, photo1, drawableShown(activity.findViewById(image)));
        assertEquals(name, caption1, caption.getText().toString());
        // The forward click left the gallery on its second photo. The first back click returns it
        // to the first photo, and the second goes back past the start, so the expected values are
        // those of the last photo.
        activity.findViewById(back).performClick();
        activity.findViewById(back).performClick();
        assertEquals(name, lastPhoto, drawableShown(activity.findViewById(image)));
        assertEquals(name, lastCaption, caption.getText().toString());
    }

    @Test
    public void buttonsStepThroughEachGalleryAndWrap() {
        // Arguments run image, caption, back button, forward button. Here the expected second and
        // last photos are the same, so one step forward and one step back from the start must land
        // on the same photo and caption.
        check(alojamientos.class, R.id.imageView2, R.id.textView2, R.id.button24, R.id.button25,
                R.drawable.alojamientotorre, "Junto a la torre",
                R.drawable.ciudaddeverdeoliva, "En la entrada del pueblo",
                R.drawable.ciudaddeverdeoliva, "En la entrada del pueblo");
        check(alrededores.class, R.id.imageView1, R.id.textView1, R.id.button22, R.id.button23,
                R.drawable.piedrasdelportugues, "Segura desde las piedras del portugués",
                R.drawable.piedrasdelportugues2, "Junto a las piedras del portugués",
                R.drawable.cuevasancho, "Cueva de la Peña Sancho");
        // All three positions expect the same photo and caption, so forward, back and the
        // wrap-around must all show this one entry.
        check(bares.class, R.id.imageView3, R.id.textView3, R.id.button26, R.id.button27,
                R.drawable.tabernalalo, "Taberna de Anselmo",
                R.drawable.tabernalalo, "Taberna de Anselmo",
                R.drawable.tabernalalo, "Taberna de Anselmo");
        check(castanos.class, R.id.imageView4, R.id.textView4, R.id.button28, R.id.button29,
                R.drawable.castanos2, "Castaños",
                R.drawable.castanos3, "Castaños",
                R.drawable.castanos6, "Castaños");
        check(castillo.class, R.id.imageView5, R.id.textView5, R.id.button30, R.id.button31,
                R.drawable.castillo1, "Junto a esta parte del castillo existió un antiguo cementerio",
                R.drawable.castillo2, "Esta zona estaba situada en el interior del castillo",
                R.drawable.castillo4, "Los dos laterales del castillo que aún quedan");
        check(fuentes.class, R.id.imageView7, R.id.textView7, R.id.button34, R.id.button35,
                R.drawable.fuente1, "Fuente primera",
                R.drawable.fuente2, "Fuente segunda",
                R.drawable.fuente5, "El Chorrito");
        check(lagares.class, R.id.imageView8, R.id.textView8, R.id.button36, R.id.button37,
                R.drawable.lagar1, "Lagar de Bayona",
                R.drawable.lagar2, "Lagar del Fonatrrón",
                R.drawable.lagar5, "Lagar de la Molinera");
        check(miradores.class, R.id.imageView9, R.id.textView9, R.id.button38, R.id.button39,
                R.drawable.mirador1, "Mirador de la torre",
                R.drawable.mirador2, "Mirador de la Atalaya",
                R.drawable.mirador3, "Mirador de la cuesta");
        check(plaza.class, R.id.imageView10, R.id.textView10, R.id.button40, R.id.button41,
                R.drawable.toroa, "Toro en la plaza",
                R.drawable.guerrero, "Guerrero, es una copi",
                R.drawable.berracoautentico, "Berraco original, está en el museo de Cáceres");
        check(puentes.class, R.id.imageView11, R.id.textView11, R.id.button42, R.id.button43,
                R.drawable.puente, "Puente, en la carretera a Aldeanueva del Camino",
                R.drawable.puentebayona, "El puente en el camoino a Bayona se lo llevó la riada",
                R.drawable.puentesierra, "Puente sobre la garganta en la sierra");
        check(rincones.class, R.id.imageView12, R.id.textView12, R.id.button44, R.id.button45,
                R.drawable.rincon0, "Siempre bonita la casa de Rufino con sus flores todo el año",
                R.drawable.rincon1, "Rincón en la zona del castillo",
                R.drawable.rincon12, "Antiguo molino harinero");
    }
}
