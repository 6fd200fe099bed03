// Stand-in for AppCompat's View text helpers.
package k;

import android.view.View;

public final class L_2 {
    public static int a(View view) {
        return view.getTextAlignment();
    }

    public static int b(View view) {
        return view.getTextDirection();
    }
}
