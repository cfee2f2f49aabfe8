/*
 * Small View helpers: one drops focus from a focused EditText and hides the soft keyboard, and the
 * rest route navigation through the NavController found from this view.
 */
package io.soltalix.support.extensions

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController

fun View.clearEdit(): Boolean {
    (context as? Activity)?.let {
        if (it.currentFocus is EditText) {
            (it.currentFocus as EditText).clearFocus()
        }
    }

    // Returns false when the input method service is absent or when no keyboard was hidden for
    // this window.
    return ContextCompat.getSystemService(context, InputMethodManager::class.java)?.hideSoftInputFromWindow(this.windowToken, 0) ?: false
}

fun View.navigate(@IdRes id: Int) {
    this.findNavController().navigate(id)
}

fun View.navigate(@IdRes id: Int, bundle: Bundle) {
    this.findNavController().navigate(id, bundle)
}

fun View.navigateUp() {
    this.findNavController().navigateUp()
}
