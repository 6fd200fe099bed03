// Stand-in for Retrofit's converter type.
package U1;

public interface m_2 {
    Object n(Object value);
}
