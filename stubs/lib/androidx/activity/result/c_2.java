// Stand-in for AndroidX's activity result launcher: starts the Intent for a result under its request code.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class c_2 {
    private final Activity activity;
    private final int requestCode;

    public c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a(Object input) {
        // Starts the activity directly under the fixed code; AndroidX's launcher goes through the
        // result registry instead.
        activity.startActivityForResult((Intent) input, requestCode);
    }
}
