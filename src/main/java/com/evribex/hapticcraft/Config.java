/*
 * Declares the mod's haptic settings as a NeoForge ModConfigSpec. It holds one root master
 * intensity, then, for each kind of feedback, a boolean switch and a 0.0–2.0 intensity, grouped
 * into sections. Every field is built through one shared builder inside static initializers, which
 * run top to bottom, so the pop()/push() calls in the first field of each section decide which
 * section every later field lands in. SPEC is built only after every define has run, and
 * onModConfigEvent logs only when the event carries that same spec instance.
 */
package com.evribex.hapticcraft;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Holds only static handles; callers read each setting through get() at the moment of use, as
 * EvribexSdk does for MASTER_INTENSITY on every play.
 */
public class Config {
    /**
     * Shared by every field initializer; its push/pop state carries from one initializer to the
     * next, so moving a field moves it into whichever section is open at its new position.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Has a lower bound of 0.2, unlike every per-event intensity, which starts at 0.0, so this
     * global factor cannot reach zero; it sits at the root, before the first push. EvribexSdk
     * multiplies it with the per-event value, e.g. master 1.5 × event intensity 2.0 = 3.0 passed
     * to the native call.
     */
    public static final ModConfigSpec.DoubleValue MASTER_INTENSITY =
            BUILDER.comment("Master intensity for all haptic feedback")
                    .defineInRange("masterIntensity", 1.0, 0.2, 2.0);
    // Environment
    public static final ModConfigSpec.BooleanValue LANDING_ENABLED =
            BUILDER.push("environment")
                    .comment("Enable haptic feedback for landing")
                    .define("landingEnabled", true);
    /**
     * Its key resolves inside the environment section because the preceding initializer pushed
     * that section; range 0.0–2.0, default 1.0.
     */
    public static final ModConfigSpec.DoubleValue LANDING_INTENSITY =
            BUILDER.comment("Landing haptic intensity")
                    .defineInRange("landingIntensity", 1.0, 0.0, 2.0);
    /**
     * Still inside environment: only the first field of each section carries pop().push(), so
     * every following define joins that section until the next such call.
     */
    public static final ModConfigSpec.BooleanValue RAIN_ENABLED =
            BUILDER.comment("Enable haptic feedback for rain")
                    .define("rainEnabled", true);
    /**
     * When passed through EvribexSdk.playHapticIfEnabled, a 0.0 here does not skip playback; the
     * native call still runs with zero intensity, and only rainEnabled turns the feedback off.
     */
    public static final ModConfigSpec.DoubleValue RAIN_INTENSITY =
            BUILDER.comment("Rain haptic intensity")
                    .defineInRange("rainIntensity", 1.0, 0.0, 2.0);

    public static final ModConfigSpec.BooleanValue FREEZE_ENABLED =
            BUILDER.comment("Enable haptic feedback for Freeze")
                    .define("freezeEnabled", true);
    public static final ModConfigSpec.DoubleValue FREEZE_INTENSITY =
            BUILDER.comment("Freeze haptic intensity")
                    .defineInRange("freezeIntensity", 1.0, 0.0, 2.0);

