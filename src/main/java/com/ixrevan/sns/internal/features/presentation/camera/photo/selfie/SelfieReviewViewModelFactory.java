/*
 * Creates the selfie review view model from the document type, gallery flag and country code read
 * from the SavedStateHandle, together with the handle itself and the locator's common and dynamic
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

public final class SelfieReviewViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ServiceLocator serviceLocator;

    public SelfieReviewViewModelFactory(@NotNull SavedStateRegistryOwner owner, @NotNull ServiceLocator serviceLocator, @Nullable Bundle bundle) {
        super(owner, bundle);
        this.serviceLocator = serviceLocator;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String str, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        DocumentType.Companion companion = DocumentType.Companion;
        String str2 = (String) handle.get("EXTRA_DOCUMENT_TYPE");
        // The raw string is passed to from even when the key is absent and the value is null.
        DocumentType documentType = companion.from(str2);
        Boolean bool = (Boolean) handle.get("EXTRA_GALLERY_AVAILABLE");
        // The argument order differs from the camera factory: the gallery flag comes after the
        // repositories and the country code comes last. A missing flag counts as false.
        return (T) new SelfieReviewViewModel(documentType, this.serviceLocator.getCommonRepository(), this.serviceLocator.getDynamicRepository(), bool != null ? bool.booleanValue() : false, handle, (String) handle.get("EXTRA_COUNTRY_CODE"));
    }
}
