package app.order

/**
 * Marks the screen that hosts SellReviewFragment (its parent fragment or its activity, which the
 * fragment checks on attach); it declares nothing to implement.
 */
interface SellReviewHost
