/*
 * Shows seven game buttons, and each one opens the nav_mybetlobby destination with a "gameid"
 * string argument from "1" to "7" that tells the lobby which game was picked. The view binding is
 * held only between onCreateView and onDestroyView.
 */
package com.example.luckygames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.luckygames.databinding.FragmentMybetBinding

class MybetFragment : Fragment() {

    private var _binding: FragmentMybetBinding? = null
    /**
     * Non-null view of _binding that throws if it is read before onCreateView or after
     * onDestroyView, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMybetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.kolkataffLogin.setOnClickListener{
            val bundle = Bundle()
            // The id is passed as a String, not an Int, so the lobby must read it with getString;
            // for example, this button sends "1".
            bundle.putString("gameid", "1")
            // The lobby is the graph's nav_mybetlobby destination, so Back returns to this screen.
            findNavController().navigate(R.id.nav_mybetlobby, bundle)
        }
        binding.bombayLogin.setOnClickListener{
            val bundle = Bundle()
            // The remaining six handlers repeat the same navigation and differ only in the gameid
            // value, so any change must be made in all seven.
            bundle.putString("gameid", "2")
            findNavController().navigate(R.id.nav_mybetlobby, bundle)
        }
        binding.kolkatamaxLogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "3")
            findNavController().navigate(R.id.nav_mybetlobby, bundle)
        }
        binding.kalyanffLogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "4")
            findNavController().navigate(R.id.nav_mybetlobby, bundle)
        }
        binding.newKolkatalogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "5")
            findNavController().navigate(R.id.nav_mybetlobby, bundle)
        }
        binding.kalyanlogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "6")
            findNavController().navigate(R.id.nav_mybetlobby, bundle)
        }
        binding.newbazarlogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "7")
            findNavController().navigate(R.id.nav_mybetlobby, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected, since the fragment instance
        // may stay on the back stack longer than its view.
        _binding = null
    }
}
