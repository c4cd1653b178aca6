/*
 * Property reference whose get reads a Timestamp's nanoseconds, with one shared instance kept in
 * the companion field c.
 */
package com.google.firebase

import kotlin.jvm.internal.PropertyReference1Impl

class m_2(name: String, flags: Int, signature: String, owner: Class<*>) : PropertyReference1Impl(owner, name, signature, flags) {
  override fun get(t: Any?): Any? = (t as Timestamp).nanoseconds

  companion object {
    @JvmField
    val c = m_2("nanoseconds", 0, "getNanoseconds()I", Timestamp::class.java)
  }
}
