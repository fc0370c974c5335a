/*
 * Checks, under Robolectric, that First4Fragment and First5Fragment each move to their matching
 * second screen when button_first is clicked. For each pair, the test navigates to the first
 * destination, waits until its view holds the button, clicks it, waits for the second fragment's
 * class, and then compares the current destination id.
 */
package com.example.luckygames

import android.view.View
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    /**
     * JUnit runs MockServer.settle after every test in this class, whether the test passes or
     * fails.
     */
    @After
    fun settle() = MockServer.settle()

    @Test
    fun firstScreensMoveToTheirSecondThroughTheirActions() {
        MockServer.reply()
        val activity = startMain()
        val nav = activity.findNavController(R.id.nav_host_fragment_content_main)
        for ((first, second, screen) in listOf(Triple(R.id.First4Fragment, R.id.Second4Fragment, Second4Fragment::class.java),
                Triple(R.id.First5Fragment, R.id.Second5Fragment, Second5Fragment::class.java))) {
            nav.navigate(first)
            // The click needs the new screen's view to contain button_first, so the test waits for
            // it instead of clicking straight after navigate.
            MockServer.idleUntil { activity.current()?.view?.findViewById<View>(R.id.button_first) != null }
            activity.current()!!.requireView().findViewById<View>(R.id.button_first).performClick()
            // Both the class of the fragment shown and the navigation controller's destination id
            // must match the pair's second screen.
            MockServer.idleUntil { screen.isInstance(activity.current()) }
            assertEquals(second, nav.currentDestination!!.id)
        }
    }
}
