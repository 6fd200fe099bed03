// Stand-in for Material's NavigationView: a panel with the app:headerLayout header above the
// app:menu items; a tapped item goes to app.ComponentHolder.h.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.ComponentHolder;
import app.LayoutListener;

public class NavigationView extends LinearLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    public final y0.q_2 i = new y0.q_2();
    public A0.h_2 j;
    public final int[] l = new int[2];
    public boolean o = true, p = true;
    public boolean drawTop, drawLeft, drawBottom, drawRight;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        i.b = new LinearLayout(context);
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(VERTICAL);
        i.a = menuView;
        addView(i.b);
        addView(menuView);
        int header = attrs.getAttributeResourceValue(RES_AUTO, "headerLayout", 0);
        if (header != 0) {
            LayoutInflater.from(context).inflate(header, i.b, true);
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        // Requires app:menu, since resource 0 fails to load; Material makes the menu optional.
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue(RES_AUTO, "menu", 0), menu);
        ComponentHolder callback = new ComponentHolder(16, this);
        for (int n = 0; n < menu.size(); n++) {
            MenuItem item = menu.getItem(n);
            // Plain TextView rows without icons or checked state, unlike Material's list.
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setPadding(48, 32, 48, 32);
            view.setOnClickListener(v -> callback.h(null, item));
            menuView.addView(view);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(0, this));
    }

    public void setNavigationItemSelectedListener(A0.h_2 listener) {
        this.j = listener;
    }

    public void setDrawTopInsetForeground(boolean draw) {
        // Only stored here; Material paints the inset foreground from this flag.
        drawTop = draw;
    }

    public void setDrawLeftInsetForeground(boolean draw) {
        drawLeft = draw;
    }

    public void setDrawBottomInsetForeground(boolean draw) {
        drawBottom = draw;
    }

    public void setDrawRightInsetForeground(boolean draw) {
        drawRight = draw;
    }
}
