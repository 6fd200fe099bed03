// Stand-in for AndroidX core's ContentInfoCompat content type.
package J;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    int d();

    ClipData f();

    int o();

    ContentInfo q();
}
