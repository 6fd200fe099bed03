// Stand-in for the V2Ray core's callback type: what the core asks of the service that runs it.
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String message);

    long prepare();

    boolean protect(long socket);

    long setup(String config);

    long shutdown();
}
