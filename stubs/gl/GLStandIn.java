package gl;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Stand-in for the device's OpenGL ES 1.x driver, which the host here does not have. It accepts
 * every GL10/GL11 call and draws nothing; glGenTextures hands out fresh texture names and
 * glGetError reports no error. The start command gives it to the game in place of the GL surface.
 */
public final class GLStandIn {
    private GLStandIn() {
    }

    public static GL10 create() {
        final int[] nextName = {1};
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
                new Class<?>[] {GL10.class, GL11.class}, (proxy, method, args) -> {
                    if (method.getName().equals("glGenTextures")) {
                        int n = (Integer) args[0];
                        if (args[1] instanceof int[]) {
                            int[] names = (int[]) args[1];
                            for (int i = 0; i < n; i++) names[(Integer) args[2] + i] = nextName[0]++;
                        } else {
                            for (int i = 0; i < n; i++) ((IntBuffer) args[1]).put(nextName[0]++);
                        }
                        return null;
                    }
                    switch (method.getName()) {
                        case "toString": return "GLStandIn";
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                    }
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == float.class) return 0f;
                    if (r == long.class) return 0L;
                    return null;
                });
    }
}
