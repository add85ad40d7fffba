package pelvaVex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class StartOnceFlowTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @Test
    fun aFailedPushLetsTheFlowStartAgainAndASuccessfulOneDoesNot() {
        var pushes = 0
        val failing = StartOnceFlow(MutableStateFlow<String?>(null), scope) { pushes++; error("push failed") }
        failing.startFlow()
        failing.startFlow()
        assertEquals(2, pushes)

        val working = StartOnceFlow(MutableStateFlow<String?>(null), scope) { pushes++ }
        working.startFlow()
        working.startFlow()
        assertEquals(3, pushes)
    }
}
