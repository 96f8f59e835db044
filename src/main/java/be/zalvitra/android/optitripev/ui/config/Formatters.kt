/*
 * Formats numbers with Locale.US, so decimals always use a dot, rounded to zero, one or three
 * places.
 */
package be.zalvitra.android.optitripev.ui.config

import java.util.Locale

object Formatters {
    fun formatInt(value: Double) = String.format(Locale.US, "%.0f", value)
    fun formatDouble1(value: Double) = String.format(Locale.US, "%.1f", value)
    fun formatDouble3(value: Double) = String.format(Locale.US, "%.3f", value)
}
