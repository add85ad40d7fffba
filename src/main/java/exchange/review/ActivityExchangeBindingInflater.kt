/*
 * A function object that inflates the exchange activity's view binding. It can be passed wherever
 * a (LayoutInflater) -> ActivityExchangeBinding lambda is expected.
 */
package exchange.review

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityExchangeBinding

/**
 * Inflates an [ActivityExchangeBinding] from a [LayoutInflater].
 */
object ActivityExchangeBindingInflater : (LayoutInflater) -> ActivityExchangeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityExchangeBinding = ActivityExchangeBinding.inflate(inflater)
}
