package app.state4;

import app.contracts.PasswordCache;
import app.flowcore.FlowUtils;
import app.flowcore.MutableStateFlow;

import com.jalronex.domain.enums.auth.AuthKycStatus;
import com.jalronex.domain.enums.source.SourceType;

/**
 * No field starts as null. Text fields start empty, the source type starts as EMAIL, and the KYC
 * status starts as KYC_NOT_STARTED.
 */
public final class AuthFormState implements PasswordCache {
    public final MutableStateFlow firstText = FlowUtils.mutableStateFlow("");
    public final MutableStateFlow secondText = FlowUtils.mutableStateFlow("");
    public final MutableStateFlow sourceType = FlowUtils.mutableStateFlow(SourceType.EMAIL);
    public final MutableStateFlow thirdText = FlowUtils.mutableStateFlow("");
    public final MutableStateFlow fourthText = FlowUtils.mutableStateFlow("");
    public final MutableStateFlow fifthText = FlowUtils.mutableStateFlow("");
    public final MutableStateFlow sixthText = FlowUtils.mutableStateFlow("");
    public final MutableStateFlow kycStatus = FlowUtils.mutableStateFlow(AuthKycStatus.KYC_NOT_STARTED);
}
