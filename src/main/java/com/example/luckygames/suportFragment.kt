/*
 * Shows a support screen with two buttons that hand off to other apps: one opens a chat link for a
 * fixed number through an ACTION_VIEW intent, and the other dials a second fixed number through
 * ACTION_CALL. The binding is created in onCreateView, used by the listeners set in onViewCreated,
 * and cleared in onDestroyView.
 */
package com.example.luckygames

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.luckygames.databinding.FragmentSuportBinding

class suportFragment : Fragment() {

    private var _binding: FragmentSuportBinding? = null


    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView has
     * set it back to null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        _binding = FragmentSuportBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mob="5550100100"
        val callmob="+15550100200"

        binding.btnwap.setOnClickListener {
            val url = "https://api.whatsapp.com/send?phone=" + mob
            val openWhatsappIntent = Intent(Intent.ACTION_VIEW)
            openWhatsappIntent.data = Uri.parse(url)
            startActivity(openWhatsappIntent)

        }

        // ACTION_CALL places the call directly rather than opening the dialer with the number
        // filled in.
        binding.btncall.setOnClickListener {


            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:" + callmob)
            startActivity(callIntent)



        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
