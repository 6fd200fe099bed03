// Stand-in for AndroidX DrawerLayout: a FrameLayout whose children with a left or right
// layout_gravity are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    // 0 unlocked, 1 locked closed, 2 locked open
    public int lockMode;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int n = 0; n < getChildCount(); n++) {
            if (l(getChildAt(n))) {
                // Hidden with GONE here; AndroidX instead slides closed drawers off screen.
                getChildAt(n).setVisibility(GONE);
            }
        }
    }

    public static boolean l(View view) {
        int gravity = ((LayoutParams) view.getLayoutParams()).gravity & 7;
        return gravity == 3 || gravity == 5;
    }

    public int g(View drawer) {
        // Ignores which drawer is asked about; AndroidX keeps a lock mode per edge.
        return lockMode;
    }

    public void b(View drawer, boolean animate) {
        drawer.setVisibility(GONE);
    }

    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
    }
}
