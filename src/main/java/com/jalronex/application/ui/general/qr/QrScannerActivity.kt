/*
 * Scanner screen whose only content is a QrScannerFragment, which the base activity obtains
 * through createFragment.
 */
package com.jalronex.application.ui.general.qr

import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import app.events2.QrScannerFragment
import qrscanner.QrScannerListener

/**
 * QR code scanner screen.
 */
class QrScannerActivity : BaseFragmentActivity(), QrScannerListener {

    override fun createFragment(): Fragment = QrScannerFragment()
}
