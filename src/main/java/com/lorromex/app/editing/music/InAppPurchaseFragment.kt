/*
 * Shows a subscription upsell screen, turns the user's plan choice into a store purchase or
 * upgrade, and verifies the resulting purchase token with the backend before closing. Button taps
 * set a PlanType in InAppPurchaseViewModel, then openPurchaseFlow either publishes the upgrade API
 * token through UserViewModel or sends the user to the upgrade login. The apiTokenUpgrade observer
 * then runs handleCheckPlan, which starts a new purchase or an upgrade based on the stored
 * purchase token. Purchases come back through the BillingManager callback, are saved to
 * preferences and verified. A successful verification sets the subscription flag and calls back(),
 * whose navigateBack event reports requestCode to UserViewModel and invokes onExitCallback.
 */
package com.lorromex.app.editing.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.VerifyRequest
import com.lorromex.app.databinding.FragmentInAppPurchaseBinding
import com.lorromex.app.editing.music.model.BillingManager
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.Metrics
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.user.SubscriptionPlan
import com.lorromex.app.user.SubscriptionViewModel
import com.lorromex.app.util.ExternalAppUtil
import javax.inject.Inject

class InAppPurchaseFragment : BaseFragment<FragmentInAppPurchaseBinding>() {
    /**
     * Runs when the screen should close, both from the back icon and after navigateBack fires;
     * while it is null, closing does nothing here.
     */
    var onExitCallback: (() -> Unit)? = null
    @Inject lateinit var preferenceManager: PreferenceManager

    /**
     * Creates the arguments Bundle on first use so the value is kept with the fragment;
     * requestCode reads it back and it is sent as the purchase result.
     */
    fun setRequestCode(requestCode: Int) {
        if (arguments == null) {
            arguments = Bundle()
        }

        arguments?.putInt(ARG_REQUEST_CODE, requestCode)
    }

    /**
     * Besides storing the value, it forwards it to viewModel.setUpsellPlan, so the lazy view-model
     * lookup happens when this is called.
     */
    fun setUpsellType(upsellType: Int) {
        if (arguments == null) {
            arguments = Bundle()
        }

        arguments?.putInt(ARG_UPSELL_TYPE, upsellType)
        viewModel.setUpsellPlan(upsellType)
    }

    fun setShowClose(isShow: Boolean) {
        if (arguments == null) {
            arguments = Bundle()
        }

        arguments?.putBoolean(ARG_SHOW_CLOSE, isShow)
    }

    /**
     * Falls back to -1 when there are no arguments or no stored code.
     */
    private val requestCode: Int
        get() = arguments?.getInt(ARG_REQUEST_CODE, -1) ?: -1

    /**
     * Turns the stored ordinal back into UpSellType and defaults to Any; for example, a stored 1
     * yields UpSellType.values()[1]. The stored value must be a valid ordinal.
     */
    private val upsellType: UpSellType
        get() {
            val types = UpSellType.values()

            return types[
                arguments?.getInt(
                    ARG_UPSELL_TYPE,
                    UpSellType.Any.ordinal
                ) ?: UpSellType.Any.ordinal
            ]
        }

    /**
     * Set as soon as back() starts, so later handleCheckPlan calls return early; nothing in this
     * class resets it.
     */
    private var isBacking = false

    private val categoriesViewModel: MusicCategoriesViewModel by lazy {
        getActivityViewModel(MusicCategoriesViewModel::class.java)
    }

    private val userViewModel: UserViewModel by lazy {
        getActivityViewModel(UserViewModel::class.java)
    }

    private val subscriptionViewModel: SubscriptionViewModel by lazy {
        getActivityViewModel(SubscriptionViewModel::class.java)
    }

    private val viewModel: InAppPurchaseViewModel by lazy {
        getFragmentViewModel(InAppPurchaseViewModel::class.java)
    }

