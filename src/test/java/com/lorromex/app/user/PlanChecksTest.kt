/*
 * Checks PreferenceManager's plan rules on the Robolectric application, with no backend or
 * activity. Each test starts from the preferences of a new Robolectric application. The tests
 * cover plan codes, added-account plan names, the purchase token with resetUser, and the stored
 * host.
 */
package com.lorromex.app.user

import org.robolectric.RuntimeEnvironment
import com.lorromex.app.data.local.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The entitlement rules of PreferenceManager that every purchase check rests on. */
@RunWith(RobolectricTestRunner::class)
class PlanChecksTest {

    private val pref = PreferenceManager(RuntimeEnvironment.getApplication())

    @Test
    fun freshInstallIsNotPurchased() {
        assertFalse(pref.isPurchased())
        assertFalse(pref.haveStockPermission())
        assertFalse(pref.isAddedAccountFreePlan())
    }

    @Test
    fun planNamesCountAsPaidUnlessTheySayFree() {
        // A name counts as paid unless it says free, whatever the case. FREE_TRIAL, the empty
        // string and null are all unpaid.
        assertTrue(pref.checkPlan("Pro_Monthly"))
        assertFalse(pref.checkPlan("FREE_TRIAL"))
        assertFalse(pref.checkPlan(""))
        assertFalse(pref.checkPlan(null))

        pref.savePlanCode("free")
        assertFalse(pref.isPurchased())
        pref.savePlanCode("pr1_mobile")
        assertTrue(pref.isPurchased())
    }

    @Test
    fun addedAccountPlanDecidesStockAndPlanKind() {
        // Both "Free" and the empty name count as the free plan.
        pref.saveAddedAccountPlanName("Free")
        assertTrue(pref.isAddedAccountFreePlan())
        assertFalse(pref.isPurchased())

        pref.saveAddedAccountPlanName("")
        assertTrue(pref.isAddedAccountFreePlan())

        // A Deluxe name counts as purchased but gives no stock. "Max Monthly" is Premier and
        // Premier monthly and does give stock, as does Education.
        pref.saveAddedAccountPlanName("Deluxe Annual")
        assertTrue(pref.isPurchased())
        assertTrue(pref.isAddedAccountDeluxePlan())
        assertFalse(pref.haveStockPermission())

        pref.saveAddedAccountPlanName("Max Monthly")
        assertTrue(pref.isAddedAccountPremierPlan())
        assertTrue(pref.isAddedAccountPremierMonthlyPlan())
        assertTrue(pref.haveStockPermission())

        pref.saveAddedAccountPlanName("Education")
        assertTrue(pref.haveStockPermission())
    }

    @Test
    fun unlockAndResetGoTogetherWithThePurchaseToken() {
        // Unlocking needs no plan code. Locking again also drops the stored purchase token.
        pref.savePurchaseToken("token")
        pref.toggleSubscription(true)
        assertTrue(pref.isPurchased())

        pref.toggleSubscription(false)
        assertFalse(pref.isPurchased())
        assertNull(pref.getPurchaseToken())

        // resetUser clears a paid plan code and the team flag together.
        pref.savePlanCode("pr1_plus")
        pref.isUpgradeTeam = true
        pref.resetUser()
        assertFalse(pref.isPurchased())
        assertFalse(pref.isUpgradeTeam)
    }

    @Test
    fun hostIsKeptWithoutTrailingSlash() {
        // With nothing stored, the default host comes back. A stored trailing slash is dropped, so
        // "…:8765/" reads back as "…:8765".
        assertEquals("https://recorder-host.example", pref.getSOMHost())
        pref.saveSOMHost("http://127.0.0.1:8765/")
        assertEquals("http://127.0.0.1:8765", pref.getSOMHost())
    }
}
