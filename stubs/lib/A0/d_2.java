// Stand-in for AndroidX core's small Runnables, picked by kind: 5 shows the soft keyboard for the view.
package A0;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int kind, Object value) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public void run() {
        // Ignores the kind: every kind shows the keyboard, unlike the library's per-kind
        // runnables.
        View view = (View) this.b;
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
