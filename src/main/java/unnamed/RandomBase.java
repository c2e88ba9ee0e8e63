/*
 * Source of random integers below a bound.
 */
package unnamed;

public abstract class RandomBase {
    public abstract int nextInt(int bound);
}
