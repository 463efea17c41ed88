package com.mellevel.bipolite.eagleeyes.model

class LogMapInfo(val map: Map<*, *>?) : ILogAble {

    override fun fill(target: Log) {
        map?.forEach {
            runCatching {
                val key = it.key
                val value = it.value
                // Copies string entries onto the Log field of the same name
                if (key is String && value is String) {
                    // Only fields declared on Log itself match; an unknown key throws and only
                    // that entry is skipped.
                    val field = Log::class.java.getDeclaredField(key)
                    field.isAccessible = true
                    field[target] = value
                }
            }
        }
    }

}
