/*
 * Throws a checked IOException with a String.format message from a method that declares no checked
 * exceptions.
 */
package unnamed;

import java.io.IOException;

public final class FormattedIoErrors {
  public static void throwFormatted(String format, Object[] args) {
    // Picking RuntimeException as T lets the compiler accept the call without a throws clause.
    // This method never returns normally.
    FormattedIoErrors.<RuntimeException>sneakyThrow(new IOException(String.format(format, args)));
  }

  // Throws the checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
    throw (T) error;
  }
}
