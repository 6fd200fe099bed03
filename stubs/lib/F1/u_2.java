// Stand-in for OkHttp's connect plan: f() ready, b() connect TCP, c() connect TLS, d() the connection.
package F1;

public interface u_2 {
    boolean f();

    t_2 b();

    t_2 c();

    p_2 d();
}
