package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;

import So.c_2;

public abstract class BaseUseCase {

    public final CommonRepository repository;

    public BaseUseCase(CommonRepository commonRepository) {
        this.repository = commonRepository;
    }

    public final CommonRepository getRepository() {
        return this.repository;
    }

    /**
     * The continuation is unused; the handler's result for this repository is returned as is.
     */
    public final Object handleError(Exception exc, c_2 continuation) {
        return UseCaseErrorHandler.handle(this.repository, exc);
    }
}
