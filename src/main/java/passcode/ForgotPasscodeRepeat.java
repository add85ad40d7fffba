/*
 * A singleton passcode state that can be serialized. It reports kind 2 and the same title resource
 * id as AuthPasscodeRepeat, and every instance of its class is equal. Its serializer comes lazily
 * from ResetHandlerFactory code 26 and is kept for reuse.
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
public final class ForgotPasscodeRepeat implements PasscodeState {

	@NotNull
	public static final ForgotPasscodeRepeat INSTANCE = new ForgotPasscodeRepeat();
	/**
	 * In PUBLICATION mode, if threads race on the first access, each may run the factory, but only
	 * one value is stored.
	 */
	public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
			new ResetHandlerFactory(26));

	@Override
	public int getKind() {
		return 2;
	}

	@Override
	public int getTitleResId() {
		return 2131886177;
	}

	@Override
	public String toString() {
		return "ForgotPasscodeRepeat";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			// Only the class is checked, since instances carry no fields.
			return !(other instanceof ForgotPasscodeRepeat) ? false : true;
		}
	}

	@Override
	public int hashCode() {
		int hash = -391520688;
		return hash;
	}

	@NotNull
	public final KSerializer serializer() {
		// The first call builds the serializer; later calls reuse it.
		Lazy delegate = (Lazy) $cachedSerializer$delegate;
		return (KSerializer)delegate.getValue();
	}

}
