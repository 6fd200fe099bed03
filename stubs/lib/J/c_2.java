// Stand-in for AndroidX core's ContentInfoCompat builder type.
package J;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void b(Bundle extras);

    void c(Uri linkUri);

    f i();

    void r(int flags);
}
