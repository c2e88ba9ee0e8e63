/*
 * Contract for turning a resource into one sized for the given output width and height.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation extends Key {
    public abstract Resource transform(final Context context, final Resource resource, final int outWidth, final int outHeight);
}
