/*
 * Branches are tested in order: the drawer and login kinds come first, and after that
 * V2RayController.state decides. While the state is anything but DISCONNECTED, including
 * CONNECTING, only kind 1 acts, by sending the stop command. When disconnected, kinds 1 and 2 both
 * ask for VPN permission if needed, or connect at once.
 */
package ui;

import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import dev.renrino.elx.LoginActivity;
import dev.renrino.elx.MainActivity;

import service.SharedState;

import v2ray.V2RayController;

/**
 * Kind 0 opens the drawer, 1 (power button) connects or disconnects, 2 (connect text) connects when
 * disconnected and 3 (drawer login button) opens the login screen.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.drawerLayout.openDrawer(activity.navigationView);
        } else if (kind == 3) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (V2RayController.state != V2RayController.State.DISCONNECTED) {
            if (kind == 1) {
                V2RayController.stop(activity);
            }
        } else {
            // An Intent means the user has yet to allow the VPN; ResultCallback gets the answer.
            Intent permission = VpnService.prepare(activity);
            if (permission != null) {
                // Requires a MainActivity to have set SharedState.launcher first.
                SharedState.launcher.a(permission);
            } else {
                V2RayController.start(activity);
            }
        }
    }
}
