package com.example.luckygames

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.luckygames.databinding.FragmentHomenewBinding

/**
 * Home screen that opens KalyanFragment for one of seven games, each button passing its own gameid
 * from "1" to "7".
 */
class HomenewFragment : Fragment() {
    private var _binding: FragmentHomenewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is valid only between here and onDestroyView, where it is cleared so the old
        // view can be freed.
        _binding = FragmentHomenewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        // This read has no effect, since the returned value is not stored or used.
        sh.getString(Constants.KEY_USER_MOBILE, null)
        binding.kolkataffLogin.setOnClickListener {
            val bundle = Bundle()
            // send the id of the game
            bundle.putString("gameid", "1");
            // then create a new instance of the KalyanFragment
            val kalyanFragment = KalyanFragment();
            kalyanFragment.arguments = bundle;
            // finally load the fragment!
            val manger = requireActivity().supportFragmentManager;
            val fragmentTransaction = manger.beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment);
            // With no back stack entry, Back from the game screen does not return here.
            fragmentTransaction.disallowAddToBackStack();
            // commit runs asynchronously, and it throws if it is called after the activity has
            // saved its state.
            fragmentTransaction.commit();
        }

        binding.bombayLogin.setOnClickListener {
            val bundle = Bundle()
            // send the id of the game
            bundle.putString("gameid", "2");
            // then create a new instance of the KalyanFragment
            val kalyanFragment = KalyanFragment();
            kalyanFragment.arguments = bundle;
            // finally load the fragment!
            val manger = requireActivity().supportFragmentManager;
            val fragmentTransaction = manger.beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        }

        binding.kolkatamaxLogin.setOnClickListener {
            val bundle = Bundle()
            // send the id of the game
            bundle.putString("gameid", "3");
            // then create a new instance of the KalyanFragment
            val kalyanFragment = KalyanFragment();
            kalyanFragment.arguments = bundle;
            // finally load the fragment!
            val manger = requireActivity().supportFragmentManager;
            val fragmentTransaction = manger.beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        }

        binding.kalyanffLogin.setOnClickListener {
            val bundle = Bundle()
            // send the id of the game
            bundle.putString("gameid", "4");
            // then create a new instance of the KalyanFragment
            val kalyanFragment = KalyanFragment();
            kalyanFragment.arguments = bundle;
            // finally load the fragment!
            val manger = requireActivity().supportFragmentManager;
            val fragmentTransaction = manger.beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        }

        binding.newKolkatalogin.setOnClickListener {
            val bundle = Bundle()
            // send the id of the game
            bundle.putString("gameid", "5");
            // then create a new instance of the KalyanFragment
            val kalyanFragment = KalyanFragment();
            kalyanFragment.arguments = bundle;
            // finally load the fragment!
            val manger = requireActivity().supportFragmentManager;
            val fragmentTransaction = manger.beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        }

        binding.kalyanlogin.setOnClickListener {
            val bundle = Bundle()
            // send the id of the game
            bundle.putString("gameid", "6");
            // then create a new instance of the KalyanFragment
            val kalyanFragment = KalyanFragment();
            kalyanFragment.arguments = bundle;
            // finally load the fragment!
            val manger = requireActivity().supportFragmentManager;
            val fragmentTransaction = manger.beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        }

        binding.newbazarlogin.setOnClickListener {
            val bundle = Bundle()
            // send the id of the game
            bundle.putString("gameid", "7");
            // then create a new instance of the KalyanFragment
            val kalyanFragment = KalyanFragment();
            kalyanFragment.arguments = bundle;
            // finally load the fragment!
            val manger = requireActivity().supportFragmentManager;
            val fragmentTransaction = manger.beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the destroyed view from being held while the fragment itself
        // lives on.
        _binding = null
    }

}
