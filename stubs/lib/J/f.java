// Stand-in for AndroidX core's ContentInfoCompat: wraps its content.
package J;

public final class f {
    public final e_2 a;

    public f(e_2 content) {
        this.a = content;
    }
}
