/*
 * A keyboard action with no members, offered as the shared INSTANCE.
 */
package passcode;

public final class PasscodeNone extends PinKeyboardAction {

	public static final PasscodeNone INSTANCE = new PasscodeNone();
}
