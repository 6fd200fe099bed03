/*
 * Refreshes the main screen's texts and power-button image from a single status broadcast. Missing
 * numeric extras read as 0, and any STATE other than RUNNING shows DISCONNECTED.
 */
package ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dev.renrino.elx.MainActivity;
import dev.renrino.elx.R;

/**
 * Shows a service's broadcast on the main screen: status, speed, traffic and uptime.
 */
public final class StatsReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public StatsReceiver(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = intent.getSerializableExtra("STATE") == b1.CoreState.RUNNING;
        activity.statusText.setText(connected ? "CONNECTED" : "DISCONNECTED");
        activity.connectButton.setImageResource(connected ? R.drawable.pwr_btn_on : R.drawable.pwr_btn_off);
        activity.speedText.setText("↑ " + intent.getLongExtra("UPLOAD_SPEED", 0) + " B/s  ↓ " + intent.getLongExtra("DOWNLOAD_SPEED", 0) + " B/s");
        activity.trafficText.setText("↑ " + intent.getLongExtra("UPLOAD_TRAFFIC", 0) + " B  ↓ " + intent.getLongExtra("DOWNLOAD_TRAFFIC", 0) + " B");
        long seconds = intent.getLongExtra("DURATION", 0);
        // Splits seconds into hours, minutes and seconds: 3725 gives 3725/3600 = 1, 3725/60 % 60 =
        // 2 and 3725 % 60 = 5, shown as 01:02:05; hours past 99 simply widen the field.
        activity.uptimeText.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
