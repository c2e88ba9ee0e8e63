/*
 * Subclasses supply openData and closeData. loadData opens the Uri once, keeps the result in data so
 * that cleanup can close it later, and reports either the opened value or a FileNotFoundException through the
 * callback.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Loads data from a local {@link Uri} through a {@link ContentResolver}.
 */
public abstract class BaseLocalUriFetcher<T> implements DataFetcher<T> {
  public final Uri uri;
  public final ContentResolver contentResolver;

  public T data;

  public BaseLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(Priority priority, DataCallback<? super T> callback) {
    T opened;
    try {
      // Stored in the field before the callback runs, so that cleanup can still close it later.
      opened = data = openData(uri, contentResolver);
    } catch (FileNotFoundException e) {
      // The stack trace is logged only when DEBUG is loggable for the LocalUriFetcher tag; the
      // failure reaches the callback in every case.
      if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
        Log.d("LocalUriFetcher", "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      return;
    }
    callback.onDataReady(opened);
  }

  /**
   * Closes only what loadData opened. data stays null if loadData never ran or openData threw, and
   * IOExceptions from closing are swallowed.
   */
  @Override
  public void cleanup() {
    if (data != null) {
      try {
        closeData(data);
      } catch (IOException ignored) {
        // Ignored.
      }
    }
  }

  /**
   * loadData opens the data synchronously before returning, so there is no pending work to stop.
   */
  @Override
  public void cancel() {
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Opens the data at the given {@link Uri} using the given {@link ContentResolver}.
   *
   * @param uri             the Uri to locate the data.
   * @param contentResolver the ContentResolver to access the data at the Uri.
   * @throws FileNotFoundException if the Uri cannot be opened.
   */
  public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

  /**
   * Closes the data opened by {@link #openData(Uri, ContentResolver)}.
   *
   * @param data the opened data to close.
   */
  public abstract void closeData(T data) throws IOException;
}
