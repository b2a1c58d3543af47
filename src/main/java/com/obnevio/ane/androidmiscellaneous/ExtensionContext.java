/*
 * Bridges an Adobe AIR app to Android services. getFunctions gives AIR a map from call names to
 * FREFunction objects. Every function except getAccounts unpacks its arguments and calls back into
 * the public helpers here through the static Extension.context reference, not through the context
 * AIR passes it. The helpers read the device's ANDROID_ID and uptime, open a text share chooser,
 * show a toast, switch the window to immersive full-screen mode, report the real display size and
 * post a local notification. dispose clears Extension.context, so those functions rely on it
 * staying set until then.
 */
package com.obnevio.ane.androidmiscellaneous;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.distriqt.extension.util.Resources;
import com.obnevio.ane.androidmiscellaneous.functions.ActivateImmersiveModeFunction;
import com.obnevio.ane.androidmiscellaneous.functions.GetDeviceIdFunction;
import com.obnevio.ane.androidmiscellaneous.functions.GetElapsedTimeSinceBootFunction;
import com.obnevio.ane.androidmiscellaneous.functions.GetImmersiveScreenHeightFunction;
import com.obnevio.ane.androidmiscellaneous.functions.GetImmersiveScreenWidthFunction;
import com.obnevio.ane.androidmiscellaneous.functions.ShowNotificationFunction;
import com.obnevio.ane.androidmiscellaneous.functions.ShowShareFunction;
import com.obnevio.ane.androidmiscellaneous.functions.ShowToastFunction;
import com.zenrobex.androidane.commands.GetAccountsCommand;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {
    @Override
    public void dispose() {
        // Clears the shared static reference so the function objects no longer reach this context
        // once AIR disposes it; a later call through Extension.context would find null.
        Extension.context = null;
    }

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // A new map is built on each call, and its keys are the exact names AIR uses to look up
        // and call each function, so renaming a key breaks those calls.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put( "getDeviceId", new GetDeviceIdFunction() );
        functionMap.put( "getElapsedTimeSinceBoot", new GetElapsedTimeSinceBootFunction() );
        functionMap.put( "shareIt", new ShowShareFunction() );
        functionMap.put( "showToast", new ShowToastFunction() );
        functionMap.put("activateImmersiveMode", new ActivateImmersiveModeFunction());
        functionMap.put("getImmersiveScreenHeight", new GetImmersiveScreenHeightFunction());
        functionMap.put("getImmersiveScreenWidth", new GetImmersiveScreenWidthFunction());
        functionMap.put("showLocalNotification", new ShowNotificationFunction());
        // Unlike the entries above, this command takes the activity from the context argument AIR
        // passes in, not from Extension.context.
        functionMap.put("getAccounts", new GetAccountsCommand());

        return functionMap;
    }

    /**
     * returns Android device ID
     * @return device Android ID
     */
    public String getDeviceId() {
        // ANDROID_ID is read from the secure settings table through the activity's content
        // resolver. The activity is reached via Extension.context rather than this, so that
        // reference must be set.
        return Settings.Secure.getString(Extension.context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * returns the number of milliseconds that have passed since last boot event
     * @return number of milliseconds
     */
    public long getElapsedTimeSinceLastBoot() {
        // elapsedRealtime counts milliseconds since boot, including time spent in deep sleep, and
        // does not change when the wall clock is set.
        return SystemClock.elapsedRealtime();
    }

    /**
     * shows the "share via" window
     * @param subjectText
     * @param mainText
     */
    public void showShare_UI(String subjectText, String mainText){

        // ACTION_SEND with a text/plain type offers the subject and body to any app that accepts
        // plain text.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectText);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, mainText);
        // Wrapping the intent in createChooser shows the picker titled Share via every time,
        // instead of going straight to a default app the user picked before.
        Extension.context.getActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * show the toast
     * @param msg text of message
     * @param duration how long toast should be seen
     */
    public void makeToast( String msg, int duration ){
        // duration goes straight to Toast.makeText, which expects Toast.LENGTH_SHORT (0) or
        // Toast.LENGTH_LONG (1); the toast uses the application context rather than the activity.
        Toast.makeText(this.getActivity().getApplicationContext(), msg, duration ).show();
    }

    /**
     * Activate Immersive Mode
     * @param isSticky - select whether the mode should be Immersive or Immersive Sticky
     */
    @SuppressLint("InlinedApi")
    public void setFullScreen(final Boolean isSticky) {

        // Hide the status and nav bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Below API 16 this method does nothing. The flags are set on the window's decor view,
            // which spans the whole screen.
            final View decorView = getActivity().getWindow().getDecorView();

            // The three LAYOUT flags lay content out as if the bars were already hidden, so the
            // layout does not jump when the bars appear or vanish; HIDE_NAVIGATION and FULLSCREEN
            // are what actually hide them.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            // The immersive flags exist only from API 19. On API 16 to 18 the hidden navigation
            // bar returns on the first touch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // isSticky is a boxed Boolean that is unboxed here and again below, so it must not
                // be null.
                uiOptions |= isSticky ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
            }

            // Earlier listeners are removed first so that a call with isSticky false does not
            // leave the re-hiding listeners of a previous sticky call active.
            decorView.setOnFocusChangeListener(null);
            decorView.setOnSystemUiVisibilityChangeListener(null);

            decorView.setSystemUiVisibility(uiOptions);

            if (isSticky) {
                // Keep it hidden even if the user presses the status or nav bar.
                final int stickyUiOptions = uiOptions;
                // Both listeners re-apply the same flags through stickyUiOptions, a final copy of
                // uiOptions that the anonymous classes can capture. This also re-hides the bars on
                // API 16 to 18, where no immersive flag is set.
                decorView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // When the window gains focus, hide the system UI again.
                        if (hasFocus) {
                            decorView.setSystemUiVisibility(stickyUiOptions);
                        }
                    }
                });


                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
                {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility)
                    {
                        // Runs on every visibility change, so whenever the system shows the bars
                        // they are hidden again at once.
                        decorView.setSystemUiVisibility(stickyUiOptions);
                    }
                });
            }
        }
    }

    /**
     * returns the real height of the display, or -1 below API 17
     * @return number of pixels
     */
    @SuppressLint("NewApi")
    public int getImmersiveHeight() {
        // -1 is the result when the API level is below 17, where Display.getRealSize is not
        // available.
        int result = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            final View decorView = getActivity().getWindow().getDecorView();
            Point size = new Point();
            // getRealSize reports the full panel in its current orientation, including the area
            // under the status and navigation bars. For example, a 1080x1920 panel held in
            // portrait gives y = 1920 even while the bars are showing.
            decorView.getDisplay().getRealSize(size);
            result = size.y;
        }
        return result;
    }

    /**
     * returns the real width of the display, or -1 below API 17
     * @return number of pixels
     */
    @SuppressLint("NewApi")
    public int getImmersiveWidth() {
        // Same steps as getImmersiveHeight but returns x. The same 1080x1920 portrait panel gives
        // 1080, and in landscape it gives 1920.
        int result = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            final View decorView = getActivity().getWindow().getDecorView();
            Point size = new Point();
            decorView.getDisplay().getRealSize(size);
            result = size.x;
        }
        return result;
    }

    /**
     * Shows Android notification
     * @param title     Title of the notification
     * @param msg       Text of the notification
     * @param notificationID notification ID
     * @param isSoundOn true if notification should have sound, false otherwise
     */
    @SuppressLint("NewApi")
    public void makeNotification(String title, String msg, int notificationID, boolean isSoundOn) {
        // Below API 16 nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            Class<?> myActivityClass = null;
            try {
                // The activity the notification opens is looked up by name as package name plus
                // .AppEntry. For example, package org.sample.game looks for class
                // org.sample.game.AppEntry.
                myActivityClass = Class.forName(getActivity().getApplicationContext().getPackageName() + ".AppEntry");
            } catch (ClassNotFoundException e) {
                // no entry activity to open, so no notification
                return;
            }

            // The small icon is the drawable named icon in the app's own package.
            int smallIconId = Resources.getResourseIdByName(getActivity().getApplicationContext()
                    .getPackageName(), "drawable", "icon");

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity());
            mBuilder.setSmallIcon(smallIconId);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(msg);
            // Auto cancel removes the notification when the user taps it.
            mBuilder.setAutoCancel(true);
            if (isSoundOn) {
                // The system's default notification sound is attached, on the notification stream,
                // only when sound is requested.
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder.setSound(soundUri, AudioManager.STREAM_NOTIFICATION);
            }

            Intent resultIntent = new Intent(getActivity(), myActivityClass);

            // addParentStack puts the parent activities declared in the manifest for the entry
            // class ahead of the entry intent, so Back from the opened screen follows that parent
            // chain.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(getActivity());

            stackBuilder.addParentStack(myActivityClass);
            stackBuilder.addNextIntent(resultIntent);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
            // PendingIntent and update its extras rather than create another.
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            mBuilder.setContentIntent(resultPendingIntent);
            NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with an ID that is already showing replaces that notification; different IDs
            // appear as separate notifications.
            mNotificationManager.notify(notificationID, mBuilder.build());
        }
    }
}
