/*
 * Posts an ongoing notification and then re-posts itself on the main looper every 1000 ms. Each
 * run reads state and byte counters through a ComponentHolder of the service's kind and broadcasts
 * them to the app's own package. start must come first: it resets the uptime clock and begins the
 * loop. stop cancels both the loop and the notification, then sends one final broadcast so
 * receivers see the end state.
 */
package dev.renrino.lib.v2ray.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.ComponentHolder;

/**
 * A running service's notification, and its state, uptime and traffic broadcast about once a second
 * as "V2RAY_SERVICE_STATICS_INTENT".
 */
final class StatusBroadcaster implements Runnable {
    private final Service service;
    private final ComponentHolder status;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * uplink and downlink are running totals built from per-query deltas. They are never reset, so
     * a second start on the same object keeps adding to the earlier totals.
     */
    private long startedAt = SystemClock.elapsedRealtime(), uplink, downlink;

    StatusBroadcaster(Service service, int kind) {
        this.service = service;
        this.status = new ComponentHolder(kind, service);
    }

    void start(b1.V2rayConfig config) {
        startedAt = SystemClock.elapsedRealtime();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("v2ray", "VPN", NotificationManager.IMPORTANCE_LOW));
        manager.notify(1, new Notification.Builder(service, "v2ray").setSmallIcon(config.iconResId)
                .setContentTitle(config.remark).setOngoing(true).build());
        run();
    }

    // Sends the last state.
    void stop() {
        handler.removeCallbacks(this);
        service.getSystemService(NotificationManager.class).cancel(1);
        send();
    }

    @Override
    public void run() {
        send();
        handler.postDelayed(this, 1000);
    }

    // The core's counters give the bytes since the last query.
    private void send() {
        // A negative counter is clamped to 0 so the totals never shrink; a holder over a service
        // that never ran reports -1.
        long up = Math.max(0, status.getUplinkBytes());
        long down = Math.max(0, status.getDownlinkBytes());
        uplink += up;
        downlink += down;
        service.sendBroadcast(new Intent("V2RAY_SERVICE_STATICS_INTENT").setPackage(service.getPackageName())
                .putExtra("STATE", status.getState())
                .putExtra("DURATION", (SystemClock.elapsedRealtime() - startedAt) / 1000)
                .putExtra("UPLOAD_SPEED", up).putExtra("DOWNLOAD_SPEED", down)
                .putExtra("UPLOAD_TRAFFIC", uplink).putExtra("DOWNLOAD_TRAFFIC", downlink));
    }
}
