// Stand-in for AndroidX core's accessibility view command type.
package K;

import android.view.View;

public interface w_2 {
    boolean j(View view);
}
