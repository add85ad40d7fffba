package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A document type of a verification step, by the backend's name (e.g. "IDENTITY"). */
@Parcelize
data class DocumentType(val value: String) : Parcelable

/** A document the applicant is asked for in a step. */
@Parcelize
data class Document(val type: DocumentType) : Parcelable
