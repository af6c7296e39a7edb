/*
 * Shows a list of SharedVideo items as cards, each with a thumbnail, title and description fields,
 * an upload progress bar, and buttons to open, copy or share the playback link. Listeners are
 * attached once per holder in onCreateViewHolder. When they fire, they look up the current item
 * through bindingAdapterPosition and push text edits to the view model's updateTitle and
 * updateDescription. Binding reads display rules from viewModel.preference and locks the title
 * while an item is uploading or once it is uploaded. It reports through callTextChange whether the
 * required title and description text is filled in. Rows are matched by id and rebound when their
 * contents differ.
 */
package com.lorromex.app.videos

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemSharedVideoBinding
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.util.ExternalAppUtil
import java.text.SimpleDateFormat

class SharedVideoAdapter(private val viewModel: SharingToSOMViewModel) :
  ListAdapter<SharedVideo, SharedVideoAdapter.ViewHolder>(DIFF_CALLBACK) {

  /**
   * Receives false when a required field is empty or still starts with the R.string.add text. It
   * is invoked twice per bind: first for the title alone, then from bindDescription with the title
   * and description results combined.
   */
  var callTextChange: ((Boolean) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val binding = ItemSharedVideoBinding.inflate(layoutInflater, parent, false)
    val holder = ViewHolder(binding)
    // Listeners are registered here, once per holder, rather than in bind. Adding them in bind
    // would stack a duplicate watcher or replace the click handler every time a holder is
    // recycled.
    configureTitleChangedListener(holder)
    configureDescriptionChangedListener(holder)
    configureOpenUploadListener(holder)
    configureCopyLinkListener(holder)
    configureShareVideo(holder)
    return holder
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  inner class ViewHolder(val binding: ItemSharedVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Written by bindTitle and read by bindDescription, so bind must keep bindTitle before
     * bindDescription.
     */
    private var isTitleError = false
    /**
     * Saves the field's original key listener so editing can be restored after the uploading
     * branch of bindTitle sets it to null.
     */
    private val titleKeyListener = binding.titleField.keyListener

    fun bind(item: SharedVideo) {
      bindThumbnail(item)
      bindTitle(item)
      bindDescription(item)
      bindProgress(item)
      bindOpenUploadButton(item)
      bindCopyLinkButton(item)
      bindBorders(item)
    }

    private fun bindThumbnail(sharedVideo: SharedVideo) {
      // Drive videos load the Drive file's thumbnail link; all other videos load their own uri.
      val uri = if (sharedVideo.isDriveVideo)
        Uri.parse(sharedVideo.driveFile?.thumbnailLink)
      else
        Uri.parse(sharedVideo.uri)

      // Loads a 10%-size version first while the full image loads, and caches both the original
      // and the transformed image on disk.
      Glide.with(itemView.context)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .thumbnail(0.1f)
        .into(binding.thumbnail as ImageView)
    }

    private fun bindTitle(sharedVideo: SharedVideo) {
      // A title that parses as a date is treated as a default placeholder
      val isDate: Boolean = try {
        // Uses the default locale's date/time format. Any parse failure, including a null title,
        // is caught and gives false.
        SimpleDateFormat.getInstance().parse(sharedVideo.title)
        true
      } catch (e: Exception) {
        false
      }

      val prefs = viewModel.preference

      // In guess mode, visibility follows getIsShowTitle. Outside guess mode, the title's
      // visibility is left as it is.
      if (prefs.isGuessMode()) {
        binding.titleField.visibility = if (prefs.getIsShowTitle() == true) View.VISIBLE else View.GONE
      }

      // A preference title wins over everything else. Otherwise, in guess mode, a date title, a
      // title starting with the add text, or a null title (via ?: true) shows the "add a title"
      // placeholder. Otherwise the item's title is set only when it differs, because every setText
      // fires the title watcher and sends updateTitle to the view model.
      if (prefs.getTitleText() != null) {
        binding.titleField.setText(prefs.getTitleText())
      } else if (prefs.isGuessMode() && (isDate || sharedVideo.title?.startsWith(itemView.context.getString(R.string.add)) ?: true)) {
        binding.titleField.setText("${binding.root.context.resources.getText(R.string.add)} ${binding.root.context.resources.getText(R.string.a_title)}")
      } else if (binding.titleField.text.toString() != sharedVideo.title) {
        binding.titleField.setText(sharedVideo.title)
      }

      // The title is editable only while the item is neither uploading nor uploaded. The edit icon
      // appears only outside guess mode.
      if (!sharedVideo.uploading && !sharedVideo.uploaded) {
        if (prefs.isGuessMode().not()) {
          binding.titleField.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_edit_black_24dp,
            0
          )
        }

        // Restores the saved listener only if an earlier upload-state bind cleared it.
        if (binding.titleField.keyListener == null) binding.titleField.keyListener = titleKeyListener
        binding.titleField.isFocusable = true
        binding.titleField.isFocusableInTouchMode = true
      } else {
        binding.titleField.isFocusable = false
        binding.titleField.keyListener = null
        binding.titleField.setCompoundDrawablesWithIntrinsicBounds(
          0,
          0,
          0,
          0
        )
      }

      var isError = false
      // Checks the field text after setText, so a shown placeholder counts as an error. For
      // example, in guess mode with a date title and required titles on, the text starts with the
      // add string, so isError is true and callTextChange receives false.
      if (prefs.getIsRequiredTitle()) {
        val text = binding.titleField.text.toString()
        isError =
          text.startsWith(itemView.context.getString(R.string.add)) || text.isEmpty()
      }

      // Called on every bind, and again after the description check, which keeps this title
      // state.
      isTitleError = isError
      callTextChange?.invoke(!isError)
    }

    private fun bindDescription(sharedVideo: SharedVideo) {
      val prefs = viewModel.preference

      if (prefs.isGuessMode()) {
        binding.descriptionField.visibility =
          if (prefs.getIsShowDesc() == true) View.VISIBLE else View.GONE
      }
      if (prefs.getDescText() != null) {
        binding.descriptionField.setText(prefs.getDescText())
      }

      // Here `== true` sends a null description to the else branch, unlike the title, where a null
      // title selects the placeholder.
      if (prefs.getDescText() == null) {
        if (prefs.isGuessMode() && sharedVideo.description?.startsWith(itemView.context.getString(
            R.string.add)) == true
        ) {
          binding.descriptionField.setText("${itemView.context.resources.getText(R.string.add)} ${itemView.context.resources.getText(R.string.description_title)}")
        } else if (binding.descriptionField.text.toString() != sharedVideo.description) {
          binding.descriptionField.setText(sharedVideo.description)
        }
      }

      // This assignment runs last, so it decides the final visibility: hidden while uploading,
      // after upload, or in guess mode.
      binding.descriptionField.visibility =
        if (sharedVideo.uploading || sharedVideo.uploaded || prefs.isGuessMode()) View.GONE else View.VISIBLE

      var isError = false
      // Same rule as the title. For example, an empty description with required descriptions on
      // sets isError to true.
      if (prefs.getIsRequiredDesc()) {
        val text = binding.descriptionField.text.toString()
        isError =
          text.startsWith(itemView.context.getString(R.string.add)) || text.isEmpty()
      }

      // True only when neither the description nor the earlier title check is in error.
      callTextChange?.invoke(!isError && !isTitleError)
    }

    private fun bindProgress(sharedVideo: SharedVideo) {
      binding.progressBar.visibility = if (sharedVideo.uploading) View.VISIBLE else View.GONE
      // A null progress shows as 0.
      binding.progressBar.progress = sharedVideo.progress ?: 0
    }

    private fun bindOpenUploadButton(sharedVideo: SharedVideo) {
      binding.openUploadButton.text = Html.fromHtml(
        itemView.context.getString(R.string.short_open_upload),
        Html.FROM_HTML_MODE_COMPACT
      )
      binding.openUploadButton.visibility =
        if (sharedVideo.uploaded) View.VISIBLE else View.GONE
    }

    private fun bindCopyLinkButton(sharedVideo: SharedVideo) {
      binding.copyLinkButton.text = Html.fromHtml(
        itemView.context.getString(R.string.short_copy_link),
        Html.FROM_HTML_MODE_COMPACT
      )
      binding.copyLinkButton.visibility =
        if (sharedVideo.uploaded) View.VISIBLE else View.GONE
    }

    private fun bindBorders(sharedVideo: SharedVideo) {
      // Shows the divider on every row but the last. With 3 items, positions 0 and 1 show it and
      // position 2 hides it.
      binding.lightBorder.visibility =
        if (bindingAdapterPosition < itemCount - 1) View.VISIBLE else View.GONE
    }

  }

  private fun configureTitleChangedListener(holder: ViewHolder) {
    holder.binding.titleField.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      // Fires on every change, including the programmatic setText calls in bindTitle. Each change
      // sends updateTitle for the row's current item.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.updateTitle(
          getItem(holder.bindingAdapterPosition),
          s.toString()
        )
      }
    })
  }

  private fun configureDescriptionChangedListener(holder: ViewHolder) {
    holder.binding.descriptionField.addTextChangedListener(object : TextWatcher {
      // Sends the description after each change as a nullable string, since the Editable may be
      // null.
      override fun afterTextChanged(s: Editable?) {
        viewModel.updateDescription(
          getItem(holder.bindingAdapterPosition),
          s?.toString()
        )
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
  }

  private fun configureOpenUploadListener(holder: ViewHolder) {
    holder.binding.openUploadButton.setOnClickListener {
      // Does nothing when the item has no playback URL.
      getItem(holder.bindingAdapterPosition).playbackUrl?.let { url ->
        ExternalAppUtil.openBrowser(holder.itemView.context, url)
      }
    }
  }

  private fun configureCopyLinkListener(holder: ViewHolder) {
    holder.binding.copyLinkButton.setOnClickListener {
      // Holds the whole SharedVideo despite its name. Only its playbackUrl is copied, together
      // with the fixed label and the R.string.copied text.
      val uploadUrl = getItem(holder.bindingAdapterPosition)
      ExternalAppUtil.copyToClipboard(
        holder.itemView.context,
        "Copied playback URL",
        uploadUrl.playbackUrl,
        holder.itemView.context.getString(R.string.copied)
      )
    }
  }

  private fun configureShareVideo(holder: ViewHolder) {

    // Decided once, when the holder is created. Only an explicit false hides the button; a null
    // videoOfferedUpload leaves it shown.
    if (viewModel.endpointUpload != null && viewModel.videoOfferedUpload == false) {
      holder.binding.btShareUploaded.visibility = View.GONE
    }

    holder.binding.btShareUploaded?.setOnClickListener {
      val uploadUrl = getItem(holder.bindingAdapterPosition)
      // Passes the whole item to the share helper, not just its URL.
      ExternalAppUtil.shareLinkWithOtherApp(holder.itemView.context, uploadUrl)
    }
  }

  companion object {
    /**
     * Rows with the same id are updated in place and rebound only when == reports a difference.
     */
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SharedVideo>() {
      override fun areItemsTheSame(oldItem: SharedVideo, newItem: SharedVideo): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: SharedVideo, newItem: SharedVideo): Boolean {
        return oldItem == newItem
      }
    }
  }
}
