/*
 * Logs the user out from a fragment: its exit button wipes the whole shared-preferences file,
 * opens the login screen and finishes the host activity. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.example.luckygames

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.luckygames.databinding.FragmentLogoutBinding

class logoutFragment : Fragment() {

    private var _binding: FragmentLogoutBinding? = null

    /**
     * Non-null view of _binding; it throws a NullPointerException if read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLogoutBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnexit.setOnClickListener {
            val sharedPreferences =  requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
                var editor =sharedPreferences.edit()
                // clear removes every key in the file, not just the mobile number, so id, name and
                // mail go too, and splashscreen then routes to login.
                editor.clear()
                editor.apply()

            val intent =  Intent(requireActivity(), login::class.java)
            startActivity(intent)
            // Finishing the host activity keeps Back from returning to the signed-in screens.
            requireActivity().finish()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }
}
