package unnamed;

/** Looks up the CloseRequest class. */
public class CloseRequest {
	public static Class loadSelf() {
		Class theClass = null;
		
		try {
			// When the class is not found, the stack trace is printed and null is returned.
			theClass = Class.forName("unnamed.CloseRequest");
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return theClass;
	}
}
