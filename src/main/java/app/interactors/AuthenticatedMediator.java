/*
 * A BaseMediator built from an AuthMediator and a MetaRepository that adds nothing of its own to
 * the base class.
 */
package app.interactors;

import app.base.BaseMediator;
import app.rates2.MetaRepository;

import com.jalronex.domain.mediators.AuthMediator;

public final class AuthenticatedMediator extends BaseMediator {
    public AuthenticatedMediator(AuthMediator authMediator, MetaRepository metaRepository) {
        super(authMediator, metaRepository);
    }
}
