/*
 * Runs a card payment for CardViewModel. It posts Loading, then validates and trims the typed
 * fields into a card. It tokenizes that card through a suspended callback, then pays for productId
 * with the token. Each stage that fails posts a state and returns early, and the final payment
 * Result is mapped onto the card state.
 */
package app.card

import android.app.Activity
import android.provider.Settings
import app.card.CardViewState as CardState
import app.pay.service.ResponseIdCallback
import app.token.CardTokenizer
import app.token.TokenRequest
import app.token.TokenResponseHandler
import checkout.model.Card as CardDetails
import com.elvevo.pay.domain.useCases.exceptions.InvalidCard
import com.elvevo.pay.ui.card.CardViewModel
import common.result.Result
import org.apache.http.message.BasicNameValuePair
import kotlin.coroutines.suspendCoroutine

suspend fun payWithCard(model: CardViewModel, cardNumberText: String?, expiryText: String?, cvvText: String?, cardHolderText: String?, cardEmailText: String?, activity: Activity, productId: String): Unit {

    // Loading is posted before validation, so the screen shows it even when a field is rejected
    // right after.
    model.mutableCardState.postValue(CardState.Loading)

    // A blank or invalid field throws InvalidCard. It becomes CardState.Error with that message,
    // and the function returns before tokenizing. Accepted values are trimmed.
    val savedCard = model.cardTokenizer.run {
        // Only InvalidCard is caught here; any other exception from the tokenizer helpers leaves
        // this function.
        try {
            CardDetails(
                normalizeNumber(cardNumberText),
                expiryMonth(expiryText),
                expiryYear(expiryText),
                cvvText.let {
                    // The blank check and isValidCvv both see the raw text, and trimming happens
                    // only after both pass.
                    if (it.isNullOrBlank())
                        throw InvalidCard("Ingresa el CVV")
                    else if (!isValidCvv(it))
                        throw InvalidCard("Checa que el CVV sea correcto")
                    else
                        it.trim()
                },
                cardHolderText.let {
                    if (it.isNullOrBlank())
                        throw InvalidCard("Ingresa el nombre que aparece en la tarjeta")
                    else
                        it.trim()
                },
                cardEmailText.let {
                    if (it.isNullOrBlank())
                        throw InvalidCard("Ingresa tu correo electrónico")
                    else if (!isValidEmail(it))
                        throw InvalidCard("Checa que el correo electrónico sea correcto")
                    else
                        it.trim()
                }
            )
        } catch (error: InvalidCard) {
            model.mutableCardState.postValue(CardState.Error(error.message))
            null
        }
    } ?: return

    val token = model.cardRepository.run {

        // The coroutine stays suspended until the continuation handed to ResponseIdCallback is
        // resumed; a null token falls through to the Failure post below.
        suspendCoroutine<String?> { continuation ->

            val tokenizer = CardTokenizer(activity)
            tokenizer.callback = ResponseIdCallback(continuation)
            savedCard.run {

                // These RuntimeExceptions are not caught here and propagate out of payWithCard
                // without posting a state.
                if (name.isEmpty())
                    throw RuntimeException("name")

                if (cardNumber.isEmpty())
                    throw RuntimeException("number")

                if (cvv.isEmpty())
                    throw RuntimeException("cvc")

                // The month must parse to 1..12, so "00" or "13" throws expMonth, and a
                // non-numeric value already fails inside toInt.
                if (expirationMonth.toInt() < 1 || expirationMonth.toInt() > 12)
                    throw RuntimeException("expMonth")

                if (expirationYear.toInt() < 1)
                    throw RuntimeException("expYear")

                val cardParams = ArrayList<BasicNameValuePair>(6).apply {
                    add(BasicNameValuePair("card[number]", cardNumber))
                    add(BasicNameValuePair("card[name]", name))
                    add(BasicNameValuePair("card[cvc]", cvv))
                    add(BasicNameValuePair("card[exp_month]", expirationMonth))
                    add(BasicNameValuePair("card[exp_year]", expirationYear))
                    // The device fingerprint sent with the card is the Settings.Secure ANDROID_ID.
                    add(BasicNameValuePair("card[device_fingerprint]", Settings.Secure.getString(activity.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)))
                }
                TokenRequest().apply {
                    responseHandler = TokenResponseHandler(tokenizer)
                    params = cardParams
                    path = "/tokens"
                    TokenTask(null).execute()
                }
            }
        }
    } ?: return model.mutableCardState.postValue(
        CardState.Failure("Hubo un error al tokenizar tu tarjeta")
    )

    // Error becomes a generic failure, Message passes its own message through, and Success
    // carries its data.
    model.paymentService.pay(productId, token).run {

        when(val result = this) {
            is Result.Error -> model.mutableCardState.postValue(
                CardState.Failure("Ocurrió un error al procesar tu pago")
            )
            is Result.Success -> model.mutableCardState.postValue(
                CardState.Success(result.data)
            )
            is Result.Message -> model.mutableCardState.postValue(
                CardState.Failure(result.message)
            )
        }
    }
}
