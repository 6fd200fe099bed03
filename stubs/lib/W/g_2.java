// Stand-in for AndroidX emoji2's TextView helper: holds the TextView it was made for.
package W;

import android.widget.TextView;

public final class g_2 {
    public final TextView a;

    public g_2(TextView textView) {
        this.a = textView;
    }
}
