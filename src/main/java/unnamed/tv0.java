/*
 * A named option with its default value, as DownsampleStrategy.OPTION is made: f gives the option for
 * the key and default.
 */
package unnamed;

public final class tv0 {
    public final String key;
    public final Object defaultValue;

    private tv0(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static tv0 f(String key, Object defaultValue) {
        return new tv0(key, defaultValue);
    }
}
