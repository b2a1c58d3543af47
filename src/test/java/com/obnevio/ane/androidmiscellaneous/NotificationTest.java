/*
 * Calls showLocalNotification through AirHost and reads the posted notification back from the
 * shadow NotificationManager by its id. It checks the title and text, the app's R.drawable.icon as
 * small icon, auto cancel, and the default notification sound or none. It also checks a content
 * intent whose last intent opens AppEntry, and that posting twice under one id keeps a single
 * notification holding the second text.
 */
package com.obnevio.ane.androidmiscellaneous;

import static com.adobe.fre.FREObject.newObject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.example.app.AppEntry;
import air.example.app.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private AirHost host;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        host = new AirHost();
        notifications = shadowOf((NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Arguments go in the order title, text, id, sound; the same id is the key the posted
     * notification is fetched by.
     */
    private Notification show(String title, String text, int id, boolean sound) {
        host.call("showLocalNotification", newObject(title), newObject(text), newObject(id), newObject(sound));
        return notifications.getNotification(id);
    }

    @Test
    public void postsANotificationThatOpensAppEntry() {
        Notification notification = show("Lives", "Your lives are full", 7, true);
        assertEquals("Lives", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your lives are full", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Sound on must give the platform's default notification sound URI.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        // The pending intent can hold a stack of intents; only the last, the one that opens, must
        // name AppEntry.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(AppEntry.class.getName(), stack[stack.length - 1].getComponent().getClassName());
    }

    @Test
    public void soundOffGivesNoSound() {
        assertNull(show("Lives", "Your lives are full", 7, false).sound);
    }

    @Test
    public void aSecondCallWithTheSameIdReplacesTheFirst() {
        show("Lives", "One life left", 7, false);
        show("Lives", "Your lives are full", 7, false);
        // size counts the posted notifications, so 1 shows the second call replaced the first
        // rather than adding one.
        assertEquals(1, notifications.size());
        assertEquals("Your lives are full", notifications.getNotification(7).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
