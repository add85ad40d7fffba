/*
 * Builds two ordinal-to-case tables once, when the class loads: TransactionDirection SENT gives 1
 * and RECEIVED gives 2, and TransactionStatus DONE gives 1. Each table is sized from its enum's
 * values(), so every other constant reads 0. Each assignment is guarded, so a constant that is
 * absent at run time (NoSuchFieldError) just leaves its slot at 0.
 */
package app.exchange5;

import com.jalronex.domain.enums.transaction.TransactionDirection;
import com.jalronex.domain.enums.transaction.TransactionStatus;

public abstract class TransactionSwitchMappings {
    public static final int[] $SwitchMap$com$venga$domain$enums$transaction$TransactionDirection;
    public static final int[] $SwitchMap$com$venga$domain$enums$transaction$TransactionStatus;

    static {
        int[] directionMapping = new int[TransactionDirection.values().length];

        try {
            directionMapping[TransactionDirection.SENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            directionMapping[TransactionDirection.RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$venga$domain$enums$transaction$TransactionDirection = directionMapping;

        // The status table has a single entry, so every status except DONE maps to 0.
        int[] statusMapping = new int[TransactionStatus.values().length];

        try {
            statusMapping[TransactionStatus.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$venga$domain$enums$transaction$TransactionStatus = statusMapping;
    }
}
