/*
 * A singleton passcode state that can be serialized. It reports kind 1 and the same title resource
 * id as AuthPasscodeCreate, and compares equal to any instance of its own class. Its serializer is
 * built lazily from ResetHandlerFactory code 25 and cached for serializer().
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
public final class ForgotPasscodeCreate implements PasscodeState {

	@NotNull
	public static final ForgotPasscodeCreate INSTANCE = new ForgotPasscodeCreate();
	/**
	 * In PUBLICATION mode the initializer may run more than once at the same time, but only the
	 * first result is kept.
	 */
	public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
			new ResetHandlerFactory(25));

	@Override
	public int getKind() {
		return 1;
	}

	@Override
	public int getTitleResId() {
		return 2131886175;
	}

	@Override
	public String toString() {
		return "ForgotPasscodeCreate";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			// Only the class is checked, since there is no state to compare.
			return !(other instanceof ForgotPasscodeCreate) ? false : true;
		}
	}

	@Override
	public int hashCode() {
		int hash = -809283151;
		return hash;
	}

	@NotNull
	public final KSerializer serializer() {
		// Creation happens on the first call; later calls return the cached serializer.
		Lazy delegate = (Lazy) $cachedSerializer$delegate;
		return (KSerializer)delegate.getValue();
	}

}
