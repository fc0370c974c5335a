/*
 * Checks the support and logout screens shown inside MainActivity. The support screen's two
 * buttons start a view intent for a chat link and a call intent for a phone number. The logout
 * button clears the stored session, starts login and finishes the activity.
 */
package com.example.luckygames

import android.content.Context
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportAndLogoutTest {
    @After
    fun settle() = MockServer.settle()

    @Test
    fun supportButtonsStartWhatsAppAndCall() {
        MockServer.reply()
        val activity = startMain()
        val view = activity.show(suportFragment()).requireView()
        // Each click starts one intent, and the intents are read in order from the
        // started-activity queue.
        view.findViewById<View>(R.id.btnwap).performClick()
        val whatsapp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        assertEquals("https://api.whatsapp.com/send?phone=5550100100", whatsapp.dataString)
        view.findViewById<View>(R.id.btncall).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+15550100200", call.dataString)
    }

    @Test
    fun logoutClearsSessionAndOpensLogin() {
        MockServer.reply()
        val activity = startMain()
        // No waiting follows the click, so clearing the session, starting login and finishing all
        // happen within it.
        activity.show(logoutFragment()).requireView().findViewById<View>(R.id.btnexit).performClick()
        val prefs = activity.getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        assertNull(prefs.getString(Constants.KEY_USER_MOBILE, null))
        assertEquals(login::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
