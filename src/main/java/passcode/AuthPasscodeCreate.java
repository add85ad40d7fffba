/*
 * A singleton passcode state that can be serialized. It reports kind 1 and a fixed title resource
 * id, and uses value equality so that every instance matches. Its serializer comes from a
 * ResetHandlerFactory with code 23 and is cached in a Lazy that serializer() reads.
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
public final class AuthPasscodeCreate implements PasscodeState {

	@NotNull
	public static final AuthPasscodeCreate INSTANCE = new AuthPasscodeCreate();
	/**
	 * In PUBLICATION mode several threads may run the initializer at once, but only the first
	 * value they produce is kept.
	 */
	public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
			new ResetHandlerFactory(23));

	@Override
	public int getKind() {
		return 1;
	}

	@Override
	public int getTitleResId() {
		// The kind and title resource are the same as ForgotPasscodeCreate.
		return 2131886175;
	}

	@Override
	public String toString() {
		return "AuthPasscodeCreate";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return !(other instanceof AuthPasscodeCreate) ? false : true;
		}
	}

	@Override
	public int hashCode() {
		int hash = -1646930826;
		return hash;
	}

	@NotNull
	public final KSerializer serializer() {
		// The first call creates the serializer; later calls reuse the cached one.
		Lazy delegate = (Lazy) $cachedSerializer$delegate;
		return (KSerializer)delegate.getValue();
	}

}
