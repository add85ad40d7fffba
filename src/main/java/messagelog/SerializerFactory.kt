// ObjectSerializer and the annotated SealedClassSerializer constructor are published internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package messagelog

import androidx.compose.runtime.mutableStateOf
import app.support.RememberMeScreen
import com.garvatro.components.rememberme.model.SaveCardScreen
import defaults.Default
import io.ktor.util.logging.KtorSimpleLogger
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import otp.OtpErrorType
import registry.ScopeRegistry
import app.ui.util.BalanceTypeAValue
import tasks.TaskExecutor

/**
 * Lazily invoked factory; [id] selects which value is produced.
 */
@OptIn(InternalSerializationApi::class)
internal class SerializerFactory(val id: Int) : () -> Any? {
  /**
   * Nothing is cached: the when runs on every call, so each constructor case builds a new object
   * each time. Ids 0, 1, 20 to 25 and any unlisted id give Unit, and id 10 gives null.
   */
  override fun invoke(): Any? = when (id) {
    0 -> Unit
    1 -> Unit
    2 -> TaskExecutor(BalanceTypeAValue())
    // Serializer for the date-based units only. The subclass array and the serializer array are
    // paired by position, so they must have the same length and order: DayBased with the day
    // serializer, MonthBased with the month serializer.
    3 -> SealedClassSerializer(
        "kotlinx.datetime.DateTimeUnit.DateBased",
        DateTimeUnit.DateBased::class,
        arrayOf(DateTimeUnit.DayBased::class, DateTimeUnit.MonthBased::class),
        arrayOf<KSerializer<*>>(DayBasedDateTimeUnitSerializer, MonthBasedDateTimeUnitSerializer)
      )
    // Covers all three unit kinds by adding TimeBased and its serializer at the same position in
    // both arrays. The first argument is the serial name of the sealed base type.
    4 -> SealedClassSerializer(
        "kotlinx.datetime.DateTimeUnit",
        DateTimeUnit::class,
        arrayOf(DateTimeUnit.DayBased::class, DateTimeUnit.MonthBased::class, DateTimeUnit.TimeBased::class),
        arrayOf<KSerializer<*>>(
          DayBasedDateTimeUnitSerializer,
          MonthBasedDateTimeUnitSerializer,
          TimeBasedDateTimeUnitSerializer
        )
      )
    // Ids 5 to 7 build descriptors with no elements. Each carries only its serial name, and each
    // call produces a new descriptor.
    5 -> buildClassSerialDescriptor("kotlinx.datetime.DayBased") {}
    6 -> buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {}
    7 -> buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {}
    // A Compose state holder that starts at false. Each call returns a separate state, so callers
    // that need shared state must keep the instance they got.
    8 -> mutableStateOf(false)
    // The registry is given an empty insertion-ordered map, so iteration follows the order in
    // which entries are added.
    9 -> ScopeRegistry(LinkedHashMap())
    // This is the only case that returns null rather than a value or Unit, so callers must accept
    // a nullable result.
    10 -> null
    // Five subclasses pair by position with five serializers. Four singletons use ObjectSerializer
    // with no annotations, while WebViewDialog uses its own serializer(). The trailing emptyArray
    // gives the sealed class no annotations.
    11 -> SealedClassSerializer(
        "com.garvatro.components.rememberme.model.RememberMeScreen",
        RememberMeScreen::class,
        arrayOf(
          RememberMeScreen.Alternative::class,
          RememberMeScreen.Authentication::class,
          RememberMeScreen.GetToKnowUsDialog::class,
          RememberMeScreen.Wallet::class,
          RememberMeScreen.WebViewDialog::class
        ),
        arrayOf<KSerializer<*>>(
          ObjectSerializer(
            "com.garvatro.components.rememberme.model.RememberMeScreen.Alternative",
            RememberMeScreen.Alternative,
            emptyArray()
          ),
          ObjectSerializer(
            "com.garvatro.components.rememberme.model.RememberMeScreen.Authentication",
            RememberMeScreen.Authentication,
            emptyArray()
          ),
          ObjectSerializer(
            "com.garvatro.components.rememberme.model.RememberMeScreen.GetToKnowUsDialog",
            RememberMeScreen.GetToKnowUsDialog,
            emptyArray()
          ),
          ObjectSerializer(
            "com.garvatro.components.rememberme.model.RememberMeScreen.Wallet",
            RememberMeScreen.Wallet,
            emptyArray()
          ),
          RememberMeScreen.WebViewDialog.serializer()
        ),
        emptyArray()
      )
    // Ids 12 to 15 build standalone serializers for the same singletons. They use the same serial
    // names as those nested in case 11, so both forms describe each object the same way.
    12 -> ObjectSerializer(
        "com.garvatro.components.rememberme.model.RememberMeScreen.Alternative",
        RememberMeScreen.Alternative,
        emptyArray()
      )
    13 -> ObjectSerializer(
        "com.garvatro.components.rememberme.model.RememberMeScreen.Authentication",
        RememberMeScreen.Authentication,
        emptyArray()
      )
    14 -> ObjectSerializer(
        "com.garvatro.components.rememberme.model.RememberMeScreen.GetToKnowUsDialog",
        RememberMeScreen.GetToKnowUsDialog,
        emptyArray()
      )
    15 -> ObjectSerializer(
        "com.garvatro.components.rememberme.model.RememberMeScreen.Wallet",
        RememberMeScreen.Wallet,
        emptyArray()
      )
    // Same layout as case 11 for SaveCardScreen: four subclasses, three object serializers and
    // WebViewDialog's own serializer, all in matching order.
    16 -> SealedClassSerializer(
        "com.garvatro.components.rememberme.model.SaveCardScreen",
        SaveCardScreen::class,
        arrayOf(
          SaveCardScreen.CountryPicker::class,
          SaveCardScreen.GetToKnowUsDialog::class,
          SaveCardScreen.SaveCard::class,
          SaveCardScreen.WebViewDialog::class
        ),
        arrayOf<KSerializer<*>>(
          ObjectSerializer(
            "com.garvatro.components.rememberme.model.SaveCardScreen.CountryPicker",
            SaveCardScreen.CountryPicker,
            emptyArray()
          ),
          ObjectSerializer(
            "com.garvatro.components.rememberme.model.SaveCardScreen.GetToKnowUsDialog",
            SaveCardScreen.GetToKnowUsDialog,
            emptyArray()
          ),
          ObjectSerializer(
            "com.garvatro.components.rememberme.model.SaveCardScreen.SaveCard",
            SaveCardScreen.SaveCard,
            emptyArray()
          ),
          SaveCardScreen.WebViewDialog.serializer()
        ),
        emptyArray()
      )
    // Ids 17 to 19 are standalone versions of the object serializers nested in case 16, with
    // identical serial names.
    17 -> ObjectSerializer(
        "com.garvatro.components.rememberme.model.SaveCardScreen.CountryPicker",
        SaveCardScreen.CountryPicker,
        emptyArray()
      )
    18 -> ObjectSerializer(
        "com.garvatro.components.rememberme.model.SaveCardScreen.GetToKnowUsDialog",
        SaveCardScreen.GetToKnowUsDialog,
        emptyArray()
      )
    19 -> ObjectSerializer(
        "com.garvatro.components.rememberme.model.SaveCardScreen.SaveCard",
        SaveCardScreen.SaveCard,
        emptyArray()
      )
    // Ids 20 to 25 yield Unit, like ids 0 and 1 and the else branch.
    20 -> Unit
    21 -> Unit
    22 -> Unit
    23 -> Unit
    24 -> Unit
    25 -> Unit
    // Returns Default itself, with no construction.
    26 -> Default
    // Each call creates a new two-element list in this fixed order.
    27 -> listOf(OtpErrorType.OTP_MAX_RETRIES_REACHED, OtpErrorType.OTP_EXPIRED)
    // Creates a logger with the given name.
    28 -> KtorSimpleLogger("io.ktor.client.plugins.SaveBody")
    else -> Unit
  }
}
