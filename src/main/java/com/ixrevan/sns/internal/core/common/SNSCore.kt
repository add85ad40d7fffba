package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.core.data.listener.SNSIconHandler

/**
 * The SDK's settings that its screens share.
 */
object SNSCore {

    var iconHandler: SNSIconHandler = SNSIconHandler.Default
}
