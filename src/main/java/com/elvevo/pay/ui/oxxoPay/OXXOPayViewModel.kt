package com.elvevo.pay.ui.oxxoPay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import references.ReferenceDependencies

class OXXOPayViewModel(val referenceUseCase: ReferenceDependencies) : ViewModel() {
    /**
     * Starts with a default PaymentInfo, so an observer gets a value as soon as it subscribes,
     * before any load completes.
     */
    val mutableData = MutableLiveData(PaymentInfo())
    val data: LiveData<PaymentInfo> = mutableData

    data class PaymentInfo(
        @JvmField val reference: String = "",
        @JvmField val amount: Int = DEFAULT_VALUE,
    )

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
