// Stand-in for AppCompat's ViewTreeObserver helper.
package k;

import android.view.ViewTreeObserver;

public final class K_2 {
    public static void a(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
