/*
 * Turns a provider result into a MappedResult under this object's tag. On success, each signal
 * bundle becomes a four-entry map, in the same order. On failure, the provider status selects the
 * error code, and no further detail is attached.
 */
package com.zalmeza.android.fpjs_pro_internal

object ResultMapper4 {

    val TAG = ConstantsRegistry.ResultMapperTag.resolve()

    fun toResultModel(component: ResultWrapper): MappedResult {
        val tag = TAG
        return when (component) {
            is Success -> {
                val data = component.value.map { it.toPair() }
                SuccessResult(data, tag)
            }
            is Failure -> {
                SignalFailure(
                    tag,
                    null,
                    when (component.error) {
                        ProviderStatus.Disabled -> {
                            ErrorCodes.ErrorCode2.TagVariantB
                        }
                        ProviderStatus.Unavailable -> {
                            ErrorCodes.ErrorCode2.TagVariantC
                        }
                        ProviderStatus.Unknown -> {
                            ErrorCodes.ErrorCode2.TagVariantD
                        }
                        ProviderStatus.Enabled -> {
                            // Enabled maps to TagVariantA, the same code CertificateEncoder uses
                            // when encoding throws.
                            ErrorCodes.ErrorCode2.TagVariantA
                        }
                    }
                )
            }
        }
    }

    /**
     * Keys come from the registry, and the bundle's values are copied as they are, including
     * nulls.
     */
    private fun SignalBundle.toPair(): Map<String, Any?> {
        return mapOf(
            ConstantsRegistry.NameKey.resolve() to name,
            ConstantsRegistry.EnabledKey.resolve() to enabled,
            ConstantsRegistry.LabelKey.resolve() to label,
            ConstantsRegistry.TimestampKey.resolve() to timestamp
        )
    }
}
