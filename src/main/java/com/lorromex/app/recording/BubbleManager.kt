/*
 * Manages floating overlay controls drawn over other apps. When idle, a draggable bubble opens a
 * circular menu with record, home, settings and an optional camera item. While recording, a
 * draggable bubble shows the elapsed time and opens a linear menu with stop, pause/resume and
 * camera. The public recording and visibility callbacks add, remove, show or hide these four
 * window pieces, and each returns at once when floating controls can't be drawn. All pieces share
 * one currentPosition, measured from the screen's bottom-left, which is saved from a bubble when
 * it is shown, clicked or dragged, and read when a menu is built. Taps are reported outward
 * through the Listener given to setBubbleListener.
 */
package com.lorromex.app.recording

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton
import com.lorromex.app.R
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show
import com.lorromex.app.recording.chromeos.ext.safeAddView
import com.lorromex.app.recording.chromeos.ext.safeRemoveViewImmediate
import com.lorromex.app.settings.canDrawFloatingControls
import com.lorromex.app.ui.Metrics
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.util.DeviceUtil

import jp.co.recruit_lifestyle.android.floatingview.FloatingViewListener
import jp.co.recruit_lifestyle.android.floatingview.FloatingViewManager
import jp.co.recruit_lifestyle.android.floatingview.TrashViewListener

import org.apache.commons.lang3.time.DurationFormatUtils

/**
 * shouldShowOverlay is the caller's request to show controls. It is stored and later changed by
 * onShouldShowOverlay and onShouldHideOverlay, and isOverlayEnabled combines it with the recording
 * state and preferences.
 */
