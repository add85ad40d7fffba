// Stand-in for the customer-messaging SDK's push module config, which no registry here serves:
// the app's push module (notifications.PushMessagingModule) builds it with its defaults.
package io.customer.messagingpush

import app.module.registry.ModuleConfig

class MessagingConfig : ModuleConfig
