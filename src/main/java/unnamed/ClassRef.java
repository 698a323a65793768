package unnamed;

/** Looks up the class named h. */
public class h {
	public static Class loadSelf() {
		Class theClass = null;
		
		try {
			// When no class named h is found, the stack trace is printed and null is returned.
			theClass = Class.forName("h");
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return theClass;
	}
}
