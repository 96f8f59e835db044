/*
 * Drives the app under Robolectric through the bottom bar. It checks which screen shows, what Home
 * computes while fields are typed, what Result shows for saved inputs, and how the Config table
 * saves, resets and converts units. Inputs are either typed or written to preferences before the
 * activity starts. Every expected figure follows from the default consumption table and one shared
 * test trip.
 */
package be.zalvitra.android.optitripev

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import be.zalvitra.android.optitripev.ui.about.AboutFragment
import be.zalvitra.android.optitripev.ui.config.ConfigFragment
import be.zalvitra.android.optitripev.ui.config.ConfigViewModel
import be.zalvitra.android.optitripev.ui.home.HomeFragment
import be.zalvitra.android.optitripev.ui.result.ResultFragment
import be.zalvitra.android.optitripev.ui.result.TripCalculator
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val prefs get() = ConfigViewModel.prefs(RuntimeEnvironment.getApplication())
    /**
     * In INPUT_KEYS order: 60 kWh, 80 % charge, 500 km, first station at 150 km, 100 kW, 80 %
     * target, 10 min per stop.
     */
    private val trip = listOf("60", "80", "500", "150", "100", "80", "10")

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Setting the selected id fires the bar's listener, and idling the main looper runs the
     * fragment transaction, which commit only schedules.
     */
    private fun MainActivity.open(item: Int) = apply {
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /**
     * Child 0 is the header and rows step by 10 km/h from 50, so 140 km/h is child 10.
     */
    private fun MainActivity.tableRow(speed: Int) =
        findViewById<ViewGroup>(R.id.config_container).getChildAt(1 + (speed - 50) / 10) as ViewGroup

    /**
     * Writing before start lets Home and Result read the trip from preferences without typing.
     */
    private fun keepTrip() = prefs.edit().apply { TripCalculator.INPUT_KEYS.zip(trip).forEach { putString(it.first, it.second) } }.apply()

    // The library keeps the first test's application in this factory; each test has its own.
    @Before
    fun forgetApplication() {
        ReflectionHelpers.setStaticField(AndroidViewModelFactory::class.java, "sInstance", null)
    }

    @Test
    fun startShowsHomeThenEachBarItemsScreen() {
        val activity = start()
        assertTrue(activity.shown() is HomeFragment)
        assertTrue(activity.open(R.id.navigation_result).shown() is ResultFragment)
        assertTrue(activity.open(R.id.navigation_config).shown() is ConfigFragment)
        assertTrue(activity.open(R.id.navigation_about).shown() is AboutFragment)
        assertTrue(activity.open(R.id.navigation_home).shown() is HomeFragment)
    }

    @Test
    fun aboutShowsTheManifestVersion() {
        assertEquals("Version 1.0", start().open(R.id.navigation_about).text(R.id.about_app_version))
    }

    @Test
    fun homeKeepsTypedValuesAndShowsSpeeds() {
        val activity = start()
        val fields = listOf(R.id.textInputEditText, R.id.textInputEditText2, R.id.textInputEditText3,
            R.id.textInputEditText4, R.id.textInputEditText5, R.id.textInputEditText6, R.id.textInputEditText7)
        // Each assignment fires Home's watcher, so the plan is complete once the last field is
        // set.
        fields.zip(trip).forEach { (id, value) -> activity.findViewById<TextView>(id).text = value }
        // At 140 km/h, 500/140 ≈ 3.57 h of driving plus 87 kWh charged at 100 kW and two 10-minute
        // stops ≈ 1.20 h gives 4 h 46 min.
        assertEquals("Optimal speed: 140 km/h, trip time 4 h 46 min", activity.text(R.id.result_speed))
        assertEquals("Faster: 150 km/h, trip time 4 h 51 min", activity.text(R.id.result_speed_faster))
        assertEquals("Slower: 130 km/h, trip time 4 h 55 min", activity.text(R.id.result_speed_slower))
        // Coming back builds a new HomeFragment, which can show 500 only by reading it from
        // preferences.
        activity.open(R.id.navigation_about).open(R.id.navigation_home)
        assertEquals("500", activity.text(R.id.textInputEditText3))
    }

    @Test
    fun homeWithAnEmptyFieldShowsTheReason() {
        keepTrip()
        val activity = start()
        // The fifth field is charge power; clearing it saves an empty string, which parses to null
        // and reports missing input.
        activity.findViewById<TextView>(R.id.textInputEditText5).text = ""
        assertEquals("Fill in all seven trip values on Home.", activity.text(R.id.result_speed))
        assertEquals("", activity.text(R.id.result_speed_faster))
    }

    @Test
    fun resultShowsTheMessageThenEveryLineForKeptInputs() {
        val activity = start().open(R.id.navigation_result)
        // Preferences are still empty here, so the plan fails before keepTrip.
        assertEquals("Fill in all seven trip values on Home.", activity.text(R.id.info_view))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.result_best_speed).visibility)
        keepTrip()
        activity.open(R.id.navigation_home).open(R.id.navigation_result)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.info_view).visibility)
        val lines = activity.findViewById<View>(R.id.result_best_speed).parent as ViewGroup
        // 135.0 kWh is 0.270×500; the chargers are at 150 km and at 150+177.8, truncated to 327;
        // the third slot is padding.
        assertEquals(
            "Optimal speed: 140 km/h|Total trip energy: 135.0 kWh|Number of charges: 2|Total trip time: 4 h 46 min|" +
                "Driving time: 3 h 34 min|Total charge time: 1 h 12 min|Equivalent speed: 104 km/h|" +
                "Charge-equivalent speed: 370 km/h|Time per charge: 0 h 26 min|Total time per charge: 0 h 36 min|" +
                "Charge 1 at 150 km|Charge 2 at 327 km|Charge 3 at 0 km",
            (1..13).joinToString("|") { (lines.getChildAt(it) as TextView).text }
        )
    }

    @Test
    fun configUpdateSavesTheTableAndRecoverBringsDefaultsBack() {
        keepTrip()
        val activity = start().open(R.id.navigation_config)
        val update = activity.findViewById<View>(R.id.update)
        assertTrue(!update.isEnabled)
        (activity.tableRow(140).getChildAt(1) as TextView).text = "400"
        // 400 Wh/km is saved as 0.4 kWh/km, which needs 60 kWh to reach the 150 km station, more
        // than the 48 kWh start, so 140 drops out and 150 wins.
        assertTrue(update.isEnabled)
        update.performClick()
        assertTrue(prefs.getString("userConsumptionConfig", "")!!.contains("\"140\":0.4"))
        assertEquals("Optimal speed: 150 km/h", activity.open(R.id.navigation_result).text(R.id.result_best_speed))
        activity.open(R.id.navigation_config).findViewById<View>(R.id.recover).performClick()
        // Recover drops the saved table, so the default 0.270 kWh/km shows again as 270.0.
        assertEquals("270.0", (activity.tableRow(140).getChildAt(1) as TextView).text.toString())
        assertEquals("Optimal speed: 140 km/h", activity.open(R.id.navigation_result).text(R.id.result_best_speed))
    }

    @Test
    fun imperialShowsTheTablePerMileAndResultsInMph() {
        keepTrip()
        val activity = start().open(R.id.navigation_config)
        activity.findViewById<View>(R.id.use_imperial).performClick()
        val header = activity.findViewById<ViewGroup>(R.id.config_container).getChildAt(0) as ViewGroup
        assertEquals("Speed (mph)", (header.getChildAt(0) as TextView).text)
        val row = activity.tableRow(50)
        // 50 km/h shows as 31 mph, and 0.120 kWh/km is about 0.1931 kWh per mile, shown as 193.1
        // and 0.193.
        assertEquals(listOf("31", "193.1", "0.193"), (0..2).map { (row.getChildAt(it) as TextView).text.toString() })
        (row.getChildAt(1) as TextView).text = "200"
        assertEquals("0.200", (row.getChildAt(2) as TextView).text.toString())
        activity.findViewById<View>(R.id.update).performClick()
        // 0.200 kWh per mile is about 0.12427 kWh/km when stored.
        assertTrue(prefs.getString("userConsumptionConfig", "")!!.contains("\"50\":0.1242"))
        // 140 km/h times 0.621371 is 86.99, truncated to 86 mph.
        assertEquals("Optimal speed: 86 mph", activity.open(R.id.navigation_result).text(R.id.result_best_speed))
    }
}
