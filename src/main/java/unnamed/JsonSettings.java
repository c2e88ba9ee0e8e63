/*
 * Settings sent as JSON: toJson gives the JSON, isEnabled whether they are on; actionJson builds the
 * JSON of an action from its type and method.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonSettings {
    public abstract JSONObject toJson() throws JSONException;

    public abstract boolean isEnabled();

    public static JSONObject actionJson(String type, String method) throws JSONException {
        return new JSONObject().put("type", type).put("method", method);
    }
}
