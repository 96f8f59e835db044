/*
 * Binds the fragment_result layout to typed fields: a ScrollView root plus fourteen TextViews,
 * made up of thirteen result views and one info view. inflate creates the tree without attaching,
 * adds it when requested and calls bind, whose fourteen lookups follow the constructor order. The
 * home layout binding also looks up the info_view id, but each binding searches only its own tree,
 * so the two do not collide.
 */
package be.zalvitra.android.optitripev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import be.zalvitra.android.optitripev.R;

public final class FragmentResultBinding {
    public final TextView infoOutput;
    public final TextView resultBestSpeed;
    public final TextView resultChargeEquivSpeed;
    /**
     * Three separate fields hold the per-charge distance views and there is no list, so a
     * different count needs new fields, ids and constructor arguments.
     */
    public final TextView resultDistanceCharge1;
    public final TextView resultDistanceCharge2;
    public final TextView resultDistanceCharge3;
    public final TextView resultDrivingTime;
    public final TextView resultFinalSpeed;
    public final TextView resultNumberOfCharges;
    public final TextView resultTimePerCharge;
    public final TextView resultTotalChargeTime;
    public final TextView resultTotalTimePerCharge;
    public final TextView resultTotalTripEnergy;
    public final TextView resultTotalTripTime;
    public final ScrollView rootView;

    /**
     * The info view is kept as infoOutput; every other result view is stored one to one.
     */
    public FragmentResultBinding(ScrollView rootView, TextView infoView, TextView resultBestSpeed, TextView resultChargeEquivSpeed, TextView resultDistanceCharge1, TextView resultDistanceCharge2, TextView resultDistanceCharge3, TextView resultDrivingTime, TextView resultFinalSpeed, TextView resultNumberOfCharges, TextView resultTimePerCharge, TextView resultTotalChargeTime, TextView resultTotalTimePerCharge, TextView resultTotalTripEnergy, TextView resultTotalTripTime) {
        this.rootView = rootView;
        this.infoOutput = infoView;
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

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that attaching happens only in the next step. A
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentResultBinding bind(View rootView) {
        // All fourteen TextView arguments share one type, so their order here must match the
        // constructor exactly. A swapped pair compiles and silently binds the wrong view to a
        // field. A missing id leaves that field null.
        return new FragmentResultBinding((ScrollView) rootView, rootView.findViewById(R.id.info_view), rootView.findViewById(R.id.result_best_speed), rootView.findViewById(R.id.result_charge_equiv_speed), rootView.findViewById(R.id.result_distance_charge_1), rootView.findViewById(R.id.result_distance_charge_2), rootView.findViewById(R.id.result_distance_charge_3), rootView.findViewById(R.id.result_driving_time), rootView.findViewById(R.id.result_final_speed), rootView.findViewById(R.id.result_number_of_charges), rootView.findViewById(R.id.result_time_per_charge), rootView.findViewById(R.id.result_total_charge_time), rootView.findViewById(R.id.result_total_time_per_charge), rootView.findViewById(R.id.result_total_trip_energy), rootView.findViewById(R.id.result_total_trip_time));
    }
}
