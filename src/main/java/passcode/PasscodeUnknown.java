package passcode;

/**
 * Stateless event. Use the shared INSTANCE.
 */
public final class PasscodeUnknown extends AgreementsRequestEvent {

	public static final PasscodeUnknown INSTANCE = new PasscodeUnknown();
}
