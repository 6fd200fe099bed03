package dev.renrino.lib.v2ray.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs the V2Ray core as a local proxy, without a VPN. The Intent's "COMMAND" is "START" with a
 * "CONFIG" (b1.b), or "STOP".
 */
public class V2rayProxyService extends Service implements Y0.b {
    public X0.b a;
    public b1.b d;
    private final StatusBroadcaster status = new StatusBroadcaster(this, 27);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "START".equals(intent.getStringExtra("COMMAND"))) {
            d = (b1.b) intent.getSerializableExtra("CONFIG");
            a = new X0.b(this);
            a.start(d);
        } else if (a != null) {
            a.stop();
        }
        return START_NOT_STICKY;
    }

    // Without a VPN no socket needs protecting.
    @Override
    public boolean a(int socket) {
        return true;
    }

    @Override
    public void b() {
        status.stop();
        stopSelf();
    }

    @Override
    public void c() {
        status.start(d);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
