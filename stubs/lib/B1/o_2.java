// Stand-in for OkHttp's headers: names and values alternately.
package B1;

public final class o_2 {
    public final String[] a;

    public o_2(String[] namesAndValues) {
        this.a = namesAndValues;
    }
}
