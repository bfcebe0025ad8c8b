// Stand-in for the B4A Reflection library: reads a field of its Target by reflection, and finds the BA of the
// running activity.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** The BA of the activity that runs under this process BA. */
	public BA GetActivityBA(BA ba) {
		return (ba.processBA == null ? ba : ba.processBA).activityBA;
	}
	public Object GetField(String name) throws Exception {
		return Target.getClass().getField(name).get(Target);
	}
}
