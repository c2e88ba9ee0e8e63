/*
 * Contract for turning an l41 resource into one sized for the given output width and height.
 */
package unnamed;

import android.content.Context;

public interface ImageTransformation extends ef0 {
    public abstract l41 transform(final Context context, final l41 resource, final int outWidth, final int outHeight);
}
