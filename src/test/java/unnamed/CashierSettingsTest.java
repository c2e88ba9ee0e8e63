/*
 * Checks that a default CashierSettings serializes to JSON whose type is "cashier" and whose
 * method is "main".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class CashierSettingsTest {
    @Test
    public void jsonNamesCashierMain() throws Exception {
        CashierSettings settings = new CashierSettings();
        JSONObject json = settings.toJson();
        assertEquals("cashier", json.getString("type"));
        assertEquals("main", json.getString("method"));
    }
}
