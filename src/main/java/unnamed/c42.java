/*
 * Settings sent as JSON: j gives the JSON, o whether they are on; k builds the JSON of an action
 * from its type and method.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class c42 {
    public abstract JSONObject j() throws JSONException;

    public abstract boolean o();

    public static JSONObject k(String type, String method) throws JSONException {
        return new JSONObject().put("type", type).put("method", method);
    }
}
