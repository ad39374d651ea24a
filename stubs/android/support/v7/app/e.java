package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's base activity, which no served package holds under this
 * name: a plain android.app.Activity and nothing more.
 */
public class e extends Activity {
}