    /**
     * onPurchase saves the token and verifies it through the fragment's view model, while
     * onPurchaseResultListener verifies only the first purchase through userViewModel, or clears
     * the subscription flag when the list is empty.
     */
    private val billingCallback = object: BillingManager.Callback
    {
        override fun onPurchase(purchase: Purchase) {
            this@InAppPurchaseFragment.onPurchase(purchase)
        }

        override fun onPurchaseResultListener(purchases: List<Purchase>) {
            if (purchases.isNotEmpty()) {
                handlePurchase(purchases.first())
            } else {
                prefManager.toggleSubscription(false)
            }
        }

        override fun onEntitledPurchases(purchases: List<Purchase>) {
            // nothing to do
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeCallback in onDestroy, so the callback follows the fragment's lifetime
        // rather than its view's.
        billingManager.addCallback(billingCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInAppPurchaseBinding.inflate(inflater, container, false)
        _binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindData links LiveData to the layout, bindEvents attaches listeners, setUpUI prepares
        // the loading animation and web view, and observableData starts the observers.
        bindData()
        bindEvents()
        setUpUI()
        observableData()

        arguments?.getBoolean(ARG_SHOW_CLOSE, false)
    }

    private fun setUpUI() {
        // Plays the raw loading animation into loadingView through Glide.
        val imageViewTarget = DrawableImageViewTarget(binding?.loadingView)
        Glide.with(this).load(R.raw.loading).into(imageViewTarget)

        // Enables JavaScript and DOM storage for the upsell page that upsellImageUrl loads.
        binding?.upsellWebView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    private fun observableData() {
        // Only non-null responses count: a null error sets the subscription flag, and any error
        // clears it.
        userViewModel.verifyResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.error == null) {
                    prefManager.toggleSubscription(true)
                } else {
                    prefManager.toggleSubscription(false)
                }
            }
        }

        // Closes only when checkPlan passes for the received name. A Stock upsell also needs stock
        // permission, and any other type also needs isPurchased. For example, Stock with
        // haveStockPermission true passes even if isPurchased is false.
        val handlePlanName = Observer<String?> {
            if (preferenceManager.checkPlan(it) &&
                (upsellType != UpSellType.Stock || preferenceManager.haveStockPermission()) &&
                    (upsellType == UpSellType.Stock || preferenceManager.isPurchased())) {
                preferenceManager.toggleSubscription(true)
                back()
            }
        }

        userViewModel.addedAccountPlanName.observe(viewLifecycleOwner, handlePlanName)
        userViewModel.planCodeUpgrade.observe(viewLifecycleOwner, handlePlanName)
        // Each upgrade API token event reruns the plan check and purchase logic in
        // handleCheckPlan.
        userViewModel.apiTokenUpgrade.observe(viewLifecycleOwner, EventObserver {
            handleCheckPlan()
        })

        // Publishes requestCode as an Event so the caller can tell which request finished, then
        // closes.
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            userViewModel.purchaseResult.value = Event(requestCode)
            onExitCallback?.invoke()
        })

        // On success it sets the flag and, for an added-account Free or Deluxe plan, asks
        // userViewModel.checkSoloPlan(true) before leaving; on error it clears the flag and shows
        // the message.
        viewModel.verifyResponse.observe(viewLifecycleOwner) {
            hideLoading()

            if (it.error == null) {
                preferenceManager.toggleSubscription(true)

                if (preferenceManager.isAddedAccountFreePlan() ||
                    preferenceManager.isAddedAccountDeluxePlan()) {
                    userViewModel.checkSoloPlan(true)
                }
                back()
            } else {
                preferenceManager.toggleSubscription(false)
                Snackbar.make(requireView(), it.error ?: "", Snackbar.LENGTH_SHORT).show()
            }
        }

        viewModel.verifyError.observe(viewLifecycleOwner) {
            hideLoading()
            Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
        }

        viewModel.upsellImageUrl.observe(viewLifecycleOwner) { url ->
            binding?.upsellWebView?.loadUrl(url)
        }

        // Adds gap_large bottom padding only when embedded in a dialog, and 0 otherwise.
        viewModel.embeddedInDialog.observe(viewLifecycleOwner) { isEmbedded ->
            val gapLarge = if (isEmbedded) resources.getDimensionPixelSize(R.dimen.gap_large) else 0
            binding?.content?.setPadding(0, 0, 0, gapLarge)
        }

        // After a user restore there are three cases. A valid plan closes the screen. With no
        // purchase token, the purchase for the chosen plan starts, which does nothing while the
        // plan is Any because skuDetails is null. A token plus a stock-music session verifies the
        // stored plan code.
        userViewModel.restoreUser.observe(viewLifecycleOwner) {
            if (it != null) {
                if (preferenceManager.checkPlan()) {
                    preferenceManager.toggleSubscription(true)
                    back()
                }
                else if (preferenceManager.getPurchaseToken() == null) {
                    val skuDetails = skuDetails

                    skuDetails?.let {
                        billingManager?.startPurchaseFlow(requireActivity(), skuDetails)
                    }
                } else if (preferenceManager.getPurchaseToken() != null &&
                    preferenceManager.getSessionStockMusic() != null) {
                    preferenceManager.getPlanCode()?.let { verifyPlan(it) }
                }
            }
        }

        userViewModel.userError.observe(viewLifecycleOwner) {
            hideLoading()
        }
    }

    /**
     * Stops after a warning when no valid plan exists and no plan was chosen. Without a purchase
     * token it starts a fresh purchase. With one, it first verifies the stored SKU on the server
     * and only then launches an upgrade that replaces the old token. Both paths go through
     * processPurchaseFlowIfNeed.
     */
    private fun handleCheckPlan() {
        if (isBacking) return

        if (!preferenceManager.checkPlan() && viewModel.chosenPlan.value == PlanType.Any) {
            DialogUtils.showWarning(
                requireActivity(),
                null,
                getString(R.string.not_have_plan_msg)
            ) {}
            return
        }

        if (preferenceManager.getPurchaseToken() == null) {
            processPurchaseFlowIfNeed {
                val skuDetails = skuDetails
                skuDetails?.let {
                    billingManager.startPurchaseFlow(requireActivity(), skuDetails)
                }
            }
        } else if (preferenceManager.getPurchaseToken() != null) {
            preferenceManager.getPlanSku()?.let { sku ->
                verifyPlanBeforeUpgrade(sku) {
                    processPurchaseFlowIfNeed {
                        val oldPurchaseToken = preferenceManager.getPurchaseToken()
                        skuDetails?.let {
                            billingManager.startPurchaseUpgradeFlow(
                                requireActivity(),
                                it,
                                oldPurchaseToken!!
                            )
                        }
                    }
                }
            }
        }
    }

    // Skips the purchase flow when the added account's plan already covers the chosen plan.
    private fun processPurchaseFlowIfNeed(processPurchaseFlow: () -> Unit) {
        // A DeluxeMonthly account skips only when DeluxeMonthly is chosen, and a PremierMonthly
        // account skips everything except yearly Premier. Any other Deluxe account skips unless a
        // Premier plan is chosen. For example, a Deluxe account choosing PremierMonthly gets
        // skip=false, so the flow runs; with no matching account, skip is false.
        val skip = when {
            preferenceManager.isAddedAccountDeluxeMonthlyPlan() ->
                viewModel.chosenPlan.value == PlanType.DeluxeMonthly
            preferenceManager.isAddedAccountPremierMonthlyPlan() ->
                viewModel.chosenPlan.value != PlanType.Premier
            else -> preferenceManager.isAddedAccountDeluxePlan() &&
                !listOf(PlanType.PremierMonthly, PlanType.Premier)
                    .contains(viewModel.chosenPlan.value)
        }
        if (!skip) {
            processPurchaseFlow()
        }
    }

    /**
     * Prefers the regular API token over the upgrade token and returns silently when neither
     * exists. A missing purchase token is sent as an empty string, and the result arrives through
     * viewModel.verifyResponse or verifyError.
     */
    private fun verifyPlan(planCode: String) {
        val apiToken = preferenceManager.getApiToken() ?: preferenceManager.getApiTokenUpgrade()
        if (apiToken == null) return

        val purchaseToken = preferenceManager.getPurchaseToken() ?: ""
        val request = VerifyRequest(requireContext().packageName, productId = planCode, purchaseToken = purchaseToken)

        showLoading()
        viewModel.verify(apiToken, request)
    }

    /**
     * Builds the same request as verifyPlan but goes through verifyBeforeUpgrade, which receives
     * hideLoading and onSuccess as callbacks.
     */
    private fun verifyPlanBeforeUpgrade(planCode: String, onSuccess: () -> Unit) {
        val apiToken = preferenceManager.getApiToken() ?: preferenceManager.getApiTokenUpgrade()
        if (apiToken == null) return

        val purchaseToken = preferenceManager.getPurchaseToken() ?: ""
        val request = VerifyRequest(requireContext().packageName, productId = planCode, purchaseToken = purchaseToken)

        showLoading()
        viewModel.verifyBeforeUpgrade(apiToken, request, ::hideLoading, onSuccess)
    }

    /**
     * Maps the chosen plan to a store product id and looks it up in the loaded skuList. It returns
     * null for Any or other plans, when the list is not loaded, or when the id is absent.
     */
    private val skuDetails: ProductDetails?
        get() {
            val productId = when (viewModel.chosenPlan.value) {
                PlanType.Deluxe -> "com.lorromex.subscription.year48"
                PlanType.Premier -> "com.lorromex.subscription.yr.max"
                PlanType.DeluxeMonthly -> "com.lorromex.subscription.mo6"
                PlanType.PremierMonthly -> "com.lorromex.subscription.mo.max"
                else -> return null
            }

            return subscriptionViewModel.skuList.value?.firstOrNull {
                it.productId == productId
            }
        }

    /**
     * Sets isBacking first, clears the shared categories LiveData, then asks viewModel.back, which
     * leads to the navigateBack observer.
     */
    private fun back() {
        isBacking = true
        categoriesViewModel._categories.value = null
        viewModel.back()
    }

    private fun bindData() {
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.deluxeSubscriptionPlan = subscriptionViewModel.deluxeSubscriptionPlan
        binding?.premierSubscriptionPlan = subscriptionViewModel.premierSubscriptionPlan
        binding?.deluxeSubscriptionMonthlyPlan = subscriptionViewModel.deluxeSubscriptionMonthlyPlan
        binding?.premierSubscriptionMonthlyPlan = subscriptionViewModel.premierSubscriptionMonthlyPlan
        binding?.isLoading = viewModel.isLoading
        binding?.upsellPlan = viewModel.upsellPlan
        binding?.upsellType = viewModel.upsellType
        binding?.embeddedInDialog = viewModel.embeddedInDialog
    }

    private fun bindEvents() {
        binding?.ivBack?.setOnClickListener {
            onExitCallback?.invoke()
        }

        // Resetting the plan to Any keeps the restore observer from starting a purchase; unlike
        // the restore link, this one also sets planCodeStatusAction.
        binding?.loginLink?.setOnClickListener {
            viewModel.choosePlan(PlanType.Any)
            restoreUser()
            viewModel.planCodeStatusAction.value = true
        }

        binding?.restoreLink?.setOnClickListener {
            viewModel.choosePlan(PlanType.Any)
            restoreUser()
        }

        binding?.privacyLink?.setOnClickListener {
            ExternalAppUtil.openBrowser(
                requireContext(),
                preferenceManager.getSOMHost() + "/privacy"
            )
        }

        binding?.termsLink?.setOnClickListener {
            ExternalAppUtil.openBrowser(
                requireContext(),
                preferenceManager.getSOMHost() + "/tos"
            )
        }

        // A Deluxe or Premier upsell plan selects the yearly variant, and any other value keeps
        // the previous choice before the flow opens.
        binding?.startNowButton?.setOnClickListener {
            when (viewModel.upsellPlan.value) {
                PlanType.Deluxe -> viewModel.choosePlan(PlanType.Deluxe)
                PlanType.Premier -> viewModel.choosePlan(PlanType.Premier)
                else -> {

                }
            }

            openPurchaseFlow()
        }

        // Same as startNowButton, but it selects the monthly variant of the upsell plan.
        binding?.startNowMonthlyButton?.setOnClickListener {
            when (viewModel.upsellPlan.value) {
                PlanType.Deluxe -> viewModel.choosePlan(PlanType.DeluxeMonthly)
                PlanType.Premier -> viewModel.choosePlan(PlanType.PremierMonthly)
                else -> {

                }
            }

            openPurchaseFlow()
        }

        binding?.deluxeButton?.setOnClickListener {
            viewModel.choosePlan(PlanType.Deluxe)
            openPurchaseFlow()
        }

        binding?.premierButton?.setOnClickListener {
            viewModel.choosePlan(PlanType.Premier)
            openPurchaseFlow()
        }

        binding?.deluxeMonthlyButton?.setOnClickListener {
            viewModel.choosePlan(PlanType.DeluxeMonthly)
            openPurchaseFlow()
        }

        binding?.premierMonthlyButton?.setOnClickListener {
            viewModel.choosePlan(PlanType.PremierMonthly)
            openPurchaseFlow()
        }

        // Once the page finishes, the wrapper is laid out again to fit the content and the loading
        // state is cleared.
        binding?.upsellWebView?.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding?.webViewWrapper?.requestLayout()
                viewModel.isLoading.value = false
            }
        }
    }

    /**
     * Disconnects the current user before opening the upgrade login.
     */
    private fun restoreUser() {
        userViewModel.disconnect()
        userViewModel.openUpgradeLogin(requireContext())
    }

    /**
     * With a stored upgrade token it posts the token as an event, which the apiTokenUpgrade
     * observer handles through handleCheckPlan; without one, the user logs in first.
     */
    private fun openPurchaseFlow() {
        val apiToken = preferenceManager.getApiTokenUpgrade()
        if (apiToken != null) {
            userViewModel.apiTokenUpgrade.value = Event(apiToken)
        } else {
            restoreUser()
        }
    }

    /**
     * Saves the token and stores the first product as the plan SKU before verifying it; with no
     * products, the token is saved but nothing is verified.
     */
    fun onPurchase(purchases: Purchase) {
        preferenceManager.savePurchaseToken(purchases.purchaseToken)
        purchases.products.firstOrNull()?.let {
            preferenceManager.savePlanSku(it)
            verifyPlan(it)
        }
    }

    override fun onDestroyView() {
        // Destroys the web view before the view hierarchy is torn down.
        binding?.upsellWebView?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager.removeCallback(billingCallback)
    }

    /**
     * Saves the token through prefManager and verifies the first product through userViewModel,
     * whose result reaches the userViewModel.verifyResponse observer.
     */
    private fun handlePurchase(purchase: Purchase) {
        prefManager.savePurchaseToken(purchase.purchaseToken)
        verify(purchase.products.first())
    }

    /**
     * Uses the same token order as verifyPlan, the regular token first and then the upgrade token,
     * and sends nothing when there is no token or the fragment has no context.
     */
    private fun verify(productId: String) {
        val apiToken: String? = if (prefManager.getApiToken() != null) {
            prefManager.getApiToken()
        } else if (prefManager.getApiTokenUpgrade() != null) {
            prefManager.getApiTokenUpgrade()
        } else {
            null
        }

        val purchaseToken = prefManager.getPurchaseToken() ?: ""
        if (apiToken != null && context != null) {
            val request = VerifyRequest(requireContext().packageName, productId = productId, purchaseToken = purchaseToken)
            userViewModel.verify(apiToken, request)
        }
    }

    /**
     * A price of up to six characters gives a horizontal layout with 14dp vertical padding, and
     * longer prices stack vertically with 4dp. For example, a five-character price gives
     * HORIZONTAL.
     */
    private fun setPlanButtonOrientation(button: LinearLayout, plan: SubscriptionPlan) {
        val isShortPrice = plan.price.length <= 6
        button.orientation = if (isShortPrice) {
            LinearLayout.HORIZONTAL
        } else {
            LinearLayout.VERTICAL
        }

        Metrics.convertDpToPixel(if (isShortPrice) 14f else 4f, requireContext()).toInt().let {
            button.setPadding(0, it, 0, it)
        }
    }

    companion object {
        private const val ARG_REQUEST_CODE = "arg_request_code"
        private const val ARG_UPSELL_TYPE = "arg_upsell_type"
        private const val ARG_SHOW_CLOSE = "arg_show_close"

        /**
         * Sets only the request code and upsell type, so the close flag keeps its false default.
         */
        fun newInstance(requestCode: Int, upSellType: Int): InAppPurchaseFragment {
            val fragment = InAppPurchaseFragment()
            fragment.setRequestCode(requestCode)
            fragment.setUpsellType(upSellType)
            return fragment
        }
    }
}
