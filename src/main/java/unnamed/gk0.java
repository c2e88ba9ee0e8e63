/*
 * Factory of the Main dispatcher: b makes it from all factories found, a is the hint shown when that
 * fails.
 */
package unnamed;

import java.util.List;

public interface gk0 {
    fk0 b(List factories);

    String a();
}
