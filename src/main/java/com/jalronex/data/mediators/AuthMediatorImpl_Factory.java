/*
 * Creates AuthMediatorImpl objects from eighteen Provider2 sources, which are stored once through
 * the constructor or create. Each get() call builds a new mediator. Eight sources reach it as Lazy
 * wrappers from DoubleCheck.lazy, and the other ten are read with get() and cast to the parameter
 * types of newInstance. newInstance is the only place that calls the AuthMediatorImpl constructor,
 * so get() and any direct caller use the same argument order. Between calls the factory holds
 * nothing but its final provider fields.
 */
package com.jalronex.data.mediators;

import app.contracts.CountryFormatter;
import app.cache.StakingCache;

import app.contracts.CustomerIoSink;
import app.storage.PersistentPreferenceStorage;
import app.contracts.PushTokenFetcherApi;
import app.ui.draw.PushInitListener;

import device.HardwareIDProvider;

import services.PasswordHashing;
import app.storage.PreferenceStorage;
import app.validation.ValidationSource;

import dagger.Lazy;

import app.di6.DoubleCheck;
import app.di5.Provider2;

public final class AuthMediatorImpl_Factory implements Provider2 {
  /**
   * This is one of the eight providers that get() wraps with DoubleCheck.lazy instead of reading.
   * The others are authRepositoryProvider, authCacheProvider, authPreferenceStorageProvider,
   * profilePreferenceStorageProvider, walletStorageProvider, tokenProvider and
   * vpnMonitorManagerProvider.
   */
  private final Provider2 appDatabaseProvider;

  private final Provider2 authRepositoryProvider;

  private final Provider2 authCacheProvider;

  /**
   * Read with get() on every factory get() call and cast to StakingCache before the later
   * providers are touched.
   */
  private final Provider2 stakingCacheProvider;

  private final Provider2 cryptoManagerProvider;

  /**
   * Must yield a PreferenceStorage, because get() casts its value straight to that type.
   */
  private final Provider2 preferenceStorageProvider;

  /**
   * Must yield a PersistentPreferenceStorage, which newInstance receives as
   * fingerprintPreferenceStorage.
   */
  private final Provider2 fingerprintPreferenceStorageProvider;

  private final Provider2 authPreferenceStorageProvider;

  private final Provider2 profilePreferenceStorageProvider;

  private final Provider2 walletStorageProvider;

  private final Provider2 tokenProvider;

  /**
   * Its value is cast to CountryFormatter and becomes the consentCache argument of newInstance, so
   * this provider must yield a CountryFormatter.
   */
  private final Provider2 consentCacheProvider;

  private final Provider2 vpnMonitorManagerProvider;

  private final Provider2 firebaseManagerProvider;

  /**
   * Must yield a PushInitListener; get() passes it on as zendeskManager.
   */
  private final Provider2 zendeskManagerProvider;

  /**
   * Must yield a CustomerIoSink, the type get() casts it to.
   */
  private final Provider2 customerIoManagerProvider;

  /**
   * The field and the constructor parameter are both named hardwareIDProvider, and the value is
   * cast to the type HardwareIDProvider, so this provider must yield that type.
   */
  private final Provider2 hardwareIDProvider;

  private final Provider2 confirmNetworkPreferenceStorageProvider;

  /**
   * Only stores the eighteen providers and calls none of them, so creating the factory resolves no
   * dependency.
   */
  public AuthMediatorImpl_Factory(Provider2 appDatabaseProvider, Provider2 authRepositoryProvider,
      Provider2 authCacheProvider, Provider2 stakingCacheProvider,
      Provider2 cryptoManagerProvider, Provider2 preferenceStorageProvider,
      Provider2 fingerprintPreferenceStorageProvider, Provider2 authPreferenceStorageProvider,
      Provider2 profilePreferenceStorageProvider, Provider2 walletStorageProvider,
      Provider2 tokenProvider, Provider2 consentCacheProvider,
      Provider2 vpnMonitorManagerProvider, Provider2 firebaseManagerProvider,
      Provider2 zendeskManagerProvider, Provider2 customerIoManagerProvider,
      Provider2 hardwareIDProvider, Provider2 confirmNetworkPreferenceStorageProvider) {
    // These are plain assignments with no null checks, so a null provider is not caught when the
    // factory is built.
    this.appDatabaseProvider = appDatabaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authCacheProvider = authCacheProvider;
    this.stakingCacheProvider = stakingCacheProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.fingerprintPreferenceStorageProvider = fingerprintPreferenceStorageProvider;
    this.authPreferenceStorageProvider = authPreferenceStorageProvider;
    this.profilePreferenceStorageProvider = profilePreferenceStorageProvider;
    this.walletStorageProvider = walletStorageProvider;
    this.tokenProvider = tokenProvider;
    this.consentCacheProvider = consentCacheProvider;
    this.vpnMonitorManagerProvider = vpnMonitorManagerProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.zendeskManagerProvider = zendeskManagerProvider;
    this.customerIoManagerProvider = customerIoManagerProvider;
    this.hardwareIDProvider = hardwareIDProvider;
    this.confirmNetworkPreferenceStorageProvider = confirmNetworkPreferenceStorageProvider;
  }

