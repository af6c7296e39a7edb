/*
 * A panel that edits one publishing field at a time, or instead lists privacy options or channels
 * to pick from. setTitle matches the title text and tag against string resources to choose a
 * field, and attaches one TextWatcher that passes each edit to the matching public callback.
 * tmpTag and tvTitle together record the open field, so a second setTitle with the same name and
 * tag closes the panel. setTextInput detaches every watcher, so a watcher is attached only if
 * setTitle runs after it. A privacy pick goes to optionListener, a channel pick to
 * channelListener, and Enter closes the panel through goneListener and then onEnter.
 */
package com.lorromex.app.preview.chromeos

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosInputViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import com.lorromex.app.model.Channel
import com.lorromex.app.preview.DriveSharingPrivacy
import com.lorromex.app.preview.YoutubePrivacy

class ChromeosInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * ConstraintLayout.
     */
    val binding =
        ChromeosInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in init before bindEvents runs, because bindEvents sets channelCallback on it.
     */
    private lateinit var channelAdapter: ChannelAdapter
    /**
     * Every callback starts as a no-op, so invoking one before a caller assigns it does nothing.
     */
    var textYoutubeTitleChangedListener: ((title: String?) -> Unit) = {}
    var textScreencastTitleChangedListener: ((title: String?) -> Unit) = {}
    var textNameChangedListener: ((title: String?) -> Unit) = {}
    var textYoutubeDescriptionChangedListener: ((title: String?) -> Unit) = {}
    var textScreencastDescriptionChangedListener: ((title: String?) -> Unit) = {}
    /**
     * Receives the payload of the clicked privacy row, which is a YoutubePrivacy or
     * DriveSharingPrivacy value set in showYoutubePrivacy or showDrivePrivacy.
     */
    var optionListener: ((result: Any) -> Unit) = {}
    var channelListener: ((result: Channel) -> Unit) = {}
    /**
     * Invoked when the panel closes through Enter or a repeated setTitle; choosing a privacy
     * option or a channel does not invoke it.
     */
    var goneListener: (() -> Unit) = {}
    var onEnter: (() -> Unit) = {}
    /**
     * The tag from the last setTitle, reset to empty whenever the panel closes so the next
     * setTitle is not taken for a repeat.
     */
    private var tmpTag = ""
    private val listAdapter: SimplePublishingListAdapter = SimplePublishingListAdapter()
    /**
     * Each watcher forwards only onTextChanged, as the whole current text, to one callback. All
     * attaching goes through clearTextChangeListener, so at most one of the five is attached at a
     * time.
     */
    private val textYoutubeTitleWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textYoutubeTitleChangedListener.invoke(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit

    }

    private val textScreencastTitleWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textScreencastTitleChangedListener.invoke(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit

    }

    private val textNameWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textNameChangedListener.invoke(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private val textYoutubeDescriptionWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textYoutubeDescriptionChangedListener.invoke(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit

    }

    private val textScreencastDescriptionWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textScreencastDescriptionChangedListener.invoke(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit

    }
    /**
     * Shared by reference with ChannelAdapter. updateChannelData changes it in place rather than
     * replacing it, so the adapter sees the new contents.
     */
    val channelList = mutableListOf<Channel>()

    init {
        channelAdapter = ChannelAdapter(channelList)
        binding.recyclerViewChannel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewChannel.isNestedScrollingEnabled = true
        binding.recyclerViewChannel.setHasFixedSize(false)
        binding.recyclerViewChannel.adapter = channelAdapter
        binding.privacyView.adapter = listAdapter
        // No item animator, so rows from a new privacy list appear without change animations.
        binding.privacyView.itemAnimator = null
        bindEvents()
    }

    /**
     * Copies the given channels into the shared list, refreshes every row, then sizes the
     * container for the new count.
     */
    fun updateChannelData(channelList: List<Channel>) {
        this.channelList.clear()
        this.channelList += channelList
        channelAdapter.notifyDataSetChanged()
        resizeRecyclerView()
    }

    private fun updatePrivacyView(list: List<PublishingItem>) {
        listAdapter.submitList(list)
    }

    private fun resizeRecyclerView(){
        // The channel list container is capped at the dp_250 dimension once there are more than
        // five channels. At five or fewer, the height is reset to wrap its content.
        if(channelList.size > 5){
            val layoutParams = binding.changeChannelView.layoutParams
            layoutParams.height = resources.getDimension(R.dimen.dp_250).toInt()
            // Assigning layoutParams back requests a new layout; changing the height field alone
            // would not.
            binding.changeChannelView.layoutParams = layoutParams
        } else {
            val layoutParams = binding.changeChannelView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.changeChannelView.layoutParams = layoutParams
        }

    }

    private fun bindEvents() {
        // A null payload is not forwarded, but the panel hides either way.
        listAdapter.onItemClicked = {
            (it.payload)?.let { result ->
                optionListener.invoke(result)
            }
            isVisible = false
        }

        // The selected channel is passed on, then gone() is called on this view.
        channelAdapter.channelCallback = object : ChannelCallback {
            override fun onChannelSelectListener(position: Int, channel: Channel) {
                channelListener.invoke(channel)
                gone()
            }
        }

        // Only ACTION_DOWN is handled, so one Enter press acts once and not also on key-up.
        // Clearing the title and tag means the next setTitle is never taken for a repeat.
        // Returning false leaves the key unconsumed for the EditText's own handling.
        binding.editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                binding.tvTitle.text = ""
                isVisible = false
                tmpTag = ""
                goneListener.invoke()
                onEnter.invoke()
            }
            return@setOnKeyListener false
        }
    }

    /**
     * setOnKeyListener holds a single listener, so this replaces the Enter handler with an
     * identical one. The early return means focus and keyboard steps run only when the panel goes
     * from hidden to shown.
     */
    fun showModal() {
        binding.editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                binding.tvTitle.text = ""
                isVisible = false
                tmpTag = ""
                goneListener.invoke()
                onEnter.invoke()
            }
            return@setOnKeyListener false
        }
        if (isVisible) {
            return
        }
        isVisible = true
        // Posted to run after the visibility change, so focus and the keyboard request go to a
        // shown field.
        binding.editText.post {
            binding.editText.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
                // Posted again so the selection is applied after focus settles; selectAll then
                // covers the whole text, so typing replaces the existing value.
                post {
                    binding.editText.setSelection(binding.editText.text.length)
                    selectAll()
                }
            }
        }
    }

    /**
     * Calling setTitle twice with the same name and tag toggles the panel: the second call clears
     * the title and tag, hides the panel, passes false to callback, then invokes goneListener. The
     * channel list is hidden at the start of each call and shown again only for the change-channel
     * title.
     */
    fun setTitle(name: String, tag: String = "", callback: (Boolean) -> Unit) {
        binding.changeChannelView.gone()
        if (tmpTag == tag && binding.tvTitle.text == name) {
            binding.tvTitle.text = ""
            isVisible = false
            tmpTag = ""
            callback(false)
            goneListener.invoke()
            return
        }
        tmpTag = tag
        binding.tvTitle.text = name
        // The description and title strings need the tag "youtube" or "screencast" to choose a
        // watcher. name_title matches any tag. A name that matches no branch leaves the currently
        // attached watcher unchanged.
        if (resources.getString(R.string.description_title) == name && tag == "youtube") {
            addYoutubeDescriptionListener()
        } else if (resources.getString(R.string.description_title) == name && tag == "screencast") {
            addScreencastDescriptionListener()
        } else if (resources.getString(R.string.title) == name && tag == "youtube") {
            addYoutubeTitleListener()
        } else if (resources.getString(R.string.title) == name && tag == "screencast") {
            addScreencastTitleListener()
        } else if (resources.getString(R.string.name_title) == name) {
            addNameListener()
        } else if(resources.getString(R.string.change_channel_title) == name){
            binding.changeChannelView.requestFocus()
            binding.changeChannelView.show()
        }
        binding.tvTitle.text = name
        isVisible = true
        callback(true)
    }

    /**
     * Watchers are removed first, so loading a value fires no field callback. The R.string.none
     * text loads as an empty field.
     */
    fun setTextInput(text: String) {
        clearTextChangeListener()
        binding.editText.setText("")
        if (resources.getString(R.string.none) != text) {
            binding.editText.setText(text)
        }
    }

    private fun addYoutubeDescriptionListener() {
        clearTextChangeListener()
        binding.editText.addTextChangedListener(textYoutubeDescriptionWatcher)
    }

    private fun addScreencastDescriptionListener() {
        clearTextChangeListener()
        binding.editText.addTextChangedListener(textScreencastDescriptionWatcher)
    }

    private fun addNameListener() {
        clearTextChangeListener()
        binding.editText.addTextChangedListener(textNameWatcher)
    }

    private fun addYoutubeTitleListener() {
        clearTextChangeListener()
        binding.editText.addTextChangedListener(textYoutubeTitleWatcher)
    }

    private fun addScreencastTitleListener() {
        clearTextChangeListener()
        binding.editText.addTextChangedListener(textScreencastTitleWatcher)
    }

    /**
     * Removing a watcher that is not attached has no effect, so all five can be removed whatever
     * is attached.
     */
    private fun clearTextChangeListener() {
        binding.editText.removeTextChangedListener(textNameWatcher)
        binding.editText.removeTextChangedListener(textYoutubeTitleWatcher)
        binding.editText.removeTextChangedListener(textYoutubeDescriptionWatcher)
        binding.editText.removeTextChangedListener(textScreencastTitleWatcher)
        binding.editText.removeTextChangedListener(textScreencastDescriptionWatcher)
    }

    /**
     * Hides both the option list and the text field; the channel list keeps its current
     * visibility.
     */
    fun showBrowse() {
        binding.privacyView.gone()
        binding.editText.gone()
    }

    fun showInput() {
        binding.privacyView.gone()
        binding.editText.show()
    }

    /**
     * For example, excluding YoutubePrivacy.unlisted leaves the public and private rows. The cast
     * holds because every payload is set to a YoutubePrivacy value just above.
     */
    fun showYoutubePrivacy(excludePrivacy: YoutubePrivacy) {
        val list: List<PublishingItem> = listOf(
            PublishingItem(R.string.public_title).apply {
                payload = YoutubePrivacy.anyone
            },
            PublishingItem(R.string.private_title).apply {
                payload = YoutubePrivacy.onlyMe
            },
            PublishingItem(R.string.unlisted_title).apply {
                payload = YoutubePrivacy.unlisted
            }
        )
        updatePrivacyView(list.filter {
            it.payload as YoutubePrivacy != excludePrivacy
        })
        binding.privacyView.show()
        binding.editText.gone()
    }

    /**
     * Not filtered: both Drive options are always listed.
     */
    fun showDrivePrivacy() {
        val list: List<PublishingItem> = listOf(
            PublishingItem(R.string.private_title).apply {
                payload = DriveSharingPrivacy.onlyMe
            },
            PublishingItem(R.string.anyone_title).apply {
                payload = DriveSharingPrivacy.anyoneWithLink
            }
        )
        updatePrivacyView(list)
        binding.privacyView.show()
        binding.editText.gone()
    }

    /**
     * Binds each Channel's title into an item_visibility row, hides the selection icon and clears
     * the compound drawables, because rows reuse one layout.
     */
    inner class ChannelAdapter(var list: MutableList<Channel>) :
        RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {

        var channelCallback: ChannelCallback? = null
        inner class ViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(
            itemView
        ) {
            /**
             * The non-null assertions fail when the holder is created if the row layout lacks
             * either id.
             */
            private val tvVisibility: TextView = itemView.findViewById(R.id.tvVisibility)!!
            private val ivSelect: ImageView = itemView.findViewById(R.id.ivSelected)!!
            fun bind(data: Channel) {
                ivSelect.gone()
                tvVisibility.text = data.title
                tvVisibility.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            init {
                // Set once per holder. The position is read at click time, and NO_POSITION is
                // skipped, so a click on a row whose adapter position is unknown does nothing.
                itemView.setOnClickListener {

                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        channelCallback?.onChannelSelectListener(absoluteAdapterPosition, list[bindingAdapterPosition])
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_visibility,
                    parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(list[position])
        }
    }

    /**
     * Implemented in bindEvents to forward the channel to channelListener and then call gone().
     */
    interface ChannelCallback {
        fun onChannelSelectListener(position: Int, channel: Channel)
    }
}
