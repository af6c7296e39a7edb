/*
 * Shows the visibility choices as a vertical list built from mVisibilityList, and puts a check
 * mark on the row equal to selected. The caller fills the list, usually from getVisibilityList,
 * and registers a listener. A row tap or selectDefaultVisibility stores the choice, reports it and
 * redraws every row. The outer view and its adapter share the list and the selection.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosVisibilityViewBinding
import com.lorromex.app.databinding.ItemVisibilityBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import java.util.Locale

/**
 * Single-choice list of who may watch a video published to the app's hosting. Picking a row
 * reports it and hides this view.
 */
class ChromeosVisibilityView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    private val binding: ChromeosVisibilityViewBinding =
        ChromeosVisibilityViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The list is cleared and refilled in place, so the adapter, which reads it on each bind,
     * always sees the current rows.
     */
    private val mVisibilityList: MutableList<VisibilityEnum> = mutableListOf()
    /**
     * Null means no row shows the check mark.
     */
    private var selected: VisibilityEnum? = null
    /**
     * Starts as a no-op, so a tap before setVisibilityListener still records the choice and hides
     * the view but reports it nowhere.
     */
    private var visibilityListener: (VisibilityEnum) -> Unit = {}

    init {
        binding.recyclerViewVisibility.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewVisibility.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerViewVisibility.adapter = VisibilityAdapter()
    }

    fun setVisibilityListener(listener: (VisibilityEnum) -> Unit) {
        visibilityListener = listener
    }

    fun updateVisibilityList(list: List<VisibilityEnum>) {
        mVisibilityList.clear()
        mVisibilityList.addAll(list)
        // Drops a choice the new list lacks. For example, with PASSWORD selected, a new list of
        // PUBLIC and UNLISTED resets selected to null, so no row stays checked.
        if (selected !in list) selected = null
        // A full rebind, since both the rows and the check mark may have changed.
        binding.recyclerViewVisibility.adapter?.notifyDataSetChanged()
    }

    /** Selects the default, unlisted, and reports it as if the user picked it. */
    fun selectDefaultVisibility() {
        // getVisibilityList always includes UNLISTED, so this default is a row of any list it
        // builds.
        selected = VisibilityEnum.UNLISTED
        // Unlike a row tap, this does not hide the view.
        visibilityListener(VisibilityEnum.UNLISTED)
        binding.recyclerViewVisibility.adapter?.notifyDataSetChanged()
    }

    inner class VisibilityAdapter : RecyclerView.Adapter<VisibilityAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: ItemVisibilityBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_visibility, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = mVisibilityList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mVisibilityList[position])
        }

        inner class ViewHolder(private val binding: ItemVisibilityBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    val position = bindingAdapterPosition
                    // While an update is pending the holder can have no position, and indexing the
                    // list with it would throw, so the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    selected = mVisibilityList[position]
                    visibilityListener(selected!!)
                    // Hides the whole picker, not just the row, after the listener has seen the
                    // choice.
                    this@ChromeosVisibilityView.gone()
                    // Rebinds every row so the previous choice loses its check mark.
                    notifyDataSetChanged()
                }
            }

            fun bind(data: VisibilityEnum) {
                binding.tvVisibility.setText(data.text)
                binding.tvVisibility.setCompoundDrawablesWithIntrinsicBounds(data.icon, 0, 0, 0)
                if (data == selected) binding.ivSelected.show() else binding.ivSelected.gone()
            }
        }
    }

    /**
     * The hosting's visibility choices: searchable is the value the upload request carries,
     * password the one it sends for the choice (the user's own for PASSWORD).
     */
    enum class VisibilityEnum(
        @StringRes val text: Int,
        @DrawableRes val icon: Int,
        val searchable: Int,
        val password: String?,
        val logName: String
    ) {
        PUBLIC(R.string.public_title, R.drawable.visibility_public, 1, null, "public"),
        UNLISTED(R.string.unlisted_title, R.drawable.visibility_unlisted, 0, null, "unlisted"),
        PASSWORD(R.string.password_title, R.drawable.visibility_password, 2, null, "password"),
        TEAM_USER(R.string.team_user_title, R.drawable.visibility_team, 3, null, "team");
    }

    companion object {
        /**
         * Free plans (and no or an empty plan name) publish public or unlisted; paid ones add a
         * password; team plans add team-only, which the preview drops for a plan without "team".
         */
        fun getVisibilityList(planName: String?): List<VisibilityEnum> {
            // Null or empty becomes "free". For example, "Team Pro" lowercases to "team pro",
            // which lacks "free" and has "team", giving all four choices; "Free Team" gives
            // PUBLIC, UNLISTED and TEAM_USER without PASSWORD.
            val plan = planName?.ifEmpty { null }?.lowercase(Locale.getDefault()) ?: "free"
            val list = mutableListOf(VisibilityEnum.PUBLIC, VisibilityEnum.UNLISTED)
            if (!plan.contains("free")) list.add(VisibilityEnum.PASSWORD)
            if (plan.contains("team")) list.add(VisibilityEnum.TEAM_USER)
            return list
        }
    }
}
