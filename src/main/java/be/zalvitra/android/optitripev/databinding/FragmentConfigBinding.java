package be.zalvitra.android.optitripev.databinding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

public final class FragmentConfigBinding {
    public final LinearLayoutCompat configContainer;
    public final Button recover;
    public final ScrollView rootView;
    public final Button update;
    /**
     * Both unit switches are kept; nothing in this class keeps them mutually exclusive.
     */
    public final SwitchCompat useImperial;
    public final SwitchCompat useMetric;

    /**
     * The header and message text views are accepted but dropped, so only the controls the code
     * acts on are kept.
     */
    public FragmentConfigBinding(ScrollView rootView, LinearLayoutCompat configContainer, TextView configHeader, TextView configMessage, Button recover, Button update, SwitchCompat useImperial, SwitchCompat useMetric) {
        this.rootView = rootView;
        this.configContainer = configContainer;
        this.recover = recover;
        this.update = update;
        this.useImperial = useImperial;
        this.useMetric = useMetric;
    }
}
