/*
 * Checks value semantics for the id pair. The same fid and token give equal objects and equal
 * hashes, a null token makes the objects differ, and toString names both fields.
 */
package com.google.firebase.crashlytics.internal.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FirebaseInstallationIdTest {
    @Test
    fun pairComparesByFidAndToken() {
        val id = FirebaseInstallationId("fid-1", "token")
        assertEquals(FirebaseInstallationId("fid-1", "token"), id)
        assertEquals(FirebaseInstallationId("fid-1", "token").hashCode(), id.hashCode())
        assertNotEquals(FirebaseInstallationId("fid-1", null), id)
        assertEquals("FirebaseInstallationId(fid=fid-1, authToken=token)", id.toString())
    }
}
