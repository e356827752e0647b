package com.priberel.cpo

import com.priberel.cpo.base.BaseSplashActivity

/**
 * Declares no members, so all behaviour comes from BaseSplashActivity.
 */
class CpoPage : BaseSplashActivity() {


}
