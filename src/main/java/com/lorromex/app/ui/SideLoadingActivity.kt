package com.lorromex.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorromex.app.R
import com.lorromex.app.databinding.ActivitySideLoadingBinding
import com.lorromex.app.util.rate

/**
 * Shown instead of the app when Guard finds a side-loaded install: the button opens the app's
 * store page.
 */
class SideLoadingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySideLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySideLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.message.setText(R.string.side_loading_message)
        binding.getSOMButton.setOnClickListener {
            rate(this)
            finish()
        }
    }
}