    // Movement
    public static final ModConfigSpec.BooleanValue DIVE_ENABLED =
            BUILDER.pop().push("movement")
                    .comment("Enable haptic feedback for diving into water")
                    .define("diveEnabled", true);
    /**
     * Lives in the movement section, opened by the pop().push() in DIVE_ENABLED's initializer; the
     * pop() closes environment first, so sections sit side by side rather than nested.
     */
    public static final ModConfigSpec.DoubleValue DIVE_INTENSITY =
            BUILDER.comment("Dive haptic intensity")
                    .defineInRange("diveIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue SWIM_ENABLED =
            BUILDER.comment("Enable haptic feedback for swimming")
                    .define("swimEnabled", true);
    public static final ModConfigSpec.DoubleValue SWIM_INTENSITY =
            BUILDER.comment("Swim haptic intensity")
                    .defineInRange("swimIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue FLY_ENABLED =
            BUILDER.comment("Enable haptic feedback for flying")
                    .define("flyEnabled", true);
    public static final ModConfigSpec.DoubleValue FLY_INTENSITY =
            BUILDER.comment("fly haptic intensity")
                    .defineInRange("flyIntensity", 1.0, 0.0, 2.0);
    // Actions
    public static final ModConfigSpec.BooleanValue MINING_ENABLED =
            BUILDER.pop().push("actions")
                    .comment("Enable haptic feedback for mining finish")
                    .define("miningEnabled", true);
    /**
     * Under actions; the key is miningIntensity while the description says mining finish, and the
     * key is what is stored in the config file.
     */
    public static final ModConfigSpec.DoubleValue MINING_INTENSITY =
            BUILDER.comment("Mining finish haptic intensity")
                    .defineInRange("miningIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue ATTACK_ENABLED =
            BUILDER.comment("Enable haptic feedback for attack")
                    .define("attackEnabled", true);
    public static final ModConfigSpec.DoubleValue ATTACK_INTENSITY =
            BUILDER.comment("Attack haptic intensity")
                    .defineInRange("attackIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue BOW_DRAW_ENABLED =
            BUILDER.comment("Enable haptic feedback for bow draw")
                    .define("bowDrawEnabled", true);
    public static final ModConfigSpec.DoubleValue BOW_DRAW_INTENSITY =
            BUILDER.comment("Bow draw haptic intensity")
                    .defineInRange("bowDrawIntensity", 1.0, 0.0, 2.0);
    // Combat
    public static final ModConfigSpec.BooleanValue MELEE_HIT_ENABLED =
            BUILDER.pop().push("combat")
                    .comment("Enable haptic feedback for melee hits")
                    .define("meleeHitEnabled", true);
    /**
     * Under combat, whose first field's initializer popped actions before pushing combat.
     */
    public static final ModConfigSpec.DoubleValue MELEE_HIT_INTENSITY =
            BUILDER.comment("Melee hit haptic intensity")
                    .defineInRange("meleeHitIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue MELEE_BLOCK_ENABLED =
            BUILDER.comment("Enable haptic feedback for melee block")
                    .define("meleeBlockEnabled", true);
    public static final ModConfigSpec.DoubleValue MELEE_BLOCK_INTENSITY =
            BUILDER.comment("Melee block haptic intensity")
                    .defineInRange("meleeBlockIntensity", 1.0, 0.0, 2.0);

    public static final ModConfigSpec.BooleanValue PROJECTILE_HIT_ENABLED =
            BUILDER.comment("Enable haptic feedback for projectile hits")
                    .define("projectileHitEnabled", true);
    public static final ModConfigSpec.DoubleValue PROJECTILE_HIT_INTENSITY =
            BUILDER.comment("Projectile hit haptic intensity")
                    .defineInRange("projectileHitIntensity", 1.0, 0.0, 2.0);

    public static final ModConfigSpec.BooleanValue PROJECTILE_BLOCK_ENABLED =
            BUILDER.comment("Enable haptic feedback for projectile block")
                    .define("projectileBlockEnabled", true);
    public static final ModConfigSpec.DoubleValue PROJECTILE_BLOCK_INTENSITY =
            BUILDER.comment("Projectile block haptic intensity")
                    .defineInRange("projectileBlockIntensity", 1.0, 0.0, 2.0);

    /**
     * Read by ExplosionEventHandler for both the near-blast and the far-away explosion haptics, so
     * this one switch turns both event names on or off.
     */
    public static final ModConfigSpec.BooleanValue EXPLOSION_HIT_ENABLED =
            BUILDER.comment("Enable haptic feedback for explosion hits")
                    .define("explosionHitEnabled", true);
    /**
     * Also shared by both explosion haptics. In the near-blast branch it is multiplied by a
     * distance factor between 0.3 and 1.0, then by the master intensity: 2.0 × 0.5 = 1.0, × master
     * 1.0 = 1.0 sent to the native call.
     */
    public static final ModConfigSpec.DoubleValue EXPLOSION_HIT_INTENSITY =
            BUILDER.comment("Explosion hit haptic intensity")
                    .defineInRange("explosionHitIntensity", 1.0, 0.0, 2.0);

    public static final ModConfigSpec.BooleanValue DEATH_ENABLED =
            BUILDER.comment("Enable haptic feedback for death")
                    .define("deathEnabled", true);
    public static final ModConfigSpec.DoubleValue DEATH_INTENSITY =
            BUILDER.comment("Death haptic intensity")
                    .defineInRange("deathIntensity", 1.0, 0.0, 2.0);
    // Inventory
    public static final ModConfigSpec.BooleanValue USE_BLOCK_ENABLED =
            BUILDER.pop().push("inventory")
                    .comment("Enable haptic feedback for using blocks/items")
                    .define("useBlockEnabled", true);
    /**
     * Under inventory; each feedback kind in this section has its own enabled/intensity pair with
     * the same 0.0–2.0 range and default 1.0.
     */
    public static final ModConfigSpec.DoubleValue USE_BLOCK_INTENSITY =
            BUILDER.comment("Use block/item haptic intensity")
                    .defineInRange("useBlockIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue DROP_ITEM_ENABLED =
            BUILDER.comment("Enable haptic feedback for dropping items")
                    .define("dropItemEnabled", true);
    public static final ModConfigSpec.DoubleValue DROP_ITEM_INTENSITY =
            BUILDER.comment("Drop item haptic intensity")
                    .defineInRange("dropItemIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue SWAP_ENABLED =
            BUILDER.comment("Enable haptic feedback for item swap")
                    .define("swapEnabled", true);
    public static final ModConfigSpec.DoubleValue SWAP_INTENSITY =
            BUILDER.comment("Item swap haptic intensity")
                    .defineInRange("swapIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue EQUIP_ENABLED =
            BUILDER.comment("Enable haptic feedback for equipment")
                    .define("equipEnabled", true);
    public static final ModConfigSpec.DoubleValue EQUIP_INTENSITY =
            BUILDER.comment("Equipment haptic intensity")
                    .defineInRange("equipIntensity", 1.0, 0.0, 2.0);

    public static final ModConfigSpec.BooleanValue INVENTORY_CHANGE_ENABLED =
            BUILDER.comment("Enable haptic feedback for inventory changes")
                    .define("inventoryChangeEnabled", true);
    public static final ModConfigSpec.DoubleValue INVENTORY_CHANGE_INTENSITY =
            BUILDER.comment("Inventory change haptic intensity")
                    .defineInRange("inventoryChangeIntensity", 1.0, 0.0, 2.0);

    // Eating
    public static final ModConfigSpec.BooleanValue EAT_ENABLED =
            BUILDER.pop().push("eating")
                    .comment("Enable haptic feedback for eating")
                    .define("eatEnabled", true);
    /**
     * Under eating, which also holds the experience pickup pair below.
     */
    public static final ModConfigSpec.DoubleValue EAT_INTENSITY =
            BUILDER.comment("Eating haptic intensity")
                    .defineInRange("eatIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue XP_PICKUP_ENABLED =
            BUILDER.comment("Enable haptic feedback for experience pickup")
                    .define("xpPickupEnabled", true);
    public static final ModConfigSpec.DoubleValue XP_PICKUP_INTENSITY =
            BUILDER.comment("Experience pickup haptic intensity")
                    .defineInRange("xpPickupIntensity", 1.0, 0.0, 2.0);
    // Mounting
    public static final ModConfigSpec.BooleanValue MOUNT_ENABLED =
            BUILDER.pop().push("mount")
                    .comment("Enable haptic feedback for mounting")
                    .define("mountEnabled", true);
    /**
     * Under mount, opened by MOUNT_ENABLED's initializer; the three mount-related pairs all land
     * here.
     */
    public static final ModConfigSpec.DoubleValue MOUNT_INTENSITY =
            BUILDER.comment("Mount haptic intensity")
                    .defineInRange("mountIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue MOUNT_MOVE_ENABLED =
            BUILDER.comment("Enable haptic feedback for mounted movement")
                    .define("mountMoveEnabled", true);
    public static final ModConfigSpec.DoubleValue MOUNT_MOVE_INTENSITY =
            BUILDER.comment("Mount move haptic intensity")
                    .defineInRange("mountMoveIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue MOUNT_LANDING_ENABLED =
            BUILDER.comment("Enable haptic feedback for mounted landing")
                    .define("mountLandingEnabled", true);
    public static final ModConfigSpec.DoubleValue MOUNT_LANDING_INTENSITY =
            BUILDER.comment("Mount landing haptic intensity")
                    .defineInRange("mountLandingIntensity", 1.0, 0.0, 2.0);
    // Effects
    public static final ModConfigSpec.BooleanValue HEAL_ENABLED =
            BUILDER.pop().push("effects")
                    .comment("Enable haptic feedback for healing")
                    .define("healEnabled", true);
    /**
     * Under effects, the last section opened before SPEC is built, so the heal, damage and burn
     * pairs all belong to it.
     */
    public static final ModConfigSpec.DoubleValue HEAL_INTENSITY =
            BUILDER.comment("Heal haptic intensity")
                    .defineInRange("healIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue DAMAGE_ENABLED =
            BUILDER.comment("Enable haptic feedback for taking damage")
                    .define("damageEnabled", true);
    public static final ModConfigSpec.DoubleValue DAMAGE_INTENSITY =
            BUILDER.comment("Damage haptic intensity")
                    .defineInRange("damageIntensity", 1.0, 0.0, 2.0);
    public static final ModConfigSpec.BooleanValue BURN_ENABLED =
            BUILDER.comment("Enable haptic feedback for burn effect")
                    .define("burnEnabled", true);
    public static final ModConfigSpec.DoubleValue BURN_INTENSITY =
            BUILDER.comment("Burn haptic intensity")
                    .defineInRange("burnIntensity", 1.0, 0.0, 2.0);
    /**
     * Must follow every define: build() captures what the builder holds at this point, so a field
     * declared below this line would not be part of SPEC. Static initializer order guarantees that
     * all fields above have already run.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Nothing is re-read here, because each setting is fetched through get() where it is used;
     * this method only reports the event.
     */
    @SubscribeEvent
    public static void onModConfigEvent(final ModConfigEvent event) {
        // The check compares by reference with this class's SPEC, so events for other mods'
        // configs pass silently.
        if (event.getConfig().getSpec() == SPEC) {
            HapticCraft.LOGGER.info("Haptic Config reloaded!");
        }
    }
}
