/*
 * Hosts the app's navigation by wiring one NavController to a side drawer, a bottom navigation bar
 * and the toolbar used as the action bar. The AppBarConfiguration built in onCreate marks the
 * listed destinations as top level, and onSupportNavigateUp reuses it, so onCreate must run first.
 * On each destination change, every fragment that is not a NavHostFragment is removed from the
 * activity's fragment manager. When the options menu is created, two header text views are filled
 * from shared preferences.
 */
package com.example.luckygames

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.example.luckygames.databinding.ActivityMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {

    /**
     * Built once in onCreate and read again in onSupportNavigateUp, so Up handling relies on
     * onCreate having run first.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Set in onCreate; its root becomes the content view, and the toolbar, drawer and navigation
     * views are read through it.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must be the support action bar before setupActionBarWithNavController below,
        // which updates that action bar's title and its Up or drawer icon.
        setSupportActionBar(binding.appBarMain.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        // Looked up by the host fragment's id, which only resolves after setContentView has
        // installed the layout.
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_profile, R.id.nav_deposit ,R.id.nav_withdrwal,
                R.id.nav_transaction,R.id.nav_bet, R.id.nav_result,R.id.nav_rules, R.id.nav_timing ,
                R.id.nav_support, R.id.nav_depohis, R.id.nav_withhis,R.id.nav_share,R.id.nav_exit,
                R.id.nav_reffer,R.id.nav_gamekalyan,R.id.nav_gamekalyanlobby,R.id.nav_gameresultsingle,R.id.nav_gameresultjodi,
                R.id.nav_mybetlobby

            ), drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Selecting a drawer item navigates to the destination with the same id, and the checked
        // item follows the current destination.
        navView.setupWithNavController(navController)
        // The game screens are put over the host; each destination of the graph takes their place.
        navController.addOnDestinationChangedListener { _, _, _ ->
            supportFragmentManager.fragments.filter { it !is NavHostFragment }
                .forEach { supportFragmentManager.beginTransaction().remove(it).commit() }
        }


            val bottomNav = findViewById(R.id.bottom_navigation) as BottomNavigationView
            bottomNav.setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.nav_home ->{
                        navController.navigate(R.id.nav_home)
                    }
                    R.id.nav_bet -> {
                        navController.navigate(R.id.nav_bet)
                    }
                    R.id.nav_result -> {
                        navController.navigate(R.id.nav_result)
                    }
                    R.id.nav_deposit -> {
                        navController.navigate(R.id.nav_deposit)
                    }
                    R.id.nav_withdrwal -> {
                        navController.navigate(R.id.nav_withdrwal)
                    }
                    else->{
                        navController.navigate(R.id.nav_home)
                    }
                }
                true
            }
            bottomNav.setupWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Reads the name and mobile number saved under the keys in Constants; either one is null
        // if it was never saved, and its text view then shows no text.
        val sh: SharedPreferences = getSharedPreferences(
            Constants.SHARE_PREF_NAME,
            Context.MODE_PRIVATE
        );
        val userName =
            sh.getString(Constants.KEY_USER_NAME, null)
        val userMobile =
            sh.getString(Constants.KEY_USER_MOBILE, null)
        // These lookups throw if the layout has no view with either id, because each result is
        // held in a non-null TextView.
        var menuname :TextView = findViewById(R.id.menuname)
        var menumail :TextView = findViewById(R.id.menumail)
        menuname.text=userName
        menumail.text=userMobile
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // With the drawer in the configuration, Up on a top-level destination opens the drawer and
        // elsewhere goes to the parent destination; the superclass handles the case the
        // NavController does not.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // This pops the NavController's back stack; when it is empty, back finishes the activity.
        if (!findNavController(R.id.nav_host_fragment_content_main).popBackStack()) super.onBackPressed()
    }

}
