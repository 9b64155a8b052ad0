/*
 * Drives TelaActivity under Robolectric by tapping buttons by id and reading which drawable
 * resource backs the R.id.relative view. The tests fix the expected behaviour: a fullscreen
 * window, a 43-image carousel w1 to w43 that wraps in both directions, the mostrado flag set by
 * the first tap, and an ok button that sets the shown image, scaled to the display, as the system
 * wallpaper.
 */
package legend.ofkorra.newnewapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaActivityTest {
    /**
     * JUnit makes a new instance for every test, so each test starts on w1 with no taps made.
     */
    private final TelaActivity activity = Robolectric.buildActivity(TelaActivity.class).setup().get();

    private int shown() {
        // getCreatedFromResId gives the resource id the background was loaded from, which the
        // tests compare with R.drawable ids.
        return shadowOf(activity.findViewById(R.id.relative).getBackground()).getCreatedFromResId();
    }

    private void tap(int button) {
        activity.findViewById(button).performClick();
    }

    @Test
    public void opensFullScreenOnW1() {
        assertEquals(R.drawable.w1, shown());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void nextStepsThroughAllAndWrapsTo1() {
        // The loop starts at 2 because the activity opens on w1. Ids are looked up by name, and
        // getIdentifier returns 0 for a missing wN, which fails the assertion.
        for (int i = 2; i <= 43; i++) {
            tap(R.id.next);
            assertEquals(activity.getResources().getIdentifier("w" + i, "drawable", activity.getPackageName()), shown());
        }
        tap(R.id.next);
        assertEquals(R.drawable.w1, shown());
    }

    @Test
    public void prevWrapsTo43AndNextBackTo1() {
        tap(R.id.prev);
        assertEquals(R.drawable.w43, shown());
        tap(R.id.next);
        assertEquals(R.drawable.w1, shown());
    }

    @Test
    public void interstitialShowsOnFirstTap() {
        assertFalse(activity.mostrado);
        tap(R.id.prev);
        assertTrue(activity.mostrado);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void okSetsShownImageScaledToDisplay() {
        // After one next tap w2 is shown, so the wallpaper must come from w2 and not from w1.
        tap(R.id.next);
        tap(R.id.ok);
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Display display = activity.getWindowManager().getDefaultDisplay();
        assertEquals(display.getWidth(), set.getWidth());
        assertEquals(display.getHeight(), set.getHeight());
        int w2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.w2).getPixel(0, 0);
        assertEquals(w2, set.getPixel(0, 0));
        assertEquals("Wallpaper changed!", ShadowToast.getTextOfLatestToast());
    }
}
