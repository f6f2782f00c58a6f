/*
 * Shows the person information details screen by inflating its layout on creation, with no other
 * setup or state.
 */
package com.callevex.ballen.person

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollazo.main.R

/**
 * 用户信息详情
 */
class PersonInformationDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_information_details)
    }
}
