/*
 * Hosts every screen in one container: each bottom-bar selection builds a new fragment and swaps
 * it in, so a screen keeps only what it saves itself. Home is shown on a first launch and for any
 * unmatched item.
 */
package be.zalvitra.android.optitripev

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import be.zalvitra.android.optitripev.databinding.ActivityMainBinding
import be.zalvitra.android.optitripev.ui.about.AboutFragment
import be.zalvitra.android.optitripev.ui.config.ConfigFragment
import be.zalvitra.android.optitripev.ui.home.HomeFragment
import be.zalvitra.android.optitripev.ui.result.ResultFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.navView.setOnItemSelectedListener {
            show(
                when (it.itemId) {
                    R.id.navigation_result -> ResultFragment()
                    R.id.navigation_config -> ConfigFragment()
                    R.id.navigation_about -> AboutFragment()
                    else -> HomeFragment()
                }
            )
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // After recreation the fragment manager restores the fragment that was shown, and
        // replacing it here would reset the screen to Home.
        if (savedInstanceState == null) show(HomeFragment())
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commit()
    }
}
