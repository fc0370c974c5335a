/*
 * Checks MainActivity's navigation. It opens on the home screen with the stored user in the drawer
 * header, and the drawer and bottom bar each reach their screens. Back walks back through the
 * graph before finishing, and the bottom bar still works from a game screen opened from home.
 */
package com.example.luckygames

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun settle() = MockServer.settle()

    @Test
    fun homeDrawerAndBottomBarReachTheirScreens() {
        MockServer.reply()
        val activity = startMain()
        assertTrue(activity.current() is HomenewFragment)
        // The drawer header shows the stored name and, in the menumail view, the stored mobile.
        assertEquals("Asha", activity.findViewById<TextView>(R.id.menuname).text)
        assertEquals("9876543210", activity.findViewById<TextView>(R.id.menumail).text)

        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        MockServer.idleUntil { activity.current() is ProfileFragment }

        // Setting selectedItemId acts like tapping that bottom bar item.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_result
        MockServer.idleUntil { activity.current() is ResultFragment }
    }

    @Test
    fun backReturnsThroughTheGraphThenLeaves() {
        MockServer.reply()
        val activity = startMain()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        MockServer.idleUntil { activity.current() is ProfileFragment }
        activity.onBackPressed()
        MockServer.idleUntil { activity.current() is HomenewFragment }
        // Back from the start screen finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bottomBarLeavesAGameScreenOpenedFromHome() {
        MockServer.reply()
        val activity = startMain()
        activity.current()!!.requireView().findViewById<View>(R.id.bombayLogin).performClick()
        MockServer.idleUntil { activity.current() is KalyanFragment }
        // Home opened KalyanFragment, yet the bottom bar must still reach its own destination.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_result
        MockServer.idleUntil { activity.current() is ResultFragment }
    }
}
