/*
 * Lets the user type the seven trip inputs and keeps each one in shared preferences as text. After
 * every edit it recomputes the trip plan from those preferences and shows the fastest speed with
 * its nearest faster and slower alternatives. Preferences are both the store and the calculator's
 * input, so the fields, TripCalculator.INPUT_KEYS and the plan's value order must line up.
 */
package be.zalvitra.android.optitripev.ui.home

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import be.zalvitra.android.optitripev.R
import be.zalvitra.android.optitripev.databinding.FragmentHomeBinding
import be.zalvitra.android.optitripev.ui.config.ConfigViewModel
import be.zalvitra.android.optitripev.ui.result.Trip
import be.zalvitra.android.optitripev.ui.result.TripCalculator
import be.zalvitra.android.optitripev.ui.result.formatHours

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val prefs = ConfigViewModel.prefs(requireContext())
        // Layouts are listed in INPUT_KEYS order, and zip pairs them by position, so reordering
        // either list would save values under the wrong keys.
        val inputs = binding.run {
            listOf(usableEnergy, initialSoc, totalDistance, firstChargeStation, chargePower, chargeTarget, chargeDelay)
        }
        // The binding keeps only the layouts, so each value is read through the layout's edit text.
        for ((input, key) in inputs.zip(TripCalculator.INPUT_KEYS)) {
            input.editText!!.apply {
                // Saved text is restored before the watcher is attached, so filling the fields
                // neither writes back nor recomputes seven times.
                setText(prefs.getString(key, ""))
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // apply writes to disk later but updates the in-memory preferences at
                        // once, so the plan read right after sees the new value.
                        prefs.edit().putString(key, s.toString()).apply()
                        showResults(prefs)
                    }
                })
            }
        }
        showResults(prefs)
        return binding.root
    }

    private fun showResults(prefs: SharedPreferences) {
        val plan = TripCalculator.plan(prefs)
        val best = plan.best
        val metric = ConfigViewModel.isMetric(prefs)
        // Miles per hour are km/h times 0.621371, truncated: 140 km/h shows as 86 mph.
        fun line(id: Int, trip: Trip) = getString(
            id,
            if (metric) trip.speed else (trip.speed * 0.621371).toInt(),
            if (metric) "km/h" else "mph",
            trip.totalTripTime.formatHours()
        )
        binding.apply {
            if (best == null) {
                resultSpeed.text = getString(plan.error)
                resultSpeedFaster.text = ""
                resultSpeedSlower.text = ""
            } else {
                resultSpeed.text = line(R.string.home_result_speed, best)
                // Trips keep the table's ascending speed order, so the first faster trip and the
                // last slower one are the feasible speeds next to the best; with the default table
                // and the test trip these are 150 and 130 km/h.
                resultSpeedFaster.text = plan.trips.firstOrNull { it.speed > best.speed }
                    ?.let { line(R.string.home_result_faster, it) } ?: getString(R.string.home_no_faster)
                resultSpeedSlower.text = plan.trips.lastOrNull { it.speed < best.speed }
                    ?.let { line(R.string.home_result_slower, it) } ?: getString(R.string.home_no_slower)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
