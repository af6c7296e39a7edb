/*
 * Fragment base that gives screens a binding slot, injected services, activity- or fragment-scoped
 * ViewModels, a loading dialog and purchase verification. In onAttach it takes the activity-scoped
 * UserViewModel, which onCreate needs when it starts observing verifyResponse. Only a
 * SplashFragment registers with BillingManager and queries purchases. The first returned purchase
 * has its token and product saved, then it is sent for verification with a saved API token, and
 * the verify response switches the subscription flag in preferences on or off.
 */
package com.lorromex.app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.VerifyRequest
import com.lorromex.app.editing.music.model.BillingManager
import com.lorromex.app.splash.SplashFragment
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.dialog.LoadingDialog
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment<Binding> : DaggerFragment() {
    /**
     * Subclasses assign the binding. It is nulled in onDestroyView so the destroyed view is not
     * held, which means binding reads null before assignment and after that point.
     */
    var _binding: Binding? = null
        protected set

    val binding get() = _binding

    @Inject
    lateinit var amplitudeLogger: AmplitudeLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var prefManager: PreferenceManager

    private var progress: LoadingDialog? = null

    var purchase: Purchase? = null

    private lateinit var userViewModel: UserViewModel

    fun <T : ViewModel> getActivityViewModel(className: Class<T>): T {
        return getActivityViewModelProvider().get(className)
    }

    fun <T : ViewModel> getFragmentViewModel(className: Class<T>): T {
        return getFragmentViewModelProvider().get(className)
    }

    fun navigate(destination: NavDirections): Unit? {
        return findNavController().run {
            currentDestination?.getAction(destination.actionId)?.run { navigate(destination) }
        }
    }

    private fun getActivityViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(requireActivity(), viewModelFactory)
    }

    private fun getFragmentViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, viewModelFactory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreate, because observerData reads userViewModel there.
        userViewModel = getActivityViewModel(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observerData()
        // Only the splash screen checks existing purchases, and the matching removeCallback is in
        // onDestroy.
        if (this is SplashFragment) {
            billingManager.addCallback(billingCallback)
            billingManager.queryPurchases()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        suppressInitialAccessibilityAutoRead(view)
    }

    override fun onStop() {
        super.onStop()
        userViewModel.removeLiveData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this is SplashFragment)
            this.billingManager.removeCallback(billingCallback)
    }

    private fun observerData() {
        userViewModel.run {
            // Observed with the fragment as owner, so updates stop after it is destroyed. A null
            // response leaves the flag unchanged, a response with no error turns the subscription
            // on, and any error turns it off.
            verifyResponse.observe(this@BaseFragment, {
                it?.run {
                    if (this.error == null)
                        prefManager.toggleSubscription(true)
                    else
                        prefManager.toggleSubscription(false)
                }
            })
        }

    }

    private val billingCallback = object : BillingManager.Callback {
        override fun onPurchase(purchase: Purchase) {

        }

        override fun onEntitledPurchases(purchases: List<Purchase>) {}

        // An empty list means no purchase was found, so the subscription flag is cleared.
        // Otherwise only the first purchase is used.
        override fun onPurchaseResultListener(purchases: List<Purchase>) {
            if (purchases.isNotEmpty()) {
                val purchase = purchases.first()
                this@BaseFragment.purchase = purchase
                handlePurchase(purchase)
            } else {
                prefManager.toggleSubscription(false)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        prefManager.savePurchaseToken(purchase.purchaseToken)
        prefManager.savePlanSku(purchase.products.first())
        verify(purchase.products.first())
    }

    private fun verify(planCode: String) {
        // Prefers the API token and falls back to the upgrade token. No request is made when
        // neither is saved or the fragment has no context.
        val apiToken = if (prefManager.getApiToken() != null) prefManager.getApiToken()
        else if (prefManager.getApiTokenUpgrade() != null) prefManager.getApiTokenUpgrade() else null
        val purchaseToken = prefManager.getPurchaseToken() ?: ""
        if (apiToken != null && context != null) {
            val params = VerifyRequest(requireContext().packageName, productId = planCode, purchaseToken = purchaseToken)
            userViewModel.verify(apiToken, params)
        }
    }

    // True while the loading dialog is showing.
    val isHideLoading: Boolean
        get() = progress?.isShowing ?: false

    fun showLoading() {
        if (progress == null)
            progress = LoadingDialog(requireActivity())
        // Reuses one dialog per fragment and skips show when it is already visible.
        if (!progress!!.isShowing)
            progress?.show()
    }

    fun hideLoading() {
        progress?.dismiss()
    }

    private fun suppressInitialAccessibilityAutoRead(rootView: View) {
        // Hides the new view from accessibility services for 350 ms, then returns it to automatic
        // handling.
        rootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        rootView.postDelayed(
            {
                rootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            },
            350L
        )
    }
}
