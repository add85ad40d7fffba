/*
 * A keyboard action with no members, shared through its INSTANCE field.
 */
package passcode;

public final class PasscodeUnknown extends PinKeyboardAction {

	public static final PasscodeUnknown INSTANCE = new PasscodeUnknown();
}