  @Override
  public AuthMediatorImpl get() {
    // Arguments are evaluated left to right, so providers resolve in constructor order. Eight
    // arguments are DoubleCheck.lazy(provider) results rather than get() values, so those providers are not
    // resolved here. Each cast must match: cryptoManagerProvider must yield a
    // PasswordHashing, firebaseManagerProvider a PushTokenFetcherApi and
    // confirmNetworkPreferenceStorageProvider a ValidationSource. Any other type throws
    // ClassCastException.
    return newInstance(DoubleCheck.lazy(appDatabaseProvider), DoubleCheck.lazy(authRepositoryProvider), DoubleCheck.lazy(authCacheProvider), (StakingCache) stakingCacheProvider.get(), (PasswordHashing) cryptoManagerProvider.get(), (PreferenceStorage) preferenceStorageProvider.get(), (PersistentPreferenceStorage) fingerprintPreferenceStorageProvider.get(), DoubleCheck.lazy(authPreferenceStorageProvider), DoubleCheck.lazy(profilePreferenceStorageProvider), DoubleCheck.lazy(walletStorageProvider), DoubleCheck.lazy(tokenProvider), (CountryFormatter) consentCacheProvider.get(), DoubleCheck.lazy(vpnMonitorManagerProvider), (PushTokenFetcherApi) firebaseManagerProvider.get(), (PushInitListener) zendeskManagerProvider.get(), (CustomerIoSink) customerIoManagerProvider.get(), (HardwareIDProvider) hardwareIDProvider.get(), (ValidationSource) confirmNetworkPreferenceStorageProvider.get());
  }

  /**
   * Same as the constructor. The eighteen arguments must keep this exact order: all share type
   * Provider2, so a swap still compiles and only fails or misroutes at get().
   */
  public static AuthMediatorImpl_Factory create(Provider2 appDatabaseProvider,
      Provider2 authRepositoryProvider, Provider2 authCacheProvider,
      Provider2 stakingCacheProvider, Provider2 cryptoManagerProvider,
      Provider2 preferenceStorageProvider, Provider2 fingerprintPreferenceStorageProvider,
      Provider2 authPreferenceStorageProvider, Provider2 profilePreferenceStorageProvider,
      Provider2 walletStorageProvider, Provider2 tokenProvider,
      Provider2 consentCacheProvider, Provider2 vpnMonitorManagerProvider,
      Provider2 firebaseManagerProvider, Provider2 zendeskManagerProvider,
      Provider2 customerIoManagerProvider, Provider2 hardwareIDProvider,
      Provider2 confirmNetworkPreferenceStorageProvider) {
    return new AuthMediatorImpl_Factory(appDatabaseProvider, authRepositoryProvider, authCacheProvider, stakingCacheProvider, cryptoManagerProvider, preferenceStorageProvider, fingerprintPreferenceStorageProvider, authPreferenceStorageProvider, profilePreferenceStorageProvider, walletStorageProvider, tokenProvider, consentCacheProvider, vpnMonitorManagerProvider, firebaseManagerProvider, zendeskManagerProvider, customerIoManagerProvider, hardwareIDProvider, confirmNetworkPreferenceStorageProvider);
  }

  /**
   * Passes its eighteen arguments to the AuthMediatorImpl constructor unchanged and in the same
   * order. When called from get(), the Lazy parameters receive fresh DoubleCheck.lazy wrappers and
   * the rest receive objects that are already resolved.
   */
  public static AuthMediatorImpl newInstance(Lazy appDatabase,
      Lazy authRepository, Lazy authCache, StakingCache stakingCache,
      PasswordHashing cryptoManager, PreferenceStorage preferenceStorage,
      PersistentPreferenceStorage fingerprintPreferenceStorage,
      Lazy authPreferenceStorage, Lazy profilePreferenceStorage,
      Lazy walletStorage, Lazy token, CountryFormatter consentCache,
      Lazy vpnMonitorManager, PushTokenFetcherApi firebaseManager,
      PushInitListener zendeskManager, CustomerIoSink customerIoManager,
      HardwareIDProvider hardwareIDProvider,
      ValidationSource confirmNetworkPreferenceStorage) {
    // No get() is called on any Lazy argument here, so every one of them reaches the constructor
    // unresolved.
    return new AuthMediatorImpl(appDatabase, authRepository, authCache, stakingCache, cryptoManager, preferenceStorage, fingerprintPreferenceStorage, authPreferenceStorage, profilePreferenceStorage, walletStorage, token, consentCache, vpnMonitorManager, firebaseManager, zendeskManager, customerIoManager, hardwareIDProvider, confirmNetworkPreferenceStorage);
  }
}
