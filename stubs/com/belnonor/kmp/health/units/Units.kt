package com.belnonor.kmp.health.units

class Pressure
class Percentage
class Temperature
class BloodGlucose
