/*
 * Policies for shrinking or enlarging a decoded image toward a requested size. Each policy returns
 * a scale factor, requested size over source size, where values below 1 shrink the image, together
 * with a rounding preference for the sample size. The shared instances hold no state and can be
 * reused. OPTION registers DEFAULT, the cover-the-box policy, under a fixed key through
 * Option.memory.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {

    public static final DownsampleStrategy FIT_CENTER = new FitCenter();

    public static final DownsampleStrategy CENTER_OUTSIDE = new CenterOutside();

    public static final DownsampleStrategy AT_LEAST = new PowerOfTwoQuality();

    public static final DownsampleStrategy AT_MOST = new PowerOfTwoMemory();

    public static final DownsampleStrategy CENTER_INSIDE = new CenterInsideNoUpscale();

    public static final DownsampleStrategy NONE = new NoScale();

    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;

    public static final Option<DownsampleStrategy> OPTION =
            Option.memory(
                    "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);

    public abstract float getScaleFactor(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract SampleSizeRounding getSampleSizeRounding(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public static class PowerOfTwoQuality extends DownsampleStrategy {

        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Integer division, so the requested sizes must not be zero. Example: source 1000x800
            // with request 300x300 gives 3 and 2, the minimum is 2, the power of two is 2, so the
            // result is 0.5. A request larger than the source divides to 0, which gives 1.
            int powerFactorWidth = sourceWidth / requestedWidth;
            int powerFactorHeight = sourceHeight / requestedHeight;
            int powerFactor = Math.min(powerFactorWidth, powerFactorHeight);
            return powerFactor == 0 ? 1f : 1f / Integer.highestOneBit(powerFactor);
        }
    }

    public static class PowerOfTwoMemory extends DownsampleStrategy {

        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.MEMORY;
        }

        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Example: source 1000x800 with request 300x300 gives max(2.67, 3.33) = 3.33, rounded
            // up to 4, so the result is 0.25.
            float exactScaleFactor =
                    Math.max(
                            sourceHeight / (float) requestedHeight, sourceWidth / (float) requestedWidth);
            int powerFactor = (int) Math.ceil(exactScaleFactor);
            int nextPowerOfTwo = Math.max(1, Integer.highestOneBit(powerFactor));
            // highestOneBit rounds down, so a factor that is not a power of two moves up one step.
            // For 5, highestOneBit gives 4, which becomes 8, so the result is 0.125.
            if (nextPowerOfTwo < powerFactor) {
                nextPowerOfTwo <<= 1;
            }
            return 1f / nextPowerOfTwo;
        }
    }

    public static class CenterInsideNoUpscale extends DownsampleStrategy {

        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Never enlarges the image. A 2000x1000 source with a 500x500 request gives 0.25, and
            // a 100x100 source with the same request gives 5, capped to 1.
            return Math.min(
                    1.0f,
                    DownsampleStrategy.FIT_CENTER.getScaleFactor(
                            sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    }

    public static class NoScale extends DownsampleStrategy {

        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Always 1, so the image keeps its source size.
            return 1.f;
        }
    }

    public static class CenterOutside extends DownsampleStrategy {

        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The larger ratio, so the whole requested box is covered. A 1000x800 source with a
            // 300x300 request gives max(0.3, 0.375) = 0.375.
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    }

    public static class FitCenter extends DownsampleStrategy {

        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The smaller ratio, so the image fits inside the box. The same 1000x800 source with a
            // 300x300 request gives 0.3, and a smaller source gives a factor above 1.
            return Math.min(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    }

    /**
     * Only PowerOfTwoMemory returns MEMORY. Every other policy returns QUALITY.
     */
    public enum SampleSizeRounding {
        MEMORY,
        QUALITY,
    }
}
