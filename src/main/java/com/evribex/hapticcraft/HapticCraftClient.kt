/*
 * Turns client-side game activity into named haptic patterns sent through EvribexSdk.play.
 * onInitializeClient registers Fabric callbacks and HapticEvents listeners that play a pattern at
 * once. It also registers start and end tick handlers that compare the local player's state with
 * fields kept from the previous tick, to catch landings, item swaps, swimming, rain, health
 * changes and death. The isMainHandLeft field, refreshed at each end tick from the options,
 * decides whether a hand-bound pattern plays on the left or the right. playIntegratedDamage takes
 * damage seen on the integrated server thread, works out a directional pattern there and hands
 * playback to the client thread.
 */
package com.evribex.hapticcraft

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.event.client.player.ClientPlayerBlockBreakEvents
import net.fabricmc.fabric.api.event.player.AttackBlockCallback
import net.fabricmc.fabric.api.event.player.AttackEntityCallback
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.minecraft.client.Minecraft
import net.minecraft.client.player.LocalPlayer
import net.minecraft.client.server.IntegratedServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.tags.DamageTypeTags
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.damagesource.DamageTypes
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.HumanoidArm
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.LlamaSpit
import net.minecraft.world.entity.projectile.ShulkerBullet
import net.minecraft.world.entity.projectile.arrow.Arrow
import net.minecraft.world.entity.projectile.arrow.ThrownTrident
import net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball
import net.minecraft.world.entity.projectile.throwableitemprojectile.AbstractThrownPotion
import net.minecraft.world.item.Item

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object HapticCraftClient : ClientModInitializer {
    /**
     * Kotlin runs this initializer when the object is first loaded, so the SDK is set up before
     * onInitializeClient registers anything that calls play.
     */
    private val sdkInitialized = EvribexSdk.initialize("YOUR_APP_ID", "YOUR_API_KEY", "")
    private val logger: Logger = LoggerFactory.getLogger("hapticcraft")

    //메트로놈 - 20ticks per second
    private var tickCounter = 0
    /**
     * Length of the cycle that tickCounter wraps around in the end tick handler; at 20 ticks per
     * second the counter returns to 0 once a second.
     */
    private const val TICKS_PER_SECOND = 20

    //FabricEvent
    private var isMainHandLeft = false //MainHand 설정에 따른 좌우 구분

    private var lastY = 0.0
    /**
     * -1 marks that no health has been sampled yet, so the first end tick plays neither damage nor
     * heal and only records the value.
     */
    private var lastHealth = -1f
    /**
     * Starts true so a player already on the ground at the first tick is not treated as having
     * just landed.
     */
    private var wasOnGround = true

    //Item Change Check
    private var lastHeldItem: Item? = null
    private var lastHeldSub: Item? = null
    /**
     * The selected hotbar slot is compared too, so moving between two slots that hold the same
     * item still plays a swap.
     */
    private var lastSelectedSlot = 0

    //Swim State
    private var wasInWater = false
    /**
     * Counts consecutive swimming ticks and is reset whenever swimming stops, so the first pulse
     * always comes a full interval after swimming begins.
     */
    private var swimCounter = 0

    //rain
    private var rainCounter = 0

    //death
    private var wasDead = false


    override fun onInitializeClient() {
        // The SDK is released when the client shuts down, pairing with the initialization in
        // sdkInitialized.
        ClientLifecycleEvents.CLIENT_STOPPING.register {
            EvribexSdk.destroy()
        }


        // The isClientSide guard limits this to the client level, and PASS leaves vanilla handling
        // unchanged; the hand argument is ignored, so the side always follows the main-hand
        // setting.
        AttackBlockCallback.EVENT.register { p, level, hand, pos, direction ->
            if (!level.isClientSide) return@register InteractionResult.PASS
            if (isMainHandLeft) {
                EvribexSdk.play("mining_left")
            } else {
                EvribexSdk.play("mining_right")
            }

            InteractionResult.PASS
        }

        //블록 파괴 동작
        ClientPlayerBlockBreakEvents.AFTER.register { world, player, pos, state ->
            if (isMainHandLeft) {
                EvribexSdk.play("mining_finish_left")
            } else {
                EvribexSdk.play("mining_finish_right")
            }
        }


        //블록 사용
        UseBlockCallback.EVENT.register { player, world, hand, hitResult ->
            if (!world.isClientSide) return@register InteractionResult.PASS
            // With a left main hand, MAIN_HAND plays left and the offhand plays right; with a
            // right main hand it is reversed. The same mapping repeats for item use and entity
            // attacks below.
            if (isMainHandLeft) {
                if (hand == InteractionHand.MAIN_HAND) {
                    EvribexSdk.play("use_left")
                } else {
                    EvribexSdk.play("use_right")
                }
            } else {
                if (hand == InteractionHand.MAIN_HAND) {
                    EvribexSdk.play("use_right")
                } else {
                    EvribexSdk.play("use_left")
                }
            }

            InteractionResult.PASS
        }

        //아이템 사용
        UseItemCallback.EVENT.register { player, world, hand ->
            if (!world.isClientSide) return@register InteractionResult.PASS
            if (isMainHandLeft) {
                if (hand == InteractionHand.MAIN_HAND) {
                    EvribexSdk.play("use_left")
                } else {
                    EvribexSdk.play("use_right")
                }
            } else {
                if (hand == InteractionHand.MAIN_HAND) {
                    EvribexSdk.play("use_right")
                } else {
                    EvribexSdk.play("use_left")
                }
            }

            InteractionResult.PASS
        }


        //적 공격
        AttackEntityCallback.EVENT.register { player, world, hand, entity, hitResult ->
            if (!world.isClientSide) return@register InteractionResult.PASS
            if (isMainHandLeft) {
                if (hand == InteractionHand.MAIN_HAND) {
                    EvribexSdk.play("attack_left")
                } else {
                    EvribexSdk.play("attack_right")
                }
            } else {
                if (hand == InteractionHand.MAIN_HAND) {
                    EvribexSdk.play("attack_right")
                } else {
                    EvribexSdk.play("attack_left")
                }
            }
            InteractionResult.PASS
        }


        // The listener ignores its argument, so each EXPLODE event plays the same pattern.
        HapticEvents.EXPLODE.register { creeper ->
            EvribexSdk.play("hit_explosion")
        }

        HapticEvents.PROJECTILEHIT.register { player, angleX, offsetY ->
            // A hit on another player of a shared world plays nothing here.
            if (!HapticCraftClientEvents.isLocalUser(player)) return@register
            // A raised shield turns the hit into a block pattern instead. A shield is recognised
            // by its description id containing "shield", and a side plays for each hand holding
            // one, so two shields play both sides.
            if (player.isBlocking) {
                if (isMainHandLeft) {
                    if (player.mainHandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_left")
                    }
                    if (player.offhandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_right")
                    }
                } else {
                    if (player.mainHandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_right")
                    }
                    if (player.offhandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_left")
                    }
                }
            } else if (!Minecraft.getInstance().hasSingleplayerServer()) {
                // Directional hits play here only on a remote server; with an integrated server,
                // playIntegratedDamage plays them from the server side instead.
                DirectionalHit.PROJECTILE.play(angleX, offsetY)
            }
        }

        // Same blocking and remote-server rules as PROJECTILEHIT; meleeMobType and entity are not
        // used.
        HapticEvents.MELEEATTACK.register { meleeMobType, entity, player, angleX, offsetY ->
            if (!HapticCraftClientEvents.isLocalUser(player)) return@register
            if (player.isBlocking) {
                if (isMainHandLeft) {
                    if (player.mainHandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_left")
                    }
                    if (player.offhandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_right")
                    }
                } else {
                    if (player.mainHandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_right")
                    }
                    if (player.offhandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_left")
                    }
                }
            } else if (!Minecraft.getInstance().hasSingleplayerServer()) {
                DirectionalHit.MELEE.play(angleX, offsetY)
            }

        }
        // Same rules again, ending in the FIREBALL pattern.
        HapticEvents.FIREBALLATTACK.register { player, angleX, offsetY ->
            if (!HapticCraftClientEvents.isLocalUser(player)) return@register
            if (player.isBlocking) {
                if (isMainHandLeft) {
                    if (player.mainHandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_left")
                    }
                    if (player.offhandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_right")
                    }
                } else {
                    if (player.mainHandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_right")
                    }
                    if (player.offhandItem.item.descriptionId.contains("shield")) {
                        EvribexSdk.play("block_left")
                    }
                }
            } else if (!Minecraft.getInstance().hasSingleplayerServer()) {
                DirectionalHit.FIREBALL.play(angleX, offsetY)
            }

        }


        HapticEvents.EAT_FOOD.register {
            EvribexSdk.play("eat_food")
        }


        // Only the four armor slots play; any other slot, such as a hand, plays nothing.
        HapticEvents.EQUIP.register { equipmentSlot ->
            if (equipmentSlot === EquipmentSlot.HEAD) {
                EvribexSdk.play("equip_head")
            }
            if (equipmentSlot === EquipmentSlot.CHEST) {
                EvribexSdk.play("equip_chest")
            }
            if (equipmentSlot === EquipmentSlot.LEGS) {
                EvribexSdk.play("equip_legs")
            }
            if (equipmentSlot === EquipmentSlot.FEET) {
                EvribexSdk.play("equip_feet")
            }
        }
        HapticEvents.DROP_ITEM.register {
            EvribexSdk.play("drop_item")
        }


        // Samples movement, hands, water and rain before the tick's game update. Nothing runs
        // while there is no player or while the player is dying, so the remembered fields keep
        // their last values.
        ClientTickEvents.START_CLIENT_TICK.register { tick ->
            val p = tick.player ?: return@register
            if (p.isDeadOrDying) return@register

            vibrateOnMovementY(p)
            itemHandCheck(p)
            swim(p)
            raining(p)
        }

        // The death branch returns early, which leaves lastHealth and isMainHandLeft as they were
        // on the last living tick.
        ClientTickEvents.END_CLIENT_TICK.register { tick ->
            val p = tick.player ?: return@register
            val hp = p.health

            if (p.isDeadOrDying) {
                death(p)
                return@register
            }

            // Cleared on each living tick so that the next death plays once again.
            wasDead = false

            // Health loss plays here only on a remote server, because on an integrated server
            // playIntegratedDamage covers damage. Example: health going from 20 to 17 between two
            // end ticks plays get_damage once.
            if (!tick.hasSingleplayerServer() && lastHealth != -1f && hp < lastHealth) {
                EvribexSdk.play("get_damage")
            }


            // Any rise, for example 17 to 18 from regeneration, plays heal; this check runs on
            // both remote and integrated servers.
            if (lastHealth != -1f && hp > lastHealth) {
                EvribexSdk.play("heal") //회복
            }


            // Plays on every end tick while the player burns, about 20 times a second.
            if (p.isOnFire && !p.fireImmune()) {
                EvribexSdk.play("burn") //화상
            }

            tickCounter++

            if (tickCounter >= TICKS_PER_SECOND) {
                tickCounter = 0 //1초마다 초기화
            }

            // Stored after both comparisons so the next tick compares against this one.
            lastHealth = hp

            // Read last, so callbacks and the next start tick use the setting as of this tick.
            isMainHandLeft = tick.options.mainHand().get() == HumanoidArm.LEFT
        }
    }

    /**
     * Picks a pattern for damage on the integrated server. It gives none when the player is
     * blocking or the damage is an explosion, and MELEE for a mob's direct attack. A mob-owned
     * large fireball gives FIREBALL, and any of the listed projectiles gives PROJECTILE. Anything
     * else gives none.
     */
    @JvmStatic //Java에서 static으로 쓰이게 함
    fun playIntegratedDamage(server: IntegratedServer, player: ServerPlayer, source: DamageSource, lostHealth: Boolean) {
        // directEntity is what actually hit, such as an arrow, while getEntity() is what caused
        // the damage, such as the mob that shot it; the projectile branch checks both.
        val attacker = source.directEntity
        val pattern = if (player.isBlocking || source.`is`(DamageTypeTags.IS_EXPLOSION)) {
            null
        } else if (attacker is Mob && (source.`is`(DamageTypes.MOB_ATTACK) || source.`is`(DamageTypes.MOB_ATTACK_NO_AGGRO))) {
            DirectionalHit.MELEE
        } else if (source.getEntity() is Mob) {
            when (attacker) {
                is LargeFireball -> DirectionalHit.FIREBALL
                is Arrow, is ThrownTrident, is LlamaSpit, is ShulkerBullet, is AbstractThrownPotion -> DirectionalHit.PROJECTILE
                else -> null
            }
        } else {
            null
        }

        //회전(쌍)
        val angles = if (pattern == null || attacker == null) {
            null
        } else {
            // Computed before the hand-off, so the client task captures only the numbers and never
            // the attacker or player entities.
            EntityRotationHelper.calculateRotation(attacker, player)
        }
        // A fatal hit or one with no health lost gives no generic pattern; death is left to the
        // end tick's death check.
        val genericDamage = lostHealth && !player.isDeadOrDying
        // Only the UUID is kept, so the client can match the victim to its own player.
        val targetID = player.uuid

        val client = Minecraft.getInstance()
        // Playback is queued onto the client thread.
        client.execute(Runnable {
            // Drops the task if the client is no longer on this server or the victim is not the
            // local player, for example another player in the same integrated world.
            if (client.singleplayerServer !== server || client.player?.uuid != targetID) {
                return@Runnable
            }
            // If there is no pattern or the angles are not finite, it falls back to get_damage,
            // but only when health was lost and the player survived.
            if (pattern != null && angles != null && angles.first.isFinite() && angles.second.isFinite()) {
                pattern.play(angles.first, angles.second)
            } else if (genericDamage) {
                EvribexSdk.play("get_damage")
            }
        })
    }

    //방향감 열거형
    private enum class DirectionalHit(val event: String, val request: String) {
        /**
         * event is the pattern played and request is the key passed to HapticRequestIDGenerator;
         * PROJECTILE and FIREBALL share a pattern but use different request keys.
         */
        MELEE("hit_melee", "MELEEATTACK"),
        PROJECTILE("hit_projectile", "PROJECTILEHIT"),
        FIREBALL("hit_projectile","FIREBALLATTACK");

        fun play(angleX: Float, offsetY: Float) {
            // The 0 and both 1.0 arguments are the same for every directional hit; only angleX and
            // offsetY vary.
            EvribexSdk.play(event, HapticRequestIDGenerator.requestID(request), 0, 1.0F,1.0F, angleX, offsetY)
        }
    }

    //착지 좌표 참조
    private fun vibrateOnMovementY(player: LocalPlayer) {
        val isOnGround = player.onGround()

        // A landing is the tick where the player goes from airborne to grounded. Landing in water
        // plays nothing, but wasOnGround is still updated.
        if (!wasOnGround && isOnGround && !player.isInWater()) {
            EvribexSdk.play("landing")
        }
        wasOnGround = isOnGround
    }

    // 아이템 변경 확인
    private fun itemHandCheck(player: LocalPlayer) {

        val currentMainItem = player.mainHandItem.item

        // On the first tick lastHeldItem is null, so one swap always plays when a player first
        // appears. An empty hand reports the air item, so emptying a hand also counts as a change.
        if (currentMainItem != lastHeldItem ||
            player.inventory.selectedSlot != lastSelectedSlot) {
            // Both values are updated together, so a single change plays a single swap.
            lastHeldItem = currentMainItem
            lastSelectedSlot = player.inventory.selectedSlot


            //재생
            if (isMainHandLeft) {
                EvribexSdk.play("swap_left")
            } else {
                EvribexSdk.play("swap_right")
            }
        }


        val currentSubItem = player.offhandItem.item


        // Offhand changes play the side opposite the main hand. Because lastHeldSub also starts as
        // null, the first tick plays this swap as well.
        if (currentSubItem != lastHeldSub) {
            lastHeldSub = currentSubItem

            if (isMainHandLeft) {
                EvribexSdk.play("swap_right")
            } else {
                EvribexSdk.play("swap_left")
            }
        }
    }

    //수영로직
    private fun swim(player: LocalPlayer) {
        // While swimming, the pattern plays on every 11th tick, a little under twice a second.
        if (player.isSwimming) {
            swimCounter++

            if (swimCounter > 10) {
                EvribexSdk.play("swim")
                swimCounter = 0
            }
        } else {
            // When not swimming, the dive pattern plays once on entering water, and wasInWater
            // stops it repeating until the player leaves the water.
            swimCounter = 0

            if (player.isUnderWater || player.isInWater) {
                if (!wasInWater) {
                    EvribexSdk.play("dive_the_water")
                }
                wasInWater = true
            } else {
                wasInWater = false
            }
        }

    }

    //비가올때
    private fun raining(player: LocalPlayer) {
        // Rain counts only outside water. Every 11th consecutive tick in rain plays one pulse, and
        // any break resets the count.
        if (player.isInWaterOrRain && !player.isInWater) {
            rainCounter++

            if (rainCounter > 10) {
                EvribexSdk.play("rain")
                rainCounter = 0
            }
        } else {
            rainCounter = 0
        }
    }

    private fun death(player: Player) {
        // This latch is set below and cleared by the end tick, so death plays once per death
        // however many ticks the player stays dying.
        if (wasDead) return

        EvribexSdk.play("death")
        wasDead = true
    }
}
