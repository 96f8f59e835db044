/*
 * Checks TripCalculator.plan directly on small tables: a trip without charging, a long trip with
 * several charges, both reasons a trip is impossible, and bad input.
 */
package be.zalvitra.android.optitripev

import be.zalvitra.android.optitripev.ui.result.TripCalculator
import org.junit.Assert.assertEquals
import org.junit.Test

class TripCalculatorTest {

    @Test
    fun tripWithinRangeNeedsNoCharge() {
        // The 100 kWh start covers the 0.2×200 = 40 kWh needed, so the trip is 200 km at 100 km/h,
        // 2 h.
        val trip = TripCalculator.plan(listOf(100.0, 100.0, 200.0, 50.0, 50.0, 80.0, 30.0), mapOf(100 to 0.2)).best!!
        assertEquals(0, trip.numberOfCharges)
        assertEquals(2.0, trip.totalTripTime, 1e-9)
        assertEquals(0.0, trip.totalTimePerCharge, 1e-9)
    }

    @Test
    fun longTripChargesAtFirstStationThenEveryRangeAndFastestWins() {
        // At 100 km/h the range is 50×0.8/0.2 = 200 km, so stops are at 200 and 400 km; 50 kWh at
        // 50 kW plus two half-hour stops takes 2 h. At 50 km/h, 50 kWh just covers 500 km, which
        // takes 10 h.
        val plan = TripCalculator.plan(listOf(50.0, 100.0, 500.0, 200.0, 50.0, 80.0, 30.0), mapOf(50 to 0.1, 100 to 0.2))
        val trip = plan.best!!
        assertEquals(100, trip.speed)
        assertEquals(listOf(200.0, 400.0), trip.chargeDistances)
        assertEquals(2.0, trip.totalChargeTime, 1e-9)
        assertEquals(7.0, trip.totalTripTime, 1e-9)
        assertEquals(1.0, trip.totalTimePerCharge, 1e-9)
        assertEquals(10.0, plan.trips.first().totalTripTime, 1e-9)
    }

    @Test
    fun impossibleTripsSayWhy() {
        val table = mapOf(100 to 0.2)
        // A 10 kWh start can't cover the 40 kWh to the station at 200 km; with the station at the
        // 500 km destination, the error names the destination instead.
        assertEquals(R.string.error_first_station, TripCalculator.plan(listOf(50.0, 20.0, 500.0, 200.0, 50.0, 80.0, 30.0), table).error)
        assertEquals(R.string.error_destination, TripCalculator.plan(listOf(50.0, 20.0, 500.0, 500.0, 50.0, 80.0, 30.0), table).error)
    }

    @Test
    fun missingOrOutOfRangeInputsSayWhy() {
        val table = mapOf(100 to 0.2)
        assertEquals(R.string.error_missing_input, TripCalculator.plan(listOf(50.0, null, 500.0, 200.0, 50.0, 80.0, 30.0), table).error)
        assertEquals(R.string.error_out_of_range, TripCalculator.plan(listOf(50.0, 150.0, 500.0, 200.0, 50.0, 80.0, 30.0), table).error)
    }
}
