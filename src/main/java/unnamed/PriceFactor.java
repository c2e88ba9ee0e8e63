/*
 * Per-unit factor that the fission adapters multiply an ad's eCPM by to get their bid: the system
 * property "price_factor.<unitId>", 1.0 when it is unset.
 */
package unnamed;

public final class PriceFactor {
    public static double getFactor(String unitId) {
        return Double.parseDouble(System.getProperty("price_factor." + unitId, "1"));
    }
}
