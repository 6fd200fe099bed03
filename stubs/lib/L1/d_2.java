// Stand-in for Kotlin's exceptions helper.
package L1;

public class d_2 {
    public static void e(Throwable first, Throwable other) {
        if (first != other) {
            first.addSuppressed(other);
        }
    }
}
