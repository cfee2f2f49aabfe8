/*
 * Gives a fragment's NavController; a fragment that is not a NavHostFragment throws
 * ClassCastException.
 */
package io.soltalix.support.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

val Fragment.navController: NavController
    get() = (this as NavHostFragment).navController
