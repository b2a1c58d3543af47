// Stand-in for Adobe AIR's FREContext, which the AIR runtime provides and no registry serves.
// The runtime hands each context the activity it runs in; here the host does so through
// setActivity.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
    private Activity activity;

    public Activity getActivity() {
        // Null until setActivity is called; in AIR the runtime supplies the activity, and
        // FREContext there has no setActivity.
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
