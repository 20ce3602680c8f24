/*
 * Holds the confirmation screen's state in a MutableLiveData exposed read-only as data. It has no
 * initial value, so observers get nothing until one is set.
 */
package com.elvevo.pay.ui.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.confirmation.ConfirmationViewState
import payment.orderconfirm.OrderConfirmationUseCase

class ConfirmationViewModel(val useCase: OrderConfirmationUseCase) : ViewModel() {
    val mutableData = MutableLiveData<ConfirmationViewState>()
    val data: LiveData<ConfirmationViewState> = mutableData
}
