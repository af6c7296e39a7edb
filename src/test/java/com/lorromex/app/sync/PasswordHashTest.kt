package com.lorromex.app.sync

import com.lorromex.app.ui.dialog.md5
import org.junit.Assert.assertEquals
import org.junit.Test

/** The team password travels as md5(md5(password) + salt), lower-case hex, UTF-8. */
class PasswordHashTest {

    @Test
    fun teamPasswordHash() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", md5(""))
        assertEquals("991e2517fb9902a6a608986b428287a6", md5(md5("secret") + "s4lt"))
        assertEquals("12841e4ba5e37d2fbfc78458c6714ade", md5("pässwörd"))
    }
}
