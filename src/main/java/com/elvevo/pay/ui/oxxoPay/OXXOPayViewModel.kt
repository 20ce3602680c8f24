package com.elvevo.pay.ui.oxxoPay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import references.ReferenceDependencies

class OXXOPayViewModel(val referenceUseCase: ReferenceDependencies) : ViewModel() {
    /**
     * Starts with a default ViewData, so an observer gets a value as soon as it subscribes, before
     * any load completes.
     */
    val mutableData = MutableLiveData(ViewData())
    val data: LiveData<ViewData> = mutableData

    data class ViewData(
        val oxxoPayReference: String = "",
        val price: Int = DEFAULT_VALUE,
    )

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
