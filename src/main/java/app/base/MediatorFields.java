package app.base;

import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;

/**
 * The mediators every use case holds, as plain fields: the graph assigns the profile and on-hold
 * transaction mediators after construction, and a use case may keep the same mediator under the
 * same name as its own property (a Kotlin property does not clash with an inherited field).
 */
public abstract class MediatorFields {

    public AuthMediator authMediator;

    public ProfileMediator profileMediator;

    public TransactionOnHoldMediator transactionOnHoldMediator;

    protected MediatorFields(AuthMediator authMediator) {
        this.authMediator = authMediator;
    }
}
