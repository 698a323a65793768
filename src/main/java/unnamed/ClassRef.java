package unnamed;

/** Looks up the ClassRef class. */
public class ClassRef {
	public static Class loadSelf() {
		Class theClass = null;
		
		try {
			// When the class is not found, the stack trace is printed and null is returned.
			theClass = Class.forName("unnamed.ClassRef");
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return theClass;
	}
}
