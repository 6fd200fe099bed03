// Stand-in for AndroidX emoji2's EditText helper: holds the EditText it was made for.
package A;

import android.widget.EditText;

public final class j_2 {
    public final EditText a;

    public j_2(EditText editText) {
        this.a = editText;
    }
}
