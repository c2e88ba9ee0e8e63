/* A regular expression; a tells whether the whole text matches. */
package unnamed;

import java.util.regex.Pattern;

public final class p31 {
    private final Pattern pattern;

    public p31(String regex) {
        pattern = Pattern.compile(regex);
    }

    public boolean a(CharSequence text) {
        return pattern.matcher(text).matches();
    }
}
