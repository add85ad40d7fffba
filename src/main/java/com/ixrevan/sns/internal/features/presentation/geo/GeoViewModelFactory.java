/*
 * Builds the geolocation view model for one Document read from the SavedStateHandle under
 * "ARGS_DOCUMENT". Three geo use cases are built from the locator's applicant, common and dynamic
 * repositories and its logger. The submit use case also gets the document and the navigation
 * provider's router. A flag from the plugged core module decides whether the geolocation form is
 * skipped, and creation fails when the handle holds no document.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.core.SNSCoreModule;
import com.ixrevan.sns.core.SNSModule;
import com.ixrevan.sns.internal.core.common.NavigationProvider;
import com.ixrevan.sns.internal.core.common.SNSCore;
import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.ApplicantUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoFormUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoLookupUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoSubmitUseCase;

import org.jetbrains.annotations.NotNull;

public final class GeoViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ServiceLocator serviceLocator;
    public final NavigationProvider navigationProvider;

    /**
     * The bundle only reaches the base factory, which seeds the handle that create reads the
     * document from.
     */
    public GeoViewModelFactory(SavedStateRegistryOwner owner, ServiceLocator serviceLocator, NavigationProvider navigationProvider, Bundle bundle) {
        super(owner, bundle);
        this.serviceLocator = serviceLocator;
        this.navigationProvider = navigationProvider;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String str, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        Object value = handle.get("ARGS_DOCUMENT");
        if (value != null) {
            // The cast throws ClassCastException if a value of another type was stored under the
            // key.
            Document document = (Document) value;
            Object companion = GeoViewModel.Companion;
            ServiceLocator serviceLocator = this.serviceLocator;
            GeoFormUseCase geoFormUseCase = new GeoFormUseCase(serviceLocator.getApplicantRepository(), serviceLocator.getCommonRepository(), serviceLocator.getDynamicRepository(), serviceLocator.getLogger());
            GeoLookupUseCase geoLookupUseCase = new GeoLookupUseCase(serviceLocator.getApplicantRepository(), serviceLocator.getCommonRepository());
            GeoSubmitUseCase geoSubmitUseCase = new GeoSubmitUseCase(document, serviceLocator.getApplicantRepository(), serviceLocator.getCommonRepository(), this.navigationProvider.getRouter());
            // The module is looked up by its class name. If nothing is plugged or the result is
            // another type, the reference is null.
            SNSModule pluggedModule = SNSCore.INSTANCE.getPluggedModule(SNSCoreModule.class.getName());
            SNSCoreModule sNSCoreModule = pluggedModule instanceof SNSCoreModule ? (SNSCoreModule) pluggedModule : null;
            // A plugged module that returns true from isSkipGeolocationForm gives true. No module
            // gives false.
            boolean skipGeolocationForm = sNSCoreModule != null && sNSCoreModule.isSkipGeolocationForm();
            return (T) new GeoViewModel(handle, serviceLocator.getCommonRepository(), serviceLocator.getDynamicRepository(), geoFormUseCase, geoLookupUseCase, geoSubmitUseCase, skipGeolocationForm, new ApplicantUseCase(serviceLocator.getCommonRepository(), serviceLocator.getDynamicRepository()), document);
        }
        // Reached only when "ARGS_DOCUMENT" is absent or null, so the document must be in the
        // arguments or saved state before the view model is requested.
        throw new IllegalStateException("Required value was null.");
    }
}
