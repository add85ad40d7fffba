package app.deeplink

import effects.UiEffect

/**
 * What the deeplink screen does once a link is resolved: opens the screen that the link names.
 */
interface DeeplinkEffect : UiEffect
