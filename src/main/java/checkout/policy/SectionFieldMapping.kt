/*
 * Pairs a nullable section type with a field type; toString prints it under the label
 * SectionCustomEventFieldMapping.
 */
package checkout.policy

data class SectionFieldMapping (
    val section: SectionType?,
    val field: FieldType
) {
    override fun toString(): String = "SectionCustomEventFieldMapping(section=$section, field=$field)"
}
