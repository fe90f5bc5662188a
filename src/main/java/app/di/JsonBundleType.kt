/*
 * A navigation argument type that keeps its value in a Bundle as a JSON string. kind picks the
 * model: 0 means ReservedLock and any other value means TimerInfo. put encodes with that
 * serializer, and get and parseValue decode with the same one through decode, so writer and reader
 * must use the same kind.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo

class JsonBundleType(private val kind: Int, nullable: Boolean) : NavType<Any?>(nullable) {
  override fun get(bundle: Bundle, key: String): Any? =
    bundle.getString(key)?.let { decode(it) }

  override fun parseValue(value: String): Any {
    return decode(value)
  }

  override fun put(bundle: Bundle, key: String, value: Any?) {
    bundle.putString(
      key, when (kind) {
        0 -> run {
          Json.encodeToString(
            ReservedLock.serializer(),
            value as ReservedLock
          )
        }

        else -> run {
          Json.encodeToString(
            TimerInfo.serializer(),
            value as TimerInfo
          )
        }
      }
    )
  }

  private fun decode(value: String): Any {
    return when (kind) {
      0 -> run {
        Json.decodeFromString(
          ReservedLock.serializer(),
          value
        )
      }

      else -> run {
        Json.decodeFromString(
          TimerInfo.serializer(),
          value
        )
      }
    }
  }

}
