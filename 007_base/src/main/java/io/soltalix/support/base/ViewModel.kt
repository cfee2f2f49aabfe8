/*
 * Common base for view models, extending the AndroidX lifecycle ViewModel.
 */
package io.soltalix.support.base

abstract class ViewModel: androidx.lifecycle.ViewModel()
