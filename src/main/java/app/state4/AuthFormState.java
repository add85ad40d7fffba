package app.state4;

import app.contracts.PasswordCache;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.jalronex.domain.enums.auth.AuthKycStatus;
import com.jalronex.domain.enums.source.SourceType;

/**
 * No field starts as null. Text fields start empty, the source type starts as EMAIL, and the KYC
 * status starts as KYC_NOT_STARTED.
 */
public final class AuthFormState implements PasswordCache {
    public final MutableStateFlow<String> firstText = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> secondText = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<SourceType> sourceType = StateFlowKt.MutableStateFlow(SourceType.EMAIL);
    public final MutableStateFlow<String> thirdText = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> fourthText = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> fifthText = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> sixthText = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<AuthKycStatus> kycStatus = StateFlowKt.MutableStateFlow(AuthKycStatus.KYC_NOT_STARTED);

    // The password mediator's names for the fields the password steps fill.

    /** The new password the user typed, kept until it is set (no step above writes it). */
    public MutableStateFlow<String> getNewPassword() {
        return sixthText;
    }

    /** The forgot-password session the login opened (secondText). */
    public MutableStateFlow<String> getLogin() {
        return secondText;
    }

    /** The token the verified forgot-password code gave (fifthText). */
    public MutableStateFlow<String> getVerificationToken() {
        return fifthText;
    }

    public MutableStateFlow<AuthKycStatus> getAuthKycStatus() {
        return kycStatus;
    }
}
