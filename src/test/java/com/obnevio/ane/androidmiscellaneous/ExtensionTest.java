/*
 * Drives the context's functions through AirHost and checks their effects with Robolectric
 * shadows: the Android ID setting, the system clock, the started chooser intent and the latest
 * toast. It also pins two failure rules: a call missing an argument only logs and returns null
 * with no side effect, and after the context's dispose a function reading Extension.context throws
 * NullPointerException out of call.
 */
package com.obnevio.ane.androidmiscellaneous;

import static com.adobe.fre.FREObject.newObject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
    private AirHost host;

    @Before
    public void setUp() {
        host = new AirHost();
    }

    @Test
    public void getDeviceIdReturnsTheAndroidId() {
        Settings.Secure.putString(host.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", host.call("getDeviceId").getAsString());
    }

    @Test
    public void getElapsedTimeSinceBootFollowsTheClock() {
        double before = host.call("getElapsedTimeSinceBoot").getAsDouble();
        // The shadow clock moves exactly 5 seconds, so the second reading must be exactly 5000
        // greater with zero tolerance, since the value is in milliseconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(before + 5000, host.call("getElapsedTimeSinceBoot").getAsDouble(), 0);
    }

    @Test
    public void shareItStartsAChooserForTheSubjectAndText() {
        host.call("shareIt", newObject("Score"), newObject("I made 42"));
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title is fixed as "Share via" and is not taken from the arguments.
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Score", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I made 42", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showToastShowsTheTextForTheDuration() {
        host.call("showToast", newObject("Saved"), newObject(Toast.LENGTH_LONG));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void callsMissingTheirArgumentsAreOnlyLogged() {
        // Each call gets only the first of its two arguments, so reading the second fails and
        // nothing is shown or started.
        assertNull(host.call("showToast", newObject("Saved")));
        assertNull(host.call("shareIt", newObject("Score")));
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(host.activity).getNextStartedActivity());
    }

    @Test
    public void functionsFailOnceTheContextIsDisposed() {
        // Only the context is disposed, not the extension, yet Extension.context must already be
        // null.
        host.context.dispose();
        assertNull(Extension.context);
        assertThrows(NullPointerException.class, () -> host.call("getDeviceId"));
    }
}
