/*
 * c42 subclass whose j builds its JSON through c42.k with "cashier" and "main", and whose o always
 * returns false.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierSettings extends c42 {
  @Override public JSONObject j() throws JSONException {
    return c42.k("cashier", "main");
  }

  @Override public boolean o() {
    return false;
  }
}
