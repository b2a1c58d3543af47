/*
 * Seeds the Android ID and two Google accounts before any call, then calls each function through
 * AirHost and reads its effect back from Robolectric shadows: the next started activity for
 * shareIt, the latest toast, the decor view's UI visibility flags before and after, and the
 * notification posted under id 7. It ends by disposing the context and the extension, so the last
 * line shows the static field cleared.
 */
package com.obnevio.ane.androidmiscellaneous;

import static com.adobe.fre.FREObject.newObject;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The example: does the AIR runtime's part, calls every function once as ActionScript would and
 * prints what each returned and what the device then shows. It asserts nothing, and its name
 * keeps it out of mvn test; run it with mvn test -Dtest=AirHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    @Test
    public void run() {
        AirHost host = new AirHost();
        // Seeded before getDeviceId, so the printed id is this fixed value.
        Settings.Secure.putString(host.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(AccountManager.get(host.activity)).addAccount(new Account("ann@gmail.com", "com.google"));
        shadowOf(AccountManager.get(host.activity)).addAccount(new Account("bob@gmail.com", "com.google"));
        // Lists the keys AirHost can call, as read from the context's function map.
        System.out.println("functions: " + host.functions.keySet());

        System.out.println("getDeviceId -> " + host.call("getDeviceId").getAsString());
        // Milliseconds since boot as a double; ExtensionTest relies on it rising by 5000 when the
        // clock moves 5 seconds.
        System.out.println("getElapsedTimeSinceBoot -> " + host.call("getElapsedTimeSinceBoot").getAsDouble());

        host.call("shareIt", newObject("Score"), newObject("I made 42"));
        // shareIt starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent carrying the
        // subject and the text.
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        System.out.println("shareIt -> chooser \"" + chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)
                + "\", subject \"" + send.getStringExtra(Intent.EXTRA_SUBJECT)
                + "\", text \"" + send.getStringExtra(Intent.EXTRA_TEXT) + "\"");

        host.call("showToast", newObject("Saved"), newObject(Toast.LENGTH_SHORT));
        System.out.println("showToast -> toast \"" + ShadowToast.getTextOfLatestToast() + "\"");

        // Read before the call so the output shows what activateImmersiveMode changed, in hex;
        // true selects the sticky mode.
        int flags = host.activity.getWindow().getDecorView().getSystemUiVisibility();
        host.call("activateImmersiveMode", newObject(true));
        System.out.println("activateImmersiveMode -> decor view flags 0x" + Integer.toHexString(flags)
                + " became 0x" + Integer.toHexString(host.activity.getWindow().getDecorView().getSystemUiVisibility()));

        System.out.println("getImmersiveScreenWidth -> " + host.call("getImmersiveScreenWidth").getAsInt());
        System.out.println("getImmersiveScreenHeight -> " + host.call("getImmersiveScreenHeight").getAsInt());

        // Arguments are title, text, id and sound; id 7 is also the key used to fetch the posted
        // notification on the next line.
        host.call("showLocalNotification", newObject("Lives"), newObject("Your lives are full"), newObject(7), newObject(true));
        Notification notification = shadowOf((NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        System.out.println("showLocalNotification -> notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + "\": \"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");

        System.out.println("getAccounts -> " + host.call("getAccounts").getAsString());

        // After both dispose calls Extension.context is null, so the last line prints null.
        host.context.dispose();
        host.extension.dispose();
        System.out.println("disposed: Extension.context is " + Extension.context);
    }
}
