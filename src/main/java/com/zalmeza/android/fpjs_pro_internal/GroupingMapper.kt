/*
 * Splits a CpuInfo2 into a three-entry map: the commonInfo pairs as a header map, the pairs shared
 * by the per-processor groups, and what each group has left.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object GroupingMapper : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        groupResults(p1 as CpuInfo2)

    fun groupResults(data: CpuInfo2): Map<String, Any> {
        @Suppress("UNCHECKED_CAST")
        val attributes = data.perProcessorInfo as List<List<Pair<String, String>>>
        val headerMap = (data.commonInfo as List<Pair<String, String>>).toMap()
        val groupCount = attributes.size
        
        
        val allAttributes = attributes.flatten()
        // A pair counts as shared when it occurs groupCount times. For groups [(a,1),(b,2)] and
        // [(a,1),(b,3)], (a,1) occurs twice and is kept, so each group then keeps only its b pair.
        val attributeGroups = allAttributes.groupBy { it }
            .filter { it.value.size == groupCount }

        
        val validPrefixes = attributeGroups.keys.map { it.first }.toSet()
        val groupedAttributesMap = attributes
            .map { group ->
                group.filterNot { it.first in validPrefixes }
            }

        val top = ConstantsRegistry.keyHeaders.entry.key() to headerMap
        val middle = ConstantsRegistry.keyCommonAttributes.entry.key() to attributeGroups.keys.toMap()
        val bottom = ConstantsRegistry.keyAttributes.entry.key() to groupedAttributesMap.map { it.toMap() }

        return mapOf(
            top,
            middle,
            bottom
        )
    }
}
