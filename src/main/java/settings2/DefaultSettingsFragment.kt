/*
 * Concrete settings screen that uses SettingsFragment's behavior unchanged.
 */
package settings2

import androidx.annotation.Keep

@Keep
class DefaultSettingsFragment : SettingsFragment()
