/*
 * Binds the fragment_about layout, whose root must be a ScrollView, to a holder that keeps that
 * root and the about_app_version text view. inflate creates the view tree detached, adds it to the
 * parent only when asked, and hands it to bind, which does the id lookup once.
 */
package be.zalvitra.android.optitripev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import be.zalvitra.android.optitripev.R;

public final class FragmentAboutBinding {
    public final TextView aboutAppVersion;
    public final ScrollView rootView;

    public FragmentAboutBinding(ScrollView rootView, TextView aboutAppVersion) {
        this.rootView = rootView;
        this.aboutAppVersion = aboutAppVersion;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAboutBinding bind(View rootView) {
        return new FragmentAboutBinding((ScrollView) rootView, rootView.findViewById(R.id.about_app_version));
    }
}
