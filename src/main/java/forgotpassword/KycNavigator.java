/*
 * Empty UiEvent subtype that adds no members.
 */
package forgotpassword;

import effects.UiEvent;

public interface KycNavigator extends UiEvent {
}
