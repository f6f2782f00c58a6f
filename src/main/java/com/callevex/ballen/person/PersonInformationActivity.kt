package com.callevex.ballen.person

import androidx.appcompat.app.AppCompatActivity

/**
 * Started by AutoChatServiceImpl.jumpUserDetails, without extras.
 */
class PersonInformationActivity : AppCompatActivity()
