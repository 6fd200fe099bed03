// Stand-in for OkHttp's exchange finder type.
package F1;

public interface h_2 {
    r_2 l();

    p_2 p();
}
