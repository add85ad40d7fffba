package notice

import app.exchange2.ResultFragment

/** A notice ("mode": what it tells, "result_codee": the code its button reports). */
typealias NoticeFragment = ResultFragment

/** The host of a notice: its button reports the notice's result code as [onNoticeResult]. */
interface NoticeListener : ResultFragment.OnActionListener {
    fun onNoticeResult(requestCode: Int)

    override fun onResult(resultCode: Int) = onNoticeResult(resultCode)
}
