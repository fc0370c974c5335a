/*
 * Shows the no-internet layout that splashscreen opens when it finds no active connection, with no
 * behaviour of its own beyond inflating it.
 */
package com.example.luckygames

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.AppBarConfiguration
import com.example.luckygames.databinding.ActivityNointernetBinding

class nointernet : AppCompatActivity() {

    private var appBarConfiguration: AppBarConfiguration? = null
    private lateinit var binding: ActivityNointernetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNointernetBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
