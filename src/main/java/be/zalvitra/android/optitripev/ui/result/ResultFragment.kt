/*
 * Shows the results of a trip calculation: ResultFragment inflates a scrolling layout of text
 * views, gets a ResultViewModel, and observes each of its LiveData values, writing every value
 * into a formatted string resource. Speeds and distances are shown as received, with km/h or km,
 * when viewModel.useMetric is true; otherwise they are multiplied by 0.621371, truncated to Int
 * and shown with mph or mi. Durations go through formatHours before formatting. The errorMessage
 * value switches the screen between a single info text and the full set of result lines.
 * onViewCreated then registers the view model as an observer of the fragment's own lifecycle.
 */
package be.zalvitra.android.optitripev.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import be.zalvitra.android.optitripev.R
import be.zalvitra.android.optitripev.databinding.FragmentResultBinding

class ResultFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated runs after onCreateView, so the property is set by
     * the time it registers the view model.
     */
    private lateinit var viewModel: ResultViewModel

    /**
     * Backing field for binding; it is cleared in onDestroyView so the fragment does not keep the
     * destroyed view hierarchy alive between view recreations.
     */
    private var _binding: FragmentResultBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so a recreated view gets the same view model instance and its
        // current values.
        viewModel =
            ViewModelProvider(this).get(ResultViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentResultBinding.inflate(inflater, container, false)
        val root: ScrollView = binding.root

        // These local references are captured by the observer lambdas below.
        val resultBestSpeed: TextView = binding.resultBestSpeed
        val resultTotalTripEnergy = binding.resultTotalTripEnergy
        val resultNumberOfCharges = binding.resultNumberOfCharges
        val resultTotalTripTime = binding.resultTotalTripTime
        val resultDrivingTime = binding.resultDrivingTime
        val resultTotalChargeTime = binding.resultTotalChargeTime
        val resultFinalSpeed = binding.resultFinalSpeed
        val resultChargeEquivSpeed = binding.resultChargeEquivSpeed
        val resultTimePerCharge = binding.resultTimePerCharge
        val resultTotalTimePerCharge = binding.resultTotalTimePerCharge
        val resultDistanceCharge1 = binding.resultDistanceCharge1
        val resultDistanceCharge2 = binding.resultDistanceCharge2
        val resultDistanceCharge3 = binding.resultDistanceCharge3

        // Observing with viewLifecycleOwner removes these observers at onDestroyView, so each new
        // view registers a fresh set without duplicates. LiveData also delivers its latest value
        // on registration, which fills the text views at once. useMetric is read only when a value
        // arrives, so switching units alone does not redraw a line.
        viewModel.optimalSpeed.observe(viewLifecycleOwner, Observer {
            if (viewModel.useMetric) {
                resultBestSpeed.text = getString(R.string.result_best_speed, it, "km/h")
            } else {
                // Example: 120 km/h times 0.621371 gives 74.56, and toInt truncates it to 74 mph.
                resultBestSpeed.text = getString(R.string.result_best_speed, (it * 0.621371).toInt(), "mph")
            }
        })

        viewModel.totalTripEnergy.observe(viewLifecycleOwner, Observer {
            resultTotalTripEnergy.text = getString(R.string.result_total_trip_energy, it)
        })

        viewModel.numberOfCharges.observe(viewLifecycleOwner, Observer {
            resultNumberOfCharges.text = getString(R.string.result_number_of_charges, it)
        })

        viewModel.totalTripTime.observe(viewLifecycleOwner, Observer {
            // Durations are passed through formatHours first, so the string resource receives the
            // formatted text rather than the raw value.
            resultTotalTripTime.text = getString(R.string.result_total_trip_time, it.formatHours())
        })

        viewModel.totalChargeTime.observe(viewLifecycleOwner, Observer {
            resultTotalChargeTime.text = getString(R.string.result_total_charge_time, it.formatHours())
        })

        viewModel.totalDriveTime.observe(viewLifecycleOwner, Observer {
           resultDrivingTime.text = getString(R.string.result_driving_time, it.formatHours())
        })

        viewModel.equivalentSpeed.observe(viewLifecycleOwner, Observer {
            if (viewModel.useMetric) {
                resultFinalSpeed.text = getString(R.string.result_final_speed, it, "km/h")
            } else {
                // Same conversion as the best speed. Example: an equivalent speed of 90 km/h
                // becomes 55.92, which is shown as 55 mph.
                resultFinalSpeed.text = getString(R.string.result_final_speed, (it * 0.621371).toInt(), "mph")
            }
        })

        viewModel.equivalentChargeSpeed.observe(viewLifecycleOwner, Observer {
            if (viewModel.useMetric) {
                resultChargeEquivSpeed.text = getString(R.string.result_charge_equiv_speed, it, "km/h")
            } else {
                resultChargeEquivSpeed.text =
                    getString(R.string.result_charge_equiv_speed, (it * 0.621371).toInt(), "mph")
            }
        })

        viewModel.timePerCharge.observe(viewLifecycleOwner, Observer {
            resultTimePerCharge.text = getString(R.string.result_time_per_charge, it.formatHours())
        })

        viewModel.totalTimePerCharge.observe(viewLifecycleOwner, Observer {
            resultTotalTimePerCharge.text = getString(R.string.result_total_time_per_charge, it.formatHours())
        })

        viewModel.distanceFirstCharger.observe(viewLifecycleOwner, Observer {
            if (viewModel.useMetric) {
                resultDistanceCharge1.text = getString(R.string.result_distance_charge_1, it, "km")
            } else {
                // Distances use the same factor with the mi unit. Example: 250 km gives 155.34,
                // shown as 155 mi.
                resultDistanceCharge1.text = getString(R.string.result_distance_charge_1, (it * 0.621371).toInt(), "mi")
            }
        })

        viewModel.distanceSecondCharger.observe(viewLifecycleOwner, Observer {
            if (viewModel.useMetric) {
                resultDistanceCharge2.text = getString(R.string.result_distance_charge_2, it, "km")
            } else {
                resultDistanceCharge2.text = getString(R.string.result_distance_charge_2, (it * 0.621371).toInt(), "mi")
            }
        })

        viewModel.distanceThirdCharger.observe(viewLifecycleOwner, Observer {
            if (viewModel.useMetric) {
                resultDistanceCharge3.text = getString(R.string.result_distance_charge_3, it, "km")
            } else {
                resultDistanceCharge3.text = getString(R.string.result_distance_charge_3, (it * 0.621371).toInt(), "mi")
            }
        })

        // A null message leaves every visibility unchanged. A non-empty message is shown in
        // infoOutput and hides all thirteen result views. An empty string hides infoOutput and
        // shows the thirteen again.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.isNotEmpty()) {
                    binding.apply {
                        infoOutput.text = it
                        infoOutput.visibility = View.VISIBLE
                        resultBestSpeed.visibility = View.GONE
                        resultTotalTripEnergy.visibility = View.GONE
                        resultNumberOfCharges.visibility = View.GONE
                        resultTotalTripTime.visibility = View.GONE
                        resultDrivingTime.visibility = View.GONE
                        resultTotalChargeTime.visibility = View.GONE
                        resultFinalSpeed.visibility = View.GONE
                        resultChargeEquivSpeed.visibility = View.GONE
                        resultTimePerCharge.visibility = View.GONE
                        resultTotalTimePerCharge.visibility = View.GONE
                        resultDistanceCharge1.visibility = View.GONE
                        resultDistanceCharge2.visibility = View.GONE
                        resultDistanceCharge3.visibility = View.GONE
                    }
                } else {
                    binding.apply {
                        infoOutput.visibility = View.GONE
                        resultBestSpeed.visibility = View.VISIBLE
                        resultTotalTripEnergy.visibility = View.VISIBLE
                        resultNumberOfCharges.visibility = View.VISIBLE
                        resultTotalTripTime.visibility = View.VISIBLE
                        resultDrivingTime.visibility = View.VISIBLE
                        resultTotalChargeTime.visibility = View.VISIBLE
                        resultFinalSpeed.visibility = View.VISIBLE
                        resultChargeEquivSpeed.visibility = View.VISIBLE
                        resultTimePerCharge.visibility = View.VISIBLE
                        resultTotalTimePerCharge.visibility = View.VISIBLE
                        resultDistanceCharge1.visibility = View.VISIBLE
                        resultDistanceCharge2.visibility = View.VISIBLE
                        resultDistanceCharge3.visibility = View.VISIBLE
                    }
                }
            }
        })

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that any use of binding after this point fails fast instead of
        // touching a destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passes the fragment's lifecycle events, not the view's, on to the view model. This
        // requires ResultViewModel to implement a lifecycle observer type.
        lifecycle.addObserver(viewModel)
    }
}
