/*
 * Passes a meta repository, auth and AML mediators and a consent repository straight to
 * MediatorSupport, and adds no behaviour of its own.
 */
package app.account;

import app.auth8.MediatorSupport;

import app.rates2.MetaRepository;

import app.repository.ConsentRepository;

import com.jalronex.domain.mediators.AmlMediator;
import com.jalronex.domain.mediators.AuthMediator;

public final class AuthWalletInteractor extends MediatorSupport {
    public AuthWalletInteractor(MetaRepository metaRepository, AuthMediator authMediator, AmlMediator amlMediator, ConsentRepository consentRepository) {
        super(metaRepository, authMediator, amlMediator, consentRepository);
    }
}
