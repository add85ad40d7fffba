/*
 * Holds the five Provider2 handles a screen needs, namely the KYC, support and subscription
 * repositories plus the secure and MMKV storages, as public final fields fixed at construction.
 */
package app.buy;

import app.di5.Provider2;

public final class ScreenDependencies {
    public final Provider2 kycRepository;
    public final Provider2 supportRepository;
    public final Provider2 subscriptionRepository;
    public final Provider2 secureStorage;
    public final Provider2 mmkvStorage;

    /**
     * Arguments are stored in declared order, and all share the type Provider2, so swapping two at
     * a call site still compiles but wires the wrong dependency.
     */
    public ScreenDependencies(Provider2 kycRepository, Provider2 supportRepository, Provider2 subscriptionRepository, Provider2 secureStorage, Provider2 mmkvStorage) {
        this.kycRepository = kycRepository;
        this.supportRepository = supportRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.secureStorage = secureStorage;
        this.mmkvStorage = mmkvStorage;
    }
}
