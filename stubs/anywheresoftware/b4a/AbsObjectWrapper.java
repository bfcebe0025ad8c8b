// Stand-in for the B4A runtime's AbsObjectWrapper: the base of every wrapper, holding the wrapped object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private Object object;

	public static Object ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object o) {
		wrapper.object = o;
		return wrapper;
	}
	@SuppressWarnings("unchecked")
	public T getObject() {
		return (T) object;
	}
	public void setObject(T o) {
		object = o;
	}
	public boolean IsInitialized() {
		return object != null;
	}
}
