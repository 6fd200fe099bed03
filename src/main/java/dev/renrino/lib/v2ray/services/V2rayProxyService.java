/*
 * Each START Intent builds a new CoreExecutor over this service and runs the given config. The
 * executor reaches back through start, which opens the status notification and loop, and through
 * stop, which ends them and the service. Any other Intent, including a null one, stops the current
 * core if there is one.
 */
package dev.renrino.lib.v2ray.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs the V2Ray core as a local proxy, without a VPN. The Intent's "COMMAND" is "START" with a
 * "CONFIG" (b1.V2rayConfig), or "STOP".
 */
public class V2rayProxyService extends Service implements Y0.CoreService {
    public X0.CoreExecutor executor;
    public b1.V2rayConfig config;
    private final StatusBroadcaster status = new StatusBroadcaster(this, 27);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "START".equals(intent.getStringExtra("COMMAND"))) {
            config = (b1.V2rayConfig) intent.getSerializableExtra("CONFIG");
            executor = new X0.CoreExecutor(this);
            executor.start(config);
        } else if (executor != null) {
            executor.stop();
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service.
        return START_NOT_STICKY;
    }

    // Without a VPN no socket needs protecting.
    @Override
    public boolean protectSocket(int socket) {
        return true;
    }

    @Override
    public void stop() {
        status.stop();
        stopSelf();
    }

    @Override
    public void start() {
        status.start(config);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
