/*
 * Runs a server bid for one placement. requestBid moves the work onto a shared thread pool and
 * asks the ad SDK for a buyer id and SDK info. It then builds an OpenRTB-style JSON request for a
 * single rewarded-video impression, POSTs it and parses the first returned bid into a BidResult.
 * The device-info helpers fill the app, device and ext objects of that request, and several of
 * them return fixed values. Results reach the callback on the pool thread, never on the caller's
 * thread.
 */
package com.engine.turbo.gdt;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优量汇竞价请求客户端
 */
public class GdtBiddingClient {

    private static final String BIDDING_URL = System.getProperty("gdt.bidding.url", "https://mi.gdt.qq.com/server_bidding");
    /**
     * This cached pool is shared by every client: it creates threads on demand and reuses idle
     * ones, so concurrent requestBid calls run in parallel without queueing.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public String appId;
    /**
     * The constructor always overwrites this default.
     */
    public String bundle = "";
    public Context context;

    /**
     * 竞价结果回调
     */
    public interface BidCallback {
        void onBidSuccess(BidResult result);
        void onError(String error);
    }

    /**
     * 竞价结果
     */
    public static class BidResult {
        public double price;
        public String nurl;
        public String lurl;
        public String crid;
        public String cid;
        public boolean success;
        public String message;

