package app.kyc2;

/**
 * Marker type with no members.
 */
public interface ScreenEvent2 {
}
