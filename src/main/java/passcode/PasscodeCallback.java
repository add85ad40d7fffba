/*
 * Declares one method that takes a length, a correct string and a Function0 callback.
 */
package passcode;

import kotlin.jvm.functions.Function0;

public interface PasscodeCallback {
    void verifyPasscode(int length, String correct, Function0 callback);
}
