/*
 * A composable content lambda that draws a styled text from a captured card design state. It
 * receives the composer and a change-flag word as its two arguments. Both variant values run the
 * same drawing code.
 */
package app.feature.ha;

import app.support.UiComponents;

import carddesign.CardDesignState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RenderLambda implements Function2 {
    public final int variant;
    public final CardDesignState content;

    public RenderLambda(CardDesignState cardDesignState, int variant) {
        this.variant = variant;
        this.content = cardDesignState;
    }

    // Draws the content when the composer has to run this group, otherwise skips it.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The first argument is true unless the low two bits equal 2. For example, changed
                // 2 gives false with bit 0 clear, which lets the composer skip, while changed 0 or
                // 3 gives true. The result decides between drawing the text and calling
                // skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CardDesignState cardDesignState = this.content;
                    UiComponents.styledText(cardDesignState.text, cardDesignState.style, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    CardDesignState cardDesignState2 = this.content;
                    UiComponents.styledText(cardDesignState2.text, cardDesignState2.style, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
