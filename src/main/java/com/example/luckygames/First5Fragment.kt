/*
 * Inflates a view-binding layout and, on a tap of its first button, follows one navigation action
 * to the next screen. The binding reference is kept only while the view exists: it is set on
 * creation and dropped on destruction, so the layout can be released.
 */
package com.example.luckygames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.luckygames.databinding.FragmentFirst5Binding

class First5Fragment : Fragment() {
    private var _binding: FragmentFirst5Binding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFirst5Binding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set each time the view is created, because every new view brings a new
        // button from a fresh binding.
        binding.buttonFirst.setOnClickListener {
            findNavController().navigate(R.id.action_First5Fragment_to_Second5Fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
