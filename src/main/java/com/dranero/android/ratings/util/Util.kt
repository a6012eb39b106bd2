package com.dranero.android.ratings.util

import android.content.Context
import com.dranero.android.ratings.util.annotation.Generated
import java.util.UUID

@Generated
class Util {
    companion object {
        fun generateUUID(): String {
            return UUID.randomUUID().toString()
        }

        fun getStringIdentifier(
            name: String?,
            context: Context
        ): Int {
            return context.resources.getIdentifier(name, "string", context.packageName)
        }
    }
}
