/*
 * Seven buttons each replace the contents of the main nav host container with a new
 * GameresultFragment. The binding is created in onCreateView, used only to wire the listeners in
 * onViewCreated, and cleared in onDestroyView. Each click reads the activity and its fragment
 * manager at tap time, builds a one-key Bundle, and commits a replace that records no back-stack
 * entry.
 */
package com.example.luckygames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.luckygames.databinding.FragmentHomeBinding

/**
 * This is the results' lobby of game buttons. Each button opens GameresultFragment with a string
 * "gameid" argument from "1" to "7".
 */
class ResultFragment : Fragment() {

    /**
     * Holds the binding only while the view exists: null before onCreateView and again after
     * onDestroyView.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws NullPointerException if read outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Stores gameid as the String "1", so it is found with getString and not getInt.
        binding.kolkataffLogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "1")
            // A fresh instance on every tap, so nothing carries over from an earlier visit.
            val resultfragment: GameresultFragment = GameresultFragment()
            resultfragment.setArguments(bundle)
            // requireActivity runs at click time and throws IllegalStateException if the fragment
            // is no longer attached.
            val fragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            // This swaps the fragment directly into the nav host container, bypassing the
            // NavController. The NavController's current destination therefore stays on this
            // screen while GameresultFragment is shown.
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, resultfragment)
            // With no back-stack entry recorded, popBackStack cannot bring this lobby back from
            // the result screen.
            fragmentTransaction.disallowAddToBackStack()
            // commit is asynchronous: the replace runs on a later main-thread pass, and commit
            // throws if the activity has already saved its state.
            fragmentTransaction.commit()
        }
        // This and each following listener repeat the steps above, differing only in the gameid
        // string (here "2"), so a change to navigation has to be made in all seven.
        binding.bombayLogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "2")
            val resultfragment: GameresultFragment = GameresultFragment()
            resultfragment.setArguments(bundle)
            val fragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, resultfragment)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }
        // Same steps with gameid "3".
        binding.kolkatamaxLogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "3")
            val resultfragment: GameresultFragment = GameresultFragment()
            resultfragment.setArguments(bundle)
            val fragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, resultfragment)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }
        // Same steps with gameid "4".
        binding.kalyanffLogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "4")
            val resultfragment: GameresultFragment = GameresultFragment()
            resultfragment.setArguments(bundle)
            val fragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, resultfragment)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }
        // Same steps with gameid "5".
        binding.newKolkatalogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "5")
            val resultfragment: GameresultFragment = GameresultFragment()
            resultfragment.setArguments(bundle)
            val fragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, resultfragment)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }
        // Same steps with gameid "6".
        binding.kalyanlogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "6")
            val resultfragment: GameresultFragment = GameresultFragment()
            resultfragment.setArguments(bundle)
            val fragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, resultfragment)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }
        // Same steps with gameid "7".
        binding.newbazarlogin.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("gameid", "7")
            val resultfragment: GameresultFragment = GameresultFragment()
            resultfragment.setArguments(bundle)
            val fragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, resultfragment)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }
    }

    /**
     * Clearing the binding lets the destroyed view tree be released while the fragment instance
     * itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
