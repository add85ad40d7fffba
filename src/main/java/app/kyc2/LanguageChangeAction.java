/*
 * Zero-argument action that applies a chosen language: invoke passes language to onSelect, then
 * calls onDone and returns Unit.
 */
package app.kyc2;

import com.jalronex.domain.enums.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LanguageChangeAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final Language language;
    public final Function0 onDone;

    public LanguageChangeAction(Function1 function1, Language language, Function0 function0, int variant) {
        this.variant = variant;
        onSelect = function1;
        this.language = language;
        onDone = function0;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so variant does not change the result; onSelect always
        // runs before onDone, and onDone is skipped if onSelect throws.
        switch (variant) {
            case 0:
                onSelect.invoke(language);
                onDone.invoke();
                return Unit.INSTANCE;
            default:
                onSelect.invoke(language);
                onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
