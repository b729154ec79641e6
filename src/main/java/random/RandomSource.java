package random;

import java.util.Random;

/**
 * Source of random numbers backed by a platform generator.
 */
public abstract class RandomSource {
    /** The platform generator the numbers come from. */
    public abstract Random getRandom();
}
