/*
 * Defines Fabric events, where each event merges its registered listeners into one invoker that
 * calls them in array order with the same arguments. Game code fires an event through its invoker,
 * and every listener registered on that event receives the call. Callbacks return Unit, so no
 * listener can cancel or alter the result for the others. Each field is a separate event with its
 * own listener array, so listeners of one never see another's calls.
 */
package com.evribex.hapticcraft

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory

object HapticEvents {
    // Sent when player's item is held
    val ITEM_HOLD_EVENT: Event<ItemHoldCallback> = EventFactory.createArrayBacked(ItemHoldCallback::class.java) { listeners ->
        ItemHoldCallback { player ->
            for (listener in listeners) {
                // Listeners run in registration order, and an exception from one skips the rest.
                listener.onHold(player)
            }
        }
    }

    @JvmField
    val EXPLODE: Event<CreeperExplodeCallback> = EventFactory.createArrayBacked(
        CreeperExplodeCallback::class.java
    ) { listeners ->
        CreeperExplodeCallback { creeper ->
            for (listener in listeners) {
                listener.onExplode(creeper)
            }
        }
    }

    @JvmField
    val PROJECTILEHIT: Event<ProjectileHitByMobCallback> = EventFactory.createArrayBacked(
        ProjectileHitByMobCallback::class.java
    ) { listeners ->
        ProjectileHitByMobCallback { player, angleX, offsetY ->
            for (listener in listeners) {
                // angleX and offsetY pass through unchanged, so each listener must read them the
                // same way.
                listener.onProjectileHit(player, angleX, offsetY)
            }
        }
    }

    @JvmField
    val MELEEATTACK: Event<MeleeAttackByMobCallback> = EventFactory.createArrayBacked(
        MeleeAttackByMobCallback::class.java
    ) { listeners ->
        MeleeAttackByMobCallback { meleeMobType, entity, player, angleX, offsetY ->
            for (listener in listeners) {
                // meleeMobType lets one listener branch on the attacker kind, while the entity and
                // player pass through as given.
                listener.handleMeleeHit(meleeMobType, entity, player, angleX, offsetY)
            }
        }
    }
    @JvmField
    val FIREBALLATTACK: Event<FireballAttackByMobCallback> = EventFactory.createArrayBacked(
        FireballAttackByMobCallback::class.java
    ) { listeners ->
        FireballAttackByMobCallback { player, angleX, offsetY ->
            for (listener in listeners) {
                listener.onFireballHit(player, angleX, offsetY)
            }
        }
    }
    @JvmField
    val DROP_ITEM: Event<PlayerDropItemCallback> = EventFactory.createArrayBacked(
        PlayerDropItemCallback::class.java
    ) { listeners ->
        PlayerDropItemCallback {
            // With no listeners, the loop runs zero times, so firing does nothing.
            for (listener in listeners) {
                listener.onDropItem()
            }
        }
    }
    @JvmField
    val EAT_FOOD: Event<PlayerEatFoodCallback> = EventFactory.createArrayBacked(
        PlayerEatFoodCallback::class.java
    ) { listeners ->
        PlayerEatFoodCallback {
            for (listener in listeners) {
                listener.onEatFood()
            }
        }
    }
    @JvmField
    val EQUIP: Event<EquipCallback> = EventFactory.createArrayBacked(
        EquipCallback::class.java
    ) { listeners ->
        EquipCallback { slot ->
            for (listener in listeners) {
                // The slot passes through unchanged; its type is set by EquipCallback.
                listener.onEquip(slot)
            }
        }
    }
}
