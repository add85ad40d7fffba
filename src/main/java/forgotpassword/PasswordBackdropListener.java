/*
 * Empty BackdropListener subtype, inheriting only onDismiss.
 */
package forgotpassword;

public interface PasswordBackdropListener extends BackdropListener {
}
