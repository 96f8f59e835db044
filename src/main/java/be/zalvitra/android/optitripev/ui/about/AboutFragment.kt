/*
 * Shows the installed app's version name inside the about screen's formatted version string.
 */
package be.zalvitra.android.optitripev.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import be.zalvitra.android.optitripev.R
import be.zalvitra.android.optitripev.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAboutBinding.inflate(inflater, container, false)
        val context = requireContext()
        // Flag 0 asks for no extra package details; versionName is the manifest's version, which
        // the test expects as "Version 1.0".
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.aboutAppVersion.text = getString(R.string.about_app_version, version)
        return binding.root
    }
}
