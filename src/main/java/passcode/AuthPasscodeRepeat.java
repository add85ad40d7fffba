/*
 * A singleton passcode state that can be serialized. It reports kind 2 and a fixed title resource
 * id, and every instance counts as equal. serializer() returns a serializer that is built lazily,
 * once, from ResetHandlerFactory code 24 and then cached.
 */
package passcode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import app.handlers.ResetHandlerFactory;
import kotlinx.serialization.Serializable;

@Serializable
public final class AuthPasscodeRepeat implements PasscodeState {

	@NotNull
	public static final AuthPasscodeRepeat INSTANCE = new AuthPasscodeRepeat();
	/**
	 * In PUBLICATION mode concurrent first calls may each build a value, but all callers see the
	 * same stored one.
	 */
	public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
			new ResetHandlerFactory(24));

	@Override
	public int getKind() {
		return 2;
	}

	@Override
	public int getTitleResId() {
		// The kind and title resource are the same as ForgotPasscodeRepeat.
		return 2131886177;
	}

	@Override
	public String toString() {
		return "AuthPasscodeRepeat";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			// Any AuthPasscodeRepeat counts as equal, which fits the constant hash.
			return !(other instanceof AuthPasscodeRepeat) ? false : true;
		}
	}

	@Override
	public int hashCode() {
		int hash = -1229168363;
		return hash;
	}

	@NotNull
	public final KSerializer serializer() {
		Lazy delegate = (Lazy) $cachedSerializer$delegate;
		return (KSerializer)delegate.getValue();
	}

}
