/*
 * Stateless predicate, shared through INSTANCE, that returns true only for
 * ProfileData.SectionAddress objects.
 */
package app.profile;

import com.jalronex.domain.entities.data.profile.ProfileData;

import kotlin.jvm.functions.Function1;

public final class SectionAddressFilter implements Function1 {
    public static final SectionAddressFilter INSTANCE = new SectionAddressFilter();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument fails instanceof and yields false rather than throwing.
        return Boolean.valueOf(obj instanceof ProfileData.SectionAddress);
    }
}
