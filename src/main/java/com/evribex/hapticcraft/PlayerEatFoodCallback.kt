/*
 * Argument-less listener shape for EAT_FOOD, so listeners get no player or food.
 */
package com.evribex.hapticcraft

fun interface PlayerEatFoodCallback {
    fun onEatFood()
}
