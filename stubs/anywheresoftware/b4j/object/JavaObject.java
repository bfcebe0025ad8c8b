// Stand-in for the B4A JavaObject library: calls methods and reads fields of an object, or of a class after
// InitializeStatic, by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	private Class<?> staticClass;

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		staticClass = Class.forName(className);
		setObject(staticClass);
		return this;
	}
	private Class<?> type() {
		return staticClass != null ? staticClass : getObject().getClass();
	}
	private Object target() {
		return staticClass != null ? null : getObject();
	}
	public Object GetField(String name) throws Exception {
		return type().getField(name).get(target());
	}
	/** A text given for an enum parameter names the constant; numbers fill primitive parameters. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Method m = find(type(), name, args);
		if (m == null)
			throw new NoSuchMethodException(type().getName() + "." + name);
		Object[] values = args.clone();
		Class<?>[] params = m.getParameterTypes();
		for (int i = 0; i < values.length; i++)
			if (params[i].isEnum() && values[i] instanceof String)
				values[i] = Enum.valueOf((Class<Enum>) params[i], (String) values[i]);
		return m.invoke(target(), values);
	}
	/** The method is looked up in public types only, so that an object of a hidden class is reached through its public interfaces. */
	private static Method find(Class<?> type, String name, Object[] args) {
		if (Modifier.isPublic(type.getModifiers())) {
			for (Method m : type.getMethods())
				if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
					return m;
		}
		for (Class<?> i : type.getInterfaces()) {
			Method m = find(i, name, args);
			if (m != null)
				return m;
		}
		return type.getSuperclass() == null ? null : find(type.getSuperclass(), name, args);
	}
	private static boolean fits(Class<?>[] params, Object[] args) {
		if (params.length != args.length)
			return false;
		for (int i = 0; i < args.length; i++) {
			Class<?> p = params[i];
			Object a = args[i];
			boolean ok = a == null ? !p.isPrimitive()
					: p.isPrimitive() ? a instanceof Number || a instanceof Boolean || a instanceof Character
					: p.isInstance(a) || p.isEnum() && a instanceof String;
			if (!ok)
				return false;
		}
		return true;
	}
}