class BubbleManager(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private var shouldShowOverlay: Boolean,
) {
    /**
     * Lazily created from its own display context. On Android S and above this is a window context
     * for the overlay type, so the recording menu is added through a window manager tied to
     * overlay windows on the default display.
     */
    private val windowManager by lazy {
        createDisplayContext(context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Pixel size of the screen, captured once at construction. It is used for the starting
     * position, for side detection and for flipping screen Y into bottom-based Y.
     */
    private val displayMetrics = context.resources.displayMetrics

    private val buttonSize: Int

    /**
     * Last time passed to setRecordingTime, in milliseconds. It is null before the first update
     * and after a stop, and showRecordingTime does nothing while it is null.
     */
    private var currentRecordingTime: Long? = null
    /**
     * Shared anchor for every bubble and menu. X counts from the left edge and Y from the bottom
     * edge, matching the BOTTOM|START gravity in getRecordingMenuParams.
     */
    private var currentPosition: Point
    private var isRecording = false
    private var isPausing = false
    private var listener: Listener? = null

    var isCameraButtonVisible = true
        get() = field && preferenceManager.isRecordCameraEnabled()
        set(value) {
            field = value
            // The getter is applied here, so setting true shows an existing camera button only
            // when camera recording is enabled.
            cameraButton?.isVisible = isCameraButtonVisible
        }

    /**
     * Context used to build every overlay view and both FloatingViewManagers. It is created
     * separately from the one behind windowManager.
     */
    val windowContext = createDisplayContext(context)

    /**
     * A non-null manager marks the idle bubble as present. The add methods use this to show an
     * existing bubble instead of building a second one.
     */
    private var idleFabManager: FloatingViewManager? = null
    private var idleFab: ImageButton? = null

    private var recordingFabManager: FloatingViewManager? = null
    private var recordingFab: View? = null
    private var recordingFabTimeText: TextView? = null

    /**
     * Recording menu, added directly to windowManager. Its child buttons are looked up by id when
     * it is built.
     */
    private var recordingMenu: FloatingActionsMenu? = null
    private var pauseButton: FloatingActionButton? = null
    private var resumeButton: FloatingActionButton? = null
    private var cameraButton: FloatingActionButton? = null

    /**
     * Circular idle menu attached to idleMenuButton. Both are torn down together in
     * removeIdleMenu.
     */
    private var idleMenu: FloatingActionMenu? = null
    private var idleMenuButton: com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton? = null

    private val idleMenuRadius: Int

    private var displayDefault: Display = getDisplay(context)

    /**
     * This block must stay after the property initializers above. Kotlin runs them in declaration
     * order, and onShouldShowOverlay reads windowContext, buttonSize, idleMenuRadius and
     * preferenceManager.
     */
    init {
        buttonSize = Metrics.convertDpToPixel(50f, context).toInt()
        idleMenuRadius = Metrics.convertDpToPixel(70f, context).toInt()

        // The bubble starts at the right edge, a third of the way up from the bottom. For example,
        // if 50dp becomes 131px on a 1080 by 2340 screen, the start is (949, 780).
        val x = displayMetrics.widthPixels - buttonSize
        val y = displayMetrics.heightPixels / 3
        currentPosition = Point(x, y)

        // The constructor flag is applied at once, so creating the manager already puts the idle
        // bubble and menu on screen when overlays are allowed.
        if (shouldShowOverlay) {
            onShouldShowOverlay()
        } else {
            onShouldHideOverlay()
        }
    }

    /**
     * The time is kept even if no recording views exist yet, so a bubble or menu built later shows
     * it straight away through showRecordingTime.
     */
    fun setRecordingTime(time: Long) {
        if (canDrawFloatingControls(context).not()) return

        currentRecordingTime = time
        showRecordingTime()
    }

    /**
     * Idle pieces are removed before recording pieces are added, so the two bubbles are never on
     * screen together. The recording menu is created hidden and is only revealed by tapping the
     * recording bubble.
     */
    fun onRecordingStated() {
        if (canDrawFloatingControls(context).not()) return

        isRecording = true

        removeIdleMenu()
        removeIdleFab()

        if (isOverlayEnabled()) {
            addRecordingMenu(false)
            addRecordingFab(shouldShowOverlay)
        }
    }

    /**
     * Recording pieces are swapped for a visible idle bubble and a hidden idle menu. resetState
     * then clears the stored time, so the next recording's bubble won't show the last count.
     */
    fun onRecordingStopped() {
        if (canDrawFloatingControls(context).not()) return
        isRecording = false

        removeRecordingFab()
        removeRecordingMenu()

        if (isOverlayEnabled()) {
            addIdleFab(true)
            addIdleMenu(false, false)
        }

        resetState()
    }

    /**
     * Only the pause/resume button pair is updated here. The recording itself is paused elsewhere,
     * and handlePauseRecord is the path that asks the listener to pause.
     */
    fun onRecordingPaused() {
        if (canDrawFloatingControls(context).not()) return
        isPausing = true

        updatePauseResumeButtons()
    }

    fun onRecordingResumed() {
        if (canDrawFloatingControls(context).not()) return
        isPausing = false

        updatePauseResumeButtons()
    }

    /**
     * Re-adds whichever set matches the recording state. The add methods reuse existing managers,
     * so calling this twice shows the pieces rather than duplicating them.
     */
    fun onShouldShowOverlay() {
        if (canDrawFloatingControls(context).not()) return
        this.shouldShowOverlay = true

        if (isOverlayEnabled()) {
            if (!isRecording) {
                addIdleFab(true)
                addIdleMenu(false, false)
            } else {
                addRecordingFab(true)
                addRecordingMenu(false)
            }
        }
    }

    /**
     * Every overlay piece is removed, not just hidden, so showing the overlay again rebuilds the
     * views at the saved currentPosition.
     */
    fun onShouldHideOverlay() {
        if (canDrawFloatingControls(context).not()) return
        this.shouldShowOverlay = false

        removeIdleFab()
        removeIdleMenu()

        removeRecordingFab()
        removeRecordingMenu()
    }

    /**
     * isRecording is not changed here. If the idle bubble still exists it is only shown; otherwise
     * the idle bubble and a hidden idle menu are built.
     */
    fun onRecordingCanceled() {
        if (!canDrawFloatingControls(context) || !isOverlayEnabled()) return

        if (idleFabManager != null) {
            showIdleFab()
        } else {
            addIdleFab(true)
            addIdleMenu(false, false)
        }
    }

    /**
     * Returns early once the user has dismissed the overlay by dragging the bubble to the trash,
     * because listenerClearedBubble stores that choice in preferences.
     */
    fun onOrientationChanged() {
        if (preferenceManager.isHideOverlayByBubble() || !canDrawFloatingControls(context)) return

        // Everything is rebuilt because the menus derive their anchor and opening side from
        // currentPosition and the screen size.
        removeIdleFab()
        removeIdleMenu()

        removeRecordingFab()
        removeRecordingMenu()

        if (isOverlayEnabled()) {
            if (!isRecording) {
                addIdleFab(true)
                // The manager instance is captured so the delayed step can check whether the
                // bubble it belongs to still exists. If the bubble was removed or rebuilt within
                // the second, the stale step does nothing.
                val fabManager = idleFabManager
                Handler().postDelayed(
                    {
                        if (fabManager != null && idleFabManager === fabManager) {
                            // After the one-second wait the bubble's on-screen location is read
                            // back into currentPosition, and only then is the menu built around
                            // it.
                            saveIdleFabPosition()
                            addIdleMenu(false, false)
                        }
                    },
                    1000L,
                )
            } else {
                addRecordingFab(true)
                val fabManager = recordingFabManager
                Handler().postDelayed(
                    {
                        if (fabManager != null && recordingFabManager === fabManager) {
                            saveRecordingFabPosition()
                            addRecordingMenu(false)
                        }
                    },
                    1000L,
                )
            }
        }
    }

    fun setBubbleListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Removes all four window pieces. The listener reference is kept.
     */
    fun destroy() {
        removeIdleFab()
        removeIdleMenu()

        removeRecordingFab()
        removeRecordingMenu()
    }

    /**
     * isVisible only matters for a new bubble or for showing an existing one. An existing bubble
     * is never hidden here when isVisible is false.
     */
    private fun addIdleFab(isVisible: Boolean) {
        if (idleFabManager != null) {
            if (isVisible) {
                showIdleFab()
            }
            return
        }

        idleFabManager =
            FloatingViewManager(
                windowContext,
                object : FloatingViewListener {
                    override fun onFinishFloatingView() {
                        removeIdleFab()
                    }

                    override fun onTouchFinished(
                        isFinishing: Boolean,
                        x: Int,
                        y: Int,
                    ) {
                    }

                    // Fires after the bubble's move animation. An end point equal to the saved
                    // position counts as no move; otherwise both menus are recreated so their
                    // anchor follows the new spot.
                    override fun onAnimationFinished(
                        endX: Int,
                        endY: Int,
                    ) {
                        val currentPosition = currentPosition
                        if (currentPosition.x == endX && currentPosition.y == endY) return

                        saveIdleFabPosition()
                        removeIdleMenu()
                        removeRecordingMenu()
                        removeRecordingFab()
                        // The idle menu is rebuilt hidden, so the bubble stays the only visible
                        // control until it is tapped.
                        addIdleMenu(false, false)
                    }
                },
                listenerClearedBubble
            )

        // The top of the movement area is inset by the saved safe-inset value from preferences.
        idleFabManager?.setSafeInsetRect(Rect(0, preferenceManager.getSafeInsetTop(), 0, 0))

        idleFab =
            ImageButton(windowContext).apply {
                setImageDrawable(ContextCompat.getDrawable(windowContext, R.drawable.ic_som))
                background = null
                setPadding(0, 0, 0, 0)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                contentDescription = "ScreenPall menu"
                // The position is saved before the bubble is hidden, so the menu opens where the
                // bubble was. A preference can send the user straight to the home screen instead
                // of opening the menu.
                setOnClickListener {
                    saveIdleFabPosition()
                    hideIdleFab()

                    if (preferenceManager.isGoToRecordCameraFragment()) {
                        listener?.onNavigateToHome()
                    } else {
                        showIdleMenu(true)
                    }
                }
            }

        // The semi-transparent image is used while the trash target is idle, and the opaque one
        // while the bubble is over it.
        idleFabManager?.setFixedTrashIconImage(R.drawable.ic_overlay_exit_semitrans)
        idleFabManager?.setActionTrashIconImage(R.drawable.ic_overlay_exit)

        idleFabManager?.addViewToWindow(
            idleFab,
            FloatingViewManager.Options().apply {
                floatingViewWidth = buttonSize
                floatingViewHeight = buttonSize
                floatingViewX = currentPosition.x
                floatingViewY = currentPosition.y
                // usePhysics is turned off, so the bubble stays at the given start position
                // instead of being moved by the floating-view library's physics.
                usePhysics = false
            },
        )

        if (!isVisible) {
            hideIdleFab()
        }
    }

    /**
     * Mirrors addIdleFab for the recording bubble, using an inflated layout whose timeText view
     * shows the elapsed time.
     */
    private fun addRecordingFab(isVisible: Boolean) {
        if (recordingFabManager != null) {
            if (isVisible) {
                showRecordingFab()
            }
            return
        }

        recordingFabManager =
            FloatingViewManager(
                windowContext,
                object : FloatingViewListener {
                    override fun onFinishFloatingView() {
                        removeRecordingFab()
                    }

                    override fun onTouchFinished(
                        isFinishing: Boolean,
                        x: Int,
                        y: Int,
                    ) {
                    }

                    override fun onAnimationFinished(
                        endX: Int,
                        endY: Int,
                    ) {
                        val currentPosition = currentPosition
                        // As with the idle bubble, a drag that ends on the saved position changes
                        // nothing. Otherwise the position is saved, and the overlay permission is
                        // checked again before views are rebuilt.
                        if (currentPosition.x == endX && currentPosition.y == endY) return

                        saveRecordingFabPosition()
                        if (!canDrawFloatingControls(context)) return

                        removeRecordingMenu()
                        removeIdleFab()
                        removeIdleMenu()

                        if (isOverlayEnabled()) {
                            addRecordingMenu(false)
                        }
                    }
                },
                listenerClearedBubble
            )

        recordingFabManager?.setSafeInsetRect(Rect(0, preferenceManager.getSafeInsetTop(), 0, 0))

        recordingFab =
            LayoutInflater.from(windowContext).inflate(R.layout.bubble_recording_fab, null, false).apply {
                setOnClickListener {
                    saveRecordingFabPosition()
                    hideRecordingFab()
                    showRecordingMenu(true)
                }
            }
        recordingFabTimeText = recordingFab?.findViewById(R.id.timeText)

        recordingFabManager?.setFixedTrashIconImage(R.drawable.ic_overlay_exit_semitrans)
        recordingFabManager?.setActionTrashIconImage(R.drawable.ic_overlay_exit)

        recordingFabManager?.addViewToWindow(
            recordingFab,
            FloatingViewManager.Options().apply {
                floatingViewWidth = buttonSize
                floatingViewHeight = buttonSize
                floatingViewX = currentPosition.x
                floatingViewY = currentPosition.y
                usePhysics = false
            },
        )

        // The last known time is written into the new bubble, so re-creation after a rotation or
        // drag doesn't show a blank timer.
        showRecordingTime()

        if (!isVisible) {
            hideRecordingFab()
        }
    }

    /**
     * showExpandedMenu opens the menu right after it is built. isVisible decides whether a new
     * menu stays shown; if false, the new menu is hidden, while an existing menu is simply left as
     * it is.
     */
    private fun addIdleMenu(
        showExpandedMenu: Boolean,
        isVisible: Boolean,
    ) {
        if (idleMenu != null) {
            if (isVisible) {
                showIdleMenu(showExpandedMenu)
            }
            return
        }

        // The side of the screen decides the arc's start and end angles. The base degree is 62
        // when camera recording is enabled, matching the extra camera item added below, and 55
        // otherwise.
        val (startAngle, endAngle) = getBubbleSide().getDegrees(baseDegree = if (preferenceManager.isRecordCameraEnabled()) 62 else 55)

        // currentPosition is rewritten through BubbleSide.getPosition, using the menu radius plus
        // the status bar height. This reassignment becomes the shared anchor for later pieces.
        currentPosition = getBubbleSide().getPosition(currentPosition, idleMenuRadius + DeviceUtil.getStatusBarHeight(context))

        val idleMenuButtonImage =
            ImageButton(windowContext).apply {
                setImageDrawable(ContextCompat.getDrawable(windowContext, R.drawable.ic_som))
                background = null
                setPadding(0, 0, 0, 0)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                layoutParams = ViewGroup.LayoutParams(buttonSize, buttonSize)
                contentDescription = "ScreenPal menu"
            }

        // The menu's centre button is a separate system-overlay window placed at currentPosition.
        // removeIdleMenuButton later removes it through the menu's window manager.
        idleMenuButton =
            com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton
                .Builder(
                    windowContext,
                ).setContentView(idleMenuButtonImage)
                .setLayoutParams(
                    com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton.Builder.getDefaultSystemWindowParams(
                        context,
                        currentPosition.x,
                        currentPosition.y,
                    ),
                ).setPosition(6)
                .setSystemOverlay(true)
                .build()
                .also {
                    it.contentDescription = "ScreenPal menu"
                }

        val recordView =
            createIdleMenuItem(
                image = R.drawable.recording_bubble,
                contentDescription = context.getString(R.string.record),
            ).also {
                it.setOnClickListener {
                    // FLAG_ACTIVITY_NEW_TASK is needed because this click comes from an overlay
                    // window's context, not from an activity.
                    it.context.startActivity(
                        SOMActivity.createNavigateToRecordingTypeDialog(it.context).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                    )
                }
            }

        val openCameraView =
            createIdleMenuItem(
                image = R.drawable.ic_overlay_menu_camera,
                contentDescription = context.getString(R.string.open_camera),
            ).also { openCameraView ->
                openCameraView.setOnClickListener {
                    handleOpenCamera()
                }
            }

        val homeView =
            createIdleMenuItem(
                image = R.drawable.home_bubble,
                contentDescription = context.getString(R.string.home),
            ).also {
                it.setOnClickListener { handleNavigateToHome() }
            }

        val settingsView =
            createIdleMenuItem(
                image = R.drawable.setting_bubble,
                contentDescription = context.getString(R.string.settings),
            ).also {
                it.setOnClickListener { handleNavigateToSettings() }
            }

        // Sub-actions are added in order: settings, home, record, then camera only when camera
        // recording is enabled. The arc angles above are computed from that same preference.
        FloatingActionMenu
            .Builder(windowContext)
            .attachTo(idleMenuButton)
            .setSystemOverlay(true)
            .setStartAngle(startAngle)
            .setEndAngle(endAngle)
            .setRadius(idleMenuRadius)
            .setStateChangeListener(
                object : FloatingActionMenu.MenuStateChangeListener {
                    override fun onMenuOpened(menu: FloatingActionMenu) {
                    }

                    // Closing the menu swaps it back to the bubble after a 100 ms delay, which
                    // lets the menu's closing run before the windows change. showIdleFab then
                    // saves the bubble's position again.
                    override fun onMenuClosed(fabMenu: FloatingActionMenu) {
                        Handler().postDelayed(
                            {
                                hideIdleMenu()
                                showIdleFab()
                            },
                            100L,
                        )
                    }
                },
            ).addSubActionView(settingsView, buttonSize, buttonSize)
            .addSubActionView(homeView, buttonSize, buttonSize)
            .addSubActionView(recordView, buttonSize, buttonSize)
            .also {
                if (preferenceManager.isRecordCameraEnabled()) {
                    it.addSubActionView(openCameraView, buttonSize, buttonSize)
                }
            }
            .build()
            .also {
                idleMenu = it
            }

        if (showExpandedMenu) {
            expandIdleMenu()
        }

        if (!isVisible) {
            idleMenu?.hide()
        }
    }

    /**
     * isVisible decides whether a new recording menu stays shown; if false, the new menu is
     * hidden. An existing menu is shown collapsed when isVisible is true and otherwise left as it
     * is.
     */
    private fun addRecordingMenu(isVisible: Boolean) {
        if (recordingMenu != null) {
            if (isVisible) {
                showRecordingMenu(false)
            }
            return
        }

        recordingMenu =
            LayoutInflater.from(windowContext).inflate(R.layout.bubble_recording_menu, null, false) as FloatingActionsMenu

        recordingMenu?.run {
            // The menu opens toward the middle of the screen: right when the anchor is on the left
            // half, left otherwise.
            setExpandDirection(if (isOnLeftSide()) FloatingActionsMenu.EXPAND_RIGHT else FloatingActionsMenu.EXPAND_LEFT)
        }

        val stopRecordingButton =
            recordingMenu!!.findViewById<FloatingActionButton>(R.id.stopButton).also {
                it!!.contentDescription = recordingMenu!!.context.getString(R.string.stop_recording)
            }

        resumeButton =
            recordingMenu!!.findViewById<FloatingActionButton>(R.id.resumeButton)?.also {
                it.contentDescription = recordingMenu?.context?.getString(R.string.resume_recording)
            }
        pauseButton =
            recordingMenu!!.findViewById<FloatingActionButton>(R.id.pauseButton)?.also {
                it.contentDescription = recordingMenu?.context?.getString(R.string.pause_recording)
            }

        cameraButton =
            recordingMenu!!.findViewById<FloatingActionButton>(R.id.cameraButton)?.also {
                it.contentDescription = recordingMenu?.context?.getString(R.string.open_camera)
            }

        // The pause/resume pair is set from isPausing before the listeners are attached, so a menu
        // rebuilt mid-pause shows resume.
        updatePauseResumeButtons()

        stopRecordingButton!!.setOnClickListener { handleStopRecord() }
        cameraButton?.setOnClickListener { handleOpenCamera() }
        // Goes through the isCameraButtonVisible getter, so the button is hidden whenever camera
        // recording is disabled, whatever value was last set.
        cameraButton?.isVisible = isCameraButtonVisible
        // The buttons are swapped at once on tap, and the listener is told afterward.
        // onRecordingPaused and onRecordingResumed apply the same state again through
        // updatePauseResumeButtons.
        pauseButton?.setOnClickListener {
            showView(resumeButton)
            hideView(pauseButton)

            handlePauseRecord()
        }
        resumeButton?.setOnClickListener {
            showView(pauseButton)
            hideView(resumeButton)

            handleResumeRecord()
        }

        recordingMenu?.setOnFloatingActionsMenuUpdateListener(
            object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
                override fun onMenuExpanded() {
                }

                // Collapsing hides the menu window rather than removing it, then shows the
                // recording bubble again and saves its position.
                override fun onMenuCollapsed() {
                    hideRecordingMenu()
                    showRecordingFab()
                }
            },
        )

        // The menu is expanded before it is added to the window, so whenever it is shown its
        // buttons are already open.
        recordingMenu?.expand()

        // The window uses bottom-start gravity, so currentPosition's bottom-based Y places the
        // menu at the bubble's spot.
        windowManager.safeAddView(recordingMenu, getRecordingMenuParams())

        // The stored time is pushed into the menu's main button text, so the menu and bubble show
        // the same value.
        showRecordingTime()

        if (!isVisible) {
            recordingMenu?.hide()
        }
    }

    /**
     * Only the window and the pause/resume references are cleared here; cameraButton keeps its
     * last reference until the next build.
     */
    private fun removeRecordingMenu() {
        recordingMenu?.let {
            windowManager.safeRemoveViewImmediate(it)
            recordingMenu = null

            pauseButton = null
            resumeButton = null
        }
    }

    private fun removeRecordingFab() {
        recordingFabManager?.let {
            it.removeAllViewToWindow()
            recordingFabManager = null

            recordingFabTimeText = null
            recordingFab = null
        }
    }

    /**
     * The button is removed through the idle menu's own window manager, so this must run while
     * idleMenu is still set.
     */
    private fun removeIdleMenuButton() {
        idleMenuButton?.let {
            idleMenu?.windowManager?.let { windowManager ->
                windowManager.safeRemoveViewImmediate(it)
            }
            idleMenuButton = null
        }
    }

    private fun removeIdleMenu() {
        idleMenu?.let {
            // An open menu has its overlay container detached first. Any exception from that step
            // is swallowed, so teardown still reaches the button removal.
            if (it.isOpen) {
                try {
                    it.detachOverlayContainer()
                } catch (e: Exception) {
                    // ignore
                }
            }

            // removeIdleMenuButton runs before idleMenu is cleared, because it reads idleMenu's
            // window manager.
            removeIdleMenuButton()
            idleMenu = null
        }
    }

    private fun removeIdleFab() {
        idleFabManager?.let {
            it.removeAllViewToWindow()
            idleFabManager = null
            idleFab = null
        }
    }

    private fun hideIdleFab() {
        idleFabManager?.hide()
    }

    /**
     * The position is saved after showing, because a shown bubble is where the next menu should
     * anchor.
     */
    private fun showIdleFab() {
        idleFabManager?.show()
        saveIdleFabPosition()
    }

    private fun hideIdleMenu() {
        idleMenu?.hide()
    }

    private fun showIdleMenu(isExpand: Boolean) {
        idleMenu?.show()
        if (isExpand) {
            expandIdleMenu()
        }
    }

    private fun hideRecordingFab() {
        recordingFabManager?.hide()
    }

    private fun showRecordingFab() {
        recordingFabManager?.show()
        saveRecordingFabPosition()
    }

    private fun hideRecordingMenu() {
        recordingMenu?.hide()
    }

    private fun showRecordingMenu(isExpand: Boolean) {
        recordingMenu?.let {
            it.show()
            if (isExpand) {
                it.expand()
            }
        }
    }

    /**
     * Accessibility settings are applied to both the inner icon and the SubActionButton wrapper,
     * so a screen reader can focus and read the item either way.
     */
    private fun createIdleMenuItem(
        @DrawableRes image: Int,
        contentDescription: String,
    ): SubActionButton {
        val itemIcon =
            ImageButton(windowContext).apply {
                setDrawable(image)
                background = null
                setPadding(0, 0, 0, 0)
                scaleType = ImageView.ScaleType.CENTER_INSIDE

                layoutParams = ViewGroup.LayoutParams(buttonSize, buttonSize)

                this.contentDescription = contentDescription
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                isFocusable = true
            }

        return SubActionButton
            .Builder(
                windowContext,
            ).setContentView(itemIcon)
            .build()
            .apply {
                this.contentDescription = contentDescription
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                isFocusable = true
            }
    }

    /**
     * TYPE_APPLICATION_OVERLAY is required from Android O; older versions use TYPE_PHONE.
     * FLAG_NOT_FOCUSABLE keeps key focus with the app underneath.
     */
    private fun getRecordingMenuParams(): WindowManager.LayoutParams {
        val layoutFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }

        return WindowManager
            .LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT,
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.START
                x = currentPosition.x
                y = currentPosition.y
            }
    }

    private fun saveIdleFabPosition() {
        idleFab?.let {
            currentPosition = getViewPosition(it)
        }
    }

    private fun saveRecordingFabPosition() {
        recordingFab?.let {
            currentPosition = getViewPosition(it)
        }
    }

    /**
     * DurationFormatUtils puts all time above seconds into minutes when the pattern has no hours
     * field. So 83000 ms shows "01:23" and 3723000 ms shows "62:03".
     */
    private fun showRecordingTime() {
        val recordingTime = currentRecordingTime ?: return

        val timeText = DurationFormatUtils.formatDuration(recordingTime, "mm:ss")
        recordingMenu?.setMenuButtonText(timeText)
        recordingFabTimeText?.text = timeText
    }

    /**
     * A getter, so each access builds a new listener. Only the end of the trash animation has an
     * effect: it stores that the user hid the overlay, which onOrientationChanged then checks.
     */
    private val listenerClearedBubble: TrashViewListener
        get() = object : TrashViewListener {
            override fun onUpdateActionTrashIcon() {
            }

            override fun onTrashAnimationStarted(animationCode: Int) {
            }

            override fun onTrashAnimationEnd(animationCode: Int) {
                preferenceManager.saveHideOverlayByBubble(true)
            }
        }

    // Position measured from the bottom of the screen, matching the bottom-aligned window params
    private fun getViewPosition(view: View): Point {
        val posArray = IntArray(2)
        view.getLocationOnScreen(posArray)

        return Point(posArray[0], displayMetrics.heightPixels - posArray[1] - buttonSize + preferenceManager.getSafeInsetTop())
    }

    /**
     * With a 1080px-wide screen, any x below 540 counts as the left side, which picks the
     * left-hand BubbleSide variants and a rightward recording menu.
     */
    private fun isOnLeftSide(): Boolean = currentPosition.x < (displayMetrics.widthPixels / 2)

    /**
     * Because Y counts from the bottom, a large Y means near the top. With a 184px radius on a
     * 2340px-tall screen, y of 1972 or more counts as top.
     */
    private fun isOnTop(): Boolean = currentPosition.y >= displayMetrics.heightPixels - idleMenuRadius * 2

    /**
     * With the same 184px radius, y of 184 or less counts as bottom. Positions between the two
     * thresholds fall to the Middle variants.
     */
    private fun isOnBottom(): Boolean = currentPosition.y <= idleMenuRadius

    /**
     * The left/right test comes first, then top before bottom. On a very short screen where both
     * hold, top wins.
     */
    private fun getBubbleSide(): BubbleSide =
        if (isOnLeftSide()) {
            when {
                isOnTop() == true -> {
                    BubbleSide.TopLeft
                }

                isOnBottom() == true -> {
                    BubbleSide.BottomLeft
                }

                else -> {
                    BubbleSide.MiddleLeft
                }
            }
        } else {
            when {
                isOnTop() == true -> {
                    BubbleSide.TopRight
                }

                isOnBottom() == true -> {
                    BubbleSide.BottomRight
                }

                else -> {
                    BubbleSide.MiddleRight
                }
            }
        }

    /**
     * Asks the listener to start a recording and removes the idle pieces; the recording pieces are
     * added later by onRecordingStated.
     */
    private fun handleStartRecord() {
        listener?.onStart()

        removeIdleMenu()
        removeIdleFab()
    }

    /**
     * The recording pieces are removed right after the listener is told, and the idle pieces come
     * back through onRecordingStopped.
     */
    private fun handleStopRecord() {
        listener?.onStop()

        removeRecordingMenu()
        removeRecordingFab()
    }

    private fun handlePauseRecord() {
        listener?.onPause()
    }

    private fun handleResumeRecord() {
        listener?.onResume()
    }

    private fun handleOpenCamera() {
        listener?.onOpenCamera()
    }

    private fun handleNavigateToHome() {
        listener?.onNavigateToHome()
    }

    private fun handleNavigateToSettings() {
        listener?.onNavigateToSettings()
    }

    /**
     * Clears the timer and both flags, so isOverlayEnabled and updatePauseResumeButtons see an
     * idle state afterward.
     */
    private fun resetState() {
        currentRecordingTime = null
        isPausing = false
        isRecording = false
    }

    private fun showView(view: View?) {
        view?.isVisible = true
    }

    private fun hideView(view: View?) {
        view?.isVisible = false
    }

    /**
     * The click is posted rather than run directly, so it happens after the current message, once
     * the just-built menu button is in place.
     */
    private fun expandIdleMenu() {
        Handler().postDelayed({ idleMenuButton?.performClick() }, 0L)
    }

    private fun updatePauseResumeButtons() {
        if (isPausing) {
            showView(resumeButton)
            hideView(pauseButton)
        } else {
            showView(pauseButton)
            hideView(resumeButton)
        }
    }

    /**
     * Receives every user action from the overlay. Each call is made on the thread that handled
     * the tap, and nothing is called while no listener is set.
     */
    interface Listener {
        fun onNavigateToHome()

        fun onNavigateToSettings()

        fun onStart()

        fun onStop()

        fun onPause()

        fun onResume()

        fun onOpenCamera()
    }

    /**
     * Equals shouldShowOverlay when idle. While recording, the hide-overlay-controls preference
     * must also be off; for example, shouldShowOverlay true, recording and the preference on gives
     * false.
     */
    private fun isOverlayEnabled(): Boolean =
        (!isRecording && shouldShowOverlay) || (isRecording && shouldShowOverlay && !preferenceManager.isHideOverlayControls())

    private fun createPendingIntent(
        intent: Intent,
        requestCode: Int,
    ): PendingIntent {
        // On Android S and above the intent is immutable; below that the mutable flag is used.
        // Both forms use FLAG_UPDATE_CURRENT to refresh the extras of a matching pending intent.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            }

        return PendingIntent.getActivity(context, requestCode, intent, flags)
    }

    companion object {
        /**
         * Returns the default display. DisplayManager is used on Android S and above, and
         * WindowManager.defaultDisplay below that.
         */
        fun getDisplay(context: Context): Display =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                displayManager.getDisplay(Display.DEFAULT_DISPLAY)
            } else {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay
            }

        /**
         * On Android S and above this returns a window context for overlay windows on the default
         * display. Below S the given context is returned unchanged.
         */
        fun createDisplayContext(context: Context): Context =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                with(getDisplay(context)) {
                    context.createDisplayContext(this).createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null)
                }
            } else {
                context
            }
    }
}
