/*
 * Receives the SDK's token outcomes for one login and forwards them to the plugin on its
 * main-thread handler. Each instance is bound to its login's Result. Both handlers act only while
 * that Result is still the plugin's pending one, so late callbacks from a finished or superseded
 * login are dropped.
 */
package unnamed;

import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.flutter.plugin.common.MethodChannel;

public final class TokenResultCallback implements TokenResultListener {
   private final PhoneAuthPlugin plugin;
   private final MethodChannel.Result result;

   public TokenResultCallback(PhoneAuthPlugin plugin, MethodChannel.Result result) {
      this.plugin = plugin;
      this.result = result;
   }

   private static final void handleSuccess(PhoneAuthPlugin plugin, MethodChannel.Result result, String msg) {
      if (PhoneAuthPlugin.getPendingResult(plugin) == result) {
         try {
            TokenRet tokenRet = TokenRet.fromJson(msg);
            // Only this code finishes the login. Any other parsed code is ignored and leaves the
            // request pending until another callback or the timeout ends it.
            if (StringUtils.areEqual(tokenRet.getCode(), "600000")) {
               String token = tokenRet.getToken();
               // A success code with a null or blank token is still reported as a failure.
               if (token == null || TextChecks.isBlank(token)) {
                  PhoneAuthPlugin.finishFrom(plugin, null, "PHONE_AUTH_FAILED", "号码认证失败，请重试");
                  return;
               }

               PhoneAuthPlugin.finishFrom(plugin, tokenRet.getToken(), null, null);
            }
         } catch (Exception e) {
            PhoneAuthPlugin.finishFrom(plugin, null, "PHONE_AUTH_FAILED", "号码认证失败，请重试");
         }

      }
   }

   private static final void handleFailure(PhoneAuthPlugin plugin, MethodChannel.Result result, String msg) {
      if (PhoneAuthPlugin.getPendingResult(plugin) == result) {
         // Stays "unknown" when the message cannot be parsed, and getErrorMessage turns that into
         // the generic text.
         String code = "unknown";
         try {
            TokenRet tokenRet = TokenRet.fromJson(msg);
            code = tokenRet.getCode();
         } catch (Exception e) {
            // ignore
         }
         // These two codes are reported as a user cancellation. Every other code becomes
         // PHONE_AUTH_FAILED with its mapped message.
         if (!StringUtils.areEqual(code, "700000") && !StringUtils.areEqual(code, "700001")) {
            PhoneAuthPlugin.finishFrom(plugin, null, "PHONE_AUTH_FAILED", PhoneAuthPlugin.errorMessageFor(plugin, code));
         } else { // 取消登录
            PhoneAuthPlugin.finishFrom(plugin, null, "PHONE_AUTH_CANCELED", "已取消登录");
         }

      }
   }

   @Override
   public void onTokenFailed(String msg) {
      PhoneAuthPlugin.getHandler(plugin).post(() -> handleFailure(plugin, result, msg));
   }

   @Override
   public void onTokenSuccess(String msg) {
      PhoneAuthPlugin.getHandler(plugin).post(() -> handleSuccess(plugin, result, msg));
   }
}
