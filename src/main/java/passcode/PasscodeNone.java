package passcode;

/**
 * Stateless event. Use the shared INSTANCE.
 */
public final class PasscodeNone extends AgreementsRequestEvent {

	public static final PasscodeNone INSTANCE = new PasscodeNone();
}
