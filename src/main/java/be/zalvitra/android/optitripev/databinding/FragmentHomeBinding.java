/*
 * Collects the views of the fragment_home layout so screen code can reach them as fields: seven
 * TextInputLayout fields and three result TextViews under a ScrollView root. The path runs through
 * inflate, which builds the tree detached and attaches it only on request, then through bind. bind
 * looks up each id once and passes the views by position to the constructor. Nothing is refreshed
 * later, so the fields stay tied to the tree they were bound from.
 */
package be.zalvitra.android.optitripev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import be.zalvitra.android.optitripev.R;

public final class FragmentHomeBinding {
    public final TextInputLayout chargeDelay;
    public final TextInputLayout chargePower;
    public final TextInputLayout chargeTarget;
    public final TextInputLayout firstChargeStation;
    public final TextInputLayout initialSoc;
    public final ScrollView rootView;
    public final TextView resultSpeed;
    public final TextView resultSpeedFaster;
    public final TextView resultSpeedSlower;
    public final TextInputLayout totalDistance;
    public final TextInputLayout usableEnergy;

    /**
     * The constructor takes nineteen arguments by position. The seven TextInputEditText parameters
     * share one type, and so do the TextInputLayout ones. Reordering either list without updating
     * bind still compiles but assigns the wrong views to fields.
     */
    public FragmentHomeBinding(ScrollView rootView, TextInputLayout chargeDelay, TextInputLayout chargePower, TextInputLayout chargeTarget, TextInputLayout firstChargeStation, TextView infoView, TextInputLayout initialSoc, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, TextInputEditText textInputEditText5, TextInputEditText textInputEditText6, TextInputEditText textInputEditText7, TextView resultSpeed, TextView resultSpeedFaster, TextView resultSpeedSlower, TextInputLayout totalDistance, TextInputLayout usableEnergy) {
        this.rootView = rootView;
        this.chargeDelay = chargeDelay;
        this.chargePower = chargePower;
        this.chargeTarget = chargeTarget;
        this.firstChargeStation = firstChargeStation;
        this.initialSoc = initialSoc;
        this.resultSpeed = resultSpeed;
        this.resultSpeedFaster = resultSpeedFaster;
        this.resultSpeedSlower = resultSpeedSlower;
        this.totalDistance = totalDistance;
        this.usableEnergy = usableEnergy;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the manual addView is the only
        // attach. When attachToParent is true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // bind accepts whatever view it is given. A root that is not a ScrollView throws
        // ClassCastException, and findViewById returns null for any id absent from this tree,
        // which leaves that field null.
        return new FragmentHomeBinding((ScrollView) rootView, rootView.findViewById(R.id.charge_delay), rootView.findViewById(R.id.charge_power), rootView.findViewById(R.id.charge_target), rootView.findViewById(R.id.first_charge_station), rootView.findViewById(R.id.info_view), rootView.findViewById(R.id.initial_soc), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.textInputEditText2), rootView.findViewById(R.id.textInputEditText3), rootView.findViewById(R.id.textInputEditText4), rootView.findViewById(R.id.textInputEditText5), rootView.findViewById(R.id.textInputEditText6), rootView.findViewById(R.id.textInputEditText7), rootView.findViewById(R.id.result_speed), rootView.findViewById(R.id.result_speed_faster), rootView.findViewById(R.id.result_speed_slower), rootView.findViewById(R.id.total_distance), rootView.findViewById(R.id.usable_energy));
    }
}
