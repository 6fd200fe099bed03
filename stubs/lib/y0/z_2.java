// Stand-in for Material's window helper constants.
package y0;

public final class z_2 {
    public static int d;
}
