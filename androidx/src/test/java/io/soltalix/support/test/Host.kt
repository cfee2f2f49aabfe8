package io.soltalix.support.test

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test host: the ids of the two destinations of [hostNavigation]'s graph. */
const val HOME = 0x7e000002
const val DETAIL = 0x7e000003

/** A destination: a text view. */
class PageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        TextView(requireContext())
}

/** Makes a NavHostFragment (graph HOME to DETAIL) the activity's content and returns its NavController. */
fun AppCompatActivity.hostNavigation(): NavController {
    setContentView(FrameLayout(this).apply { id = 0x7e000001 })
    val host = NavHostFragment()
    supportFragmentManager.beginTransaction().add(0x7e000001, host).setPrimaryNavigationFragment(host).commitNow()
    host.navController.graph = host.navController.createGraph(startDestination = HOME) {
        fragment<PageFragment>(HOME)
        fragment<PageFragment>(DETAIL)
    }
    return host.navController
}

/** The plain app activity of the tests: its content is [hostNavigation]. */
class HostActivity : AppCompatActivity() {
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = hostNavigation()
    }
}

/** Runs the main looper's tasks, frame callbacks included. */
fun idle() = shadowOf(Looper.getMainLooper()).runToEndOfTasks()

inline fun <reified A : Activity> start(): A = Robolectric.buildActivity(A::class.java).setup().get().also { idle() }

/** Shows the view that [make] creates in a plain activity, 300 px high. */
fun <V : View> shown(make: (AppCompatActivity) -> V): V =
    start<AppCompatActivity>().let { a -> make(a).also { a.setContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)) } }

/** Shows [fragment] in a plain activity. */
fun <F : Fragment> shown(fragment: F): F =
    fragment.also { start<AppCompatActivity>().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

/** A focused EditText with the keyboard shown, in a plain activity whose layout root takes the focus it gives up. */
fun focusedEditText(): EditText {
    val edit = shown { LinearLayout(it).apply { isFocusableInTouchMode = true; addView(EditText(it)) } }.getChildAt(0) as EditText
    edit.requestFocus()
    shadowOf(edit.context as Activity).setCurrentFocus(edit) // Robolectric's activity reports the focus it is told
    keyboard(edit).showSoftInput(edit, 0)
    return edit
}

fun keyboard(view: View): InputMethodManager = view.context.getSystemService(InputMethodManager::class.java)!!
