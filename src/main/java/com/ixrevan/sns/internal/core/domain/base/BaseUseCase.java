/*
 * Base for use cases that share one CommonRepository and send caught exceptions to
 * UseCaseErrorHandler.handle.
 */
package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;

import kotlin.coroutines.Continuation;

public abstract class BaseUseCase {

    public final CommonRepository repository;

    public BaseUseCase(CommonRepository commonRepository) {
        this.repository = commonRepository;
    }

    public final CommonRepository getRepository() {
        return this.repository;
    }

    /**
     * The continuation is ignored, and the handler's result is returned unchanged.
     */
    public final Object handleError(Exception exc, Continuation continuation) {
        return UseCaseErrorHandler.handle(this.repository, exc);
    }
}
