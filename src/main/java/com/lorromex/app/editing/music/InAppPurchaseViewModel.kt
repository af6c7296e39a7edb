/*
 * Holds the purchase screen's state as LiveData fields that the view observes. verify and
 * verifyBeforeUpgrade send a verification request through UserRepository to the host taken from
 * PreferenceManager and observe the result once. verify routes an error string into verifyError or
 * the response into verifyResponse. verifyBeforeUpgrade calls hideLoading in both callbacks and
 * calls onSuccess only for an error-free response. setUpsellPlan maps an integer to an UpSellType
 * and its plan, preselects a plan, builds a localized upsell page URL and records whether the
 * screen sits in a dialog.
 */
package com.lorromex.app.editing.music

import androidx.lifecycle.MutableLiveData

import com.lorromex.app.data.UserRepository
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.VerifyRequest
import com.lorromex.app.data.model.VerifyResponse
import com.lorromex.app.sync.SyncManager
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel

import java.util.Locale

import javax.inject.Inject

class InAppPurchaseViewModel @Inject constructor(
    private val syncManager: SyncManager,
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager
) :  BaseViewModel() {

    val navigateBack = MutableLiveData<Event<Unit>>()
    val isLoading = MutableLiveData(true)
    val upsellPlan = MutableLiveData<PlanType>()
    val upsellType = MutableLiveData<UpSellType>()
    val upsellImageUrl = MutableLiveData<String>()
    val chosenPlan = MutableLiveData<PlanType>()
    val embeddedInDialog = MutableLiveData<Boolean>()

    val planCodeStatusAction = MutableLiveData(false)
    val verifyError = MutableLiveData<String>()
    val verifyResponse = MutableLiveData<VerifyResponse>()

    fun back() {
        navigateBack.postValue(Event(Unit))
    }

    fun verify(
        apiToken: String,
        verifyRequest: VerifyRequest
    ) = observeOnce(userRepository.verify(apiToken, verifyRequest, preferenceManager.getSOMHost()), {
        // A response can carry an error field even when the call itself succeeds, so that case is
        // reported through verifyError as well.
        if(it.error != null) {
            verifyError.value = it.error
        } else {
            verifyResponse.value = it
        }
    },{
        // Failure callback: the thrown error's message becomes the error text.
        verifyError.value = it.message
    })

    fun verifyBeforeUpgrade(
        apiToken: String,
        verifyRequest: VerifyRequest,
        hideLoading: () -> Unit,
        onSuccess: () -> Unit
    ) = observeOnce(userRepository.verify(apiToken, verifyRequest, preferenceManager.getSOMHost()), {
        hideLoading()
        if(it.error == null) {
            onSuccess()
        }
    },{
        hideLoading()
    })

    fun setUpsellPlan(plan: Int) {
        upsellType.value = UpSellType.fromInt(plan)
        val planType = UpSellType.fromInt(plan).planType
        upsellPlan.value = planType

        // English maps to no suffix; unsupported languages fall back to no suffix as well
        var lang = Locale.getDefault().language.replace("en", "")
        // Example: "de" stays "de" and yields .../max-de, while "ru" is not listed, becomes "" and
        // yields .../max-.
        if (!listOf("de", "es", "fr", "pt", "zh", "ja", "it").contains(lang)) {
            lang = ""
        }

        // Monthly and non-monthly Premier or Deluxe plans preselect the base Premier or Deluxe
        // plan; Any leaves chosenPlan unchanged.
        val linkUrl = when (planType) {
            PlanType.Premier, PlanType.PremierMonthly -> {
                chosenPlan.value = PlanType.Premier
                preferenceManager.getSOMHost() + "/blog/mobile-upsell-android-max-$lang"
            }
            PlanType.Deluxe, PlanType.DeluxeMonthly -> {
                chosenPlan.value = PlanType.Deluxe
                preferenceManager.getSOMHost() + "/mobile-upsell-android-deluxe-$lang"
            }
            PlanType.Any -> { preferenceManager.getSOMHost() + "/blog/mobile-upsell-android-deluxe-max-$lang" }
        }

        upsellImageUrl.value = linkUrl

        // The raw int is compared with Free's ordinal, so only that exact value yields false.
        embeddedInDialog.value = plan != UpSellType.Free.ordinal

    }

    /**
     * Lets the view replace the plan that setUpsellPlan preselected.
     */
    fun choosePlan(planType: PlanType) {
        chosenPlan.value = planType
    }
}
