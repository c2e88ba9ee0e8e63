/*
 * Immutable holder for an update's strategy code, expected SHA-256 and source URL. toString prints
 * all three.
 */
package unnamed;

public class UpdateStrategy {
    private final String strategy;
    private final String sha256;
    private final String sourceUrl;

    /**
     * The argument order is sha256, sourceUrl, strategy, which differs from the field order, so
     * callers must follow this signature.
     */
    public UpdateStrategy(String sha256, String sourceUrl, String strategy) {
        this.sha256 =sha256;
        this.sourceUrl=sourceUrl;
        this.strategy=strategy;
    }
    public String getSha256(){
        return this.sha256;
    }
    public String getSourceUrl(){
        return this.sourceUrl;
    }
    public String getStrategy(){
        return this.strategy;
    }
    @Override
    public String toString() {
        return "updateStrategy: "+ strategy+" sha256:"+this.sha256+" sourceUrl:"+this.sourceUrl;
    }

    /**
     * The known strategy values are the strings "0", "1" and "2".
     */
    public static abstract class UpdateStrategyCodes{
        public static String STRATEGY_CODE_0 = "0";
        public static String STRATEGY_CODE_1 = "1";
        public static String STRATEGY_CODE_2 = "2";
    }
}
