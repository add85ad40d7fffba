/*
 * Forwards an AuthMediator and a MetaRepository to the BaseMediator constructor and adds no
 * behaviour of its own.
 */
package app.auth3;

import app.base.BaseMediator;

import com.jalronex.domain.mediators.AuthMediator;

import app.rates2.MetaRepository;

public final class AuthCoordinator extends BaseMediator {
   public AuthCoordinator(AuthMediator mediator, MetaRepository repository) {
      super(mediator, repository);
   }
}
