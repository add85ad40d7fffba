/*
 * Builds the photo camera view model from the document type given at construction, a country read
 * from the arguments, three repositories from the service locator and new use cases. The owner and
 * arguments go to the base factory, which supplies the SavedStateHandle that create receives; the
 * arguments are also kept here to read the prefilled country.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.ApplicantUseCase;
import com.ixrevan.sns.internal.features.domain.SessionUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycValidator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoCameraViewModelFactory extends AbstractSavedStateViewModelFactory {

    @NotNull
    public final ServiceLocator serviceLocator;
    @Nullable
    public final Bundle args;
    @NotNull
    public final String documentType;

    /**
     * The document type is the second parameter. The owner and bundle go to the base factory.
     */
    public PhotoCameraViewModelFactory(@NotNull SavedStateRegistryOwner owner, @NotNull String str, @NotNull ServiceLocator serviceLocator, @Nullable Bundle bundle) {
        super(owner, bundle);
        this.serviceLocator = serviceLocator;
        this.args = bundle;
        this.documentType = str;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String str, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        String str2;
        Bundle bundle = this.args;
        // Null arguments and a missing "extra_prefill_country" key both give a null country, which
        // is passed on as is.
        if (bundle == null || (str2 = bundle.getString("extra_prefill_country")) == null) {
            str2 = null;
        }
        // Every call builds new use-case instances. The requested class is not checked, so this
        // factory always returns a PhotoCameraViewModel cast to T.
        return (T) new PhotoCameraViewModel(this.documentType, str2, this.serviceLocator.getCommonRepository(), this.serviceLocator.getDynamicRepository(), this.serviceLocator.getDataRepository(), new ApplicantUseCase(this.serviceLocator.getCommonRepository(), this.serviceLocator.getDynamicRepository()), new SessionUseCase(this.serviceLocator), new EkycUseCase(), new EkycValidator(this.serviceLocator.getDynamicRepository()));
    }
}
