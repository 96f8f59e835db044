package be.zalvitra.android.optitripev.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding {
    public final BottomNavigationView navView;
    public final ConstraintLayout rootView;

    /**
     * The container argument is accepted but not stored; only the root and the navigation view are
     * kept.
     */
    public ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout container, BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }
}
