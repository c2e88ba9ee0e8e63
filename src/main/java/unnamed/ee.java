/* Character sets. */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ee {
    public static final Charset b = StandardCharsets.UTF_8;
}
