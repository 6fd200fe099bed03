// Stand-in for AppCompat's list popup window: y modal, H anchor, F visible rect, s() measure, j() show.
package k;

import android.graphics.Rect;
import android.view.View;

public abstract class Q_2 {
    public boolean y;
    public View H;
    public final Rect F = new Rect();

    public abstract void s();

    public abstract void j();

    public abstract void dismiss();
}
