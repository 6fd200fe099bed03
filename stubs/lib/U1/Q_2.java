// Stand-in for Retrofit's response: a the raw response, b the parsed body (null when not 2xx).
package U1;

public final class Q_2 {
    public final Raw a;
    public final Object b;

    public Q_2(Raw raw, Object body) {
        this.a = raw;
        this.b = body;
    }

    public static final class Raw {
        public final int code;
        // true for a 2xx status
        public final boolean o;

        public Raw(int code) {
            this.code = code;
            this.o = code >= 200 && code < 300;
        }
    }
}
