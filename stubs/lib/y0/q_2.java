// Stand-in for Material's navigation menu presenter: x behind the status bar, b the header container,
// z the top padding, a the menu view.
package y0;

import android.view.View;
import android.widget.LinearLayout;

public final class q_2 {
    public boolean x;
    public LinearLayout b;
    public int z;
    public View a;
}
