/*
 * Opens the support screen in chat mode by handing the base activity a SupportFragment whose
 * init_mode argument is ChatMode.CHAT's name.
 */
package com.jalronex.application.ui.main.settings.support

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.init.ChatMode
import app.init.SupportFragment
import app.ui.fragments.BaseFragmentActivity

class MessengerActivity : BaseFragmentActivity() {

    override fun createFragment(): Fragment = SupportFragment().apply {
        arguments = bundleOf("init_mode" to ChatMode.CHAT.name)
    }
}
