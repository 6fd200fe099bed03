// Stand-in for AppCompat's standard menu popup: its popup window and anchor.
package j;

import android.view.View;

public abstract class D_2 {
    public k.Q_2 i;
    public View n;

    public abstract boolean b();

    public abstract void dismiss();
}
