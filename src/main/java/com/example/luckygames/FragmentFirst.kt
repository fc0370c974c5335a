/*
 * Inflates a view-binding layout and shows it with no listeners attached, since onViewCreated only
 * calls the superclass. The binding is set in onCreateView and cleared in onDestroyView, so the
 * view is not kept alive past its lifecycle.
 */
package com.example.luckygames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.luckygames.databinding.FragmentFirstBinding

class FragmentFirst : Fragment() {

    private var _binding: FragmentFirstBinding? = null

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFirstBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view be released; any later read of binding
        // throws until the view is created again.
        _binding = null
    }
}
