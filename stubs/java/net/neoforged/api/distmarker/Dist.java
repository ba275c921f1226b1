package net.neoforged.api.distmarker;

/** Stand-in for FML's physical side. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
