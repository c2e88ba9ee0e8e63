/* Something that gives the device's OAID, or null. */
package unnamed;

import android.content.Context;

public interface OaidSupplier {
    String getOaid(Context context);
}