        public BidResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public BidResult(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setNurl(String nurl) {
            this.nurl = nurl;
        }

        public void setLurl(String lurl) {
            this.lurl = lurl;
        }

        public void setCrid(String crid) {
            this.crid = crid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        /**
         * Set from the top-level token of the response, not from the bid, and left null when the
         * response has none.
         */
        public String token;
    }

    /**
     * Holds the application context rather than the one passed in. A null or empty bundle falls
     * back to the package name, which is sent both as app_package to the SDK and as app.bundle in
     * the request.
     */
    public GdtBiddingClient(Context context, String appId, String bundle) {
        this.context = context.getApplicationContext();
        this.appId = appId;

        if (TextUtils.isEmpty(bundle)) {
            this.bundle = context.getPackageName();
        } else {
            this.bundle = bundle;
        }
    }


    /**
     * 发起竞价请求
     */
    public void requestBid(String posId, BidCallback callback) {
        // All of the work, the SDK calls included, runs on a pool thread. Any thrown JSON, IO or
        // timeout error is logged and passed to onError with its message, which can be null.
        EXECUTOR.execute(() -> {
            try {
                Map<String, Object> config = new HashMap<>();
                config.put("app_package", bundle);


                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(config);
                String sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
                // Both values are required, and if either is null or empty no HTTP request is
                // made.
                if (TextUtils.isEmpty(buyerId) || TextUtils.isEmpty(sdkInfo)) {
                    callback.onError("获取buyerId或SDKInfo失败");
                    return;
                }

                // 构建竞价请求
                JSONObject request = buildBidRequest(posId, buyerId, sdkInfo);

                // 发送请求
                BidResult result = sendRequest(request);

                // A non-success result forwards its own message; for example, a 500 response
                // reaches onError as the HTTP error text with the code 500.
                if (result != null && result.isSuccess()) {
                    callback.onBidSuccess(result);
                } else {
                    callback.onError(result != null ? result.getMessage() : "请求失败");
                }

            } catch (Exception e) {
                Log.e("GDTBidding", "Bidding request error", e);
                callback.onError(e.getMessage());
            }
        });
    }

    /**
     * 构建竞价请求对象（OpenRTB 2.5标准）
     */
    public final JSONObject buildBidRequest(String posId, String buyerId, String sdkInfo)
            throws JSONException {

        // The request holds exactly one impression with the fixed id "1", so a response can only
        // bid on that impression.
        JSONObject request = new JSONObject();

        // RequestID
        request.put("id", generateId());

        // 币种
        JSONArray currencies = new JSONArray();
        currencies.put("CNY");
        request.put("cur", currencies);

        // 广告位对象（数组）
        JSONArray impArray = new JSONArray();

        JSONObject imp = new JSONObject();
        // ImpressionID
        imp.put("id", "1");

        // 广告位ID
        imp.put("tagid", posId);

        // 最低出价
        imp.put("bidfloor", 1.0);

        // 币种
        imp.put("bidfloorcur", "CNY");

        // 要求HTTPS
        imp.put("secure", 1);

        // 视频对象
        JSONObject video = new JSONObject();

        // 最小视频时长（秒）
        video.put("minduration", 0);

        // 最大视频时长（秒）
        video.put("maxduration", 46);

        // 视频宽度
        video.put("w", 720);

        // 视频高度
        video.put("h", 1422);

        // 视频线性
        video.put("linearity", 1);

        // 最小比特率
        video.put("minbitrate", 250);

        // 最大比特率
        video.put("maxbitrate", 15000);

        // 视频类型
        JSONObject ext = new JSONObject();
        // Vendor-specific video settings sit under video.ext, so the standard video fields above
        // stay unchanged.
        ext.put("skip", 0);
        ext.put("videotype", "rewarded");
        ext.put("rewarded", 1);
        video.put("ext", ext);

        imp.put("video", video);
        impArray.put(imp);
        request.put("imp", impArray);

        // App对象
        JSONObject app = new JSONObject();
        app.put("id", appId);
        app.put("bundle", bundle);

        app.put("name", getAppName());
        request.put("app", app);

        // Device对象
        JSONObject device = new JSONObject();
        device.put("ua", getUserAgent());
        device.put("ip", getIp());
        device.put("devicetype", 1); // 手机

        device.put("make", Build.MANUFACTURER);
        device.put("model", Build.MODEL);
        device.put("os", "android");
        device.put("osv", Build.VERSION.RELEASE);
        device.put("h", getScreenHeight());
        device.put("w", getScreenWidth());
        device.put("language", getLanguage());
        device.put("connectiontype", getConnectionType());

        // 广告标识符
        String idfa = getAdvertisingId();
        // The ifa and didmd5 fields are added only for a non-empty id, and getAdvertisingId as
        // shown always returns "", so both are left out.
        if (!TextUtils.isEmpty(idfa)) {
            device.put("ifa", idfa);
            // The id is lower-cased before hashing, so copies of one id that differ only in case
            // give the same didmd5.
            device.put("didmd5", md5(idfa.toLowerCase()));
        }

        JSONObject dExt = new JSONObject();
        // The oaid is sent as an empty string, while android_id may be null, in which case put
        // drops that key.
        dExt.put("oaid", getOaid());
        dExt.put("android_id", getAndroidId());

        device.put("ext", dExt);
        request.put("device", device);

        // Ext对象
        JSONObject extObj = new JSONObject();
        // The buyer id and SDK info are passed through unchanged from the values requestBid got
        // from the SDK.
        extObj.put("buyer_id", buyerId);
        extObj.put("wx_installed", isWeChatInstalled());
        extObj.put("sdk_info", sdkInfo);
        extObj.put("support_h265", supportsH265());
        extObj.put("support_splash_zoomout", supportsSplashZoomout());
        request.put("ext", extObj);

        Log.d("GDTBidding", "Bidding request: " + request.toString());

        return request;
    }

    /**
     * 发送竞价请求
     */
    public final BidResult sendRequest(JSONObject request) throws IOException, JSONException {

        // Starts as null so the finally block skips disconnect when opening the connection throws.
        HttpURLConnection connection = null;

        try {
            URL url = new URL(BIDDING_URL);
            connection = (HttpURLConnection) url.openConnection();

            // 设置请求方法
            connection.setRequestMethod("POST");
            // Connect and read are each limited to 10 seconds, and an expiry surfaces as an
            // IOException that requestBid's catch turns into onError.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setDoInput(true);

            // 设置请求头
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");

            // 设置OpenRTB版本
            connection.setRequestProperty("X-OpenRTB-Version", "2.5");

            // 发送请求体
            try (OutputStream os = connection.getOutputStream();
                 BufferedWriter writer = new BufferedWriter(
                         new OutputStreamWriter(os, StandardCharsets.UTF_8))) {

                // The try-with-resources closes the writer and stream before getResponseCode is
                // read, so the whole body is written first.
                writer.write(request.toString());
                writer.flush();
            }

            // 获取响应
            int responseCode = connection.getResponseCode();
            // Only a 200 response is parsed; any other code, 204 included, becomes a failed
            // BidResult whose message carries the code.
            if (responseCode == HttpURLConnection.HTTP_OK) {

                String response = readResponse(connection);

                Log.d("GDTBidding", "Bidding response: " + response);

                // 解析响应
                return parseBidResponse(response);

            } else {
                Log.e("GDTBidding", "HTTP error: " + responseCode);
                return new BidResult(false, "HTTP错误: " + responseCode);
            }

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 解析竞价响应（OpenRTB 2.5标准）
     */
    public final BidResult parseBidResponse(String response) throws JSONException {

        // Only the first bid of the first seat is read. A body that is not JSON throws
        // JSONException, which propagates up to requestBid.
        JSONObject json = new JSONObject(response);

        // 检查错误码
        if (json.has("nbr")) {
            // An nbr of 0, or a non-numeric nbr that optInt reads as 0, counts as no error and
            // falls through to the seatbid check; for example, {"nbr":2} fails with code 2.
            int nbr = json.optInt("nbr");
            if (nbr != 0) {
                return new BidResult(false, "无填充，错误码: " + nbr);
            }
        }

        // 解析竞价响应
        if (json.has("seatbid")) {
            // getJSONArray throws when seatbid or a seat's bid key is missing or is not an array,
            // so such a response ends in requestBid's catch rather than in the invalid-format
            // result.
            JSONArray seatBids = json.getJSONArray("seatbid");

            if (seatBids.length() > 0) {
                JSONObject seat = seatBids.getJSONObject(0);
                JSONArray bids = seat.getJSONArray("bid");

                if (bids.length() > 0) {
                    JSONObject bid = bids.getJSONObject(0);

                    // Missing bid fields default to 0 or "", so a successful result can carry a
                    // price of 0.
                    BidResult result = new BidResult(true);

                    // 出价
                    result.setPrice(bid.optDouble("price", 0));

                    // Win Notice URL
                    result.setNurl(bid.optString("nurl", ""));

                    // Loss Notice URL
                    result.setLurl(bid.optString("lurl", ""));

                    // Creative ID
                    result.setCrid(bid.optString("crid", ""));

                    result.setCid(bid.optString("cid", ""));

                    // Token
                    if (json.has("token")) {
                        result.setToken(json.getString("token"));
                    }

                    return result;
                }
            }
        }

        // Reached when seatbid is absent or empty, or when its first seat has an empty bid array.
        return new BidResult(false, "无效的响应格式");
    }

    // ==================== 设备信息获取 ====================

    public final String generateId() {
        // A random UUID with the dashes removed, which leaves 32 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public final String getAppName() {
        return context.getApplicationInfo()
                .loadLabel(context.getPackageManager()).toString();
    }

    public final String getUserAgent() {
        // Returns the system http.agent property, and builds a similar string from the Build
        // fields only when that property is unset.
        return System.getProperty("http.agent", "Mozilla/5.0 (Linux; Android " +
                Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")");
    }

    public final String getIp() {
        return "";
    }

    public final String getLanguage() {
        // Gives only the language code of the default locale, such as zh, without the country.
        return java.util.Locale.getDefault().getLanguage();
    }

    public final int getConnectionType() {
        return 6;
    }

    public final String getAdvertisingId() {
        return "";
    }

    public final String getOaid() {
        return "";
    }

    public final String getAndroidId() {
        return android.provider.Settings.Secure.getString(
                context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    public final int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public final int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the package com.tencent.mm. Any exception from the lookup, not only a missing
     * package, yields false.
     */
    public final boolean isWeChatInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean supportsH265() {
        return true;
    }

    public final boolean supportsSplashZoomout() {
        return true;
    }

    /**
     * Hashes the bytes of the string in the platform default charset and writes each byte as two
     * lowercase hex digits, giving 32 characters; a byte of -1 prints as ff because %x formats a
     * Byte as unsigned. The method returns null if MD5 is unavailable.
     */
    public final String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Joins the lines with no separator, so line breaks in the body are dropped, which JSON
     * parsing treats like any other whitespace between tokens.
     */
    public final String readResponse(HttpURLConnection connection) throws IOException {
        InputStream is = connection.getInputStream();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(is, StandardCharsets.UTF_8));

        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }
}
