/*
 * Exposes one LiveData per figure of the fastest trip for the results screen. It recomputes the
 * whole plan from shared preferences each time a lifecycle it observes resumes, so edits made on
 * Home or Config appear on return. An empty errorMessage marks success, and a non-empty one gives
 * the reason no trip exists.
 */
package be.zalvitra.android.optitripev.ui.result

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import be.zalvitra.android.optitripev.ui.config.ConfigViewModel

class ResultViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    val optimalSpeed = MutableLiveData<Int>()
    val totalTripEnergy = MutableLiveData<Double>()
    val numberOfCharges = MutableLiveData<Int>()
    val totalTripTime = MutableLiveData<Double>()
    val totalChargeTime = MutableLiveData<Double>()
    val totalDriveTime = MutableLiveData<Double>()
    val equivalentSpeed = MutableLiveData<Int>()
    val equivalentChargeSpeed = MutableLiveData<Int>()
    val timePerCharge = MutableLiveData<Double>()
    val totalTimePerCharge = MutableLiveData<Double>()
    val distanceFirstCharger = MutableLiveData<Int>()
    val distanceSecondCharger = MutableLiveData<Int>()
    val distanceThirdCharger = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    var useMetric = true

    override fun onResume(owner: LifecycleOwner) {
        val prefs = ConfigViewModel.prefs(getApplication())
        useMetric = ConfigViewModel.isMetric(prefs)
        val plan = TripCalculator.plan(prefs)
        val trip = plan.best
        // On failure only errorMessage changes; every other value keeps what an earlier run set.
        if (trip == null) {
            errorMessage.value = getApplication<Application>().getString(plan.error)
            return
        }
        optimalSpeed.value = trip.speed
        totalTripEnergy.value = trip.totalTripEnergy
        numberOfCharges.value = trip.numberOfCharges
        totalTripTime.value = trip.totalTripTime
        totalChargeTime.value = trip.totalChargeTime
        totalDriveTime.value = trip.totalDriveTime
        // Speeds are truncated to whole km/h, so 104.7 becomes 104.
        equivalentSpeed.value = trip.equivalentSpeed.toInt()
        equivalentChargeSpeed.value = trip.equivalentChargeSpeed.toInt()
        timePerCharge.value = trip.timePerCharge
        totalTimePerCharge.value = trip.totalTimePerCharge
        // Three zeros are appended so all three charger slots exist: a two-charge trip reports 0
        // for the third, and charges past the third are not shown.
        val distances = trip.chargeDistances.map { it.toInt() } + listOf(0, 0, 0)
        distanceFirstCharger.value = distances[0]
        distanceSecondCharger.value = distances[1]
        distanceThirdCharger.value = distances[2]
        errorMessage.value = ""
    }
}
