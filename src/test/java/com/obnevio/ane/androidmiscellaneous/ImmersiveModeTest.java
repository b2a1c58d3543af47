/*
 * Checks activateImmersiveMode and the screen size functions against the activity's decor view.
 * Sticky mode must set the hide flags plus IMMERSIVE_STICKY and restore them when the bars
 * reappear. A later non-sticky call must set IMMERSIVE instead and leave nothing behind that
 * restores the bars. The size test fixes the device with qualifiers and expects its real size in
 * pixels.
 */
package com.obnevio.ane.androidmiscellaneous;

import static com.adobe.fre.FREObject.newObject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ImmersiveModeTest {
    /**
     * Flags that both modes set; each test adds IMMERSIVE_STICKY or IMMERSIVE on top.
     */
    private static final int BARS_HIDDEN = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    private AirHost host;
    private View decorView;

    @Before
    public void setUp() {
        host = new AirHost();
        decorView = host.activity.getWindow().getDecorView();
    }

    /** the bars come back, as after a swipe */
    private void showBars() {
        // Clears the flags and then notifies listeners, as after the user swipes the bars back; a
        // listener left by sticky mode re-applies the flags at this point.
        decorView.setSystemUiVisibility(0);
        decorView.dispatchSystemUiVisibilityChanged(0);
    }

    @Test
    public void stickyModeHidesTheBarsAgainWhenTheyComeBack() {
        host.call("activateImmersiveMode", newObject(true));
        assertEquals(BARS_HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decorView.getSystemUiVisibility());
        showBars();
        assertEquals(BARS_HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decorView.getSystemUiVisibility());
    }

    @Test
    public void nonStickyModeLeavesNoListenerOfAnEarlierStickyCall() {
        host.call("activateImmersiveMode", newObject(true));
        host.call("activateImmersiveMode", newObject(false));
        assertEquals(BARS_HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE, decorView.getSystemUiVisibility());
        // No focus change listener may remain from the earlier sticky call.
        assertNull(decorView.getOnFocusChangeListener());
        showBars();
        // Nothing re-hid the bars, so the flags stay at 0.
        assertEquals(0, decorView.getSystemUiVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeIsTheDisplaysRealSizeInPixels() {
        assertEquals(1280, host.call("getImmersiveScreenHeight").getAsInt());
        assertEquals(720, host.call("getImmersiveScreenWidth").getAsInt());
    }
}
