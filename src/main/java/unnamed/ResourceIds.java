/*
 * Exposes a default resource id, set when the class loads to an app mipmap icon.
 */
package unnamed;

public abstract class ResourceIds {
    public static int DEFAULT_RES_ID;
    static {
        DEFAULT_RES_ID = R.mipmap.ayt_icon;
    }
}
