/*
 * Lists the device's cameras from the Android camera service in a RecyclerView and marks the
 * selected one with a check. loadCameraList rebuilds the adapter's list. chooseDefaultCamera and
 * row taps both pass a choice to setSelectedCamera, which asks the onCameraSelected hook before
 * keeping it. The adapter is an inner class, so its rows read the shared selectedCamera field when
 * binding and call back into the view on click. Accepting a camera redraws every row and turns the
 * flip switch on, and the switch's listener forwards that state to onToggleFlip.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.cameraview.controls.Facing.BACK
import com.otaliastudios.cameraview.controls.Facing.FRONT
import com.lorromex.app.R
import com.lorromex.app.databinding.ListWebcamViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.show
import com.lorromex.app.util.TooltipUtils

class ChromeosListWebCamView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = ListWebcamViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val cameraAdapter by lazy { ListCameraAdapter() }
    private val cameraManager by lazy { context.getSystemService(Context.CAMERA_SERVICE) as CameraManager }
    /**
     * Rows compare only this item's id when deciding whether to show the check, so the mark
     * survives a reload that lists the same id again.
     */
    private var selectedCamera: CameraItem? = null

    /**
     * Returning false leaves the current selection and the switch untouched; the default accepts
     * every camera.
     */
    var onCameraSelected: ((CameraItem) -> Boolean) = { true }
    var onToggleFlip: ((Boolean) -> Unit) = {}

    init {
        with(binding) {
            recyclerWebCam.apply {
                adapter = cameraAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }

            // CompoundButton calls this only when the checked state actually changes, so
            // checkFlipButton on an already checked switch does not reach onToggleFlip again.
            flipSwitch.setOnCheckedChangeListener { _, isChecked ->
                onToggleFlip(isChecked)
                hide()
                requestLayout()
            }

            containerFlippingCamera.setOnHoverListener { view, event ->
                TooltipUtils.showToolTip(
                    1,
                    1,
                    view = containerFlippingCamera,
                    event = event,
                    msgId = R.string.flipping_camera_tooltip,
                    parent = this@ChromeosListWebCamView,
                )

                return@setOnHoverListener false
            }
        }
    }

    /**
     * A null or rejected value changes nothing. On acceptance the whole list is redrawn, because
     * any row may gain or lose its check, and then the switch is set checked.
     */
    private fun setSelectedCamera(value: CameraItem?) {
        value?.let {
            if (onCameraSelected(value)) {
                selectedCamera = value
                cameraAdapter.notifyDataSetChanged()
                checkFlipButton()
            }
        }
    }

    /**
     * Reloads the list before checking, so calling it also refreshes what the adapter shows.
     */
    fun isEmptyCamera(): Boolean {
        loadCameraList()
        return cameraAdapter.cameras.isEmpty()
    }

    fun uncheckFlipButton() {
        binding.flipSwitch.isChecked = false
    }

    fun checkFlipButton() {
        binding.flipSwitch.isChecked = true
    }

    fun chooseDefaultCamera() {
        loadCameraList()
        // Keep the current selection if it is still listed; otherwise prefer the front camera
        if (cameraAdapter.cameras.find { it.id == selectedCamera?.id } == null) {
            // Camera ids are non-null strings, so with no selection the lookup above matches
            // nothing. Example: ids "0" (back) and "1" (front) pick "1". Only "0" picks "0", and
            // an empty list selects nothing.
            val defaultCamera = cameraAdapter.cameras.find { it.facing == FRONT } ?: cameraAdapter.cameras.firstOrNull()
            defaultCamera?.apply {
                setSelectedCamera(this)
            }
        }
    }

    fun loadCameraList() {
        // Builds one item per id in the order the service reports them. Assigning the list goes
        // through the adapter's setter, which redraws. selectedCamera is not cleared here.
        cameraAdapter.cameras = cameraManager.cameraIdList.map {
            val characteristics = cameraManager.getCameraCharacteristics(it)
            when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                CameraCharacteristics.LENS_FACING_FRONT -> CameraItem(
                    it,
                    FRONT,
                    getCameraInfo(characteristics) ?: resources.getString(R.string.front_camera),
                    false
                )
                CameraCharacteristics.LENS_FACING_BACK -> CameraItem(
                    it,
                    BACK,
                    getCameraInfo(characteristics) ?: resources.getString(R.string.back_camera),
                    false
                )
                // External lenses get no facing, so chooseDefaultCamera reaches them only through
                // its firstOrNull fallback.
                CameraCharacteristics.LENS_FACING_EXTERNAL -> CameraItem(
                    it,
                    null,
                    getCameraInfo(characteristics) ?: resources.getString(R.string.external_camera),
                    isExternal = true
                )
                else -> CameraItem(
                    it,
                    null,
                    getCameraInfo(characteristics) ?: resources.getString(R.string.unknown_camera),
                    false
                )
            }
        }
    }

    /**
     * INFO_VERSION exists only from API 28. Below that this returns null, and loadCameraList then
     * uses a generic localized name, as it also does when the key holds no value.
     */
    private fun getCameraInfo(characteristics: CameraCharacteristics): String? {
        return when {
            SDK_INT >= Build.VERSION_CODES.P -> {
                characteristics.get(CameraCharacteristics.INFO_VERSION)
            }
            else -> null
        }
    }

    inner class ListCameraAdapter :
        RecyclerView.Adapter<ListCameraAdapter.ViewHolder>() {

        var cameras: List<CameraItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_camera_view, parent, false)
            val holder = ViewHolder(view)
            // The position is read when the tap happens rather than captured here, because a
            // recycled holder shows different items over its life.
            view.setOnClickListener {
                hide()
                setSelectedCamera(cameras[holder.bindingAdapterPosition])
            }
            return holder
        }

        override fun getItemCount(): Int = cameras.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(cameras[position])
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val webCameName: TextView = view.findViewById(R.id.webCameName)!!
            private val checkMark: ImageView = view.findViewById(R.id.ivCheck)!!

            /**
             * Only the row whose id matches selectedCamera shows the check; every other row is set
             * gone.
             */
            fun bind(camera: CameraItem) {
                webCameName.text = camera.name
                if (camera.id == selectedCamera?.id) {
                    checkMark.show()
                } else {
                    checkMark.gone()
                }
            }
        }
    }
}
