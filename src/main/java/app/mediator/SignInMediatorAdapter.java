/*
 * Sign-in mediator that adds nothing of its own; it hands the auth mediator and meta repository
 * straight to BaseMediator.
 */
package app.mediator;

import app.base.BaseMediator;

import app.rates2.MetaRepository;

import com.jalronex.domain.mediators.AuthMediator;

public final class SignInMediatorAdapter extends BaseMediator {
    public SignInMediatorAdapter(AuthMediator mediator, MetaRepository metaRepository) {
        super(mediator, metaRepository);
    }
}
