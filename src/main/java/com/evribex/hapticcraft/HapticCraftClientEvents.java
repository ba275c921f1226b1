/*
 * Turns the local player's client-side state into named haptic events. Several handlers run in the
 * pre phase of every client tick and one in the post phase; each polls the player, compares with
 * snapshots of the previous tick kept in static fields, and fires on a transition or at a fixed
 * tick interval. Equipment-change, block right-click and mount events fire directly. Each event is
 * passed to EvribexSdk with its enable flag and intensity from Config, except the bow draw, which
 * calls play with the draw progress. The static state is shared: the mount tick handler and the
 * mount event both write lastMountedEntity, and the post-tick handler writes isMainHandLeft, which
 * the pre-tick hand check then reads.
 */
package com.evribex.hapticcraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.entity.EntityMountEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "hapticcraft", value = Dist.CLIENT)
public class HapticCraftClientEvents {

    private static final int TICKS_PER_SECOND = 20;
    /**
     * Slots 0 to 35 of the player inventory, each compared every tick against lastInventory.
     */
    private static final int INVENTORY_SIZE = 36;
    /**
     * Starts true, so standing on the ground at the first tick is not read as a landing; the
     * vehicle flag starts false.
     */
    private static boolean wasOnGround = true;
    private static boolean wasVehicleOnGround = false;

    // Using item (eating, drinking etc)
    private static ItemStack lastUsingItem = ItemStack.EMPTY;

    /**
     * Null until the first tick, and a stack's item differs from null, so the first tick counts as
     * a swap of both hands.
     */
    private static Item lastHeldItem = null;
    private static Item lastHeldSub = null;

    /**
     * One snapshot per inventory slot, replaced only when that slot changes.
     */
    private static ItemStack[] lastInventory = new ItemStack[INVENTORY_SIZE];
    private static int lastSelectedSlot = 0;

    /**
     * Compared by reference, so a different entity of the same kind still counts as a new mount.
     */
    private static Entity lastMountedEntity = null;
    private static int mountMoveCounter = 0;

    private static int foodUseCounter = 0;

    private static boolean wasInWater = false;
    private static int swimCounter = 0;

    private static int rainCounter = 0;
    private static int raycastCounter = 0;

    private static int frozenCounter = 0;
    private static boolean wasFrozen = false;

    private static int flyCounter = 0;
    private static boolean wasFlying = false;

    private static boolean isOpenToSky = false;

    /**
     * -1 means no reading yet; health comparison starts on the second alive post-tick.
     */
    private static float lastHealth = -1f;
    private static float lastNotifiedHealth = -1f;
    private static boolean wasDead = false;

    private static int lastExperienceLevel = 0;
    private static float lastExperienceProgress = 0f;

    /**
     * Written from the client options at the end of each post tick and read by itemHandCheck in
     * the next pre tick.
     */
    private static boolean isMainHandLeft = false;
    private static int tickCounter = 0;

    // Equipment slots: Head(0), Chest(1), Legs(2), Feet(3)
    private static ItemStack[] lastEquipment = new ItemStack[4];

