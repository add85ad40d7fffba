package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A document with a chip (MRTD) whose data is read over NFC; the reader depends on the kind.
 */
sealed class MrtdDocument : Parcelable {
    abstract val document: Document
}

/** A chip read with the document's basic access data. */
@Parcelize
data class BasicMrtdDocument(override val document: Document) : MrtdDocument()

/** A chip read through the Kinegram reader. */
@Parcelize
data class KinegramMrtdDocument(override val document: Document) : MrtdDocument()
