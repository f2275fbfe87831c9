/*
 * Checks that the splash screen locks itself to portrait and opens Mapa only after its delay, then
 * finishes. The test waits in real time: first to show that nothing has started yet, then polling
 * until Mapa's intent appears.
 */
package com.ejemplo.perico.seguradetoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashOpensMapaAfterItsDelayAndFinishes() throws InterruptedException {
        SplashActivity splash = Screens.launch(SplashActivity.class);
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());

        // 3 s is still short of the 4 s delay, so no activity may have been started yet.
        Thread.sleep(3000);
        assertNull("not before 4 s", shadow.peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        // Polls every 50 ms for at most 5 s more; peekNextStartedActivity leaves the intent in
        // place for the check below.
        long end = System.currentTimeMillis() + 5000;
        while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // The short extra wait lets the splash's finish, which runs after the start, take effect
        // before isFinishing is checked.
        Thread.sleep(100);
        assertEquals(Mapa.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
