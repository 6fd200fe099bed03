/*
 * Reacts to each global layout pass in one of several ways chosen by kind, with value holding the
 * view or popup concerned. Kind 0 works out from a NavigationView's screen position which edge
 * inset foregrounds it should draw and adjusts its header padding. Kinds 1 and 2 act on popups
 * only while b() is true, dismissing them when their anchor view is missing or hidden. Kind 3
 * updates a spinner's popup text direction and alignment, then passes this listener and the
 * observer to K_2.a, and any other kind dismisses or refreshes a Q_2 popup.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.material.navigation.NavigationView;

import j.D_2;

import java.util.ArrayList;
import java.util.Iterator;

import k.K_2;
import k.L_2;
import k.Q_2;
import k.U_2;

import y0.q_2;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Selects the branch in onGlobalLayout; value must have the matching type.
     */
    public final int kind;
    public final Object value;

    public LayoutListener(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Runs on every layout pass, so each branch compares current positions instead of caching
     * them.
     */
    @Override
    public final void onGlobalLayout() {
        switch (this.kind) { case 0: {
        NavigationView navigationView = (NavigationView) this.value;
        // Reuses the view's own array l for the screen position, so no array is allocated per
        // pass.
        navigationView.getLocationOnScreen(navigationView.l);
        int[] location = navigationView.l;
        // The view is taken as at the top only when its screen y is exactly 0.
        boolean atTop = location[1] == 0;
        q_2 menuPresenter = navigationView.i;
        // Padding is touched only when the at-top flag changes, not on every pass.
        if (menuPresenter.x != atTop) {
            menuPresenter.x = atTop;
            // Top padding z applies only when the view is at the top and b has no children; e.g.
            // at the top with b empty the header gets z, otherwise 0.
            int topPadding = (menuPresenter.b.getChildCount() > 0 || !menuPresenter.x) ? 0 : menuPresenter.z;
            View headerView = menuPresenter.a;
            headerView.setPadding(0, topPadding, 0, headerView.getPaddingBottom());
        }
        // The top inset is drawn only if the view is at the top and o is set.
        navigationView.setDrawTopInsetForeground(atTop && navigationView.o);
        int left = location[0];
        // Left edge counts when x is 0 or the view sits fully off-screen to the left, e.g. width
        // 300 at x -300.
        navigationView.setDrawLeftInsetForeground(left == 0 || navigationView.getWidth() + left == 0);
        Context context = navigationView.getContext();
        Activity activity;
        // Walks the ContextWrapper chain to its Activity; a context that is not a wrapper ends the
        // walk with no activity, which skips the bottom and right checks.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Rect bounds;
            // API 30 and up read the current window bounds; older versions build a rect from the
            // display's real size with origin 0,0.
            if (sdkInt >= 30) {
                bounds = windowManager.getCurrentWindowMetrics().getBounds();
            } else {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                bounds = new Rect();
                bounds.right = point.x;
                bounds.bottom = point.y;
            }
            // At the bottom when the view ends at the display's bottom edge, e.g. display height
            // 2000 and a 500-high view at y 1500.
            boolean atBottom = bounds.height() - navigationView.getHeight() == location[1];
            // The navigation bar counts as visible only when its color alpha is not 0.
            boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(atBottom && navigationBarVisible && navigationView.p);
            // Right edge counts when x equals the display width (view off to the right) or the
            // view's right side meets the display's right edge.
            navigationView.setDrawRightInsetForeground(bounds.width() == location[0] || bounds.width() - navigationView.getWidth() == location[0]);
        }
        return;
    }
    case 1: {
        j.f menuPopup = (j.f) this.value;
        // Acts only when b() is true and the list's first entry has a.y false.
        if (menuPopup.b()) {
            ArrayList arrayList = menuPopup.i;
            if (arrayList.size() > 0 && !((j.e_2) arrayList.get(0)).a.y) {
                View view = menuPopup.p;
                // With the anchor p present and shown, j() is called on every entry; otherwise the
                // popup is dismissed.
                if (view != null && view.isShown()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((j.e_2) it.next()).a.j();
                    }
                } else {
                    menuPopup.dismiss();
                }
            }
        }
        return;
    }
    case 2: {
        D_2 popup = (D_2) this.value;
        // Acts only when b() is true and i.y is false; a missing or hidden anchor n dismisses the
        // popup, otherwise i.j() runs.
        if (popup.b() && !popup.i.y) {
            View view2 = popup.n;
            if (view2 == null || !view2.isShown()) {
                popup.dismiss();
            } else {
                popup.i.j();
            }
        }
        return;
    }
    case 3: {
        U_2 spinner = (U_2) this.value;
        // Direction and alignment are passed on only while the internal popup's b() is false.
        if (!spinner.getInternalPopup().b()) {
            int textDirection = L_2.b(spinner);
            int textAlignment = L_2.a(spinner);
            spinner.f.g(textDirection, textAlignment);
        }
        // The spinner's observer may be null, in which case K_2.a is skipped.
        ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
        if (viewTreeObserver != null) {
            K_2.a(viewTreeObserver, this);
        }
        return;
    }
    default: {
        Q_2 popup = (Q_2) this.value;
        View view3 = popup.H;
        // Dismisses when the anchor H is detached or has no visible area; getGlobalVisibleRect
        // also fills popup.F.
        if (!view3.isAttachedToWindow() || !view3.getGlobalVisibleRect(popup.F)) {
            popup.dismiss();
            return;
        } else {
            // s() runs before j() whenever the anchor is still visible.
            popup.s();
            popup.j();
            return;
        }
    }
}
    }
}
