/*
 * Base activity whose Up action tries the NavController's navigateUp and then also always runs the
 * default handler, because `or` does not short-circuit.
 */
package io.soltalix.support.android.base

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

abstract class Activity : AppCompatActivity() {
    abstract val navController: NavController
    abstract val appBarConfiguration: AppBarConfiguration

    override fun onSupportNavigateUp() =
        navController.navigateUp(appBarConfiguration) or super.onSupportNavigateUp()
}
