/*
 * Common abstract superclass for activities; adds nothing beyond AppCompatActivity.
 */
package com.belranex.emergencynumbers.ui.activities

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
