/*
 * Shows an OXXO Pay reference screen. onViewCreated builds a label with a bold brand name, picks a
 * random avatar, and wires back handling and the back button. It then subscribes ScreenObserver to
 * the view model's data and starts LoadOxxoPayCoroutine on the IO dispatcher with the product id
 * from the navigation arguments.
 */
package com.elvevo.pay.ui.oxxoPay

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.ixsalio.android.guiaunamvg.R
import app.auth.setStatusBarColor
import itembinding.FragmentOxxoPayBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.NavClickListener
import app.results.ScreenObserver
import oxxopay.LoadOxxoPayCoroutine
import oxxopay.OXXOPayBackHandler
import oxxopay.OXXOPayBaseFragment
import oxxopay.OXXOPayReferenceArgs

class OXXOPayFragment : OXXOPayBaseFragment() {
    private val navArgs: OXXOPayReferenceArgs by navArgs()
    private val viewModel by viewModels<OXXOPayViewModel>()
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so the non-null assertions there
     * succeed.
     */
    @JvmField
    var binding: FragmentOxxoPayBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOxxoPayBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        activity?.setStatusBarColor(R.color.grey05)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Each append with a span styles only the text it adds, so only the brand name is bold.
        // INCLUSIVE_EXCLUSIVE extends the bold to text inserted at the span's start, but not at
        // its end.
        binding!!.tvReferenceLabel.text =
            SpannableStringBuilder()
                .append("“Hola, tengo un número de referencia ")
                .append(
                    "OXXO Pay",
                    StyleSpan(Typeface.BOLD),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                .append(". Te lo dicto.”")

        // random() picks again each time the view is created, so a rotation can show a different
        // avatar.
        binding!!.vAvatar.setImageResource(
            listOf(
                R.drawable.amanda,
                R.drawable.leticia,
                R.drawable.lisa,
                R.drawable.emiliano,
                R.drawable.rafael,
                R.drawable.jonathan,
            ).random(),
        )

        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = OXXOPayBackHandler(this),
        )

        binding!!.bttBack.setOnClickListener(NavClickListener(this))

        viewModel.data.observe(viewLifecycleOwner, ScreenObserver(this))
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = LoadOxxoPayCoroutine(viewModel, navArgs.productId),
        )
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
