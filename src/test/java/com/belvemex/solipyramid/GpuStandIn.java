/*
 * Builds a GL20 proxy whose single handler answers every call, so code that creates GL objects
 * runs without a driver.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stands in for the phone's OpenGL ES in the tests: it answers new ids and a compile and link
 * status of 1, and does nothing else, so batches, shaders and textures can be built without a GPU.
 */
final class GpuStandIn {
	/**
	 * Shared by all proxies and never reset, so ids keep rising across tests. A first
	 * glCreateShader gives 1 and a later glGenTexture gives 2.
	 */
	private static int sLastId;

	static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if ((name.equals("glGetShaderiv") && (Integer) args[1] == GL20.GL_COMPILE_STATUS)
							|| (name.equals("glGetProgramiv") && (Integer) args[1] == GL20.GL_LINK_STATUS))
						((IntBuffer) args[2]).put(0, 1);
					if (method.getReturnType() == int.class)
						return name.equals("glGetError") ? 0 : ++sLastId;
					if (method.getReturnType() == boolean.class)
						return false;
					// Info logs read as empty strings, and void or object-returning calls get
					// null.
					return method.getReturnType() == String.class ? "" : null;
				});
	}
}
