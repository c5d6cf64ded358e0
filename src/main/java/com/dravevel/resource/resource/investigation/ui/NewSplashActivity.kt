package com.dravevel.resource.resource.investigation.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Splash of another flavour; only reached from branches of SplashActivity that this app id never takes.
 */
class NewSplashActivity : AppCompatActivity()
