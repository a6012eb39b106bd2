package com.dranero.android.ratings.ui.orders.sent

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dranero.android.ratings.R

/**
 * Thanks the user once a delivery rating has been sent; the button closes it.
 */
class SentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sent)
        findViewById<View>(R.id.sentClose).setOnClickListener(SentActivityOnClickListener(this))
    }
}
