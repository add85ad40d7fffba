/*
 * Creates the selfie camera view model from three SavedStateHandle values (document type string,
 * gallery flag and country code), the handle itself, and the locator's common and dynamic
 * repositories.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelfieCameraViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ServiceLocator serviceLocator;

    public SelfieCameraViewModelFactory(@NotNull SavedStateRegistryOwner owner, @NotNull ServiceLocator serviceLocator, @Nullable Bundle bundle) {
        super(owner, bundle);
        this.serviceLocator = serviceLocator;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String str, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        DocumentType.Companion companion = DocumentType.Companion;
        // The base factory seeds the handle from the default arguments given to the constructor,
        // so these keys must be present there or in saved state.
        String str2 = (String) handle.get("EXTRA_DOCUMENT_TYPE");
        Boolean bool = (Boolean) handle.get("EXTRA_GALLERY_AVAILABLE");
        // A missing gallery flag counts as false, and the second view model argument is always
        // null.
        return (T) new SelfieCameraViewModel(companion.from(str2), null, (String) handle.get("EXTRA_COUNTRY_CODE"), bool != null ? bool.booleanValue() : false, this.serviceLocator.getCommonRepository(), this.serviceLocator.getDynamicRepository(), handle);
    }
}
