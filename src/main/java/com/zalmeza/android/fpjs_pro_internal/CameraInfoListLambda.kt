/*
 * Supplies a list of CameraInfo2 when invoked by passing the collector, wrapped in a one-element
 * array, to CameraInfoCollector.resolveFacing. The call also passes four DispatchSeed.next()
 * values and two fixed constants of opposite sign. invoke and loadCameraInfoList share the
 * companion's counterA and counterB, each reading one and writing the other mod 128.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class CameraInfoListLambda(val collector: CameraInfoCollector) : () -> List<CameraInfo2> {
    companion object {
        @JvmField
        var counterA: Int = 0

        @JvmField
        var counterB: Int = 1

    }

    /**
     * From the initial state, counterB is 1, so step is 54, counterA becomes 54 and the even path
     * returns the loaded list.
     */
    override fun invoke(): List<CameraInfo2> {
        val step = CameraInfoListLambda.counterB + 53
        CameraInfoListLambda.counterA = step % 128
        val odd = step % 2
        val list = this.loadCameraInfoList()
        if (odd != 0) {
            val quotient = 40 / 0
        }
        return list
    }

    fun loadCameraInfoList(): List<CameraInfo2> {
        // Reached after invoke has set counterA to 54: step is 167, counterB becomes 39, and since
        // 167 is odd the first return is taken.
        val step = CameraInfoListLambda.counterA + 113
        CameraInfoListLambda.counterB = step % 128
        val odd = step % 2
        val collector = this.collector
        if (odd != 0) {
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return CameraInfoCollector.resolveFacing(arrayOf<Any?>(collector), DispatchSeed.next(), first, -98166210, 98166210, second, third) as List<CameraInfo2>
        }
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        val list = CameraInfoCollector.resolveFacing(arrayOf<Any?>(collector), DispatchSeed.next(), first, -98166210, 98166210, second, third) as List<CameraInfo2>
        throw NullPointerException()
    }


}
