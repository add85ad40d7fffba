/*
 * Builds the MRTD preview view model by reading the document from the factory's arguments bundle
 * and choosing a processor by the document's concrete type. A BasicMrtdDocument gets a
 * BasicMrtdProcessor and a KinegramMrtdDocument gets a KinegramMrtdProcessor. Any other value
 * throws NoWhenBranchMatchedException, including a null bundle or a missing entry. The state
 * provider and both repositories come from the service locator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.BundleExtensions;
import app.sdk.core.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.KinegramMrtdDocument;
import com.ixrevan.sns.internal.features.domain.mrtd.BasicMrtdProcessor;
import com.ixrevan.sns.internal.features.domain.mrtd.KinegramMrtdProcessor;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdProcessor;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdStateProvider;
import com.ixrevan.sns.internal.features.domain.utils.LoggerConfig;

import kotlin.NoWhenBranchMatchedException;

public final class MrtdPreviewViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final ServiceLocator dependencies;
    /**
     * Kept so create can read the document; the same bundle is also given to the base class as
     * saved-state defaults.
     */
    public final Bundle arguments;

    public MrtdPreviewViewModelFactory(SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = serviceLocator;
        this.arguments = bundle;
    }

    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // Stays null when arguments is null; null fails both instanceof checks below, so create
        // then throws.
        MrtdDocument mrtdDocument = null;
        LoggerConfig loggerConfig = new LoggerConfig("AcmeMRTD");
        Bundle bundle = this.arguments;
        if (bundle != null) {
            // Reads the parcelable stored under the ARGS_MRTD_DOCUMENT key as an MrtdDocument.
            mrtdDocument = (MrtdDocument) BundleExtensions.getParcelableCompat(bundle, "ARGS_MRTD_DOCUMENT", MrtdDocument.class, null);
        }
        // Picks the processor matching the kind of document passed in
        MrtdProcessor processor;
        if (mrtdDocument instanceof BasicMrtdDocument) {
            processor = new BasicMrtdProcessor(this.dependencies, (BasicMrtdDocument) mrtdDocument);
        } else {
            if (!(mrtdDocument instanceof KinegramMrtdDocument)) {
                // Reached for null and for any MrtdDocument subtype other than the two handled
                // here.
                throw new NoWhenBranchMatchedException();
            }
            processor = new KinegramMrtdProcessor(this.dependencies, (KinegramMrtdDocument) mrtdDocument);
        }
        // The view model receives both the document and the processor built for it, so adding a
        // document subtype needs a matching branch above.
        return new MrtdPreviewViewModel(handle, loggerConfig, mrtdDocument, processor, new MrtdStateProvider(this.dependencies), this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository());
    }
}
