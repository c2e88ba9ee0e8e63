/* Stand-in for Flutter's FlutterEngine: holds the messenger the app's channels live on. */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final BinaryMessenger messenger = new BinaryMessenger();

    public FlutterEngine(Context context) {
    }

    public BinaryMessenger getDartExecutor() {
        return messenger;
    }
}
