package app.support;

/**
 * Base of the image sources that a screen draws: a drawable resource (app.draw.ResourceId) and
 * the like.
 */
public abstract class StateScreenKt {
}
