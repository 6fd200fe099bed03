package dev.renrino.lib.v2ray.services;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Runs the V2Ray core with the device's traffic routed to it through a VPN interface. The Intent's
 * "COMMAND" is "START" with a "CONFIG" (b1.b), or "STOP".
 */
public class V2rayVPNService extends VpnService implements Y0.b {
    public X0.b c;
    public b1.b f_2;
    private ParcelFileDescriptor tun;
    private final StatusBroadcaster status = new StatusBroadcaster(this, 26);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "START".equals(intent.getStringExtra("COMMAND"))) {
            f_2 = (b1.b) intent.getSerializableExtra("CONFIG");
            c = new X0.b(this);
            c.start(f_2);
        } else if (c != null) {
            c.stop();
        }
        return START_NOT_STICKY;
    }

    @Override
    public boolean a(int socket) {
        return protect(socket);
    }

    @Override
    public void b() {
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
    public void c() {
        try {
            tun = new Builder().setSession(f_2.remark).setMtu(1500)
                    .addAddress(InetAddress.getByName("172.19.0.1"), 30)
                    .addRoute(InetAddress.getByName("0.0.0.0"), 0).establish();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        status.start(f_2);
    }
}
