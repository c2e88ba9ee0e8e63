/* WeChat answers here: the SendAuth.Resp it receives goes to WeChatAuthHandler.RESULTS, then the activity finishes. */
package unnamed.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.WeChatAuthHandler;

/**
 * Receives WeChat callbacks and has no UI of its own; it finishes as soon as an intent is handled
 * or rejected.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest callback rather
        // than the launch intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent dispatches to onReq or onResp on this activity; when it returns false
        // nothing was dispatched, so the activity closes here.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only authorization responses are forwarded; any other response type just closes the
        // activity.
        if (resp instanceof SendAuth.Resp) {
            WeChatAuthHandler.RESULTS.handleResponse((SendAuth.Resp) resp);
        }
        finish();
    }
}
