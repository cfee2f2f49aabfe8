/*
 * View helpers that dismiss text input and navigate through the view's NavController.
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

fun View.clearEdit() {
    (context as? Activity)?.let {
        (it.currentFocus as? EditText)?.clearFocus()
    }
    // The keyboard is hidden either way, using this view's window token.
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.navigate(@IdRes id: Int, bundle: Bundle? = null) {
    findNavController().navigate(id, bundle)
}
