/*
 * Base activity that routes the toolbar Up action through a subclass-supplied NavController, using
 * its AppBarConfiguration to know the top-level destinations.
 */
package io.soltalix.support.base

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

abstract class Activity(): AppCompatActivity() {
    abstract val navController: NavController
    abstract val appBarConfiguration: AppBarConfiguration

    /**
     * Returns true if either navigation or the default Up handling succeeded.
     */
    override fun onSupportNavigateUp(): Boolean {
        // non-short-circuit: the super implementation always runs
        return navController.navigateUp(appBarConfiguration) or super.onSupportNavigateUp()
    }

}
