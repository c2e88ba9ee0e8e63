/*
 * The app's start: registers the phone login, WeChat login and attribution channels on the Flutter
 * engine's messenger, and ends both logins when the activity goes.
 */
package unnamed;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public class MainActivity extends FlutterActivity {
    private PhoneAuthPlugin phoneAuth;
    private WeChatAuthHandler weChatAuth;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        phoneAuth = new PhoneAuthPlugin(this, messenger);
        weChatAuth = new WeChatAuthHandler(this, messenger);
        OaidAttribution.INSTANCE.registerChannel(getApplication(), messenger);
    }

    @Override
    protected void onDestroy() {
        if (phoneAuth != null) {
            phoneAuth.cancel();
        }
        if (weChatAuth != null) {
            weChatAuth.cancelAuth();
        }
        super.onDestroy();
    }
}
