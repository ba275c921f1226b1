/*
 * Functional interface that receives the EquipmentSlot being equipped, so a lambda can implement
 * it.
 */
package com.evribex.hapticcraft

import net.minecraft.world.entity.EquipmentSlot

fun interface EquipCallback {
    fun onEquip(slot: EquipmentSlot)
}
