/*
 * On Android, returns the file name unchanged as the DataStore path.
 */
package com.zalleno.callebex

internal fun dataStorePath(fileName: String): String = fileName
