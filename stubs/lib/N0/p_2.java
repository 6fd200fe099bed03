// Stand-in for Gson's object constructor type.
package N0;

public interface p_2 {
    Object m();
}
