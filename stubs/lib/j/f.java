// Stand-in for AppCompat's cascading menu popup: its entries and anchor.
package j;

import android.view.View;

import java.util.ArrayList;

public abstract class f {
    public final ArrayList i = new ArrayList();
    public View p;

    public abstract boolean b();

    public abstract void dismiss();
}
