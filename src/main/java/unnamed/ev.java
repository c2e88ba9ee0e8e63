/*
 * A duration unit; b gives its TimeUnit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public interface ev {
    TimeUnit b();
}
