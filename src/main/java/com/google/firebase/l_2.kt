/*
 * Property reference whose get reads a Timestamp's seconds, with one shared instance kept in the
 * companion field c.
 */
package com.google.firebase

import kotlin.jvm.internal.PropertyReference1Impl

class l_2(name: String, flags: Int, signature: String, owner: Class<*>) : PropertyReference1Impl(owner, name, signature, flags) {
  override fun get(t: Any?): Any? = (t as Timestamp).seconds

  companion object {
    @JvmField
    val c = l_2("seconds", 0, "getSeconds()J", Timestamp::class.java)
  }
}
