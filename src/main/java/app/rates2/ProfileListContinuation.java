/*
 * Resumption frame for ProfileLoader.loadProfile that carries a ProfileData and a list next to
 * result and stateBits; when resumed it saves the value, ORs the sign bit into stateBits and calls
 * loadProfile again with itself.
 */
package app.rates2;

import com.jalronex.domain.entities.data.profile.ProfileData;

import java.util.List;

public final class ProfileListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProfileLoader owner;
    public Object result;
    public ProfileData profile;
    public int stateBits;
    public List list;

    public ProfileListContinuation(ProfileLoader profileLoader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = profileLoader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.loadProfile(this);
    }
}
