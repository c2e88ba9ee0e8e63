/*
 * Abstract type that joins superclass fk0 with interface ur, adding nothing.
 */
package unnamed;

public abstract class AbstractTaskBase extends fk0 implements ur {
}
