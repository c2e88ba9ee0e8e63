/*
 * Base of the object helpers.
 */
package unnamed;

public abstract class ObjectHelpersBase {
}
