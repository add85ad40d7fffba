/*
 * Single-method callback, onDismiss, extended by PasswordBackdropListener and PasswordCommandSink.
 */
package forgotpassword;

public interface BackdropListener {
    void onDismiss();
}
