package be.zalvitra.android.optitripev.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentResultBinding {
    public final TextView resultBestSpeed;
    public final TextView resultChargeEquivSpeed;
    /**
     * Three fixed fields hold charge distances, so at most three charges can be shown here without
     * adding views.
     */
    public final TextView resultDistanceCharge1;
    public final TextView resultDistanceCharge2;
    public final TextView resultDistanceCharge3;
    public final TextView resultDrivingTime;
    public final TextView resultFinalSpeed;
    public final TextView resultNumberOfCharges;
    public final TextView resultTimePerCharge;
    public final TextView resultTotalChargeTime;
    /**
     * Separate from the time per charge and total charge time fields, and each needs its own text.
     */
    public final TextView resultTotalTimePerCharge;
    public final TextView resultTotalTripEnergy;
    public final TextView resultTotalTripTime;
    /**
     * The scroll view passed first is the root of this layout.
     */
    public final ScrollView rootView;

    /**
     * The info view is accepted but not kept; every other result view is stored one to one.
     */
    public FragmentResultBinding(ScrollView rootView, TextView infoView, TextView resultBestSpeed, TextView resultChargeEquivSpeed, TextView resultDistanceCharge1, TextView resultDistanceCharge2, TextView resultDistanceCharge3, TextView resultDrivingTime, TextView resultFinalSpeed, TextView resultNumberOfCharges, TextView resultTimePerCharge, TextView resultTotalChargeTime, TextView resultTotalTimePerCharge, TextView resultTotalTripEnergy, TextView resultTotalTripTime) {
        this.rootView = rootView;
        this.resultBestSpeed = resultBestSpeed;
        this.resultChargeEquivSpeed = resultChargeEquivSpeed;
        this.resultDistanceCharge1 = resultDistanceCharge1;
        this.resultDistanceCharge2 = resultDistanceCharge2;
        this.resultDistanceCharge3 = resultDistanceCharge3;
        this.resultDrivingTime = resultDrivingTime;
        this.resultFinalSpeed = resultFinalSpeed;
        this.resultNumberOfCharges = resultNumberOfCharges;
        this.resultTimePerCharge = resultTimePerCharge;
        this.resultTotalChargeTime = resultTotalChargeTime;
        this.resultTotalTimePerCharge = resultTotalTimePerCharge;
        this.resultTotalTripEnergy = resultTotalTripEnergy;
        this.resultTotalTripTime = resultTotalTripTime;
    }
}
