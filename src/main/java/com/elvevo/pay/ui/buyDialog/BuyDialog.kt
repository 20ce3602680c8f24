package com.elvevo.pay.ui.buyDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.FragmentComponentBase
import app.di.HiltEntryBottomSheet
import app.ui.NavClickListener
import com.ixsalio.android.guiaunamvg.R
import dagger.hilt.android.AndroidEntryPoint
import seasons.DialogShowListener

/**
 * The upsell sheet opened by elvevo://buyDialog. Its type argument says what the free plan ran
 * into (EXAMS: the simulator, CLASSES: the class time); the button opens the product screen.
 */
@AndroidEntryPoint
class BuyDialog : HiltEntryBottomSheet() {

    override fun inject(component: FragmentComponentBase) = component.injectBuyDialog(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowListener(this@BuyDialog))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_buy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvTitle).text =
            if (arguments?.getString("type") == "CLASSES") "Las clases sin límite son parte de los planes"
            else "El examen simulador es parte de los planes"
        view.findViewById<View>(R.id.bttBuy).setOnClickListener(NavClickListener(this))
    }
}
