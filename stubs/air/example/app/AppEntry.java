// Stand-in for the AppEntry activity that the AIR runtime packages into every AIR app and runs
// in: a plain Activity.
package air.example.app;

import android.app.Activity;

public class AppEntry extends Activity {
}
