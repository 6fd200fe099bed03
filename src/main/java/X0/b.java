package X0;

import android.content.ClipDescription;
import android.net.Uri;
import android.util.Log;

import app.ComponentHolder;

import libv2ray.Libv2ray;
import libv2ray.V2RayPoint;

/**
 * Runs the V2Ray core for a service: b the state, c the service, d the core. Built from a Uri it
 * holds input content instead: b the content Uri, c its description, d the link Uri.
 */
public final class b {
    public final int a;
    public Object b, c, d;

    public b(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.a = kind;
        this.b = contentUri;
        this.c = description;
        this.d = linkUri;
    }

    public b(Y0.b service) {
        this.a = 0;
        this.b = b1.c_2.IDLE;
        this.c = service;
        this.d = Libv2ray.newV2RayPoint(new ComponentHolder(14, this));
    }

    // The core's setup call makes the state RUNNING and starts the service; a core that fails to
    // start stops the service.
    public void start(b1.b config) {
        V2RayPoint point = (V2RayPoint) d;
        point.setConfigureFileContent(config.config);
        try {
            point.runLoop();
        } catch (Exception e) {
            Log.e(b.class.getSimpleName(), "start failed", e);
            ((Y0.b) c).b();
        }
    }

    // The core's shutdown call stops the service.
    public void stop() {
        ((V2RayPoint) d).stopLoop();
    }
}
