/*
 * Thin wrappers over Context.getColor and Kotlin's null-or-empty text check.
 */
package utils

import android.content.Context

object ResourceUtils {
    fun getColor(context: Context, colorId: Int): Int = context.getColor(colorId)
}

object StringUtils {
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
