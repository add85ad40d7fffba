/*
 * Decides whether the pending-verification state applies: invoke copies a flag and a profile into
 * a new instance with arity 3 and evaluates it at once, returning a Boolean without suspending.
 */
package app.kyc2;

import com.jalronex.domain.entities.data.profile.ProfileInfoData;
import com.jalronex.domain.enums.aml.SumsubVerificationStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PendingVerificationResolver extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean pending;
    public ProfileInfoData profile;

    public PendingVerificationResolver(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean flag = (Boolean) obj;
        ProfileInfoData profileInfoData = (ProfileInfoData) obj2;
        Continuation continuation = (Continuation) obj3;
        PendingVerificationResolver pendingVerificationResolver = new PendingVerificationResolver(3, continuation);
        pendingVerificationResolver.pending = flag;
        pendingVerificationResolver.profile = profileInfoData;
        return pendingVerificationResolver.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        boolean pending = this.pending;
        ProfileInfoData profileInfoData = this.profile;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // True only when the flag is set, the profile is not verified and its status is PENDING;
        // for example, an unverified PENDING profile with the flag false gives false. Evaluation
        // stops at the first false test, so profile is read only when pending is true and may be
        // null otherwise.
        return pending && !profileInfoData.isVerified() && profileInfoData.getAdditionalInfo().getSumsubVerificationStatus() == SumsubVerificationStatus.PENDING;
    }
}
