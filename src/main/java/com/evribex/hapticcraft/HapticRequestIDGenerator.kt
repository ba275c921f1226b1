package com.evribex.hapticcraft

object HapticRequestIDGenerator {
    private var counter = 0
    private val requestIds = mutableMapOf<String, Int>()

    // Returns a stable id per event key, assigning the next counter value on first use
    fun requestID(eventKey: String): Int {
        // A key keeps the id it was first given for the life of the process.
        return if (requestIds.containsKey(eventKey)) {
            requestIds.get(eventKey)!!
        } else {
            val requestId = counter
            // Modulo keeps the counter from overflowing past Int.MAX_VALUE, wrapping to zero
            // instead.
            counter = (counter + 1) % Int.MAX_VALUE
            println("newCounter" + counter)
            requestIds.put(eventKey, requestId)
            requestId
        }
    }
}
