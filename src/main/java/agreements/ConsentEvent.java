package agreements;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker for consent screen events; declares nothing beyond BaseEvent.
 */
public interface ConsentEvent extends BaseEvent {

    /** The terms list was dismissed: the required agreements are asked again, then the screen goes back. */
    final class DismissAction implements ConsentEvent {
        public static final DismissAction INSTANCE = new DismissAction();

        private DismissAction() {
        }
    }

    /** The agreement of [agreementType] was accepted in its sheet. */
    final class AcceptedEvent implements ConsentEvent {
        public final com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse.AgreementType agreementType;

        public AcceptedEvent(com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse.AgreementType agreementType) {
            this.agreementType = agreementType;
        }
    }
}
