/*
 * Backs the consumption table screen: it loads the per-speed table from shared preferences, or the
 * built-in values when none is saved, and publishes speeds and consumptions as separate LiveData
 * lists plus an editable sorted copy. A change of unit system or a reset writes preferences first
 * and then reloads, and every reload clears updateEnabled. Other screens use the companion helpers
 * to read the same preferences without a view model.
 */
package be.zalvitra.android.optitripev.ui.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.SortedMap

class ConfigViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    val gson = Gson()
    val prefs = prefs(application)
    val speedValues = MutableLiveData<List<Int>>()
    val consumptionValues = MutableLiveData<List<Double>>()

    /** The whole table being edited, in kWh/km per speed in km/h. */
    val currentValues = sortedMapOf<Int, Double>()
    val updateEnabled = MutableLiveData(false)
    val useMetricSystem = MutableLiveData(isMetric(prefs))

    init {
        load()
    }

    fun useMetricSystem(metric: Boolean) {
        // Returning on an unchanged value avoids a reload that would discard unsaved edits in
        // currentValues.
        if (useMetricSystem.value == metric) return
        prefs.edit().putBoolean(USE_METRIC_SYSTEM, metric).apply()
        useMetricSystem.value = metric
        load()
    }

    fun recoverDefaults() {
        // With the key gone, consumptionTable falls back to defaultTable.
        prefs.edit().remove(USER_CONSUMPTION_CONFIG).apply()
        load()
    }

    // consumptionValues is set first: the table is rebuilt when speedValues changes.
    private fun load() {
        currentValues.clear()
        currentValues.putAll(consumptionTable(prefs, gson))
        consumptionValues.value = currentValues.values.toList()
        speedValues.value = currentValues.keys.toList()
        updateEnabled.value = false
    }

    companion object {
        private const val USER_CONSUMPTION_CONFIG = "userConsumptionConfig"
        private const val USE_METRIC_SYSTEM = "useMetricSystem"

        /** Consumption in kWh/km per speed in km/h. */
        private val defaultTable = mapOf(
            50 to 0.120, 60 to 0.130, 70 to 0.140, 80 to 0.150, 90 to 0.165, 100 to 0.180,
            110 to 0.200, 120 to 0.220, 130 to 0.245, 140 to 0.270, 150 to 0.300
        )

        fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences("optitripev", Context.MODE_PRIVATE)

        fun isMetric(prefs: SharedPreferences) = prefs.getBoolean(USE_METRIC_SYSTEM, true)

        /**
         * Saved JSON object keys are strings, and the TypeToken makes Gson read them as Int
         * speeds; toSortedMap gives ascending speeds, which the trip search and Home's faster and
         * slower lookups rely on.
         */
        fun consumptionTable(prefs: SharedPreferences, gson: Gson = Gson()): SortedMap<Int, Double> =
            (prefs.getString(USER_CONSUMPTION_CONFIG, null)
                ?.let { gson.fromJson<Map<Int, Double>>(it, object : TypeToken<Map<Int, Double>>() {}.type) }
                ?: defaultTable).toSortedMap()
    }
}
