/*
 * Casts to MediaParser.InputReader; any object of another type causes a ClassCastException.
 */
package unnamed;

import android.media.MediaParser;

public abstract class MediaParserInput {
    public static MediaParser.InputReader asInputReader(Object object) {
        return (MediaParser.InputReader) object;
    }
}
