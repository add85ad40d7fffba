/*
 * Passes replay and extra buffer capacity straight to PrimitiveSharedFlowRepository;
 * ProviderFactory creates one with both set to 1.
 */
package app.payments.ui;

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository;

/**
 * Shared flow repository.
 */
public final class IntSharedFlowRepository extends PrimitiveSharedFlowRepository {
    public IntSharedFlowRepository(int replay, int extraBufferCapacity) {
        super(replay, extraBufferCapacity);
    }

}
