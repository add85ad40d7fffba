package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import Cq.D_2

// Shows the NFC scan hint: "scanning" while a chip is being read, otherwise "searching" with the scan details cleared.
internal class NfcScanHintUpdate(
    private val scanning: Boolean,
    private val screen: EidMainScreen,
) : suspend (D_2) -> Unit {

    override suspend fun invoke(scope: D_2) {
        if (scanning) {
            EidMainScreen.nfcHint(this.screen).k(this.screen.getString("sns_eid_nfcScan_hint_scanning"))
            // The early return leaves the scan details untouched while scanning; only the
            // searching branch below passes null for them.
            return
        }
        EidMainScreen.nfcHint(this.screen).k(this.screen.getString("sns_eid_nfcScan_hint_searching"))
        EidMainScreen.nfcScanDetails(this.screen).k(null)
    }
}
