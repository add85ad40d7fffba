/*
 * Reads card state from a FlowComponentViewModel on demand. Kind 1 returns whether tokenization is
 * in progress, and every other kind returns the card component's current metadata.
 */
package app.payment.ui;

import com.garvatro.components.card.CardComponent;

import kotlin.jvm.functions.Function0;

public final class CardMetadataProvider implements Function0 {
    public final int kind;
    public final FlowComponentViewModel viewModel;

    public CardMetadataProvider(FlowComponentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        FlowComponentViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                // The card component may be absent, and the metadata cases then return null.
                CardComponent cardComponent = viewModel.getCardComponent();
                if (cardComponent != null) {
                    return cardComponent.getCurrentCardMetadata();
                }
                return null;
            }
            case 1: {
                CardComponent cardComponent = viewModel.getCardComponent();
                if (cardComponent != null) {
                    return Boolean.valueOf(cardComponent.isTokenizationInProgress());
                }
                // A missing card component gives false rather than null, so this case always
                // returns a Boolean.
                return Boolean.FALSE;
            }
            default: {
                CardComponent cardComponent = viewModel.getCardComponent();
                if (cardComponent != null) {
                    return cardComponent.getCurrentCardMetadata();
                }
                return null;
            }
        }
    }
}
