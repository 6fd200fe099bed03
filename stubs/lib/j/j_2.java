// Stand-in for AppCompat's menu callback type.
package j;

import android.view.MenuItem;

public interface j_2 {
    void g(l_2 menu);

    boolean h(l_2 menu, MenuItem item);
}
