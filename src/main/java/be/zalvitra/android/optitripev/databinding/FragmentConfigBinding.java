/*
 * Holds the views of the fragment_config layout: a ScrollView root, a LinearLayoutCompat
 * container, two buttons and two SwitchCompat toggles. inflate produces the detached tree, adds it
 * to the parent when asked and passes it to bind. bind resolves every id against that tree and
 * feeds the results to the constructor in its parameter order.
 */
package be.zalvitra.android.optitripev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import be.zalvitra.android.optitripev.R;

public final class FragmentConfigBinding {
    public final LinearLayoutCompat configContainer;
    public final Button recover;
    public final ScrollView rootView;
    public final Button update;
    public final SwitchCompat useImperial;
    public final SwitchCompat useMetric;

    /**
     * Arguments are positional, so any change to this parameter list must be mirrored in the
     * argument order in bind. Several parameters share a type, so a swap still compiles but wires
     * the wrong view to a field.
     */
    public FragmentConfigBinding(ScrollView rootView, LinearLayoutCompat configContainer, TextView configHeader, TextView configMessage, Button recover, Button update, SwitchCompat useImperial, SwitchCompat useMetric) {
        this.rootView = rootView;
        this.configContainer = configContainer;
        this.recover = recover;
        this.update = update;
        this.useImperial = useImperial;
        this.useMetric = useMetric;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConfigBinding bind(View rootView) {
        // Each lookup searches only the subtree under rootView. A missing id gives a null field
        // rather than an error.
        return new FragmentConfigBinding((ScrollView) rootView, rootView.findViewById(R.id.config_container), rootView.findViewById(R.id.config_header), rootView.findViewById(R.id.config_message), rootView.findViewById(R.id.recover), rootView.findViewById(R.id.update), rootView.findViewById(R.id.use_imperial), rootView.findViewById(R.id.use_metric));
    }
}
