package app.deeplink

import effects.UiEffect

/**
 * What the deeplink screen does once a link is resolved: opens the screen that the link names. It
 * reaches the screen as one of its UI events (DeeplinkActivity.handleState), sent with setEffect.
 */
interface DeeplinkEffect : UiEffect, effects.UiEvent
