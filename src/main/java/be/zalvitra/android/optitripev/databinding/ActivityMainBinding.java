/*
 * Gives typed access to the views of the activity_main layout: its root, cast to ConstraintLayout,
 * and the bottom navigation view found by id. Both inflate overloads build the layout and end in
 * bind, and bind can also be called directly on a view that is already inflated. Each call makes a
 * new binding whose fields are fixed for its lifetime.
 */
package be.zalvitra.android.optitripev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import be.zalvitra.android.optitripev.R;

public final class ActivityMainBinding {
    public final BottomNavigationView navView;
    public final ConstraintLayout rootView;

    public ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout container, BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the returned root has no parent until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and then added by hand. When attachToParent is
        // true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // A root that is not a ConstraintLayout makes the cast throw ClassCastException. If the
        // tree has no view with the nav_view id, navView is null.
        return new ActivityMainBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, rootView.findViewById(R.id.nav_view));
    }
}
