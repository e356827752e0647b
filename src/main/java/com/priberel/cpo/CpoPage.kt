package com.priberel.cpo

import w4.f_2

/**
 * Declares no members, so all behaviour comes from f_2.
 */
class CpoPage : f_2() {


}
