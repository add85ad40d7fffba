/*
 * A concrete MediatorSupport that adds no behaviour: it passes the meta repository, the auth and
 * AML mediators and the consent repository unchanged to the superclass constructor.
 */
package app.flow.continuations2;

import com.jalronex.domain.mediators.AmlMediator;
import com.jalronex.domain.mediators.AuthMediator;

import app.repository.ConsentRepository;

import app.auth8.MediatorSupport;
import app.rates2.MetaRepository;

public final class CombinedMediator extends MediatorSupport {

    public CombinedMediator(MetaRepository metaRepository, AuthMediator authMediator, AmlMediator amlMediator, ConsentRepository consentRepository) {
        super(metaRepository, authMediator, amlMediator, consentRepository);
    }
}
