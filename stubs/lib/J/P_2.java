// Stand-in for AndroidX core's ViewCompat: its per-view map.
package J;

import java.util.WeakHashMap;

public final class P_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
