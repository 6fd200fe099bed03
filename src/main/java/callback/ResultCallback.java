/*
 * Receives the answer to the VPN permission request through BaseActivity's registry and connects
 * through V2RayController only on RESULT_OK. Any other result does nothing, so the connection
 * state stays as it was.
 */
package callback;

import android.app.Activity;
import android.content.Intent;

import dev.renrino.elx.MainActivity;

import v2ray.V2RayController;

/**
 * The VPN-permission answer: on OK the chosen server is connected; a refusal leaves it disconnected.
 */
public final class ResultCallback {
    public final MainActivity activity;

    public ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            V2RayController.start(activity);
        }
    }
}
