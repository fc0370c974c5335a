package com.example.luckygames

import androidx.fragment.app.Fragment

/** Second screen of First5Fragment's navigation action; it only shows fragment_second5. */
class Second5Fragment : Fragment(R.layout.fragment_second5)
