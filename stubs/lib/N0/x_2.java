// Stand-in for Gson's unsafe allocator: makes an instance without running a constructor.
package N0;

import java.lang.reflect.Field;

public final class x_2 {
    public static final x_2 a = new x_2();

    public Object a(Class cls) throws Exception {
        // Only tries sun.misc.Unsafe, with none of Gson's fallbacks.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), cls);
    }
}
