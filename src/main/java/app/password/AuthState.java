/*
 * Contract for an authentication state exposing a non-null label and status.
 */
package app.password;

import androidx.annotation.NonNull;

public interface AuthState {

    @NonNull
    String getLabel();

    @NonNull
    AuthStatus getStatus();
}
