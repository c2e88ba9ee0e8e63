/*
 * JsonSettings subclass whose toJson builds its JSON through JsonSettings.actionJson with "cashier"
 * and "main", and whose isEnabled always returns false.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierSettings extends JsonSettings {
  @Override public JSONObject toJson() throws JSONException {
    return JsonSettings.actionJson("cashier", "main");
  }

  @Override public boolean isEnabled() {
    return false;
  }
}
