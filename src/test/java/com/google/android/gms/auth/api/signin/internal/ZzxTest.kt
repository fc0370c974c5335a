/*
 * Checks that a SignInConfiguration written to a Parcel reads back as an equal object through
 * zzx's createFromParcel, using the default sign-in options with email requested.
 */
package com.google.android.gms.auth.api.signin.internal

import android.os.Parcel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZzxTest {
    @Test
    fun readsBackWhatSignInConfigurationWrote() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        val written = SignInConfiguration("com.example.luckygames", options)
        val parcel = Parcel.obtain()
        written.writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at its end, so it is rewound to 0 before reading.
        parcel.setDataPosition(0)
        assertEquals(written, zzx().createFromParcel(parcel))
    }
}
