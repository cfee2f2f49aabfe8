/*
 * A module-internal base for view models that adds no members.
 */
package io.soltalix.support.android.base

internal abstract class ViewModel : androidx.lifecycle.ViewModel()
