/*
 * Shows a Drive publishing panel with account, title and sharing rows plus back and publish
 * buttons, and reports taps to its host. The host fills the rows through the setters and assigns
 * the listener lambdas. The view handles each registered click in onClick; row taps first call a
 * highlight extension and then forward to the matching listener.
 */
package com.lorromex.app.preview.chromeos

import android.accounts.Account
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosGoogleDriveViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.preview.DriveSharingPrivacy
import com.lorromex.app.recording.chromeos.ext.accountHighlight
import com.lorromex.app.recording.chromeos.ext.sharingHighlight
import com.lorromex.app.recording.chromeos.ext.titleHighlight
import com.lorromex.app.recording.extension.validateField

class ChromeosGoogleDriveView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {
    val binding: ChromeosGoogleDriveViewBinding

    init {
        // Inflating with attachToParent set to true adds the layout's views as children of this
        // ConstraintLayout, and bindEvents must run after it because it reaches those views
        // through binding.
        binding = ChromeosGoogleDriveViewBinding.inflate(LayoutInflater.from(context), this, true)
        bindEvents()
    }

    private fun bindEvents() {
        binding.btnBack.setOnClickListener(this)
        binding.linearAccount.setOnClickListener(this)
        binding.linearGgName.setOnClickListener(this)
        binding.linearSharing.setOnClickListener(this)
        binding.btnPublish.setOnClickListener(this)
    }

    fun setPrivacy(privacy: DriveSharingPrivacy) {
        // description is read as a string resource id, so every DriveSharingPrivacy value must
        // supply one.
        binding.tvSharing.text = resources.getString(privacy.description)
    }

    fun setAccount(account: Account?) {
        // A null account shows the select_account prompt in place of a name.
        binding.tvAccount.text = account?.name ?: resources.getString(R.string.select_account)
    }

    fun setTitle(title: String?) {
        binding.tvName.text = title
    }

    /**
     * All listeners start as no-op lambdas, so a tap that comes before the host assigns one does
     * nothing.
     */
    var backListener: () -> Unit = {}
    var selectAccountListener: () -> Unit = {}
    var selectGoogleAccountListener: () -> Unit = {}
    var selectNameListener: () -> Unit = {}
    var selectSharingListener: () -> Unit = {}
    var publishListener: () -> Unit = {}
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnPublish -> {
                // Publishing is blocked while validateField rejects the shown title: a long
                // Snackbar appears and publishListener is skipped.
                if (!validateField(binding.tvName.text.toString())) {
                    val p =
                        Snackbar.make(this, R.string.gdrive_field_not_empty, Snackbar.LENGTH_LONG)
                    p.show()
                    return
                }
                publishListener()
            }
            // Back runs three steps in order: accountHighlight, then the host's backListener, then
            // gone() on this view.
            R.id.btnBack -> {
                accountHighlight()
                backListener()
                gone()
            }
            R.id.linearAccount -> {
                accountHighlight()
                selectGoogleAccountListener()
            }
            R.id.linearGgName -> {
                titleHighlight()
                selectNameListener()
            }
            R.id.linearSharing -> {
                sharingHighlight()
                selectSharingListener()
            }
        }
    }
}
