/*
 * A keyboard action that carries one integer value, and is compared and hashed by that value.
 */
package passcode;

public final class PasscodeNumber extends PinKeyboardAction {

	public final int value;

	public PasscodeNumber(int value) {
		super();
		this.value = value;
	}

	@Override
	public String toString() {
		return app.text.StringFormatter.format(this.value, "Number(value=", ")");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PasscodeNumber)) {
			return false;
		} else {
			PasscodeNumber that = (PasscodeNumber)other;
			// Only value is compared, so two PasscodeNumber(3) objects are equal and both hash to
			// Integer.hashCode(3), which is 3.
			return this.value == that.value;
		}
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(this.value);
	}
}
