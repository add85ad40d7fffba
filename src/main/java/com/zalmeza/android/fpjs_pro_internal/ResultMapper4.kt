package com.zalmeza.android.fpjs_pro_internal

object ResultMapper4 {

    val TAG = StringKeys.ResultMapperTag.resolve()

    fun toResultModel(component: ResultWrapper): MappedResult {
        val tag = TAG
        return when (component) {
            is Success -> {
                val data = component.value.map { it.toPair() }
                ListResult(data, tag)
            }
            is Failure -> {
                // Each status has its own tag: Disabled B, Unavailable C, Unknown D, Enabled A.
                SignalFailure(
                    tag,
                    null,
                    when (component.error) {
                        ProviderStatus.Disabled -> {
                            Tag.IntTag.TagVariantB
                        }
                        ProviderStatus.Unavailable -> {
                            Tag.IntTag.TagVariantC
                        }
                        ProviderStatus.Unknown -> {
                            Tag.IntTag.TagVariantD
                        }
                        // Without this Enabled branch the when expression would not compile, since
                        // it has no else.
                        ProviderStatus.Enabled -> {
                            Tag.IntTag.TagVariantA
                        }
                    }
                )
            }
        }
    }

    /**
     * Builds a four-entry map per bundle. Null values are kept as entries.
     */
    private fun SignalBundle.toPair(): Map<String, Any?> {
        return mapOf(
            StringKeys.NameKey.resolve() to name,
            StringKeys.EnabledKey.resolve() to enabled,
            StringKeys.LabelKey.resolve() to label,
            StringKeys.TimestampKey.resolve() to timestamp
        )
    }
}
