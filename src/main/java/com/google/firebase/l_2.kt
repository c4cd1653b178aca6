package com.google.firebase

import kotlin.jvm.internal.a0_2

class l_2(name: String, flags: Int, signature: String, owner: Class<*>) : a0_2(name, flags, signature, owner) {
  override fun get(t: Any?): Any? = (t as Timestamp).seconds

  companion object {
    @JvmField
    val c = l_2("seconds", 0, "getSeconds()J", Timestamp::class.java)
  }
}
