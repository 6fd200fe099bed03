/*
 * Maps each broadcast's STATE onto the controller's state. RUNNING means CONNECTED, and anything
 * else, including IDLE or a missing extra, means DISCONNECTED, so the first broadcast always
 * replaces CONNECTING.
 */
package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import v2ray.V2RayController;

/**
 * Keeps V2RayController.state from the services' broadcasts, so a new screen shows the connection.
 */
public final class TrafficReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean running = intent.getSerializableExtra("STATE") == b1.CoreState.RUNNING;
        V2RayController.state = running ? V2RayController.State.CONNECTED : V2RayController.State.DISCONNECTED;
    }
}
