/*
 * Marker interface that places feature events under UiEvent and declares no members.
 */
package app.buycrypto;

import effects.UiEvent;

public interface FeatureEvent extends UiEvent {

}
