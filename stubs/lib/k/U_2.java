// Stand-in for AppCompat's spinner: its popup, b() showing and g(textDirection, textAlignment) show.
package k;

import android.content.Context;
import android.widget.Spinner;

public abstract class U_2 extends Spinner {
    public Popup f;

    public U_2(Context context) {
        super(context);
    }

    public Popup getInternalPopup() {
        return f;
    }

    public interface Popup {
        boolean b();

        void g(int textDirection, int textAlignment);
    }
}
