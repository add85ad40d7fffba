package app.base;

import app.rates2.MetaRepository;
import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;

/**
 * Base of the use cases that screens get as their interactor. It holds what every screen needs:
 * the auth mediator, the server status repository, and the profile and on-hold transaction
 * mediators, which the graph sets after construction. The three are plain fields, so a use case
 * may also keep the same mediator under the same name as its own property.
 */
public abstract class BaseMediator implements BaseInterface {

    public final MetaRepository serverStatusRepository;

    public AuthMediator authMediator;

    public ProfileMediator profileMediator;

    public TransactionOnHoldMediator transactionOnHoldMediator;

    protected BaseMediator(AuthMediator authMediator, MetaRepository serverStatusRepository) {
        this.authMediator = authMediator;
        this.serverStatusRepository = serverStatusRepository;
    }

    public AuthMediator getInternalAuthMediator() {
        return authMediator;
    }

    /** Log-out, clearing user data and the authorised state, all held by the auth mediator. */
    public AuthMediator getAuthRepository() {
        return authMediator;
    }

    public AuthMediator getAccountService() {
        return authMediator;
    }

    public MetaRepository getInternalMetaMediator() {
        return serverStatusRepository;
    }

    /** Throws while the graph has not set the profile mediator. */
    public ProfileMediator getInternalProfileMediator() {
        if (profileMediator == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return profileMediator;
    }

    /** Throws while the graph has not set the on-hold transaction mediator. */
    public TransactionOnHoldMediator getInternalTransactionOnHoldMediator() {
        if (transactionOnHoldMediator == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return transactionOnHoldMediator;
    }
}
