package app.http

import app.result.SuccessResult
import gr.Response

/** Mapping function that always succeeds with [Unit]. */
internal class UnitResultMapper : (Response) -> SuccessResult<Unit> {
    /**
     * The response is never inspected, so every response maps to success.
     */
    override fun invoke(response: Response): SuccessResult<Unit> = SuccessResult(Unit)

    companion object {
        val instance: UnitResultMapper = UnitResultMapper()
    }
}
