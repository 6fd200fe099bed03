// Stand-in for OkHttp's connection type, as a connect plan hands it over.
package F1;

public class p_2 {
}
