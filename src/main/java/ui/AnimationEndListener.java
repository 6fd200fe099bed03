/*
 * Sets the power button's image from V2RayController.state once the spin ends; the start and
 * repeat callbacks do nothing. CONNECTING counts as not connected, so the button shows off until a
 * RUNNING broadcast has set the state to CONNECTED.
 */
package ui;

import android.view.animation.Animation;
import android.widget.ImageButton;

import dev.renrino.elx.MainActivity;
import dev.renrino.elx.R;

import v2ray.V2RayController;

/**
 * When the power button stops spinning it shows whether the connection is up.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final MainActivity activity;
    public final ImageButton button;

    public AnimationEndListener(MainActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        boolean connected = V2RayController.state == V2RayController.State.CONNECTED;
        button.setImageResource(connected ? R.drawable.pwr_btn_on : R.drawable.pwr_btn_off);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
