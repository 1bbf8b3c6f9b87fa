/*
 * Shows the first tutorial page and logs an analytics event each time its view is created. Its
 * button asks the host activity to advance to the next step.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.tutorial.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton

import ru.sollenix.drabetia.interfaces.FutureNavigation
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.vocalrange.phoenix.R

class DrabetiaFirstFutureFragment : Fragment(R.layout.first_future_fragment) {

    private var btnNext: MaterialButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticEvents.getInstance().futuresShow()

        btnNext = view.findViewById(R.id.btn_next)
        btnNext?.setOnClickListener {
          onNext()
        }

    }

    private fun onNext() {
        // The click does nothing unless the host activity implements FutureNavigation.
        if (requireActivity() is FutureNavigation) {
            (requireActivity() as FutureNavigation).onNext()
        }
    }

}
