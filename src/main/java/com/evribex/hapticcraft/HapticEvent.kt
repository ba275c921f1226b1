/*
 * Immutable pairing of an event key with a JSON string, compared by value.
 */
package com.evribex.hapticcraft

data class HapticEvent(val key: String, val tactFileJsonString: String)
