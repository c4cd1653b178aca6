package com.google.firebase

import kotlin.jvm.internal.a0_2

class m_2(name: String, flags: Int, signature: String, owner: Class<*>) : a0_2(name, flags, signature, owner) {
  override fun get(t: Any?): Any? = (t as Timestamp).nanoseconds

  companion object {
    @JvmField
    val c = m_2("nanoseconds", 0, "getNanoseconds()I", Timestamp::class.java)
  }
}
