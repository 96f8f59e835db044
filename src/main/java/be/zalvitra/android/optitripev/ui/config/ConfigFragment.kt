/*
 * Builds the screen for editing an energy-consumption table: one row per speed, each showing the
 * speed, an editable Wh value and the matching kWh value, in metric or imperial units. Rows are
 * rebuilt from the view model's speed and consumption lists whenever the speed list changes. Edits
 * are converted back to per-km kWh and kept in the view model's currentValues map, which also
 * enables the update button. Pressing update writes that map to preferences as JSON and disables
 * the button again.
 */
package be.zalvitra.android.optitripev.ui.config

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import be.zalvitra.android.optitripev.databinding.FragmentConfigBinding

class ConfigFragment : Fragment() {

    /**
     * One instance is shared by every cell; the weight of 1 makes the three cells of a row share
     * its spare width equally.
     */
    private val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        1f
    )

    private var _binding: FragmentConfigBinding? = null
    private lateinit var viewModel: ConfigViewModel

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Builds the header row, whose three columns line up with the data rows because they use the
     * same shared params.
     */
    private fun createRow(label: String, valueW: String, valueKW: String): ViewGroup {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL

            addView(TextView(this@ConfigFragment.context).apply {
                text = label
                layoutParams = params
            })
            addView(TextView(this@ConfigFragment.context).apply {
                text = valueW
                layoutParams = params
                gravity = Gravity.CENTER
            })
            addView(TextView(this@ConfigFragment.context).apply {
                text = valueKW
                layoutParams = params
                gravity = Gravity.CENTER
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(this).get(ConfigViewModel::class.java)

        _binding = FragmentConfigBinding.inflate(inflater, container, false)

        val configContainerView = binding.configContainer
        // The whole table is rebuilt from scratch on each new speed list, so it shows the unit
        // system as read at that moment.
        viewModel.speedValues.observe(viewLifecycleOwner) { speedValues ->
            configContainerView.apply {
                removeAllViews()

                // If no unit choice has been set yet, metric is used.
                val metric = viewModel.useMetricSystem.value ?: true
                if (metric) {
                    addView(createRow("Speed (km/h)", "Wh/km", "kWh/km"))
                } else {
                    addView(createRow("Speed (mph)", "Wh/mi", "kWh/mi"))
                }

                for ((i, speed) in speedValues.withIndex()) {
                    // Consumption is held in kWh per km, so multiplying by 1000 gives Wh per km.
                    // For example, 0.15 becomes "150.0".
                    val value = viewModel
                        .consumptionValues.value
                        ?.get(i)
                        ?.times(1000)
                        .toString()
                    val row = LinearLayout(this@ConfigFragment.context)
                        .apply {
                            orientation = LinearLayout.HORIZONTAL

                            lateinit var kwhH: TextView

                            // speeds and consumption are shown per mile when not metric
                            addView(TextView(this@ConfigFragment.context).apply {
                                text =
                                    if (metric)
                                        speed.toString()
                                    else
                                        Formatters.formatInt(speed * 0.621371)
                                tag = speed
                                layoutParams = params
                                gravity = Gravity.CENTER
                            })
                            addView(EditText(this@ConfigFragment.context).apply {
                                // In imperial mode, 150 Wh/km times 1.60934 shows as about 241.4
                                // Wh/mi.
                                if (metric)
                                    setText(Formatters.formatDouble1(value.toDouble()))
                                else
                                    setText(Formatters.formatDouble1(value.toDouble() * 1.60934))
                                layoutParams = params
                                gravity = Gravity.END
                                inputType = InputType.TYPE_CLASS_NUMBER or
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                                tag = speed

                                // The listener is attached after setText, so filling in the
                                // initial value does not mark the table as changed.
                                addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {}
                                    override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                    ) {
                                        // An empty or non-numeric entry throws during parsing and
                                        // is ignored. The kWh cell and the stored value then keep
                                        // their previous contents.
                                        try {
                                            var value = s!!
                                                .toString()
                                                .toDouble() / 1000

                                            // kwhH is set when the third cell is built, which
                                            // happens before the user can type.
                                            kwhH.text = Formatters.formatDouble3(value)
                                            // values are stored per km
                                            // A per-mile entry is divided by 1.60934, so 0.2 kWh/mi
                                            // is saved as about 0.124 kWh/km.
                                            if (!metric)
                                                value /= 1.60934
                                            viewModel
                                                .currentValues[speed] = value
                                            viewModel
                                                .updateEnabled.value = true
                                        } catch (ex: Exception) {
                                        }
                                    }
                                    override fun afterTextChanged(s: Editable?) {}
                                })
                            })
                            addView(
                                TextView(this@ConfigFragment.context)
                                    .apply {
                                        // In imperial mode, 0.15 kWh/km shows as about 0.241
                                        // kWh/mi.
                                        var va = value.toDouble() / 1000
                                        if (!metric)
                                            va *= 1.60934
                                        text = Formatters.formatDouble3(va)
                                        layoutParams = params
                                        gravity = Gravity.CENTER
                                        kwhH = this
                                    })
                        }
                    addView(row)
                }
            }
        }
        val updateView = binding.update
        // The button stays enabled until the values are saved after an edit.
        viewModel.updateEnabled.observe(viewLifecycleOwner) {
            updateView.isEnabled = it
        }

        updateView.setOnClickListener {
            val gson = viewModel.gson
            val currentValues = viewModel.currentValues
            val editor = viewModel.prefs.edit()
            // Only the entries edited since the view model filled currentValues reflect the user's
            // changes. The whole map is serialized under a single preference key.
            val json = gson.toJson(currentValues)
            editor.putString("userConsumptionConfig", json).apply()
            // Saving disables the button until the next edit.
            viewModel.updateEnabled.value = false
        }

        binding.recover.setOnClickListener {
            viewModel.recoverDefaults()
        }

        val metric = binding.useMetric
        val imperial = binding.useImperial

        // Each radio button reports its own state as a metric flag: metric passes isChecked and
        // imperial passes the inverse, so either one sets the same value in the view model.
        metric.setOnCheckedChangeListener { _, isChecked -> viewModel.useMetricSystem(isChecked) }
        imperial.setOnCheckedChangeListener { _, isChecked -> viewModel.useMetricSystem(!isChecked) }
        // Setting both buttons from the view model keeps them opposite to each other.
        viewModel.useMetricSystem.observe(viewLifecycleOwner) { metricB ->
            metric.isChecked = metricB
            imperial.isChecked = !metricB
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy, which this fragment may
        // outlive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is already assigned here because onCreateView runs before onViewCreated.
        // It is registered so it can react to this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }
}
