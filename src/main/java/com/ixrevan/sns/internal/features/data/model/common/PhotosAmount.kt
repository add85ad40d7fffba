/*
 * Models how many photos are expected. A constant is parcelled by its name, and a free-form count
 * string is parsed with SOME as the fallback.
 */
package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

import com.ixrevan.sns.internal.log.LogFactory

enum class PhotosAmount : Parcelable {

    ONE,
    TWO,
    SOME;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        private const val TAG = "PhotosAmount"

        @JvmField
        val CREATOR: Parcelable.Creator<PhotosAmount> = object : Parcelable.Creator<PhotosAmount> {

            // Reverses writeToParcel through valueOf, so renaming a constant breaks parcels
            // already written, and a null string throws.
            override fun createFromParcel(source: Parcel): PhotosAmount = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<PhotosAmount?> = arrayOfNulls(size)

        }

        /**
         * Matching ignores case, so "Two" gives TWO. Null and unknown values both give SOME, and
         * only unknown ones are logged.
         */
        fun fromString(value: String?): PhotosAmount = when (value?.lowercase()) {
            null -> SOME
            "one" -> ONE
            "two" -> TWO
            "some" -> SOME
            else -> {
                LogFactory.logger().w(TAG, "Unknown countImages='$value', falling back to SOME")
                SOME
            }
        }

    }

}
