package be.zalvitra.android.optitripev.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentAboutBinding {
    public final TextView aboutAppVersion;
    public final ScrollView rootView;

    /**
     * Holds the scroll root and the text view that shows the app version.
     */
    public FragmentAboutBinding(ScrollView rootView, TextView aboutAppVersion) {
        this.rootView = rootView;
        this.aboutAppVersion = aboutAppVersion;
    }
}
