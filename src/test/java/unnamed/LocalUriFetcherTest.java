/*
 * Checks BaseLocalUriFetcher's load-and-cleanup cycle, using a subclass that opens a file Uri
 * through Robolectric's ContentResolver. loadData opens the data, keeps it in the data field, and
 * reports it or the failure to the callback. cleanup then closes whatever was opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalUriFetcherTest {
    /**
     * Holds every callback result in order, either the opened data or the exception.
     */
    private final List<Object> results = new ArrayList<>();
    private final DataFetcher.DataCallback<Object> callback = new DataFetcher.DataCallback<>() {
        @Override public void onDataReady(Object data) {
            results.add(data);
        }

        @Override public void onLoadFailed(Exception e) {
            results.add(e);
        }
    };

    private static BaseLocalUriFetcher<InputStream> fetcher(File file) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The subclass hooks work as follows: openData opens the Uri through the given resolver,
        // closeData closes the stream, and getDataClass names InputStream.
        return new BaseLocalUriFetcher<InputStream>(resolver, Uri.fromFile(file)) {
            @Override public InputStream openData(Uri uri, ContentResolver r) throws FileNotFoundException {
                return r.openInputStream(uri);
            }

            @Override public void closeData(InputStream data) throws IOException {
                data.close();
            }

            @Override public Class<InputStream> getDataClass() {
                return InputStream.class;
            }
        };
    }

    @Test
    public void opensReportsAndCloses() throws Exception {
        File file = File.createTempFile("local", ".txt");
        Files.writeString(file.toPath(), "hello");
        BaseLocalUriFetcher<InputStream> fetcher = fetcher(file);
        fetcher.loadData(null, callback);
        InputStream in = (InputStream) results.get(0);
        // The stream given to the callback is the same object kept in data, which is what cleanup
        // later closes.
        assertSame(in, fetcher.data);
        assertEquals('h', in.read());
        fetcher.cleanup();
        // After cleanup the stream is closed, so a further read throws IOException.
        assertThrows(IOException.class, in::read);
    }

    @Test
    public void missingFileGoesToCallback() {
        BaseLocalUriFetcher<InputStream> fetcher = fetcher(new File("/no/such/file"));
        // A missing file makes openData throw FileNotFoundException. loadData passes it to
        // onLoadFailed instead of throwing, data stays null, and cleanup with nothing open must
        // still return normally.
        fetcher.loadData(null, callback);
        assertTrue(results.get(0) instanceof FileNotFoundException);
        assertNull(fetcher.data);
        fetcher.cleanup();
    }
}
