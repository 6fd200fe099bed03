/*
 * A click only starts the given animation on the given button and changes no connection state;
 * what the button shows when the spin ends is up to the animation's listener.
 */
package ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

import dev.renrino.elx.MainActivity;

/**
 * Spins the power button.
 */
public final class ConnectClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageButton button;
    public final Animation animation;

    public ConnectClickListener(MainActivity activity, ImageButton button, Animation animation) {
        this.activity = activity;
        this.button = button;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        button.startAnimation(animation);
    }
}
