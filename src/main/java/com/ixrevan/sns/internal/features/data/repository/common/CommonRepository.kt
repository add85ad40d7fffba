package com.ixrevan.sns.internal.features.data.repository.common

/**
 * The applicant data that the SDK's steps share.
 */
interface CommonRepository
