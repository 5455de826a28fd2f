// Stand-in for androidx AppCompatActivity (no registry here serves the AAR's classes): the
// platform Activity with its own action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    /**
     * Returns the platform ActionBar, unlike AndroidX, whose getSupportActionBar returns its own
     * support ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
