/*
 * Shows a vertical list of signed-in accounts with dividers, followed by one extra row for adding
 * an account. The caller sets accounts, which reloads the inner adapter, and assigns the three
 * listener lambdas. Tapping a row hides this whole view and then reports either the chosen account
 * or the add action. The delete icon reports its account without hiding anything.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosSelectAccountPopupBinding
import com.lorromex.app.databinding.ItemAccountBinding
import com.lorromex.app.databinding.ItemAddAccountBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.model.SharedUser
import android.view.ViewGroup

class ChromeosAddAccountPopupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Inflated with attachToRoot true, so the popup layout becomes this ConstraintLayout's child.
     */
    private var binding: ChromeosSelectAccountPopupBinding =
        ChromeosSelectAccountPopupBinding.inflate(LayoutInflater.from(context), this, true)

    var addAccountListener: () -> Unit = {}
    var selectAccountListener: (user: SharedUser) -> Unit = {}
    var deleteAccountListener: (user: SharedUser) -> Unit = {}

    /**
     * Replacing the list triggers a full notifyDataSetChanged. The initial empty list is assigned
     * directly to the field, so the setter and its null-safe adapter call do not run at that
     * point.
     */
    var accounts: List<SharedUser> = mutableListOf()
        set(value) {
            field = value
            accountAdapter?.notifyDataSetChanged()
        }

    private var accountAdapter: AccountAdapter? = null

    companion object {
        /**
         * These view type ids are arbitrary but distinct; any other value makes onCreateViewHolder
         * throw IllegalStateException.
         */
        const val ACCOUNT_ITEM_VIEW_TYPE = 1111
        const val ADD_ACCOUNT_ITEM_VIEW_TYPE = 2222
    }

    init {
        setupAccountAdapter()
    }

    private fun setupAccountAdapter() {
        accountAdapter = AccountAdapter()
        binding.rvAccountList.run {
            layoutManager = LinearLayoutManager(
                this@ChromeosAddAccountPopupView.context,
                RecyclerView.VERTICAL,
                false
            )
            addItemDecoration(
                DividerItemDecoration(
                    this@ChromeosAddAccountPopupView.context,
                    RecyclerView.VERTICAL
                )
            )
            adapter = accountAdapter
        }
    }

    inner class AccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                ACCOUNT_ITEM_VIEW_TYPE -> AccountViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_account, parent, false
                    )
                )
                ADD_ACCOUNT_ITEM_VIEW_TYPE -> AddAccountViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_add_account,
                        parent,
                        false
                    )
                )
                else -> throw IllegalStateException()
            }
        }

        override fun getItemCount(): Int {
            // There is one row per account plus the trailing add row, so an empty list still shows
            // the add row; with two accounts, positions 0 and 1 are accounts and position 2 is the
            // add row.
            return accounts.size.plus(1)
        }

        override fun getItemViewType(position: Int): Int {
            return if (position != accounts.size) ACCOUNT_ITEM_VIEW_TYPE else ADD_ACCOUNT_ITEM_VIEW_TYPE
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only account rows need data; the add row's layout is static, so it falls through
            // untouched.
            when (getItemViewType(position)) {
                ACCOUNT_ITEM_VIEW_TYPE -> {
                    (holder as AccountViewHolder).bind(accounts[position])
                }
            }
        }

        inner class AccountViewHolder(private val binding: ItemAccountBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Listeners are set once per holder rather than in bind, so they look up the current
             * position at click time instead of capturing a fixed account.
             */
            init {
                bindEvents()
            }

            fun bind(account: SharedUser) {
                binding.tvAccountName.text = account.email
            }

            fun bindEvents() {
                binding.ivDelete.setOnClickListener {
                    val position = absoluteAdapterPosition
                    // NO_POSITION means the holder is detached or waiting on an adapter update, so
                    // the click is ignored instead of indexing accounts.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    deleteAccountListener(accounts[position])
                }
                binding.root.setOnClickListener {
                    val position = absoluteAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    // gone() hides the outer popup view, not just this row, before the selection
                    // is handed on.
                    gone()
                    selectAccountListener(accounts[position])
                }
            }
        }

        inner class AddAccountViewHolder(private val binding: ItemAddAccountBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                bindEvents()
            }

            fun bindEvents() {
                binding.root.setOnClickListener {
                    // Same order as selection: hide the popup first, then invoke the add callback.
                    gone()
                    addAccountListener()
                }
            }
        }
    }
}
