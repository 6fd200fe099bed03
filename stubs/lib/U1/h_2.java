// Stand-in for Retrofit's callback type: a(call, response) or k(call, error).
package U1;

public interface h_2 {
    void a(e_2 call, Q_2 response);

    void k(e_2 call, Throwable error);
}
