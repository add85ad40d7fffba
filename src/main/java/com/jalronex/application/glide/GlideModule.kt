package com.jalronex.application.glide

import common.BaseGlideModule

/**
 * All behaviour comes from BaseGlideModule; this class only carries the annotation.
 */
@com.jalronex.application.glide.GlideModule
class GlideModule : BaseGlideModule()
