package com.example.luckygames

import androidx.fragment.app.Fragment

/** Second screen of First4Fragment's navigation action; it only shows fragment_second4. */
class Second4Fragment : Fragment(R.layout.fragment_second4)
