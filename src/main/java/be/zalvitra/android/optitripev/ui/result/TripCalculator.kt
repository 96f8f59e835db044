/*
 * Turns the seven trip inputs and a per-speed consumption table into one candidate trip per
 * reachable speed, and picks the one with the shortest total time. Charges are placed at the first
 * station and then after every full range. Trip derives its times from the total energy charged,
 * split evenly over the stops, plus a fixed delay per stop.
 */
package be.zalvitra.android.optitripev.ui.result

import android.content.SharedPreferences
import be.zalvitra.android.optitripev.R
import be.zalvitra.android.optitripev.ui.config.ConfigViewModel
import java.util.Locale
import kotlin.math.roundToInt

/** A trip at one speed of the table; energies in kWh, distances in km, times in hours. */
class Trip(
    val speed: Int,
    consumption: Double,
    distance: Double,
    energyCharged: Double,
    power: Double,
    delay: Double,
    val chargeDistances: List<Double>
) {
    val totalTripEnergy = consumption * distance
    val numberOfCharges = chargeDistances.size
    /**
     * The energy charged is the whole shortfall, so charging time does not depend on how many
     * stops share it.
     */
    private val chargingTime = energyCharged / power
    val totalChargeTime = chargingTime + numberOfCharges * delay
    val totalDriveTime = distance / speed
    val totalTripTime = totalDriveTime + totalChargeTime
    val equivalentSpeed = distance / totalTripTime
    /**
     * Range gained per hour of charging: 100 kW at 0.270 kWh/km gives 370 km/h.
     */
    val equivalentChargeSpeed = power / consumption
    val timePerCharge = if (numberOfCharges > 0) chargingTime / numberOfCharges else 0.0
    val totalTimePerCharge = if (numberOfCharges > 0) timePerCharge + delay else 0.0
}

/** The possible trips by speed, or the string resource that says why there is none. */
class TripPlan(val trips: List<Trip>, val error: Int = 0) {
    /**
     * Null when no speed is feasible; on a tie the earliest, slowest speed wins.
     */
    val best = trips.minByOrNull { it.totalTripTime }
}

object TripCalculator {
    /** The trip inputs that Home keeps, in the order plan takes them. */
    val INPUT_KEYS = listOf(
        "usableEnergy", "initialSoc", "totalDistance", "firstChargeStation",
        "chargePower", "chargeTarget", "chargeDelay"
    )

    /**
     * Blank or unparsable text reads as null and so reports missing input.
     */
    fun plan(prefs: SharedPreferences) = plan(
        INPUT_KEYS.map { prefs.getString(it, null)?.toDoubleOrNull() },
        ConfigViewModel.consumptionTable(prefs)
    )

    /** values: kWh, %, km, km, kW, %, min; table: kWh/km per km/h. */
    fun plan(values: List<Double?>, table: Map<Int, Double>): TripPlan {
        val v = values.filterNotNull()
        if (v.size < values.size) return TripPlan(emptyList(), R.string.error_missing_input)
        // List destructuring stops at five components, so the last two values are read by index.
        val (energy, initialSoc, distance, firstStation, power) = v
        val target = v[5]
        val delay = v[6] / 60
        if (energy <= 0 || distance <= 0 || power <= 0 || firstStation < 0 || delay < 0 ||
            initialSoc !in 0.0..100.0 || target <= 0 || target > 100
        ) return TripPlan(emptyList(), R.string.error_out_of_range)
        val startEnergy = energy * initialSoc / 100
        val trips = table.mapNotNull { (speed, consumption) ->
            val charges = mutableListOf<Double>()
            // This branch runs only with positive consumption, so range is positive and the loop
            // ends. Test trip at 140 km/h: a 48 kWh start is short of the 135 kWh needed; range is
            // 60×0.8/0.270 ≈ 177.8 km, giving stops at 150 and 327.8 km.
            if (startEnergy < consumption * distance) {
                if (consumption * firstStation > startEnergy || firstStation >= distance) return@mapNotNull null
                val range = energy * target / 100 / consumption
                charges += firstStation
                while (charges.last() + range < distance) charges += charges.last() + range
            }
            val charged = if (charges.isEmpty()) 0.0 else consumption * distance - startEnergy
            Trip(speed, consumption, distance, charged, power, delay, charges)
        }
        if (trips.isNotEmpty()) return TripPlan(trips)
        // With no feasible speed, a first station before the destination means it was out of reach
        // at every speed; otherwise the station lies at or past the destination.
        return TripPlan(trips, if (firstStation < distance) R.string.error_first_station else R.string.error_destination)
    }
}

/** Hours as "1 h 05 min". */
fun Double.formatHours(): String {
    // Rounding to whole minutes first keeps the two parts consistent: 4.775 h is 286 min, shown as
    // "4 h 46 min".
    val minutes = (this * 60).roundToInt()
    return String.format(Locale.US, "%d h %02d min", minutes / 60, minutes % 60)
}