    static {
        // Fills every entry with EMPTY, because the inventory loop calls isEmpty on each snapshot
        // and a null entry would throw there.
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            lastInventory[i] = ItemStack.EMPTY;
        }
    }

    /**
     * True for the local user, whether as the client's own player or as its player on the
     * integrated server; false for every other player of a shared world.
     */
    public static boolean isLocalUser(Entity entity) {
        LocalPlayer localPlayer = Minecraft.getInstance().player;
        // Before a world is joined there is no local player, so every entity gives false.
        return localPlayer != null && localPlayer.getUUID().equals(entity.getUUID());
    }

    @SubscribeEvent
    static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Another player's change neither plays nor overwrites the snapshot.
        if (!(event.getEntity() instanceof Player player) || !isLocalUser(player)) {
            return;
        }

        // Check if relevant slot changed
        EquipmentSlot slot = event.getSlot();
        ItemStack newStack = event.getTo();

        // Only the four armour slots map to a snapshot index; hand slots give -1 and are ignored.
        int slotIndex = switch (slot) {
            case HEAD -> 0;
            case CHEST -> 1;
            case LEGS -> 2;
            case FEET -> 3;
            default -> -1;
        };

        if (slotIndex == -1) {
            return;
        }

        // Check if actual change
        if (lastEquipment[slotIndex] != null &&
            ItemStack.isSameItemSameComponents(lastEquipment[slotIndex], newStack)) {
            return;
        }

        // Item equipped
        if (!newStack.isEmpty()) {
            String eventId = switch (slot) {
                case HEAD -> "equip_head";
                case CHEST -> "equip_chest";
                case LEGS -> "equip_legs";
                case FEET -> "equip_feet";
                default -> null;
            };

            if (eventId != null) {
                EvribexSdk.playHapticIfEnabled(
                    eventId,
                    Config.EQUIP_ENABLED,
                    Config.EQUIP_INTENSITY
                );
                // A copy is kept so that later changes to the live stack cannot alter the
                // snapshot.
                lastEquipment[slotIndex] = newStack.copy();
            }
        } else {
            // Slot emptied, so equipping the same item again counts as a change
            lastEquipment[slotIndex] = ItemStack.EMPTY;
        }
    }

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        // A dead player skips all polling here; death is handled in the post-tick handler.
        if (player == null || player.isDeadOrDying()) {
            return;
        }

        vibrateOnMovementY(player);
        itemHandCheck(player);
        swim(player);
        checkRain(player);
        checkExperience(player);
        checkFrozen(player);
        checkFlying(player);
    }

    @SubscribeEvent
    static void onClientTickFood(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }

        if (player.isUsingItem()) {
            ItemStack usingItem = player.getUseItem();
            ItemUseAnimation animation = usingItem.getUseAnimation();

            if (animation == ItemUseAnimation.EAT || animation == ItemUseAnimation.DRINK) {
                // The first tick of a new food or drink, compared by item and components, plays
                // eat_start and restarts the counter.
                if (!ItemStack.isSameItemSameComponents(lastUsingItem, usingItem)) {
                    EvribexSdk.playHapticIfEnabled(
                        "eat_start",
                        Config.EAT_ENABLED,
                        Config.EAT_INTENSITY
                    );
                    foodUseCounter = 0;
                }

                // The counter is 0 on the eat_start tick, so eat_tick plays on that same tick and
                // then every fifth tick, at counts 5, 10, 15 and so on.
                if (foodUseCounter % 5 == 0) {
                    EvribexSdk.playHapticIfEnabled(
                        "eat_tick",
                        Config.EAT_ENABLED,
                        Config.EAT_INTENSITY
                    );
                }

                foodUseCounter += 1;
                lastUsingItem = usingItem.copy();
            }
        } else {
            // Resetting on release makes the next use of the same food play eat_start again.
            lastUsingItem = ItemStack.EMPTY;
            foodUseCounter = 0;
        }
    }

    @SubscribeEvent
    static void onClientTickBowDraw(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }

        if (player.isUsingItem()) {
            ItemStack item = player.getUseItem();
            ItemUseAnimation animation = item.getUseAnimation();

            if (animation == ItemUseAnimation.BOW) {
                // Ticks the bow has been held so far: the full use duration minus the ticks
                // remaining.
                int duration = item.getUseDuration(player) - player.getUseItemRemainingTicks();
                float drawProgress = Math.min(1.0f, duration / 20.0f);

                // Progress reaches 1.0 after 20 ticks; at 5 ticks it is 0.25 and below the
                // threshold, so the first play comes at 10 ticks (0.5), then 15, 20, 25 and so on,
                // with progress capped at 1.0.
                if (drawProgress >= 0.3f && duration % 5 == 0) {
                    boolean isMainHandLeft = player.getMainArm() == HumanoidArm.LEFT;
                    String eventId = isMainHandLeft ? "bow_draw_left" : "bow_draw_right";
                    EvribexSdk.play(eventId, 0, drawProgress, 1.0f, 0f, 0f);
                }
            }
        }
    }

    @SubscribeEvent
    static void onClientTickMount(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }

        Entity vehicle = player.getVehicle();

        if (vehicle != null) {
            // Plays on the first tick with a vehicle unless onEntityMount already stored the same
            // entity.
            if (lastMountedEntity != vehicle) {
                EvribexSdk.playHapticIfEnabled(
                    "mount",
                    Config.MOUNT_ENABLED,
                    Config.MOUNT_INTENSITY
                );
            }

            // Counts consecutive ticks at a speed above 0.1; the sound plays when the count passes
            // 8, which is every ninth moving tick, and any slower tick restarts the count.
            if (vehicle.getDeltaMovement().length() > 0.1) {
                mountMoveCounter += 1;
                if (mountMoveCounter > 8) {
                    EvribexSdk.playHapticIfEnabled(
                        "mount_move",
                        Config.MOUNT_MOVE_ENABLED,
                        Config.MOUNT_MOVE_INTENSITY
                    );
                    mountMoveCounter = 0;
                }
            } else {
                mountMoveCounter = 0;
            }

            lastMountedEntity = vehicle;
        } else {
            mountMoveCounter = 0;
            lastMountedEntity = null;
        }
    }

    @SubscribeEvent
    static void onClientTickInventory(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }

        for (int i = 0; i < INVENTORY_SIZE; i++) {
            ItemStack current = player.getInventory().getItem(i);

            // Slots that are empty both now and in the snapshot are skipped without comparison.
            if (!current.isEmpty() || !lastInventory[i].isEmpty()) {
                if (!ItemStack.isSameItemSameComponents(current, lastInventory[i])) {
                    // All slots start as EMPTY, so the first tick with a filled inventory plays
                    // once for each non-empty slot.
                    EvribexSdk.playHapticIfEnabled(
                            "inventory_change",
                            Config.INVENTORY_CHANGE_ENABLED,
                            Config.INVENTORY_CHANGE_INTENSITY
                    );
                    // Stores a copy of the live stack, or EMPTY for an empty slot.
                    lastInventory[i] = current.isEmpty() ? ItemStack.EMPTY : current.copy();
                }
            }
        }
    }

    @SubscribeEvent
    static void onEndClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }

        float currentHealth = player.getHealth();

        // Death is checked before health, and the early return keeps lastHealth at its last alive
        // value, so after respawning the jump from that value to full health plays heal.
        if (player.isDeadOrDying()) {
            death(player);
            return;
        }

        // Clearing this only while alive lets death play once per death.
        wasDead = false;

        if (lastHealth != -1f) {
            // Compare health in steps of 0.5
            int lastHealthBucket = (int) Math.floor(lastHealth * 2);
            int currentHealthBucket = (int) Math.floor(currentHealth * 2);

            if (lastHealthBucket != currentHealthBucket) {
                if (currentHealth < lastHealth) {
                    EvribexSdk.playHapticIfEnabled(
                            "get_damage2",
                            Config.DAMAGE_ENABLED,
                            Config.DAMAGE_INTENSITY
                    );
                } else if (currentHealth > lastHealth) {
                    EvribexSdk.playHapticIfEnabled(
                            "heal2",
                            Config.HEAL_ENABLED,
                            Config.HEAL_INTENSITY
                    );
                }
            }
        }

        // Burn
        if (player.getRemainingFireTicks() > 0) {
            // Plays on every post tick while the player is on fire; in lava with fire ticks left,
            // both checks pass and burn plays twice in one tick.
            EvribexSdk.playHapticIfEnabled(
                "burn",
                Config.BURN_ENABLED,
                Config.BURN_INTENSITY
            );
        }

        if (player.isInLava()) {
            EvribexSdk.playHapticIfEnabled(
                "burn",
                Config.BURN_ENABLED,
                Config.BURN_INTENSITY
            );
        }

        tickCounter += 1;

        // Cycles through 0 to 19.
        if (tickCounter >= TICKS_PER_SECOND) {
            tickCounter = 0;
        }

        // Updated every alive tick, so a slow drift still plays once it crosses a bucket boundary.
        lastHealth = currentHealth;

        // Update main hand arm
        isMainHandLeft = Minecraft.getInstance().options.mainHand().get() == HumanoidArm.LEFT;
    }

    /**
     * Right-click on a block: plays on the side of the hand that was used.
     */
    @SubscribeEvent
    static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // Server-side player objects on the integrated server are not LocalPlayer, so each click
        // is handled once, on the client.
        if (!(player instanceof LocalPlayer)) {
            return;
        }

        InteractionHand hand = event.getHand();

        boolean isMainHandLeft = player.getMainArm() == HumanoidArm.LEFT;
        boolean isMainHand = hand == InteractionHand.MAIN_HAND;

        String eventId;
        // The side follows the arm, not the hand: with a left main arm, the main hand plays
        // use_left and the off hand use_right; with a right main arm it is the reverse.
        if (isMainHandLeft) {
            eventId = isMainHand ? "use_left" : "use_right";
        } else {
            eventId = isMainHand ? "use_right" : "use_left";
        }

        EvribexSdk.playHapticIfEnabled(
                eventId,
                Config.USE_BLOCK_ENABLED,
                Config.USE_BLOCK_INTENSITY
        );
    }

    @SubscribeEvent
    static void onEntityMount(EntityMountEvent event) {
        if (!(event.getEntity() instanceof LocalPlayer)) {
            return;
        }

        if (!event.isMounting()) {
            return;
        }

        // Recorded so that the tick handler does not play mount again for this vehicle.
        lastMountedEntity = event.getEntityBeingMounted();

        EvribexSdk.playHapticIfEnabled("mount", Config.MOUNT_ENABLED, Config.MOUNT_INTENSITY);
    }

    private static void vibrateOnMovementY(LocalPlayer player) {
        Entity vehicle = player.getVehicle();

        if (vehicle != null) {
            boolean vehicleOnGround = vehicle.onGround();

            // While the setting is off the method returns before updating the ground flag.
            if (!Config.MOUNT_LANDING_ENABLED.get()) {
                return;
            }

            // Plays only on a tick where the vehicle goes from airborne to grounded outside water;
            // since the flag is false when not riding, mounting a vehicle already on the ground
            // plays mount_landing on the first tick.
            if (!wasVehicleOnGround && vehicleOnGround && !player.isInWater()) {
                EvribexSdk.playHapticIfEnabled("mount_landing", Config.MOUNT_LANDING_ENABLED, Config.MOUNT_LANDING_INTENSITY);
            }

            wasVehicleOnGround = vehicleOnGround;
        } else {
            boolean isOnGround = player.onGround();

            if (!Config.LANDING_ENABLED.get()) {
                return;
            }

            if (!wasOnGround && isOnGround && !player.isInWater()) {
                EvribexSdk.playHapticIfEnabled("landing2", Config.LANDING_ENABLED, Config.LANDING_INTENSITY);
            }

            wasOnGround = isOnGround;
            // Clearing this while on foot makes the next ride begin from "not on ground".
            wasVehicleOnGround = false;
        }
    }

    private static void itemHandCheck(LocalPlayer localPlayer) {
        ItemStack mainHandStack = localPlayer.getMainHandItem();
        Item item = mainHandStack.getItem();

        // Items are compared by identity, so moving between two stacks of the same item plays only
        // if the selected slot index also changes.
        if (item != lastHeldItem || localPlayer.getInventory().getSelectedSlot() != lastSelectedSlot) {
            lastHeldItem = item;
            lastSelectedSlot = localPlayer.getInventory().getSelectedSlot();

            // A main-hand change plays on the main-arm side, and an off-hand change on the
            // opposite side.
            if (isMainHandLeft) {
                EvribexSdk.playHapticIfEnabled(
                        "swap_left2",
                        Config.SWAP_ENABLED,
                        Config.SWAP_INTENSITY
                );
            } else {
                EvribexSdk.playHapticIfEnabled(
                        "swap_right2",
                        Config.SWAP_ENABLED,
                        Config.SWAP_INTENSITY
                );
            }
        }

        ItemStack offhandStack = localPlayer.getOffhandItem();
        Item subItem = offhandStack.getItem();

        if (subItem != lastHeldSub) {
            lastHeldSub = subItem;

            if (isMainHandLeft) {
                EvribexSdk.playHapticIfEnabled(
                        "swap_right2",
                        Config.SWAP_ENABLED,
                        Config.SWAP_INTENSITY
                );
            } else {
                EvribexSdk.playHapticIfEnabled(
                        "swap_left2",
                        Config.SWAP_ENABLED,
                        Config.SWAP_INTENSITY
                );
            }
        }
    }

    private static void swim(LocalPlayer localPlayer) {
        if (localPlayer.isVisuallySwimming()) {
            swimCounter += 1;

            // Plays every fifth tick of visual swimming, when the count passes 4.
            if (swimCounter > 4) {
                EvribexSdk.playHapticIfEnabled(
                        "swim2",
                        Config.SWIM_ENABLED,
                        Config.SWIM_INTENSITY
                );
                swimCounter = 0;
            }
        } else {
            swimCounter = 0;

            boolean isInWater = localPlayer.isInWater();

            if (isInWater) {
                // Dive plays on entering water while not visually swimming; wasInWater is left
                // unchanged during visual swimming.
                if (!wasInWater) {
                    EvribexSdk.playHapticIfEnabled(
                            "dive_the_water",
                            Config.DIVE_ENABLED,
                            Config.DIVE_INTENSITY
                    );
                }
                wasInWater = true;
            } else {
                wasInWater = false;
            }
        }
    }

    private static void death(LocalPlayer localPlayer) {
        // Guards the single death sound until the alive path clears the flag.
        if (wasDead) {
            return;
        }

        EvribexSdk.playHapticIfEnabled(
                "death2",
                Config.DEATH_ENABLED,
                Config.DEATH_INTENSITY
        );

        wasDead = true;
    }

    private static void checkRain(LocalPlayer localPlayer) {
        if (!localPlayer.level().isRaining()) {
            rainCounter = 0;
            isOpenToSky = false;
            return;
        }

        // The counter only advances while it rains, so the sky check runs on the first raining
        // tick and every 20 raining ticks after that; after rain stops and resumes, up to 19 ticks
        // may pass with isOpenToSky false before the next check.
        if (raycastCounter++ % TICKS_PER_SECOND == 0) {
            BlockPos playerPos = localPlayer.blockPosition();
            isOpenToSky = localPlayer.level().canSeeSky(playerPos.above());
        }

        if (isOpenToSky) {
            rainCounter += 1;

            // Under open sky, rain plays every 11th tick, when the count passes 10.
            if (rainCounter > 10) {
                EvribexSdk.playHapticIfEnabled(
                        "rain2",
                        Config.RAIN_ENABLED,
                        Config.RAIN_INTENSITY
                );
                rainCounter = 0;
            }
        } else {
            rainCounter = 0;
        }
    }

    private static void checkFrozen(LocalPlayer localPlayer) {
        if (localPlayer == null) {
            wasFrozen = false;
            frozenCounter = 0;

            return;
        }

        frozenCounter += 1;

        // Frozen state is sampled only once per 20 calls.
        if (frozenCounter < TICKS_PER_SECOND) {
            return;
        }

        frozenCounter = 0;

        // Freeze plays once when frozen ticks exceed 10, and can play again only after a sample
        // below 10; a reading of exactly 10 leaves the flag unchanged.
        if (localPlayer.getTicksFrozen() > 10 && !wasFrozen) {
            EvribexSdk.playHapticIfEnabled(
                    "freeze",
                    Config.FREEZE_ENABLED,
                    Config.FREEZE_INTENSITY
            );
            wasFrozen = true;
        }

        if (localPlayer.getTicksFrozen() < 10) {
            wasFrozen = false;
        }
    }

    private static void checkFlying(LocalPlayer localPlayer) {
        if (localPlayer == null) {
            wasFlying = false;
            flyCounter = 0;

            return;
        }

        boolean isFlying = localPlayer.isFallFlying();

        // elytra_start plays on the tick gliding begins.
        if (!wasFlying && isFlying) {
            EvribexSdk.playHapticIfEnabled(
                    "elytra_start",
                    Config.FLY_ENABLED,
                    Config.FLY_INTENSITY
            );
        }

        if (isFlying) {
            flyCounter += 1;

            // While gliding in water the counter keeps rising past 10, so elytra_loop plays on the
            // first tick out of the water.
            if (flyCounter >= 10 && !localPlayer.isInWater()) {
                EvribexSdk.playHapticIfEnabled(
                        "elytra_loop",
                        Config.FLY_ENABLED,
                        Config.FLY_INTENSITY
                );
                flyCounter = 0;
            }
        } else {
            flyCounter = 0;
        }

        wasFlying = isFlying;
    }

    private static void checkExperience(LocalPlayer localPlayer) {
        int currentLevel = localPlayer.experienceLevel;
        float currentProgress = localPlayer.experienceProgress;

        // Plays on a level gain or on progress rising within the same level; a progress reset at
        // level-up is covered by the level test, and losses play nothing. The snapshot starts at
        // 0, so a player who already has experience triggers it once on the first tick.
        if ((currentLevel > lastExperienceLevel) ||
                (currentLevel == lastExperienceLevel && currentProgress > lastExperienceProgress)) {
            EvribexSdk.playHapticIfEnabled(
                    "xp_pickup",
                    Config.XP_PICKUP_ENABLED,
                    Config.XP_PICKUP_INTENSITY
            );
        }

        lastExperienceLevel = currentLevel;
        lastExperienceProgress = currentProgress;
    }
}
