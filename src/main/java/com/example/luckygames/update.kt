/*
 * Activity that inflates its view binding and makes its root the content view; binding is
 * lateinit, so it must not be read before onCreate assigns it.
 */
package com.example.luckygames

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.AppBarConfiguration

import com.example.luckygames.databinding.ActivityUpdateBinding

class update : AppCompatActivity() {

    private var appBarConfiguration: AppBarConfiguration? = null
    private lateinit var binding: ActivityUpdateBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }
}
