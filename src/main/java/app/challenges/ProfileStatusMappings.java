/*
 * Builds lookup tables from ordinal to case number for profile status labels and nickname modes,
 * once, in the static initializer. Slots that are not assigned read 0, which matches no case
 * label.
 */
package app.challenges;

import com.jalronex.domain.entities.data.profile.ProfileStatusLabel;

public abstract class ProfileStatusMappings {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$profile$ProfileStatusLabel;

    static {
        final int[] iArr = new int[ProfileStatusLabel.values().length];
        // VERIFIED, PENDING and UNVERIFIED map to 1, 2 and 3. Any other label reads 0.
        try {
            iArr[ProfileStatusLabel.VERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ProfileStatusLabel.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ProfileStatusLabel.UNVERIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$venga$domain$entities$data$profile$ProfileStatusLabel = iArr;
        // The nickname-mode table receives 1, 2 and 3 at fixed positions 0, 1 and 2, not through
        // ordinal lookups.
        final int[] iArr2 = new int[NicknameMode.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            NicknameMode mode = NicknameMode.EDIT;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            NicknameMode mode = NicknameMode.EDIT;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
