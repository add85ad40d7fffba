package app.velocity;

/**
 * How {@link VelocityTracker2} estimates a velocity from its samples: a second-degree least-squares
 * fit of the positions over time (its slope at the newest sample), or the impulse of the moves
 * between samples.
 */
public enum VelocityEstimator {
    Lsq2,
    Impulse
}
