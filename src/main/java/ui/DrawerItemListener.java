/*
 * Carries only the MainActivity and declares no method besides its constructor.
 */
package ui;

import dev.renrino.elx.MainActivity;

/**
 * The drawer's item listener; app.ComponentHolder.h handles the item for this activity.
 */
public final class DrawerItemListener implements A0.h_2 {
    public final MainActivity activity;

    public DrawerItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
