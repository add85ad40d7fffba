package app.support

/**
 * The requirements listed in a table, in order.
 */
class RequirementTable(val requirementList: List<Any>)
