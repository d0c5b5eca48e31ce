/*
 * Exposes the app's version name and integer version code as fixed values.
 */
package com.zalleno.callebex

internal object BuildKonfig {
  val VERSION_NAME: String = "1.2.0"
  val VERSION_CODE: Int = 10115
}
