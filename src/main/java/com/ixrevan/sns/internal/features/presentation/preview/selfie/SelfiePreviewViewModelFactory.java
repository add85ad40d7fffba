/*
 * Builds the selfie preview view model from the document, the saved-state handle and collaborators
 * from the service locator; unlike the document previews, no photo quality checker is created
 * here.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import app.kyc2.BestExecutionToggleEvent;
import app.velvelor.BluetoothProbe;

public final class SelfiePreviewViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final Document document;

    public final ServiceLocator dependencies;

    public SelfiePreviewViewModelFactory(Document document, SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencies = serviceLocator;
    }

    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // Built from the whole locator rather than from selected members.
        BestExecutionToggleEvent bestExecutionToggleEvent = new BestExecutionToggleEvent(this.dependencies);
        // A new BluetoothProbe on each call, used only by this view model; key and modelClass are
        // ignored.
        return new SelfiePreviewViewModel(this.document, handle, this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), bestExecutionToggleEvent, new BluetoothProbe(this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository()));
    }
}
