/*
 * Bundles a pending flag, the profile's verification status and a second flag into a kotlin
 * Triple. invoke copies the three arguments into a new instance with arity 4 and evaluates it at
 * once without suspending.
 */
package app.kyc2;

import com.jalronex.domain.entities.data.profile.ProfileInfoData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;

public final class VerificationTripleResolver extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean pending;
    public ProfileInfoData profile;
    public boolean verified;

    public VerificationTripleResolver(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Both flags are unboxed here, so a null for either throws NullPointerException before any
        // instance is built.
        boolean flag = (Boolean) obj;
        ProfileInfoData profileInfoData = (ProfileInfoData) obj2;
        boolean flag2 = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        VerificationTripleResolver verificationTripleResolver = new VerificationTripleResolver(4, continuation);
        verificationTripleResolver.pending = flag;
        verificationTripleResolver.profile = profileInfoData;
        verificationTripleResolver.verified = flag2;
        return verificationTripleResolver.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        boolean pending = this.pending;
        ProfileInfoData profileInfoData = this.profile;
        boolean verified = this.verified;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The status is read whatever the flags are, so profile and its additional info must be
        // non-null; for example, true, a profile in PENDING and false give Triple(true, PENDING,
        // false).
        return new Triple(Boolean.valueOf(pending), profileInfoData.getAdditionalInfo().getSumsubVerificationStatus(), Boolean.valueOf(verified));
    }
}
