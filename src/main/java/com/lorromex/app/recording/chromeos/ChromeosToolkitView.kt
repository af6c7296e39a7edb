/*
 * Builds a drawing toolbar of dropdown spinners for tool, stroke size, stroke color, font family,
 * font size, text colors, eraser size and cursor visibility, plus undo, redo, clear and help
 * buttons, and reports every choice to a single Callback. Each spinner gets a fixed item list and
 * an adapter whose binder draws the rows. The spinners are wired either as selectable lists or as
 * color pickers. Picking a tool also shows or hides the spinners and the eraser group that fit it.
 * Touching a spinner reports onOpen, and its dismissal reports onClose, so the host can react
 * while a dropdown is up.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosToolkitViewBinding
import com.lorromex.app.editing.overlay.FontStyleItem
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show
import com.lorromex.app.recording.drawing.EntityType
import com.lorromex.app.util.ExternalAppUtil
import java.lang.reflect.Method

class ChromeosToolkitView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Receives every toolbar change; all calls are made through the nullable callback property, so
     * nothing is reported while it is unset.
     */
    interface Callback {
        fun onToolChanged(type: EntityType)
        fun onStrokeSizeChanged(size: Int)
        fun onStrokeColorChanged(color: ToolkitColor)
        fun onFontSizeChanged(size: Int)
        fun onFontFamilyChanged(font: FontStyleItem)
        fun onTextColorChanged(color: ToolkitColor)
        fun onTextBackgroundColorChanged(color: ToolkitColor)
        fun onEraserSizeChanged(size: Int)
        fun onUndo()
        fun onRedo()
        fun onClear()
        fun onHandleCursor(isSelected: Boolean, isUserInteracted: Boolean)

        /**
         * Called when user opens a dropdown
         */
        fun onOpen()

        /**
         * Called when a dropdown is dismissed
         */
        fun onClose()
    }

    /**
     * Pencil starts marked as selected, matching the spinner's initial position 0;
     * bindSelectableSpinner later moves the isSelected flag to whichever entry is picked.
     */
    private val tools = listOf(
        ToolkitSpinnerItem(EntityType.Pencil, drawableResId = R.drawable.ic_tool_pencil, isSelected = true),
        ToolkitSpinnerItem(EntityType.Line, drawableResId = R.drawable.ic_tool_line),
        ToolkitSpinnerItem(EntityType.Oval, drawableResId = R.drawable.ic_tool_oval),
        ToolkitSpinnerItem(EntityType.Rectangle, drawableResId = R.drawable.ic_tool_rect),
        ToolkitSpinnerItem(EntityType.Arrow, drawableResId = R.drawable.ic_tool_arrow),
        ToolkitSpinnerItem(EntityType.Text, drawableResId = R.drawable.ic_tool_text)
    )

    private val toolAdapter = ToolkitSpinnerAdapter(
        context,
        tools,
        DrawingToolSpinnerBinder()
    )

    private val colorPickerBinder = ColorPickerSpinnerBinder()
    /**
     * Color picker lists hold a single item whose color is overwritten with each pick, so the
     * closed spinner always shows the current color rather than a list of choices.
     */
    private val colorPickerItems = listOf(
        ToolkitSpinnerItem(
            drawableResId = R.drawable.ic_tool_color,
            color = ToolkitColor.Color57
        )
    )
    private val colorPickerAdapter = ToolkitSpinnerAdapter(
        context = context,
        items = colorPickerItems,
        binder = colorPickerBinder
    )

    /**
     * Stroke sizes double from 1 to 32, with 1 selected first; the chosen item's size is passed
     * straight to onStrokeSizeChanged.
     */
    private val strokes = listOf(
        ToolkitSpinnerItem(isSelected = true, size = 1),
        ToolkitSpinnerItem(size = 2),
        ToolkitSpinnerItem(size = 4),
        ToolkitSpinnerItem(size = 8),
        ToolkitSpinnerItem(size = 16),
        ToolkitSpinnerItem(size = 32)
    )
    private val strokesAdapter = ToolkitSpinnerAdapter(
        context,
        strokes,
        StrokeSizeSpinnerBinder(context)
    )

    /**
     * One entry per FontStyleItem value, in declaration order, with only index 0 marked selected,
     * so the first enum value is the starting font.
     */
    private val fontFamilies = FontStyleItem.values().mapIndexed { index, font ->
        ToolkitSpinnerItem(
            font = font,
            isSelected = index == 0,
        )
    }
    private val fontFamilyAdapter = ToolkitSpinnerAdapter(
        context,
        fontFamilies,
        FontFamilySpinnerBinder()
    )

    /**
     * Font sizes from 16 to 72, starting at 16; the chosen size goes to onFontSizeChanged.
     */
    private val fontSizes = listOf(
        ToolkitSpinnerItem(size = 16, isSelected = true),
        ToolkitSpinnerItem(size = 24),
        ToolkitSpinnerItem(size = 32),
        ToolkitSpinnerItem(size = 48),
        ToolkitSpinnerItem(size = 72)
    )
    private val fontSizeAdapter = ToolkitSpinnerAdapter(
        context,
        fontSizes,
        FontSizeSpinnerBinder()
    )

    private val textColorBinder = TextColorPickerSpinnerBinder()
    private val textColorPickerItems = listOf(
        ToolkitSpinnerItem(
            color = ToolkitColor.Color57
        )
    )
    private val textColorAdapter = ToolkitSpinnerAdapter(
        context = context,
        items = textColorPickerItems,
        binder = textColorBinder
    )

    private val textBackgroundColorBinder = TextBackgroundColorPickerSpinnerBinder()
    /**
     * The text background starts with a different color from the text color picker, which starts
     * at Color57 like the stroke picker.
     */
    private val textBackgroundColorPickerItems = listOf(
        ToolkitSpinnerItem(
            color = ToolkitColor.Color27
        )
    )
    private val textBackgroundColorAdapter = ToolkitSpinnerAdapter(
        context = context,
        items = textBackgroundColorPickerItems,
        binder = textBackgroundColorBinder
    )

    /**
     * Same size steps as strokes, but a pick here also switches the tool to Eraser before
     * reporting the size.
     */
    private val eraserSizes = listOf(
        ToolkitSpinnerItem(size = 1, isSelected = true),
        ToolkitSpinnerItem(size = 2),
        ToolkitSpinnerItem(size = 4),
        ToolkitSpinnerItem(size = 8),
        ToolkitSpinnerItem(size = 16),
        ToolkitSpinnerItem(size = 32)
    )
    private val eraserSpinnerAdapter = ToolkitSpinnerAdapter(
        context,
        eraserSizes,
        EraserSpinnerBinder(context)
    )

    /**
     * The cursor choice is told apart by drawable, not by name: only the entry with ic_tool_cursor
     * counts as showing the cursor.
     */
    private val cursorOptions = listOf(
        ToolkitSpinnerItem(
            nameRes = R.string.capture_cursor,
            drawableResId = R.drawable.ic_tool_cursor,
            isSelected = true,
        ),
        ToolkitSpinnerItem(
            nameRes = R.string.hide_cursor,
            drawableResId = R.drawable.ic_tool_cursor_hidden
        )
    )

    private val cursorSpinnerAdapter = ToolkitSpinnerAdapter(
        context,
        cursorOptions,
        CursorSpinnerBinder(),
    )

    /**
     * Inflating with attachToParent true places the layout inside this ConstraintLayout, so the
     * binding's views are this view's children.
     */
    private val binding: ChromeosToolkitViewBinding = ChromeosToolkitViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var callback: Callback? = null

    /**
     * Set to true whenever a spinner receives a finger lift that opens its dropdown; it is
     * readable and writable from outside.
     */
    var isSelecting = false

    /**
     * The setter runs only on assignment, so the initial false does not change the button; until
     * first set, the button looks as the layout defines it. Disabling both blocks clicks and swaps
     * in the grey icon.
     */
    var isUndoEnabled: Boolean = false
        set(value) {
            binding.undoButton.apply {
                isClickable = value
                setDrawable(if (value) R.drawable.ic_undo else R.drawable.ic_undo_disabled)
            }
            field = value
        }

    var isRedoEnabled: Boolean = false
        set(value) {
            binding.redoButton.apply {
                isClickable = value
                setDrawable(if (value) R.drawable.ic_redo else R.drawable.ic_redo_disabled)
            }
            field = value
        }

    /**
     * This block must stay below all the property declarations, because Kotlin runs initializers
     * in textual order and setUpUI and setUpEvents read the adapters and the binding.
     */
    init {
        setUpUI()
        setUpEvents()
    }

    /**
     * Returns 0 until the wrapper has been laid out, since an Android view has no height before
     * layout.
     */
    fun getToolkitHeight() = binding.toolsWrapper.height

    private fun setUpUI() {
        binding.toolSpinner.adapter = toolAdapter
        binding.colorSpinner.adapter = colorPickerAdapter
        binding.strokeSpinner.adapter = strokesAdapter
        binding.fontFamilySpinner.adapter = fontFamilyAdapter
        binding.fontSizeSpinner.adapter = fontSizeAdapter
        binding.textColorSpinner.adapter = textColorAdapter
        binding.textBackgroundColorSpinner.adapter = textBackgroundColorAdapter
        binding.eraserSpinner.adapter = eraserSpinnerAdapter
        binding.cursorSpinner.adapter = cursorSpinnerAdapter
    }

    /**
     * Spinners also call onItemSelected for their initial position once laid out, so the
     * selectable callbacks can fire with isUserInteracted false without any touch.
     */
    private fun setUpEvents() {
        with(binding) {
            // Picking a tool switches which controls are visible. For example, Line shows the
            // color and stroke spinners and hides the four text spinners and the eraser group,
            // while Text does the reverse for color and stroke.
            bindSelectableSpinner(
                spinner = toolSpinner,
                adapter = toolAdapter,
                items = tools,
                callback = { item, isUserInteracted ->
                    if (item.entityType == EntityType.Text) {
                        fontFamilySpinner.show()
                        fontSizeSpinner.show()
                        textColorSpinner.show()
                        textBackgroundColorSpinner.show()
                    } else {
                        fontFamilySpinner.gone()
                        fontSizeSpinner.gone()
                        textColorSpinner.gone()
                        textBackgroundColorSpinner.gone()
                    }

                    if (item.entityType != EntityType.Text) {
                        colorSpinner.show()
                        strokeSpinner.show()
                    } else {
                        colorSpinner.gone()
                        strokeSpinner.gone()
                    }

                    if (item.entityType == EntityType.Pencil) {
                        eraserGroup.show()
                    } else {
                        eraserGroup.gone()
                    }

                    item.entityType?.let {
                        callback?.onToolChanged(it)
                    }
                }
            )

            bindSelectableSpinner(
                spinner = fontFamilySpinner,
                adapter = fontFamilyAdapter,
                items = fontFamilies,
                callback = { item, isUserInteracted ->
                    item.font?.let {
                        callback?.onFontFamilyChanged(it)
                    }
                }
            )

            bindSelectableSpinner(
                spinner = fontSizeSpinner,
                adapter = fontSizeAdapter,
                items = fontSizes,
                callback = { item, isUserInteracted ->
                    item.size?.let {
                        callback?.onFontSizeChanged(it)
                    }
                }
            )

            bindSelectableSpinner(
                spinner = strokeSpinner,
                adapter = strokesAdapter,
                items = strokes,
                callback = { item, isUserInteracted ->
                    item.size?.let {
                        callback?.onStrokeSizeChanged(it)
                    }
                }
            )

            // Position 0 is set without animation before the listener below is attached.
            eraserSpinner.setSelection(0, false)

            bindSelectableSpinner(
                spinner = eraserSpinner,
                adapter = eraserSpinnerAdapter,
                items = eraserSizes,
                callback = { item, isUserInteracted ->
                    item.size?.let {
                        // onToolChanged is sent first, so the receiver switches to Eraser before
                        // getting the size.
                        callback?.onToolChanged(EntityType.Eraser)
                        callback?.onEraserSizeChanged(it)
                    }
                }
            )

            bindSelectableSpinner(
                spinner = cursorSpinner,
                adapter = cursorSpinnerAdapter,
                items = cursorOptions,
                callback = { item, isUserInteracted ->
                    callback?.onHandleCursor(
                        item.drawableResId != R.drawable.ic_tool_cursor,
                        isUserInteracted
                    )
                }
            )

            bindColorPickerSpinner(
                spinner = colorSpinner,
                adapter = colorPickerAdapter,
                binder = colorPickerBinder,
                items = colorPickerItems
            ) {
                callback?.onStrokeColorChanged(it)
            }

            bindColorPickerSpinner(
                spinner = textColorSpinner,
                adapter = textColorAdapter,
                binder = textColorBinder,
                items = textColorPickerItems
            ) {
                callback?.onTextColorChanged(it)
            }

            bindColorPickerSpinner(
                spinner = textBackgroundColorSpinner,
                adapter = textBackgroundColorAdapter,
                binder = textBackgroundColorBinder,
                items = textBackgroundColorPickerItems
            ) {
                callback?.onTextBackgroundColorChanged(it)
            }

            // These buttons only forward to the callback; the enabled state of undo and redo is
            // controlled solely through isUndoEnabled and isRedoEnabled.
            undoButton.setOnClickListener {
                callback?.onUndo()
            }

            redoButton.setOnClickListener {
                callback?.onRedo()
            }

            deleteButton.setOnClickListener {
                callback?.onClear()
            }

            helpButton.setOnClickListener {
                openHelp()
            }
        }
    }

    /**
     * Each call captures its own isUserInteracted variable, so the flag of one spinner never leaks
     * into another.
     */
    private fun bindSelectableSpinner(
        spinner: FSpinner,
        adapter: ToolkitSpinnerAdapter,
        items: List<ToolkitSpinnerItem>,
        callback: (ToolkitSpinnerItem, isUserInteracted: Boolean) -> Unit = { _, _ -> }
    ) {
        var isUserInteracted = false
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // getOrNull ignores positions outside the list; the dropdown is still hidden and
                // the flag reset.
                val selectedItem = items.getOrNull(position)
                selectedItem?.also {
                    // Only one item stays flagged: all are cleared, the picked one is set, and the
                    // adapter redraws so the binder can mark it.
                    items.forEach { item -> item.isSelected = false }
                    it.isSelected = true
                    adapter.notifyDataSetChanged()
                    callback(it, isUserInteracted)
                }
                hideSpinnerDropDown(spinner)
                // The flag is reset after every selection, so a later programmatic selection
                // reports false unless a new touch happens first.
                isUserInteracted = false
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                hideSpinnerDropDown(adapterView as Spinner)
            }

        }
        // Any touch event marks the next selection as user-made; returning false leaves the event
        // to the spinner so its dropdown still opens.
        spinner.setOnTouchListener { view, touchEvent ->
            isUserInteracted = true
            if (touchEvent.action == MotionEvent.ACTION_UP) {
                isSelecting = true
                this@ChromeosToolkitView.callback?.onOpen()
            }
            false
        }

        spinner.onDismiss = {
            this@ChromeosToolkitView.callback?.onClose()
        }
    }

    /**
     * Color picks come from the binder's onClickColor rather than from spinner selection, because
     * the single row is a picker, not a list item.
     */
    private fun bindColorPickerSpinner(
        spinner: FSpinner,
        adapter: ToolkitSpinnerAdapter,
        binder: AbstractColorPickerSpinnerBinder,
        items: List<ToolkitSpinnerItem>,
        callback: (ToolkitColor) -> Unit = {}
    ) {
        // items.first() needs a non-empty list; each picker list here has exactly one item, which
        // is updated, redrawn, reported and then closed.
        binder.onClickColor = { color ->
            items.first().color = color
            adapter.notifyDataSetChanged()
            callback(color)
            hideSpinnerDropDown(spinner)
        }

        // Unlike the selectable spinners, no interaction flag is tracked here; only the finger
        // lift is reported as opening.
        spinner.setOnTouchListener { view, touchEvent ->
            if (touchEvent.action == MotionEvent.ACTION_UP) {
                isSelecting = true
                this@ChromeosToolkitView.callback?.onOpen()
            }
            false
        }

        spinner.onDismiss = {
            this@ChromeosToolkitView.callback?.onClose()
        }
    }

    /**
     * Exceptions from the lookup or the call are caught and printed, so a failure leaves the
     * dropdown open without crashing.
     */
    fun hideSpinnerDropDown(spinner: Spinner) {
        // Closes the open dropdown by invoking the spinner's onDetachedFromWindow via reflection
        try {
            val method: Method =
                FSpinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            method.isAccessible = true
            method.invoke(spinner)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the Chromebook help page in an external browser through ExternalAppUtil.
     */
    private fun openHelp() {
        ExternalAppUtil.openBrowser(context, "https://videohelp.example/channel/chromebook")
    }
}
