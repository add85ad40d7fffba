/*
 * Serializable contract: each implementation reports an integer kind and a title resource id, and
 * the Companion constant holds the serializer entry point.
 */
package passcode;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public interface PasscodeState {

	int getKind();
	int getTitleResId();
	@NotNull
	PasscodeEnterScenarioSerializer Companion = PasscodeEnterScenarioSerializer.Companion;

}
