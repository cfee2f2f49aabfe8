package io.soltalix.support.test

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** What the parts' tests check alike, each through its own part's class. */

/** A visibility binding adapter: true shows the view, false takes it out of the layout. */
fun checkVisibility(setVisibility: (View, Boolean) -> Unit) {
    val view = shown(::View)
    setVisibility(view, false)
    assertEquals(View.GONE, view.visibility)
    setVisibility(view, true)
    assertEquals(View.VISIBLE, view.visibility)
}

/** Clearing a focused EditText takes its focus away and hides the keyboard. */
fun checkClearEdit(clearEdit: (EditText) -> Unit) {
    val edit = focusedEditText()
    clearEdit(edit)
    assertFalse(edit.isFocused)
    assertFalse(shadowOf(keyboard(edit)).isSoftInputVisible)
}

/** Up from the start destination of [hostNavigation] is not handled; from the second one it goes back. */
fun checkNavigateUp(activity: AppCompatActivity, navController: NavController) {
    assertFalse(activity.onSupportNavigateUp())
    navController.navigate(DETAIL)
    idle()
    assertTrue(activity.onSupportNavigateUp())
    assertEquals(HOME, navController.currentDestination!!.id)
}

/** Shows [adapter] in a list, lets [add] and then [set] change its items, and gives the bindings of the rows. */
fun boundRows(adapter: RecyclerView.Adapter<*>, add: () -> Unit, set: () -> Unit): List<SimpleItemBinding> {
    val list = shown(::RecyclerView)
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = adapter
    add()
    idle()
    set()
    idle()
    return List(adapter.itemCount) { SimpleItemBinding.at(list, it) }
}
