/*
 * Classifies a Minecraft entity into a mob kind by looking up its type in the built-in entity type
 * registry and matching the id path, accepting only ids in the minecraft namespace. fromEntity and
 * fromAnimalEntity both go through vanillaTypeId. The first covers the hostile kinds plus hoglin
 * and falls back to UNKNOWN. The second covers the remaining kinds of the second group and falls
 * back to null.
 */
package com.evribex.hapticcraft.haptics

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.entity.Entity

/** Melee mob kinds, matched by their vanilla entity type id. */
enum class MeleeMobType {
    ZOMBIE,
    PIGLIN,
    ZOMBIFIED_PIGLIN,
    WITHER_SKELETON,
    WARDEN,
    VINDICATOR,
    EVOKER,
    BLAZE,
    SHULKER,
    SPIDER,
    CAVE_SPIDER,
    SILVERFISH,
    ENDERMITE,
    PHANTOM,

    /**
     * Of this group, only HOGLIN comes from fromEntity; the rest come only from fromAnimalEntity.
     */
    WOLF,
    POLAR_BEAR,
    PANDA,
    BEE,
    GOAT,
    LLAMA,
    TRADER_LLAMA,
    HOGLIN,
    RAVAGER,
    /**
     * fromEntity's fallback; fromAnimalEntity never returns it.
     */
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromEntity(entity: Entity): MeleeMobType {
            val typeId = vanillaTypeId(entity) ?: return UNKNOWN
            return when (typeId) {
                "zombie" -> ZOMBIE
                "zombified_piglin" -> ZOMBIFIED_PIGLIN
                "piglin" -> PIGLIN
                "wither_skeleton" -> WITHER_SKELETON
                "warden" -> WARDEN
                "vindicator" -> VINDICATOR
                "evoker" -> EVOKER
                "blaze" -> BLAZE
                "shulker" -> SHULKER
                "spider" -> SPIDER
                "cave_spider" -> CAVE_SPIDER
                "silverfish" -> SILVERFISH
                "endermite" -> ENDERMITE
                "phantom" -> PHANTOM
                "hoglin" -> HOGLIN
                else -> UNKNOWN
            }
        }

        @JvmStatic
        fun fromAnimalEntity(entity: Entity): MeleeMobType? {
            // Returning null instead of UNKNOWN lets callers tell that no animal kind matched.
            val id = vanillaTypeId(entity) ?: return null
            return fromAnimalId(id)
        }

        /** Registry path of the entity type, or null when it is not in the minecraft namespace. */
        private fun vanillaTypeId(entity: Entity): String? {
            val key: Identifier = BuiltInRegistries.ENTITY_TYPE.getKey(entity.type)
            // A mod's entity whose path matches a vanilla one is rejected here, because only the
            // minecraft namespace passes.
            return if (key.namespace == "minecraft") key.path else null
        }

        private fun fromAnimalId(typeId: String): MeleeMobType? = when (typeId) {
            "wolf" -> WOLF
            "polar_bear" -> POLAR_BEAR
            "panda" -> PANDA
            "bee" -> BEE
            "goat" -> GOAT
            "llama" -> LLAMA
            "trader_llama" -> TRADER_LLAMA
            "ravager" -> RAVAGER
            else -> null
        }
    }
}
