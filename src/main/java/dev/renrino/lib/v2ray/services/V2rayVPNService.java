package dev.renrino.lib.v2ray.services;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Runs the V2Ray core with the device's traffic routed to it through a VPN interface. The Intent's
 * "COMMAND" is "START" with a "CONFIG" (b1.V2rayConfig), or "STOP".
 */
public class V2rayVPNService extends VpnService implements Y0.CoreService {
    public X0.CoreExecutor executor;
    public b1.V2rayConfig config;
    /**
     * Non-null only between start and stop; stop sets it to null even when closing fails.
     */
    private ParcelFileDescriptor tun;
    private final StatusBroadcaster status = new StatusBroadcaster(this, 26);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "START".equals(intent.getStringExtra("COMMAND"))) {
            config = (b1.V2rayConfig) intent.getSerializableExtra("CONFIG");
            executor = new X0.CoreExecutor(this);
            executor.start(config);
        } else if (executor != null) {
            executor.stop();
        }
        return START_NOT_STICKY;
    }

    @Override
    public boolean protectSocket(int socket) {
        return protect(socket);
    }

    @Override
    public void stop() {
        status.stop();
        try {
            if (tun != null) {
                tun.close();
            }
        } catch (IOException e) {
            Log.e(V2rayVPNService.class.getSimpleName(), "close failed", e);
        }
        tun = null;
        stopSelf();
    }

    @Override
    public void start() {
        try {
            tun = new Builder().setSession(config.remark).setMtu(1500)
                    .addAddress(InetAddress.getByName("172.19.0.1"), 30)
                    .addRoute(InetAddress.getByName("0.0.0.0"), 0).establish();
        } catch (IOException e) {
            // An IOException from building the interface becomes an unchecked exception, which
            // leaves start before the status loop runs.
            throw new IllegalStateException(e);
        }
        status.start(config);
    }
}
