/*
 * Estimates how fast a value changes from timed samples. addPoint writes into a 20-slot ring
 * buffer, reusing sample objects. getVelocity walks back from the newest sample and gathers recent
 * ones into the reused positions and durations arrays, with times relative to the newest. It then
 * fits them by least squares or by an impulse method, scales by 1000 and clamps to
 * ±maximumVelocity. The arrays are instance state reused on every call, so a tracker handles one
 * call at a time.
 */
package app.velocity;

import app.support.LeastSquares;

import checks.ComposeAssertions;

import kotlin.NoWhenBranchMatchedException;

public final class VelocityTracker2 {

    public final VelocityEstimator estimator;
    public final boolean differential;
    public final DataPointAtTime[] points = new DataPointAtTime[20];
    public final float[] positions;
    public final float[] durations;
    public final float[] coefficients;
    /**
     * Slot of the newest sample; addPoint advances it before writing, so the first sample lands in
     * slot 1.
     */
    public int index;
    /**
     * Minimum number of samples getVelocity needs before it estimates: 3 for Lsq2, 2 for Impulse.
     * With fewer samples it returns 0.
     */
    public final int degree;

    public VelocityTracker2(boolean differential, VelocityEstimator estimator) {
        this.differential = differential;
        this.estimator = estimator;
        if (differential && estimator.equals(VelocityEstimator.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }
        int d;
        switch (estimator.ordinal()) {
            case 0:  // Lsq2
                d = 3;
                break;
            case 1:  // Impulse
                d = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        degree = d;
        positions = new float[20];
        durations = new float[20];
        coefficients = new float[3];
    }

    public VelocityTracker2() {
        this(false, VelocityEstimator.Lsq2);
    }

    public VelocityTracker2(int i) {
        this(true, VelocityEstimator.Impulse);
    }

    public final void addPoint(long time, float dataPoint) {
        // With index 19, the next point goes to slot 0. Once all 20 slots hold objects, each add
        // overwrites the oldest in place.
        int m = ((index + 1) % 20);
        index = m;
        DataPointAtTime p = points[m];
        if (p != null) {
            p.time = time;
            p.dataPoint = dataPoint;
            return;
        }
        DataPointAtTime newPoint = new DataPointAtTime();
        newPoint.time = time;
        newPoint.dataPoint = dataPoint;
        points[m] = newPoint;
    }

    public final float getVelocity(float maximumVelocity) {
        float velocity = 0.0f;
        // A limit that is not positive is reported through ComposeAssertions.fail; the negated
        // comparison also catches NaN.
        if (!(maximumVelocity > 0.0f)) {
            ComposeAssertions.fail("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int index2 = index;
        DataPointAtTime[] points2 = points;
        DataPointAtTime firstSample = points2[index2];
        if (firstSample != null) {
            boolean differential2 = differential;
            VelocityEstimator estimator2 = estimator;
            float[] positions2 = positions;
            float[] durations2 = durations;
            int sampleCount = 0;
            DataPointAtTime prevSample = firstSample;
            // Walk backwards from the newest sample while samples are recent and close together
            do {
                DataPointAtTime currentSample = points2[index2];
                if (currentSample == null) {
                    break;
                }
                float age = firstSample.time - currentSample.time;
                float delta = Math.abs(currentSample.time - prevSample.time);
                // For Impulse on a non-differential axis, prevSample stays the newest sample, so
                // delta equals age and the 40 limit bounds distance from the newest. Otherwise
                // delta is the gap between neighbouring samples.
                if (estimator2 != VelocityEstimator.Lsq2 && !differential2) {
                    prevSample = firstSample;
                } else {
                    prevSample = currentSample;
                }
                // Example: newest at 1000 with earlier samples at 980, 950 and 890. Lsq2 takes 980
                // and 950 (gaps 20 and 30) and stops at 890, whose gap is 60. Impulse stops at
                // 950, which lies 50 from the newest.
                if (age > 100.0f || delta > 40.0f) {
                    break;
                }
                positions2[sampleCount] = currentSample.dataPoint;
                // Times are stored as negative offsets from the newest sample, which sits at 0.
                durations2[sampleCount] = -age;
                if (index2 == 0) {
                    index2 = 20;
                }
                index2--;
            } while (++sampleCount < 20);
            // Too few samples leaves velocity at 0.
            if (sampleCount >= degree) {
                float result;
                switch (estimator2.ordinal()) {
                    case 0:
                        result = 0.0f;
                        // The fit evaluated at time 0, the newest sample, has coefficient 1 as its
                        // slope; a fit that throws IllegalArgumentException yields 0.
                        try {
                            LeastSquares.polyFit(durations2, positions2, sampleCount, coefficients);
                            result = coefficients[1];
                        } catch (IllegalArgumentException e) {
                        }
                        break;
                    case 1:
                        // Walks from oldest to newest, treating each segment's slope as work and
                        // adding to a signed energy whose velocity is sign times sqrt(2|E|); equal
                        // timestamps are skipped. Example with older (-10, 0) and newest (0, 5): a
                        // = -5, work = 0.5, the energy of 0.25 is halved to 0.125 on the first
                        // segment, giving 0.5, the plain slope.
                        int lastIndex = sampleCount - 1;
                        float previousTime = durations2[lastIndex];
                        float totalImpact = 0.0f;
                        for (int i = lastIndex; i > 0; i--) {
                            int prevIndex = i - 1;
                            float time = durations2[prevIndex];
                            if (previousTime != time) {
                                float a = differential2 ? -positions2[prevIndex] : positions2[i] - positions2[prevIndex];
                                float work = a / (previousTime - time);
                                float velocityDelta = work - (Math.signum(totalImpact) * ((float) Math.sqrt(Math.abs(totalImpact) * 2)));
                                totalImpact += Math.abs(work) * velocityDelta;
                                if (i == lastIndex) {
                                    totalImpact *= 0.5f;
                                }
                            }
                            previousTime = time;
                        }
                        result = Math.signum(totalImpact) * ((float) Math.sqrt(Math.abs(totalImpact) * 2));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Scales the per-time-unit result by 1000; for example, the 0.5 above becomes 500.
                velocity = result * 1000;
            }
        }
        // Zero and NaN both give 0; anything else is clamped into [-max, max]. For example, with
        // max 400, 500 returns 400 and -500 returns -400.
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            return 0.0f;
        }
        if (velocity > 0.0f) {
            if (velocity > maximumVelocity) {
                return maximumVelocity;
            }
            return velocity;
        } else if (!(velocity < (-maximumVelocity))) {
            return velocity;
        } else {
            return -maximumVelocity;
        }
    }
}
