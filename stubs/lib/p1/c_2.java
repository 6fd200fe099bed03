// Stand-in for Kotlin's parameter null check.
package p1;

public final class c_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            // Unlike Kotlin's check, the message names only the parameter, not the calling method.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
