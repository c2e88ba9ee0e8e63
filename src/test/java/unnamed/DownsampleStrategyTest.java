/*
 * Checks each DownsampleStrategy's scale factor and sample-size rounding, for fixed source sizes
 * and target sizes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import unnamed.DownsampleStrategy.SampleSizeRounding;

public class DownsampleStrategyTest {
    /**
     * For a 1000x800 source and a 300x300 target, the width ratio is 0.3 and the height ratio is
     * 0.375.
     */
    private static void check(DownsampleStrategy s, float factor, SampleSizeRounding rounding) {
        assertEquals(factor, s.getScaleFactor(1000, 800, 300, 300), 1e-6f);
        assertSame(rounding, s.getSampleSizeRounding(1000, 800, 300, 300));
    }

    @Test
    public void sixPoliciesScaleAndRound() {
        // FIT_CENTER and CENTER_INSIDE take the smaller ratio, 0.3. CENTER_OUTSIDE takes the
        // larger, 0.375.
        check(DownsampleStrategy.FIT_CENTER, 0.3f, SampleSizeRounding.QUALITY);
        check(DownsampleStrategy.CENTER_OUTSIDE, 0.375f, SampleSizeRounding.QUALITY);
        // AT_LEAST divides in whole numbers, 1000/300=3 and 800/300=2, and the smaller 2 gives
        // 1/2. AT_MOST rounds up to 4 and 3, and the larger 4 is already a power of two, giving
        // 1/4 with MEMORY rounding.
        check(DownsampleStrategy.AT_LEAST, 0.5f, SampleSizeRounding.QUALITY);
        check(DownsampleStrategy.AT_MOST, 0.25f, SampleSizeRounding.MEMORY);
        check(DownsampleStrategy.CENTER_INSIDE, 0.3f, SampleSizeRounding.QUALITY);
        check(DownsampleStrategy.NONE, 1f, SampleSizeRounding.QUALITY);
    }

    @Test
    public void powerOfTwoAndUpscaleEdges() {
        // Request larger than source: integer factor 0 gives 1.
        assertEquals(1f, DownsampleStrategy.AT_LEAST.getScaleFactor(100, 100, 300, 300), 0f);
        // Exact factor 5 rounds up to the next power of two, 8.
        assertEquals(0.125f, DownsampleStrategy.AT_MOST.getScaleFactor(500, 500, 100, 100), 0f);
        // A source smaller than the target gives 1 here, so AT_MOST does not enlarge it.
        assertEquals(1f, DownsampleStrategy.AT_MOST.getScaleFactor(50, 50, 100, 100), 0f);
        // Fit-center enlarges, center-inside does not.
        assertEquals(5f, DownsampleStrategy.FIT_CENTER.getScaleFactor(100, 100, 500, 500), 0f);
        assertEquals(1f, DownsampleStrategy.CENTER_INSIDE.getScaleFactor(100, 100, 500, 500), 0f);
    }
}
