/*
 * Hands an AuthMediator and a MetaRepository straight to BaseMediator, adding no state or behavior
 * of its own.
 */
package app.auth6;

import app.base.BaseMediator;
import app.rates2.MetaRepository;

import com.jalronex.domain.mediators.AuthMediator;

public final class AuthMediatorViewModel extends BaseMediator {
    public AuthMediatorViewModel(AuthMediator mediator, MetaRepository repository) {
        super(mediator, repository);
    }
}
