package com.elvevo.pay.ui.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.card.CardViewState
import app.pay.service.Tokenizer
import payment.card.CardRepository
import payment.card.PaymentUseCase

/**
 * The card payment. payWithCard posts each step to mutableCardState; the screen observes
 * cardState.
 */
class CardViewModel(
    val cardTokenizer: Tokenizer,
    val paymentService: PaymentUseCase,
    val cardRepository: CardRepository
) : ViewModel() {
    val mutableCardState = MutableLiveData<CardViewState>()
    val cardState: LiveData<CardViewState> = mutableCardState
}
