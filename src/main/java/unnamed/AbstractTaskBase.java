/*
 * Abstract type that joins superclass MainCoroutineDispatcher with interface Delay, adding nothing.
 */
package unnamed;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AbstractTaskBase extends MainCoroutineDispatcher implements Delay {
}
