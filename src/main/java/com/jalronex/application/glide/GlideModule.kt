/*
 * Marks an empty AppGlideModule subclass so Glide's annotation processor registers it app-wide.
 */
package com.jalronex.application.glide

import com.bumptech.glide.module.AppGlideModule as BaseGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : BaseGlideModule()
