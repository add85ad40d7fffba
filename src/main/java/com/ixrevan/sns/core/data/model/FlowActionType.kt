package com.ixrevan.sns.core.data.model

/**
 * The kind of an applicant action flow, by the backend's name.
 */
data class FlowActionType(val value: String) {

    companion object {
        fun get(value: String): FlowActionType = FlowActionType(value)
    }
}
