package unnamed;

import java.util.Random;

public final class RandomUtil {    
	// Static Variables
	private static Random random = new Random();
    
	// Static Functions
	/*
	 * Returns a random number between range given. The range is inclusive of the
	 * minimum value range but exclusive of the maximum value range
	 * r1 - the inclusive minimum value
	 * r2 - the exclusive maximum value
	 * returns a number between r1 and r2-1 inclusive
	 */
	public static int randomInt(int r1, int r2) {
		// r2 must exceed r1, or nextInt throws. Example: randomInt(1, 10) yields 1 to 9.
		return r1 + random.nextInt(r2 - r1);
	}

	/*
	 * Advances the generator a time-dependent number of steps
	 * (current time in milliseconds modulo 1800) to make values less repetitive
	 */
	
	public static void consumeRandomSeed() {
		// Discards between 0 and 1799 draws, depending on the clock.
		long cycles = (System.currentTimeMillis()) % (1800);
		for (long i = 0; i < cycles; i++) {
			randomInt(0, 9);
		}
	}
}
