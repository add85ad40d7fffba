/*
 * Singleton function object that inflates ActivityExchangeBinding from a LayoutInflater, so it can
 * be passed wherever a (LayoutInflater) -> binding factory is expected.
 */
package app.exchange8

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityExchangeBinding

object ExchangeBindingInflater : (LayoutInflater) -> ActivityExchangeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityExchangeBinding = ActivityExchangeBinding.inflate(inflater)
}
