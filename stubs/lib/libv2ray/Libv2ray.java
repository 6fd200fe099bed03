// Stand-in for the V2Ray core's factory.
package libv2ray;

public final class Libv2ray {
    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet supportSet) {
        return new V2RayPoint(supportSet);
    }
}
