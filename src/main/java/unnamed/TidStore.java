/*
 * Keeps the key/value pairs of tid entries in the app's SharedPreferences, one store per
 * application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Single shared store over the private "tid" preferences file; getInstance is the only way to
 * obtain it.
 */
public final class TidStore {
    private static TidStore instance;

    private final Context context;
    private final SharedPreferences preferences;

    private TidStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("tid", Context.MODE_PRIVATE);
    }

    public static synchronized TidStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compared by identity, so passing a different application context rebuilds the store
        // instead of reusing preferences bound to the old one.
        if (instance == null || instance.context != app) {
            instance = new TidStore(app);
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so put returns
        // without blocking.
        preferences.edit().putString(key, value).apply();
    }
}
