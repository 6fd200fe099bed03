// Stand-in for AndroidX core's window insets controller wrapper: the view or the controller it drives.
package J;

import android.view.View;
import android.view.WindowInsetsController;

public final class u_2 {
    public final int a;
    public final Object b;
    public View c;
    public WindowInsetsController d;

    public u_2(int kind, Object value) {
        this.a = kind;
        this.b = value;
    }
}
