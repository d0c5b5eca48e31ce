/*
 * Part of the stand-in for the com.belnonor.kmp.health library (see Health.kt): the aggregated
 * records use these units only as types.
 */
package com.belnonor.kmp.health.units

class Pressure
class Percentage
class Temperature
class BloodGlucose
