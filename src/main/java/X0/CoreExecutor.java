/*
 * Wraps either a V2Ray core point for a running service or, through the four-argument constructor,
 * a content Uri, clip description and link Uri, all in the same three untyped fields. In the
 * service form, start hands the config text to the core point and runs its loop, and stop ends
 * that loop. The service form always sets kind to 0 and begins in IDLE.
 */
package X0;

import android.content.ClipDescription;
import android.net.Uri;
import android.util.Log;

import app.ComponentHolder;

import libv2ray.Libv2ray;
import libv2ray.V2RayPoint;

/**
 * Runs the V2Ray core for a service. Built from a Uri it holds input content instead: state the
 * content Uri, service its description, point the link Uri.
 */
public final class CoreExecutor {
    public final int kind;
    public Object state, service, point;

    public CoreExecutor(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.state = contentUri;
        this.service = description;
        this.point = linkUri;
    }

    public CoreExecutor(Y0.CoreService service) {
        this.kind = 0;
        this.state = b1.CoreState.IDLE;
        this.service = service;
        this.point = Libv2ray.newV2RayPoint(new ComponentHolder(14, this));
    }

    // The core's setup call makes the state RUNNING and starts the service; a core that fails to
    // start stops the service.
    public void start(b1.V2rayConfig config) {
        V2RayPoint point = (V2RayPoint) this.point;
        point.setConfigureFileContent(config.config);
        try {
            // A failure from runLoop is logged and then stops the service, so the service does not
            // stay up around a core that never ran.
            point.runLoop();
        } catch (Exception e) {
            Log.e(CoreExecutor.class.getSimpleName(), "start failed", e);
            ((Y0.CoreService) service).stop();
        }
    }

    // The core's shutdown call stops the service.
    public void stop() {
        ((V2RayPoint) point).stopLoop();
    }
}
