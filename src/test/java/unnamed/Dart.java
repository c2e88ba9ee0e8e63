package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the Dart side: starts MainActivity, sends channel calls and records every answer. */
final class Dart implements MethodChannel.Result {
    final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
    final List<String> answers = new ArrayList<>();

    /** Sends method on channel "qumi_theater/" + channel with the arguments given as key, value, ... */
    Dart send(String channel, String method, Object... args) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            map.put((String) args[i], args[i + 1]);
        }
        app.get().getFlutterEngine().getDartExecutor().send("qumi_theater/" + channel, new MethodCall(method, map), this);
        return this;
    }

    /** Runs the main looper's due tasks and the id lookup threads they start until all is done; the last answer. */
    String await() throws InterruptedException {
        boolean waited = true;
        while (waited || !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).idle();
            waited = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("qumi-oaid")) {
                    thread.join();
                    waited = true;
                }
            }
        }
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    @Override
    public void success(Object result) {
        answers.add("ok " + result);
    }

    @Override
    public void error(String code, String message, Object details) {
        answers.add(code + " " + message);
    }

    @Override
    public void notImplemented() {
        answers.add("notImplemented");
    }
}
