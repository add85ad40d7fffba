/*
 * Supplies Compose content from one FlowComponentViewModel, and kind picks which body invoke runs.
 * Kind 0 calls renderStoredCardSection with forced flags. Kinds 1, 2, 3 and every other value
 * first ask the composer whether they may skip. They then render the other-methods heading, the
 * method list with that heading as content, the list with no content, or the add-card view. Kind 2
 * builds a kind 1 instance over the same view model, so those two kinds work as a pair.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvatro.components.card.CardComponent;

import U0.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CardComponentLambda implements Function2 {
    public final int kind;
    public final FlowComponentViewModel viewModel;

    /**
     * The int is ignored, and instances built here always take kind 0.
     */
    public CardComponentLambda(FlowComponentViewModel viewModel, int unused) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    /**
     * The byte only tells this overload apart from the two-argument one.
     */
    public CardComponentLambda(FlowComponentViewModel viewModel, int kind, byte marker) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        FlowComponentViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed value is only type-checked. updateChangedFlags(1) passes
                // packed flags with bit 0 set, not the caller's value.
                viewModel.renderStoredCardSection(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = (Integer) changedArg;
                Composer composer = (Composer) composerArg;
                // Example: changed = 2 (low bits 0b10) lets a skipping composer jump to the group
                // end. With 0 or 3 the first argument is true, so the body runs.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    viewModel.renderOtherPaymentMethodsHeading(composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = (Integer) changedArg;
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The heading goes in as content: a fresh kind 1 instance, passed through
                    // i_2.d with this composer.
                    viewModel.renderPaymentMethodList(true, i_2.d(285782056, new CardComponentLambda(viewModel, 1, (byte) 0), composer), composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = (Integer) changedArg;
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    viewModel.renderPaymentMethodList(false, null, composer, 0, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                int changed = (Integer) changedArg;
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    CardComponent cardComponent = viewModel.getCardComponent();
                    // With no card component nothing renders, but startReplaceGroup and endReplaceGroup() still run as a
                    // pair.
                    if (cardComponent == null) {
                        // Distinct keys for the null and non-null branches let the composer tell
                        // which branch filled this group when the card component appears or
                        // disappears.
                        composer.startReplaceGroup(673130447);
                    } else {
                        composer.startReplaceGroup(714450546);
                        cardComponent.RenderAddCardView(composer, CardComponent.$stable);
                    }
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
