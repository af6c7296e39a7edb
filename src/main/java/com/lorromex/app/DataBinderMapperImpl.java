/*
 * Turns layout resource ids and view tags into binding objects for the app's data-bound layouts.
 * getDataBinder maps an R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a dense number from 1 to
 * 84. It then switches on that number and compares the root view's tag with each exact tag the
 * layout may carry, building the matching binding class or throwing. getLayoutId goes the other
 * way, from tag string to R.layout id, and convertBrIdToString turns a binding property id into
 * its name. Both nested tables are built lazily on first use, and collectDependencies supplies one
 * more mapper from the data binding library.
 */
package com.lorromex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.databinding.ActivitySomBindingImpl;
import com.lorromex.app.databinding.AdjustmentSliderBindingImpl;
import com.lorromex.app.databinding.ChromeosCustomLinkViewBindingImpl;
import com.lorromex.app.databinding.ChromeosGoogleDriveViewBindingImpl;
import com.lorromex.app.databinding.ChromeosInputViewBindingImpl;
import com.lorromex.app.databinding.ChromeosOptionsViewBindingImpl;
import com.lorromex.app.databinding.ChromeosPasswordViewBindingImpl;
import com.lorromex.app.databinding.ChromeosPostPublishBackgroundPopupBindingImpl;
import com.lorromex.app.databinding.ChromeosPostPublishBackgroundProgressBarBindingImpl;
import com.lorromex.app.databinding.ChromeosPostPublishModalBindingImpl;
import com.lorromex.app.databinding.ChromeosPublishToSomBindingImpl;
import com.lorromex.app.databinding.ChromeosRecordingChecklistBindingImpl;
import com.lorromex.app.databinding.ChromeosRecordingMenuBindingImpl;
import com.lorromex.app.databinding.ChromeosSelectAccountPopupBindingImpl;
import com.lorromex.app.databinding.ChromeosTrimFragmentBindingImpl;
import com.lorromex.app.databinding.ChromeosUploadChannelViewBindingImpl;
import com.lorromex.app.databinding.ChromeosVisibilityViewBindingImpl;
import com.lorromex.app.databinding.ChromeosYoutubeBindingImpl;
import com.lorromex.app.databinding.ChromeosYoutubeVisibilityViewBindingImpl;
import com.lorromex.app.databinding.DialogColorPickerBindingImpl;
import com.lorromex.app.databinding.DialogRatingBindingImpl;
import com.lorromex.app.databinding.DialogRecordingTypeBindingImpl;
import com.lorromex.app.databinding.DialogRecordingTypeBindingV28Impl;
import com.lorromex.app.databinding.DialogShareRecordingBindingImpl;
import com.lorromex.app.databinding.DialogShareRecordingBindingV28Impl;
import com.lorromex.app.databinding.DialogSharingToSomBindingImpl;
import com.lorromex.app.databinding.DialogSomConfirmBindingImpl;
import com.lorromex.app.databinding.DialogSomConfirmBindingV28Impl;
import com.lorromex.app.databinding.EditControlsViewBindingImpl;
import com.lorromex.app.databinding.FragmentAdjustmentsBindingImpl;
import com.lorromex.app.databinding.FragmentBlurBindingImpl;
import com.lorromex.app.databinding.FragmentChromeosControlSettingBindingImpl;
import com.lorromex.app.databinding.FragmentChromeosPurchaseBindingImpl;
import com.lorromex.app.databinding.FragmentControlSettingsBindingImpl;
import com.lorromex.app.databinding.FragmentCropBindingImpl;
import com.lorromex.app.databinding.FragmentDeleteAccountBindingImpl;
import com.lorromex.app.databinding.FragmentEditingBindingImpl;
import com.lorromex.app.databinding.FragmentEffectsBindingImpl;
import com.lorromex.app.databinding.FragmentExistingRecordingsBindingImpl;
import com.lorromex.app.databinding.FragmentFilterBindingImpl;
import com.lorromex.app.databinding.FragmentInAppPurchaseBindingImpl;
import com.lorromex.app.databinding.FragmentInsertVideosBindingImpl;
import com.lorromex.app.databinding.FragmentManageRecordingsBindingImpl;
import com.lorromex.app.databinding.FragmentMusicBindingImpl;
import com.lorromex.app.databinding.FragmentMusicBindingLandImpl;
import com.lorromex.app.databinding.FragmentMusicCategoriesBindingImpl;
import com.lorromex.app.databinding.FragmentMusicSelectionBindingImpl;
import com.lorromex.app.databinding.FragmentNarrateBindingImpl;
import com.lorromex.app.databinding.FragmentOverlayBindingImpl;
import com.lorromex.app.databinding.FragmentPreviewBindingImpl;
import com.lorromex.app.databinding.FragmentPreviewChromeosBindingImpl;
import com.lorromex.app.databinding.FragmentRecordCameraBindingImpl;
import com.lorromex.app.databinding.FragmentRecordingDetailsBindingImpl;
import com.lorromex.app.databinding.FragmentSettingTransferRecordingsBindingImpl;
import com.lorromex.app.databinding.FragmentSettingsBindingImpl;
import com.lorromex.app.databinding.FragmentSettingsBindingLandImpl;
import com.lorromex.app.databinding.FragmentSpeedBindingImpl;
import com.lorromex.app.databinding.FragmentSplashBindingImpl;
import com.lorromex.app.databinding.FragmentTrimBindingImpl;
import com.lorromex.app.databinding.FragmentVideoDetailBindingImpl;
import com.lorromex.app.databinding.FragmentVideoFacecamBindingImpl;
import com.lorromex.app.databinding.FragmentVideoListBindingImpl;
import com.lorromex.app.databinding.FragmentVideoPagerBindingImpl;
import com.lorromex.app.databinding.FragmentVideosSelectionBindingImpl;
import com.lorromex.app.databinding.ImportBannerBindingImpl;
import com.lorromex.app.databinding.InsertBottomSheetBindingImpl;
import com.lorromex.app.databinding.ItemAccountBindingImpl;
import com.lorromex.app.databinding.ItemAddAccountBindingImpl;
import com.lorromex.app.databinding.ItemMediaFolderBindingImpl;
import com.lorromex.app.databinding.ItemMediaPickerBindingImpl;
import com.lorromex.app.databinding.ItemOverlayLibraryBindingImpl;
import com.lorromex.app.databinding.ItemPublishOptionsBindingImpl;
import com.lorromex.app.databinding.ItemSelectedMediaBindingImpl;
import com.lorromex.app.databinding.ItemVisibilityBindingImpl;
import com.lorromex.app.databinding.LayoutPinchTooltipBindingImpl;
import com.lorromex.app.databinding.LayoutSelectedMediaBottomSheetBindingImpl;
import com.lorromex.app.databinding.LayoutUploadedSingleSharedVideoBindingImpl;
import com.lorromex.app.databinding.MainBottomNavBindingImpl;
import com.lorromex.app.databinding.OverlayBottomSheetBindingImpl;
import com.lorromex.app.databinding.OverlayButtonsBindingImpl;
import com.lorromex.app.databinding.OverlayButtonsBindingLandImpl;
import com.lorromex.app.databinding.RecButtonBindingImpl;
import com.lorromex.app.databinding.RecButtonBindingSw600dpImpl;
import com.lorromex.app.databinding.RecordingTypeBottomSheetOverlayBindingImpl;
import com.lorromex.app.databinding.RectIndicatorArrowBindingImpl;
import com.lorromex.app.databinding.RectIndicatorArrowBindingLandImpl;
import com.lorromex.app.databinding.SettingsBindingImpl;
import com.lorromex.app.databinding.SettingsConnectedBindingImpl;
import com.lorromex.app.databinding.SettingsDisconnectedBindingImpl;
import com.lorromex.app.databinding.SimplePublishListItemBindingImpl;
import com.lorromex.app.databinding.VideoListBindingImpl;
import com.lorromex.app.databinding.VideoListLandBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and holds only static lookup tables, so
 * every instance answers identically and keeps no per-instance state. The layout numbers below,
 * the static put calls, the switch cases in getDataBinder and the tag table in InnerLayoutIdLookup
 * must stay in step: a layout added to one but not the others either binds nothing or fails with
 * an exception at run time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout numbers start at 1, never 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder reads 0 as "not a layout this mapper knows". Renumbering to start at 0 would
   * make activity_som look unknown.
   */
  private static final int LAYOUT_ACTIVITYSOM = 1;

  /**
   * Each constant is only a switch label inside this class. The values are consecutive, 1 through
   * 84, and each must be unique, or two layouts would land in the same case.
   */
  private static final int LAYOUT_ADJUSTMENTSLIDER = 2;

  private static final int LAYOUT_CHROMEOSCUSTOMLINKVIEW = 3;

  private static final int LAYOUT_CHROMEOSGOOGLEDRIVEVIEW = 4;

  private static final int LAYOUT_CHROMEOSINPUTVIEW = 5;

  private static final int LAYOUT_CHROMEOSOPTIONSVIEW = 6;

  private static final int LAYOUT_CHROMEOSPASSWORDVIEW = 7;

  /**
   * Names follow the layout file name with underscores dropped, so
   * chromeos_post_publish_background_popup becomes this constant; the value 8 is just its position
   * in the alphabetical order used here.
   */
  private static final int LAYOUT_CHROMEOSPOSTPUBLISHBACKGROUNDPOPUP = 8;

  private static final int LAYOUT_CHROMEOSPOSTPUBLISHBACKGROUNDPROGRESSBAR = 9;

  private static final int LAYOUT_CHROMEOSPOSTPUBLISHMODAL = 10;

  private static final int LAYOUT_CHROMEOSPUBLISHTOSOM = 11;

  private static final int LAYOUT_CHROMEOSRECORDINGCHECKLIST = 12;

  private static final int LAYOUT_CHROMEOSRECORDINGMENU = 13;

  private static final int LAYOUT_CHROMEOSSELECTACCOUNTPOPUP = 14;

  private static final int LAYOUT_CHROMEOSTRIMFRAGMENT = 15;

  private static final int LAYOUT_CHROMEOSUPLOADCHANNELVIEW = 16;

  private static final int LAYOUT_CHROMEOSVISIBILITYVIEW = 17;

  private static final int LAYOUT_CHROMEOSYOUTUBE = 18;

  private static final int LAYOUT_CHROMEOSYOUTUBEVISIBILITYVIEW = 19;

  private static final int LAYOUT_DIALOGCOLORPICKER = 20;

  private static final int LAYOUT_DIALOGRATING = 21;

  /**
   * dialog_recording_type has one number even though two tags lead to it. The switch case for 22
   * tells the default and the v28 variant apart by the tag, not by the number.
   */
  private static final int LAYOUT_DIALOGRECORDINGTYPE = 22;

  /**
   * Like dialog_recording_type, this layout has a default and a layout-v28 variant under the
   * single number 23.
   */
  private static final int LAYOUT_DIALOGSHARERECORDING = 23;

  private static final int LAYOUT_DIALOGSHARINGTOSOM = 24;

  /**
   * Also shared by a default and a layout-v28 tag, both resolved in case 25.
   */
  private static final int LAYOUT_DIALOGSOMCONFIRM = 25;

  private static final int LAYOUT_EDITCONTROLSVIEW = 26;

  private static final int LAYOUT_FRAGMENTADJUSTMENTS = 27;

  private static final int LAYOUT_FRAGMENTBLUR = 28;

  private static final int LAYOUT_FRAGMENTCHROMEOSCONTROLSETTING = 29;

  private static final int LAYOUT_FRAGMENTCHROMEOSPURCHASE = 30;

  private static final int LAYOUT_FRAGMENTCONTROLSETTINGS = 31;

  private static final int LAYOUT_FRAGMENTCROP = 32;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 33;

  private static final int LAYOUT_FRAGMENTEDITING = 34;

  private static final int LAYOUT_FRAGMENTEFFECTS = 35;

  private static final int LAYOUT_FRAGMENTEXISTINGRECORDINGS = 36;

  private static final int LAYOUT_FRAGMENTFILTER = 37;

  private static final int LAYOUT_FRAGMENTINAPPPURCHASE = 38;

  private static final int LAYOUT_FRAGMENTINSERTVIDEOS = 39;

  private static final int LAYOUT_FRAGMENTMANAGERECORDINGS = 40;

  /**
   * fragment_music has both a default and a layout-land variant; the number 41 covers both, and
   * the tag picks FragmentMusicBindingImpl or FragmentMusicBindingLandImpl.
   */
  private static final int LAYOUT_FRAGMENTMUSIC = 41;

  private static final int LAYOUT_FRAGMENTMUSICCATEGORIES = 42;

  private static final int LAYOUT_FRAGMENTMUSICSELECTION = 43;

  private static final int LAYOUT_FRAGMENTNARRATE = 44;

  private static final int LAYOUT_FRAGMENTOVERLAY = 45;

  private static final int LAYOUT_FRAGMENTPREVIEW = 46;

  private static final int LAYOUT_FRAGMENTPREVIEWCHROMEOS = 47;

  private static final int LAYOUT_FRAGMENTRECORDCAMERA = 48;

  private static final int LAYOUT_FRAGMENTRECORDINGDETAILS = 49;

  private static final int LAYOUT_FRAGMENTSETTINGTRANSFERRECORDINGS = 50;

  /**
   * Number 51 covers the default and layout-land fragment_settings; the tag decides which binding
   * class is built.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 51;

  private static final int LAYOUT_FRAGMENTSPEED = 52;

  private static final int LAYOUT_FRAGMENTSPLASH = 53;

  private static final int LAYOUT_FRAGMENTTRIM = 54;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 55;

  private static final int LAYOUT_FRAGMENTVIDEOFACECAM = 56;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 57;

  private static final int LAYOUT_FRAGMENTVIDEOPAGER = 58;

  private static final int LAYOUT_FRAGMENTVIDEOSSELECTION = 59;

  private static final int LAYOUT_IMPORTBANNER = 60;

  private static final int LAYOUT_INSERTBOTTOMSHEET = 61;

  private static final int LAYOUT_ITEMACCOUNT = 62;

  private static final int LAYOUT_ITEMADDACCOUNT = 63;

  private static final int LAYOUT_ITEMMEDIAFOLDER = 64;

  private static final int LAYOUT_ITEMMEDIAPICKER = 65;

  private static final int LAYOUT_ITEMOVERLAYLIBRARY = 66;

  private static final int LAYOUT_ITEMPUBLISHOPTIONS = 67;

  private static final int LAYOUT_ITEMSELECTEDMEDIA = 68;

  private static final int LAYOUT_ITEMVISIBILITY = 69;

  private static final int LAYOUT_LAYOUTPINCHTOOLTIP = 70;

  private static final int LAYOUT_LAYOUTSELECTEDMEDIABOTTOMSHEET = 71;

  private static final int LAYOUT_LAYOUTUPLOADEDSINGLESHAREDVIDEO = 72;

  private static final int LAYOUT_MAINBOTTOMNAV = 73;

  private static final int LAYOUT_OVERLAYBOTTOMSHEET = 74;

  /**
   * Covers the layout-land and default overlay_buttons tags under one number.
   */
  private static final int LAYOUT_OVERLAYBUTTONS = 75;

  /**
   * rec_button has a layout-sw600dp variant besides the default; both map to 76 and are split by
   * tag.
   */
  private static final int LAYOUT_RECBUTTON = 76;

  private static final int LAYOUT_RECORDINGTYPEBOTTOMSHEETOVERLAY = 77;

  /**
   * rect_indicator_arrow has a layout-land variant; both tags share 78.
   */
  private static final int LAYOUT_RECTINDICATORARROW = 78;

  private static final int LAYOUT_SETTINGS = 79;

  private static final int LAYOUT_SETTINGSCONNECTED = 80;

  private static final int LAYOUT_SETTINGSDISCONNECTED = 81;

  private static final int LAYOUT_SIMPLEPUBLISHLISTITEM = 82;

  /**
   * video_list and video_list_land are two separate layout files with their own resource ids, so
   * they get separate numbers, 83 and 84, rather than one number split by a land tag.
   */
  private static final int LAYOUT_VIDEOLIST = 83;

  /**
   * The highest number, 84, equals the count of distinct layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_VIDEOLISTLAND = 84;

  /**
   * Maps an R.layout resource id to the dense number used by the switch in getDataBinder. Resource
   * ids are large, scattered ints, so a SparseIntArray keyed on them avoids a huge array. The
   * capacity 84 fits one entry per layout, so the 84 puts below need no resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Filled once when the outer class is initialised, before any getDataBinder call can read it.
    // Example: R.layout.activity_som is stored as 1, so a later get on that id yields 1 and
    // reaches the first case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.activity_som, LAYOUT_ACTIVITYSOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.adjustment_slider, LAYOUT_ADJUSTMENTSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_custom_link_view, LAYOUT_CHROMEOSCUSTOMLINKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_google_drive_view, LAYOUT_CHROMEOSGOOGLEDRIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_input_view, LAYOUT_CHROMEOSINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_options_view, LAYOUT_CHROMEOSOPTIONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_password_view, LAYOUT_CHROMEOSPASSWORDVIEW);
    // Long file names still get a single entry; the key is the resource id, never the name string,
    // so name length has no effect on lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_post_publish_background_popup, LAYOUT_CHROMEOSPOSTPUBLISHBACKGROUNDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_post_publish_background_progress_bar, LAYOUT_CHROMEOSPOSTPUBLISHBACKGROUNDPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_post_publish_modal, LAYOUT_CHROMEOSPOSTPUBLISHMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_publish_to_som, LAYOUT_CHROMEOSPUBLISHTOSOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_recording_checklist, LAYOUT_CHROMEOSRECORDINGCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_recording_menu, LAYOUT_CHROMEOSRECORDINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_select_account_popup, LAYOUT_CHROMEOSSELECTACCOUNTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_trim_fragment, LAYOUT_CHROMEOSTRIMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_upload_channel_view, LAYOUT_CHROMEOSUPLOADCHANNELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_visibility_view, LAYOUT_CHROMEOSVISIBILITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_youtube, LAYOUT_CHROMEOSYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.chromeos_youtube_visibility_view, LAYOUT_CHROMEOSYOUTUBEVISIBILITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.dialog_color_picker, LAYOUT_DIALOGCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    // One entry per resource id even when several folder variants exist. The v28 and default
    // dialog_recording_type share the same R.layout id, so they can only share number 22 here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.dialog_recording_type, LAYOUT_DIALOGRECORDINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.dialog_share_recording, LAYOUT_DIALOGSHARERECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.dialog_sharing_to_som, LAYOUT_DIALOGSHARINGTOSOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.dialog_som_confirm, LAYOUT_DIALOGSOMCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.edit_controls_view, LAYOUT_EDITCONTROLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_adjustments, LAYOUT_FRAGMENTADJUSTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_blur, LAYOUT_FRAGMENTBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_chromeos_control_setting, LAYOUT_FRAGMENTCHROMEOSCONTROLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_chromeos_purchase, LAYOUT_FRAGMENTCHROMEOSPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_control_settings, LAYOUT_FRAGMENTCONTROLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_crop, LAYOUT_FRAGMENTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_editing, LAYOUT_FRAGMENTEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_effects, LAYOUT_FRAGMENTEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_existing_recordings, LAYOUT_FRAGMENTEXISTINGRECORDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_in_app_purchase, LAYOUT_FRAGMENTINAPPPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_insert_videos, LAYOUT_FRAGMENTINSERTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_manage_recordings, LAYOUT_FRAGMENTMANAGERECORDINGS);
    // fragment_music's default and land files share R.layout.fragment_music, giving 41 for both;
    // the land choice is made later from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_music_categories, LAYOUT_FRAGMENTMUSICCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_music_selection, LAYOUT_FRAGMENTMUSICSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_narrate, LAYOUT_FRAGMENTNARRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_overlay, LAYOUT_FRAGMENTOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_preview_chromeos, LAYOUT_FRAGMENTPREVIEWCHROMEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_record_camera, LAYOUT_FRAGMENTRECORDCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_recording_details, LAYOUT_FRAGMENTRECORDINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_setting_transfer_recordings, LAYOUT_FRAGMENTSETTINGTRANSFERRECORDINGS);
    // Same pattern as fragment_music: one resource id, number 51, two tag variants handled in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_trim, LAYOUT_FRAGMENTTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_video_facecam, LAYOUT_FRAGMENTVIDEOFACECAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_video_pager, LAYOUT_FRAGMENTVIDEOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.fragment_videos_selection, LAYOUT_FRAGMENTVIDEOSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.import_banner, LAYOUT_IMPORTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.insert_bottom_sheet, LAYOUT_INSERTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.item_add_account, LAYOUT_ITEMADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.item_media_folder, LAYOUT_ITEMMEDIAFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.item_media_picker, LAYOUT_ITEMMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.item_overlay_library, LAYOUT_ITEMOVERLAYLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.item_publish_options, LAYOUT_ITEMPUBLISHOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.item_selected_media, LAYOUT_ITEMSELECTEDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.item_visibility, LAYOUT_ITEMVISIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.layout_pinch_tooltip, LAYOUT_LAYOUTPINCHTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.layout_selected_media_bottom_sheet, LAYOUT_LAYOUTSELECTEDMEDIABOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.layout_uploaded_single_shared_video, LAYOUT_LAYOUTUPLOADEDSINGLESHAREDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.main_bottom_nav, LAYOUT_MAINBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.overlay_bottom_sheet, LAYOUT_OVERLAYBOTTOMSHEET);
    // One put for overlay_buttons covers both the layout-land and default variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.overlay_buttons, LAYOUT_OVERLAYBUTTONS);
    // The sw600dp variant of rec_button has no separate resource id, so this single put serves
    // both tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.rec_button, LAYOUT_RECBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.recording_type_bottom_sheet_overlay, LAYOUT_RECORDINGTYPEBOTTOMSHEETOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.rect_indicator_arrow, LAYOUT_RECTINDICATORARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.settings_connected, LAYOUT_SETTINGSCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.settings_disconnected, LAYOUT_SETTINGSDISCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.simple_publish_list_item, LAYOUT_SIMPLEPUBLISHLISTITEM);
    // video_list has its own resource id, separate from video_list_land on the next line, which is
    // why each gets its own put and number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.video_list, LAYOUT_VIDEOLIST);
    // Last of the 84 puts; its value 84 is the largest key the switch handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorromex.app.R.layout.video_list_land, LAYOUT_VIDEOLISTLAND);
  }

  /**
   * Builds the binding for one inflated root view. It looks up the layout's dense number, demands
   * a non-null tag on the view, and lets the case for that number compare the tag with each exact
   * tag string the layout can have. A match builds that binding class with the given component and
   * view. A layout unknown here returns null without touching the view. A known layout with a
   * missing or unmatched tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when layoutId was never put, so any resource id from another
    // module or a layout without data binding yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored number is at least 1, so a value above 0 means the layout belongs to this
    // mapper. Example: R.layout.fragment_crop yields 32 and enters; an unrelated id yields 0 and
    // falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. For an unknown layout the view is never
      // dereferenced, so even a null view passes through to null. For a known layout, view must
      // not be null or getTag fails.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be told apart from its folder
      // variants, so it fails here with a RuntimeException rather than later inside a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 84 numbers has its own case. Every case either returns a new binding or
      // throws, so control never leaves the switch for a known layout; only an unknown layout
      // reaches the final return null.
      switch(localizedLayoutId) {
        // Layout number 1. Only one tag is accepted, the default-folder one, so a view inflated
        // from any other folder is rejected.
        case  LAYOUT_ACTIVITYSOM: {
          // The comparison is called on the string literal, so a tag of another type, such as an
          // Integer, simply compares unequal rather than failing with a cast error.
          if ("layout/activity_som_0".equals(tag)) {
            return new ActivitySomBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, so a mismatch between the
          // inflated file and this table can be seen in the exception text.
          throw new IllegalArgumentException("The tag for activity_som is invalid. Received: " + tag);
        }
        // Layout number 2, accepted only with its single default-folder tag.
        case  LAYOUT_ADJUSTMENTSLIDER: {
          if ("layout/adjustment_slider_0".equals(tag)) {
            return new AdjustmentSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjustment_slider is invalid. Received: " + tag);
        }
        // Number 3. A view tagged for a different layout, for example
        // "layout/chromeos_input_view_0", still fails here, because the case checks the exact tag
        // and not just the prefix.
        case  LAYOUT_CHROMEOSCUSTOMLINKVIEW: {
          if ("layout/chromeos_custom_link_view_0".equals(tag)) {
            return new ChromeosCustomLinkViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_custom_link_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSGOOGLEDRIVEVIEW: {
          if ("layout/chromeos_google_drive_view_0".equals(tag)) {
            return new ChromeosGoogleDriveViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_google_drive_view is invalid. Received: " + tag);
        }
        // Number 5; the same single-tag rule applies, with the exception thrown when the tag
        // differs.
        case  LAYOUT_CHROMEOSINPUTVIEW: {
          if ("layout/chromeos_input_view_0".equals(tag)) {
            return new ChromeosInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSOPTIONSVIEW: {
          if ("layout/chromeos_options_view_0".equals(tag)) {
            return new ChromeosOptionsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_options_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSPASSWORDVIEW: {
          if ("layout/chromeos_password_view_0".equals(tag)) {
            return new ChromeosPasswordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_password_view is invalid. Received: " + tag);
        }
        // Number 8, one accepted tag; the check is case-sensitive, as String.equals is.
        case  LAYOUT_CHROMEOSPOSTPUBLISHBACKGROUNDPOPUP: {
          if ("layout/chromeos_post_publish_background_popup_0".equals(tag)) {
            return new ChromeosPostPublishBackgroundPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_post_publish_background_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSPOSTPUBLISHBACKGROUNDPROGRESSBAR: {
          if ("layout/chromeos_post_publish_background_progress_bar_0".equals(tag)) {
            return new ChromeosPostPublishBackgroundProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_post_publish_background_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSPOSTPUBLISHMODAL: {
          if ("layout/chromeos_post_publish_modal_0".equals(tag)) {
            return new ChromeosPostPublishModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_post_publish_modal is invalid. Received: " + tag);
        }
        // Number 11. A fresh binding object is built on each successful call; nothing is cached
        // between calls.
        case  LAYOUT_CHROMEOSPUBLISHTOSOM: {
          if ("layout/chromeos_publish_to_som_0".equals(tag)) {
            return new ChromeosPublishToSomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_publish_to_som is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSRECORDINGCHECKLIST: {
          if ("layout/chromeos_recording_checklist_0".equals(tag)) {
            return new ChromeosRecordingChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_recording_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSRECORDINGMENU: {
          if ("layout/chromeos_recording_menu_0".equals(tag)) {
            return new ChromeosRecordingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_recording_menu is invalid. Received: " + tag);
        }
        // Number 14, single default tag.
        case  LAYOUT_CHROMEOSSELECTACCOUNTPOPUP: {
          if ("layout/chromeos_select_account_popup_0".equals(tag)) {
            return new ChromeosSelectAccountPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_select_account_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSTRIMFRAGMENT: {
          if ("layout/chromeos_trim_fragment_0".equals(tag)) {
            return new ChromeosTrimFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_trim_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSUPLOADCHANNELVIEW: {
          if ("layout/chromeos_upload_channel_view_0".equals(tag)) {
            return new ChromeosUploadChannelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_upload_channel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSVISIBILITYVIEW: {
          if ("layout/chromeos_visibility_view_0".equals(tag)) {
            return new ChromeosVisibilityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_visibility_view is invalid. Received: " + tag);
        }
        // Number 18, single default tag.
        case  LAYOUT_CHROMEOSYOUTUBE: {
          if ("layout/chromeos_youtube_0".equals(tag)) {
            return new ChromeosYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_CHROMEOSYOUTUBEVISIBILITYVIEW: {
          if ("layout/chromeos_youtube_visibility_view_0".equals(tag)) {
            return new ChromeosYoutubeVisibilityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chromeos_youtube_visibility_view is invalid. Received: " + tag);
        }
        // Number 20, the first dialog layout; one tag accepted.
        case  LAYOUT_DIALOGCOLORPICKER: {
          if ("layout/dialog_color_picker_0".equals(tag)) {
            return new DialogColorPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_picker is invalid. Received: " + tag);
        }
        // Number 21, single tag.
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        // Number 22 is the first layout with two accepted tags. The layout-v28 tag is checked
        // first and builds the V28 binding class; the default tag builds the plain one. The tags
        // differ, so which check runs first does not change the result. Example: a view tagged
        // "layout/dialog_recording_type_0" fails the first check, passes the second, and gets
        // DialogRecordingTypeBindingImpl.
        case  LAYOUT_DIALOGRECORDINGTYPE: {
          if ("layout-v28/dialog_recording_type_0".equals(tag)) {
            return new DialogRecordingTypeBindingV28Impl(component, view);
          }
          // Reached only when the tag was not the v28 one; a tag matching neither falls to the
          // throw below.
          if ("layout/dialog_recording_type_0".equals(tag)) {
            return new DialogRecordingTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recording_type is invalid. Received: " + tag);
        }
        // Number 23 also has two variants, but here the default tag is tested before the
        // layout-v28 one. Because the equals checks are exact and the strings differ, the order
        // has no effect on which class is built.
        case  LAYOUT_DIALOGSHARERECORDING: {
          if ("layout/dialog_share_recording_0".equals(tag)) {
            return new DialogShareRecordingBindingImpl(component, view);
          }
          // Builds the V28 binding only for views inflated from the layout-v28 folder, as shown by
          // their tag.
          if ("layout-v28/dialog_share_recording_0".equals(tag)) {
            return new DialogShareRecordingBindingV28Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_recording is invalid. Received: " + tag);
        }
        // Number 24, single default tag.
        case  LAYOUT_DIALOGSHARINGTOSOM: {
          if ("layout/dialog_sharing_to_som_0".equals(tag)) {
            return new DialogSharingToSomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sharing_to_som is invalid. Received: " + tag);
        }
        // Number 25: the layout-v28 tag yields DialogSomConfirmBindingV28Impl, the default tag
        // yields DialogSomConfirmBindingImpl, and anything else throws.
        case  LAYOUT_DIALOGSOMCONFIRM: {
          if ("layout-v28/dialog_som_confirm_0".equals(tag)) {
            return new DialogSomConfirmBindingV28Impl(component, view);
          }
          if ("layout/dialog_som_confirm_0".equals(tag)) {
            return new DialogSomConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_som_confirm is invalid. Received: " + tag);
        }
        // Number 26, single default tag.
        case  LAYOUT_EDITCONTROLSVIEW: {
          if ("layout/edit_controls_view_0".equals(tag)) {
            return new EditControlsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_controls_view is invalid. Received: " + tag);
        }
        // Number 27, the first of the fragment layouts; one tag accepted.
        case  LAYOUT_FRAGMENTADJUSTMENTS: {
          if ("layout/fragment_adjustments_0".equals(tag)) {
            return new FragmentAdjustmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adjustments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUR: {
          if ("layout/fragment_blur_0".equals(tag)) {
            return new FragmentBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blur is invalid. Received: " + tag);
        }
        // Number 29, single default tag.
        case  LAYOUT_FRAGMENTCHROMEOSCONTROLSETTING: {
          if ("layout/fragment_chromeos_control_setting_0".equals(tag)) {
            return new FragmentChromeosControlSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chromeos_control_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHROMEOSPURCHASE: {
          if ("layout/fragment_chromeos_purchase_0".equals(tag)) {
            return new FragmentChromeosPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chromeos_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROLSETTINGS: {
          if ("layout/fragment_control_settings_0".equals(tag)) {
            return new FragmentControlSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_settings is invalid. Received: " + tag);
        }
        // Number 32, single default tag. This is the case reached in the fragment_crop example
        // traced at the lookup check above.
        case  LAYOUT_FRAGMENTCROP: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new FragmentCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        // Number 34, single default tag.
        case  LAYOUT_FRAGMENTEDITING: {
          if ("layout/fragment_editing_0".equals(tag)) {
            return new FragmentEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEFFECTS: {
          if ("layout/fragment_effects_0".equals(tag)) {
            return new FragmentEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXISTINGRECORDINGS: {
          if ("layout/fragment_existing_recordings_0".equals(tag)) {
            return new FragmentExistingRecordingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_existing_recordings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        // Number 38, single default tag.
        case  LAYOUT_FRAGMENTINAPPPURCHASE: {
          if ("layout/fragment_in_app_purchase_0".equals(tag)) {
            return new FragmentInAppPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSERTVIDEOS: {
          if ("layout/fragment_insert_videos_0".equals(tag)) {
            return new FragmentInsertVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insert_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERECORDINGS: {
          if ("layout/fragment_manage_recordings_0".equals(tag)) {
            return new FragmentManageRecordingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_recordings is invalid. Received: " + tag);
        }
        // Number 41 has a default and a layout-land variant. Example: a view whose tag is
        // "layout-land/fragment_music_0" fails the first check, matches the second and returns
        // FragmentMusicBindingLandImpl.
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          // The land variant is accepted only here; without this branch a landscape fragment_music
          // view would reach the throw.
          if ("layout-land/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        // Number 42; fragment_music_categories has only the default tag, unlike fragment_music
        // above.
        case  LAYOUT_FRAGMENTMUSICCATEGORIES: {
          if ("layout/fragment_music_categories_0".equals(tag)) {
            return new FragmentMusicCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICSELECTION: {
          if ("layout/fragment_music_selection_0".equals(tag)) {
            return new FragmentMusicSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_selection is invalid. Received: " + tag);
        }
        // Number 44, single default tag.
        case  LAYOUT_FRAGMENTNARRATE: {
          if ("layout/fragment_narrate_0".equals(tag)) {
            return new FragmentNarrateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_narrate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERLAY: {
          if ("layout/fragment_overlay_0".equals(tag)) {
            return new FragmentOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        // Number 47, single default tag.
        case  LAYOUT_FRAGMENTPREVIEWCHROMEOS: {
          if ("layout/fragment_preview_chromeos_0".equals(tag)) {
            return new FragmentPreviewChromeosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_chromeos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDCAMERA: {
          if ("layout/fragment_record_camera_0".equals(tag)) {
            return new FragmentRecordCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDINGDETAILS: {
          if ("layout/fragment_recording_details_0".equals(tag)) {
            return new FragmentRecordingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recording_details is invalid. Received: " + tag);
        }
        // Number 50, single default tag.
        case  LAYOUT_FRAGMENTSETTINGTRANSFERRECORDINGS: {
          if ("layout/fragment_setting_transfer_recordings_0".equals(tag)) {
            return new FragmentSettingTransferRecordingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_transfer_recordings is invalid. Received: " + tag);
        }
        // Number 51, two variants: the default tag builds FragmentSettingsBindingImpl and the
        // layout-land tag builds FragmentSettingsBindingLandImpl.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          // Checked after the default tag; since both are exact strings, a tag can match at most
          // one of the two branches.
          if ("layout-land/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Number 52, single default tag.
        case  LAYOUT_FRAGMENTSPEED: {
          if ("layout/fragment_speed_0".equals(tag)) {
            return new FragmentSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIM: {
          if ("layout/fragment_trim_0".equals(tag)) {
            return new FragmentTrimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trim is invalid. Received: " + tag);
        }
        // Number 55, single default tag.
        case  LAYOUT_FRAGMENTVIDEODETAIL: {
          if ("layout/fragment_video_detail_0".equals(tag)) {
            return new FragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOFACECAM: {
          if ("layout/fragment_video_facecam_0".equals(tag)) {
            return new FragmentVideoFacecamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_facecam is invalid. Received: " + tag);
        }
        // Number 57, single default tag.
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPAGER: {
          if ("layout/fragment_video_pager_0".equals(tag)) {
            return new FragmentVideoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_pager is invalid. Received: " + tag);
        }
        // Number 59, single default tag.
        case  LAYOUT_FRAGMENTVIDEOSSELECTION: {
          if ("layout/fragment_videos_selection_0".equals(tag)) {
            return new FragmentVideosSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos_selection is invalid. Received: " + tag);
        }
        // Number 60, single default tag.
        case  LAYOUT_IMPORTBANNER: {
          if ("layout/import_banner_0".equals(tag)) {
            return new ImportBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for import_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_INSERTBOTTOMSHEET: {
          if ("layout/insert_bottom_sheet_0".equals(tag)) {
            return new InsertBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insert_bottom_sheet is invalid. Received: " + tag);
        }
        // Number 62, single default tag.
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDACCOUNT: {
          if ("layout/item_add_account_0".equals(tag)) {
            return new ItemAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAFOLDER: {
          if ("layout/item_media_folder_0".equals(tag)) {
            return new ItemMediaFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_folder is invalid. Received: " + tag);
        }
        // Number 65, single default tag.
        case  LAYOUT_ITEMMEDIAPICKER: {
          if ("layout/item_media_picker_0".equals(tag)) {
            return new ItemMediaPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAYLIBRARY: {
          if ("layout/item_overlay_library_0".equals(tag)) {
            return new ItemOverlayLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHOPTIONS: {
          if ("layout/item_publish_options_0".equals(tag)) {
            return new ItemPublishOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_options is invalid. Received: " + tag);
        }
        // Number 68, single default tag.
        case  LAYOUT_ITEMSELECTEDMEDIA: {
          if ("layout/item_selected_media_0".equals(tag)) {
            return new ItemSelectedMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISIBILITY: {
          if ("layout/item_visibility_0".equals(tag)) {
            return new ItemVisibilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visibility is invalid. Received: " + tag);
        }
        // Number 70, single default tag.
        case  LAYOUT_LAYOUTPINCHTOOLTIP: {
          if ("layout/layout_pinch_tooltip_0".equals(tag)) {
            return new LayoutPinchTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pinch_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTEDMEDIABOTTOMSHEET: {
          if ("layout/layout_selected_media_bottom_sheet_0".equals(tag)) {
            return new LayoutSelectedMediaBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selected_media_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPLOADEDSINGLESHAREDVIDEO: {
          if ("layout/layout_uploaded_single_shared_video_0".equals(tag)) {
            return new LayoutUploadedSingleSharedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_uploaded_single_shared_video is invalid. Received: " + tag);
        }
        // Number 73, single default tag.
        case  LAYOUT_MAINBOTTOMNAV: {
          if ("layout/main_bottom_nav_0".equals(tag)) {
            return new MainBottomNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_bottom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYBOTTOMSHEET: {
          if ("layout/overlay_bottom_sheet_0".equals(tag)) {
            return new OverlayBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_bottom_sheet is invalid. Received: " + tag);
        }
        // Number 75: the layout-land tag is tested first and builds OverlayButtonsBindingLandImpl,
        // the default tag builds OverlayButtonsBindingImpl.
        case  LAYOUT_OVERLAYBUTTONS: {
          if ("layout-land/overlay_buttons_0".equals(tag)) {
            return new OverlayButtonsBindingLandImpl(component, view);
          }
          if ("layout/overlay_buttons_0".equals(tag)) {
            return new OverlayButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_buttons is invalid. Received: " + tag);
        }
        // Number 76 separates by smallest-width folder rather than orientation: the layout-sw600dp
        // tag builds RecButtonBindingSw600dpImpl, the default tag builds RecButtonBindingImpl.
        case  LAYOUT_RECBUTTON: {
          if ("layout-sw600dp/rec_button_0".equals(tag)) {
            return new RecButtonBindingSw600dpImpl(component, view);
          }
          if ("layout/rec_button_0".equals(tag)) {
            return new RecButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_button is invalid. Received: " + tag);
        }
        // Number 77, single default tag.
        case  LAYOUT_RECORDINGTYPEBOTTOMSHEETOVERLAY: {
          if ("layout/recording_type_bottom_sheet_overlay_0".equals(tag)) {
            return new RecordingTypeBottomSheetOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recording_type_bottom_sheet_overlay is invalid. Received: " + tag);
        }
        // Number 78: the layout-land tag builds RectIndicatorArrowBindingLandImpl, the default tag
        // builds RectIndicatorArrowBindingImpl.
        case  LAYOUT_RECTINDICATORARROW: {
          if ("layout-land/rect_indicator_arrow_0".equals(tag)) {
            return new RectIndicatorArrowBindingLandImpl(component, view);
          }
          if ("layout/rect_indicator_arrow_0".equals(tag)) {
            return new RectIndicatorArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rect_indicator_arrow is invalid. Received: " + tag);
        }
        // Number 79, single default tag.
        case  LAYOUT_SETTINGS: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCONNECTED: {
          if ("layout/settings_connected_0".equals(tag)) {
            return new SettingsConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSDISCONNECTED: {
          if ("layout/settings_disconnected_0".equals(tag)) {
            return new SettingsDisconnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_disconnected is invalid. Received: " + tag);
        }
        // Number 82, single default tag.
        case  LAYOUT_SIMPLEPUBLISHLISTITEM: {
          if ("layout/simple_publish_list_item_0".equals(tag)) {
            return new SimplePublishListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_publish_list_item is invalid. Received: " + tag);
        }
        // Number 83. Only "layout/video_list_0" is accepted here; a video_list_land view has its
        // own resource id and so reaches case 84, not this one.
        case  LAYOUT_VIDEOLIST: {
          if ("layout/video_list_0".equals(tag)) {
            return new VideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list is invalid. Received: " + tag);
        }
        // Number 84, the last case. Its accepted tag lives in the default folder even though the
        // file name ends in land.
        case  LAYOUT_VIDEOLISTLAND: {
          if ("layout/video_list_land_0".equals(tag)) {
            return new VideoListLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_land is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not found in INTERNAL_LAYOUT_ID_LOOKUP. Every case
    // above returns or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. It returns null for a null or
   * empty array. For a known layout it reads the tag of the first view and throws if that tag is
   * null. The switch below has no cases, so every call that gets past the tag check also returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below; without it an empty array would raise an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 for an unknown id, 1 to 84 for a known one.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, no value of localizedLayoutId matches, and control continues to the
      // return after the if.
      switch(localizedLayoutId) {
      }
    }
    // Returned for a null or empty array, for an unknown layout, and for a known layout whose
    // first view has a non-null tag.
    return null;
  }

  /**
   * Maps a view tag back to its R.layout id using InnerLayoutIdLookup. Several tags can give the
   * same id, since folder variants share one resource. Example: both
   * "layout-v28/dialog_recording_type_0" and "layout/dialog_recording_type_0" return
   * R.layout.dialog_recording_type.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the nested table is touched, so no table lookup runs for it.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup makes the JVM run its static block, so the tag
    // table is built only when getLayoutId is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag, which is turned into 0 here; unboxing the null
    // directly would throw. So 0 means "no layout for this tag".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id. Example: 129 gives "viewModel" and 130
   * gives "viewmodel". An id outside 0 to 135 has no entry, and SparseArray.get then returns null,
   * which is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use of InnerBrLookup triggers its static initialiser, so the 136 names are filled on
    // the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the further mappers tied to this one. A new list holding a new instance is built on
   * each call, so callers may change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base-adapters mapper from the data binding library by its fully qualified name,
    // because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding property id to property name. Being a separate static nested
   * class, it is loaded and filled only when convertBrIdToString first reads sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 136 fits ids 0 through 135 exactly, one entry each.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(136);

    static {
      // Id 0 maps to "_all", an entry apart from the named properties that follow; the named ones
      // start at 1.
      sKeys.put(0, "_all");
      // From here the names run in sorted order with consecutive ids; adding a name in the middle
      // would shift every later id, so these numbers must agree with whatever code uses them.
      sKeys.put(1, "activeTab");
      sKeys.put(2, "aspectRatio");
      sKeys.put(3, "audioSource");
      sKeys.put(4, "availableStorageSize");
      sKeys.put(5, "cacheSize");
      sKeys.put(6, "canDone");
      sKeys.put(7, "channelVideo");
      sKeys.put(8, "concatProgress");
      sKeys.put(9, "count");
      sKeys.put(10, "countdown");
      sKeys.put(11, "createVideosProgress");
      sKeys.put(12, "customlinks");
      sKeys.put(13, "cuts");
      sKeys.put(14, "deluxeSubscriptionMonthlyPlan");
      sKeys.put(15, "deluxeSubscriptionPlan");
      sKeys.put(16, "description");
      sKeys.put(17, "disableRec");
      sKeys.put(18, "downloadProgress");
      sKeys.put(19, "downloadTrackProgress");
      sKeys.put(20, "draft");
      sKeys.put(21, "driveSignInAccount");
      sKeys.put(22, "embeddedInDialog");
      sKeys.put(23, "encodingProgress");
      sKeys.put(24, "extreme");
      sKeys.put(25, "extremeMode");
      sKeys.put(26, "extremeSide");
      sKeys.put(27, "facecams");
      sKeys.put(28, "fadeIn");
      sKeys.put(29, "fadeOut");
      sKeys.put(30, "hidePlayButton");
      sKeys.put(31, "importResult");
      sKeys.put(32, "importedUri");
      sKeys.put(33, "insertModal");
      sKeys.put(34, "isAddedAccountFreePlan");
      sKeys.put(35, "isAndroidQOrAbove");
      sKeys.put(36, "isBusinessPlan");
      sKeys.put(37, "isChromeOS");
      sKeys.put(38, "isCountDown");
      sKeys.put(39, "isDisabled");
      sKeys.put(40, "isEducationPlan");
      sKeys.put(41, "isEnableConnectDesktopEditor");
      sKeys.put(42, "isFullscreen");
      sKeys.put(43, "isHideOverlayControls");
      sKeys.put(44, "isHovering");
      sKeys.put(45, "isLandscape");
      sKeys.put(46, "isLoading");
      sKeys.put(47, "isOverlayEnabled");
      sKeys.put(48, "isPausing");
      sKeys.put(49, "isPremierPlan");
      sKeys.put(50, "isPurchased");
      sKeys.put(51, "isRecordCameraEnabled");
      sKeys.put(52, "isRecordMicrophoneEnabled");
      sKeys.put(53, "isRecording");
      sKeys.put(54, "isSavingRecording");
      sKeys.put(55, "isTooltipVisible");
      sKeys.put(56, "isUnlocked");
      sKeys.put(57, "isUploaded");
      sKeys.put(58, "isUploading");
      sKeys.put(59, "isVisible");
      sKeys.put(60, "loading");
      sKeys.put(61, "markerPair");
      sKeys.put(62, "mediaFolder");
      sKeys.put(63, "message");
      sKeys.put(64, "migrating");
      sKeys.put(65, "name");
      sKeys.put(66, "navigationBarHeight");
      sKeys.put(67, "nextDrafts");
      sKeys.put(68, "originalTitle");
      sKeys.put(69, "overlayModal");
      sKeys.put(70, "overlayPurchaseText");
      sKeys.put(71, "owner");
      sKeys.put(72, "password");
      sKeys.put(73, "planName");
      sKeys.put(74, "playerState");
      sKeys.put(75, "positionMs");
      sKeys.put(76, "premierSubscriptionMonthlyPlan");
      sKeys.put(77, "premierSubscriptionPlan");
      sKeys.put(78, "previousDrafts");
      sKeys.put(79, "privacy");
      sKeys.put(80, "progress");
      sKeys.put(81, "publishModalType");
      sKeys.put(82, "publishOptions");
      sKeys.put(83, "published");
      sKeys.put(84, "recButtonText");
      sKeys.put(85, "recordingFacecam");
      sKeys.put(86, "recordingMethod");
      sKeys.put(87, "recordingName");
      sKeys.put(88, "recordingVoice");
      sKeys.put(89, "rotation");
      sKeys.put(90, "saveAsProgress");
      sKeys.put(91, "saveLocationPref");
      sKeys.put(92, "saving");
      sKeys.put(93, "savingRecordingProgress");
      sKeys.put(94, "selectableFile");
      sKeys.put(95, "selectableFiles");
      sKeys.put(96, "selectableVideos");
      sKeys.put(97, "selectedFileCountStr");
      sKeys.put(98, "selectedFolder");
      sKeys.put(99, "selecting");
      sKeys.put(100, "selectingToolbarVisibility");
      sKeys.put(101, "sharedUser");
      sKeys.put(102, "sharedVideo");
      sKeys.put(103, "sharedVideos");
      sKeys.put(104, "sharingName");
      sKeys.put(105, "shouldRecordInternalAudio");
      sKeys.put(106, "shouldShowInstruction");
      sKeys.put(107, "shouldShowPostPublishModal");
      sKeys.put(108, "shouldShowPurchasedBanner");
      sKeys.put(109, "shouldWarningStorage");
      sKeys.put(110, "showBottomBorder");
      sKeys.put(111, "showSystemAudioTooltip");
      sKeys.put(112, "somVisibility");
      sKeys.put(113, "status");
      sKeys.put(114, "syncProgress");
      sKeys.put(115, "syncStatus");
      sKeys.put(116, "timerText");
      sKeys.put(117, "title");
      sKeys.put(118, "toolbarVisibility");
      sKeys.put(119, "totalProgress");
      sKeys.put(120, "type");
      sKeys.put(121, "uploadingProgress");
      sKeys.put(122, "upsellPlan");
      sKeys.put(123, "upsellType");
      sKeys.put(124, "user");
      sKeys.put(125, "version");
      sKeys.put(126, "video");
      sKeys.put(127, "videoViewModel");
      sKeys.put(128, "videos");
      // "viewModel" at 129 and "viewmodel" at 130 differ only in letter case, and each keeps its
      // own id and string.
      sKeys.put(129, "viewModel");
      sKeys.put(130, "viewmodel");
      sKeys.put(131, "visibility");
      sKeys.put(132, "voices");
      sKeys.put(133, "youtubeSignInAccount");
      sKeys.put(134, "youtubeprivacy");
      // The last id, 135; it is the highest key in the table and the reason the capacity is 136.
      sKeys.put(135, "youtubetags");
    }
  }

  /**
   * Holds the table from tag string to R.layout id for getLayoutId, built lazily on first access
   * like InnerBrLookup. It has one key per tag, so layouts with folder variants have two keys that
   * share a value.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 92 is the 84 layouts plus 8 extra variant tags: the v28 tags of
     * dialog_recording_type, dialog_share_recording and dialog_som_confirm, the land tags of
     * fragment_music, fragment_settings, overlay_buttons and rect_indicator_arrow, and the sw600dp
     * tag of rec_button.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Keys are the same exact strings the getDataBinder cases compare against, so a tag that
      // getLayoutId resolves here is also one that getDataBinder accepts for that layout.
      sKeys.put("layout/activity_som_0", com.lorromex.app.R.layout.activity_som);
      sKeys.put("layout/adjustment_slider_0", com.lorromex.app.R.layout.adjustment_slider);
      sKeys.put("layout/chromeos_custom_link_view_0", com.lorromex.app.R.layout.chromeos_custom_link_view);
      sKeys.put("layout/chromeos_google_drive_view_0", com.lorromex.app.R.layout.chromeos_google_drive_view);
      sKeys.put("layout/chromeos_input_view_0", com.lorromex.app.R.layout.chromeos_input_view);
      sKeys.put("layout/chromeos_options_view_0", com.lorromex.app.R.layout.chromeos_options_view);
      sKeys.put("layout/chromeos_password_view_0", com.lorromex.app.R.layout.chromeos_password_view);
      sKeys.put("layout/chromeos_post_publish_background_popup_0", com.lorromex.app.R.layout.chromeos_post_publish_background_popup);
      sKeys.put("layout/chromeos_post_publish_background_progress_bar_0", com.lorromex.app.R.layout.chromeos_post_publish_background_progress_bar);
      sKeys.put("layout/chromeos_post_publish_modal_0", com.lorromex.app.R.layout.chromeos_post_publish_modal);
      sKeys.put("layout/chromeos_publish_to_som_0", com.lorromex.app.R.layout.chromeos_publish_to_som);
      sKeys.put("layout/chromeos_recording_checklist_0", com.lorromex.app.R.layout.chromeos_recording_checklist);
      sKeys.put("layout/chromeos_recording_menu_0", com.lorromex.app.R.layout.chromeos_recording_menu);
      sKeys.put("layout/chromeos_select_account_popup_0", com.lorromex.app.R.layout.chromeos_select_account_popup);
      sKeys.put("layout/chromeos_trim_fragment_0", com.lorromex.app.R.layout.chromeos_trim_fragment);
      sKeys.put("layout/chromeos_upload_channel_view_0", com.lorromex.app.R.layout.chromeos_upload_channel_view);
      sKeys.put("layout/chromeos_visibility_view_0", com.lorromex.app.R.layout.chromeos_visibility_view);
      sKeys.put("layout/chromeos_youtube_0", com.lorromex.app.R.layout.chromeos_youtube);
      sKeys.put("layout/chromeos_youtube_visibility_view_0", com.lorromex.app.R.layout.chromeos_youtube_visibility_view);
      sKeys.put("layout/dialog_color_picker_0", com.lorromex.app.R.layout.dialog_color_picker);
      sKeys.put("layout/dialog_rating_0", com.lorromex.app.R.layout.dialog_rating);
      // The v28 and default dialog_recording_type tags are two keys with one value; lookup by
      // either gives the same resource id.
      sKeys.put("layout-v28/dialog_recording_type_0", com.lorromex.app.R.layout.dialog_recording_type);
      sKeys.put("layout/dialog_recording_type_0", com.lorromex.app.R.layout.dialog_recording_type);
      sKeys.put("layout/dialog_share_recording_0", com.lorromex.app.R.layout.dialog_share_recording);
      // Added after the default dialog_share_recording tag; HashMap order of insertion has no
      // effect on lookup, so the two tags resolve the same way whatever their order.
      sKeys.put("layout-v28/dialog_share_recording_0", com.lorromex.app.R.layout.dialog_share_recording);
      sKeys.put("layout/dialog_sharing_to_som_0", com.lorromex.app.R.layout.dialog_sharing_to_som);
      sKeys.put("layout-v28/dialog_som_confirm_0", com.lorromex.app.R.layout.dialog_som_confirm);
      sKeys.put("layout/dialog_som_confirm_0", com.lorromex.app.R.layout.dialog_som_confirm);
      sKeys.put("layout/edit_controls_view_0", com.lorromex.app.R.layout.edit_controls_view);
      sKeys.put("layout/fragment_adjustments_0", com.lorromex.app.R.layout.fragment_adjustments);
      sKeys.put("layout/fragment_blur_0", com.lorromex.app.R.layout.fragment_blur);
      sKeys.put("layout/fragment_chromeos_control_setting_0", com.lorromex.app.R.layout.fragment_chromeos_control_setting);
      sKeys.put("layout/fragment_chromeos_purchase_0", com.lorromex.app.R.layout.fragment_chromeos_purchase);
      sKeys.put("layout/fragment_control_settings_0", com.lorromex.app.R.layout.fragment_control_settings);
      sKeys.put("layout/fragment_crop_0", com.lorromex.app.R.layout.fragment_crop);
      sKeys.put("layout/fragment_delete_account_0", com.lorromex.app.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_editing_0", com.lorromex.app.R.layout.fragment_editing);
      sKeys.put("layout/fragment_effects_0", com.lorromex.app.R.layout.fragment_effects);
      sKeys.put("layout/fragment_existing_recordings_0", com.lorromex.app.R.layout.fragment_existing_recordings);
      sKeys.put("layout/fragment_filter_0", com.lorromex.app.R.layout.fragment_filter);
      sKeys.put("layout/fragment_in_app_purchase_0", com.lorromex.app.R.layout.fragment_in_app_purchase);
      sKeys.put("layout/fragment_insert_videos_0", com.lorromex.app.R.layout.fragment_insert_videos);
      sKeys.put("layout/fragment_manage_recordings_0", com.lorromex.app.R.layout.fragment_manage_recordings);
      sKeys.put("layout/fragment_music_0", com.lorromex.app.R.layout.fragment_music);
      // The land fragment_music tag maps to the same id as the default tag above it.
      sKeys.put("layout-land/fragment_music_0", com.lorromex.app.R.layout.fragment_music);
      sKeys.put("layout/fragment_music_categories_0", com.lorromex.app.R.layout.fragment_music_categories);
      sKeys.put("layout/fragment_music_selection_0", com.lorromex.app.R.layout.fragment_music_selection);
      sKeys.put("layout/fragment_narrate_0", com.lorromex.app.R.layout.fragment_narrate);
      sKeys.put("layout/fragment_overlay_0", com.lorromex.app.R.layout.fragment_overlay);
      sKeys.put("layout/fragment_preview_0", com.lorromex.app.R.layout.fragment_preview);
      sKeys.put("layout/fragment_preview_chromeos_0", com.lorromex.app.R.layout.fragment_preview_chromeos);
      sKeys.put("layout/fragment_record_camera_0", com.lorromex.app.R.layout.fragment_record_camera);
      sKeys.put("layout/fragment_recording_details_0", com.lorromex.app.R.layout.fragment_recording_details);
      sKeys.put("layout/fragment_setting_transfer_recordings_0", com.lorromex.app.R.layout.fragment_setting_transfer_recordings);
      sKeys.put("layout/fragment_settings_0", com.lorromex.app.R.layout.fragment_settings);
      // The land fragment_settings tag maps to R.layout.fragment_settings, like the default tag
      // above it.
      sKeys.put("layout-land/fragment_settings_0", com.lorromex.app.R.layout.fragment_settings);
      sKeys.put("layout/fragment_speed_0", com.lorromex.app.R.layout.fragment_speed);
      sKeys.put("layout/fragment_splash_0", com.lorromex.app.R.layout.fragment_splash);
      sKeys.put("layout/fragment_trim_0", com.lorromex.app.R.layout.fragment_trim);
      sKeys.put("layout/fragment_video_detail_0", com.lorromex.app.R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_facecam_0", com.lorromex.app.R.layout.fragment_video_facecam);
      sKeys.put("layout/fragment_video_list_0", com.lorromex.app.R.layout.fragment_video_list);
      sKeys.put("layout/fragment_video_pager_0", com.lorromex.app.R.layout.fragment_video_pager);
      sKeys.put("layout/fragment_videos_selection_0", com.lorromex.app.R.layout.fragment_videos_selection);
      sKeys.put("layout/import_banner_0", com.lorromex.app.R.layout.import_banner);
      sKeys.put("layout/insert_bottom_sheet_0", com.lorromex.app.R.layout.insert_bottom_sheet);
      sKeys.put("layout/item_account_0", com.lorromex.app.R.layout.item_account);
      sKeys.put("layout/item_add_account_0", com.lorromex.app.R.layout.item_add_account);
      sKeys.put("layout/item_media_folder_0", com.lorromex.app.R.layout.item_media_folder);
      sKeys.put("layout/item_media_picker_0", com.lorromex.app.R.layout.item_media_picker);
      sKeys.put("layout/item_overlay_library_0", com.lorromex.app.R.layout.item_overlay_library);
      sKeys.put("layout/item_publish_options_0", com.lorromex.app.R.layout.item_publish_options);
      sKeys.put("layout/item_selected_media_0", com.lorromex.app.R.layout.item_selected_media);
      sKeys.put("layout/item_visibility_0", com.lorromex.app.R.layout.item_visibility);
      sKeys.put("layout/layout_pinch_tooltip_0", com.lorromex.app.R.layout.layout_pinch_tooltip);
      sKeys.put("layout/layout_selected_media_bottom_sheet_0", com.lorromex.app.R.layout.layout_selected_media_bottom_sheet);
      sKeys.put("layout/layout_uploaded_single_shared_video_0", com.lorromex.app.R.layout.layout_uploaded_single_shared_video);
      sKeys.put("layout/main_bottom_nav_0", com.lorromex.app.R.layout.main_bottom_nav);
      sKeys.put("layout/overlay_bottom_sheet_0", com.lorromex.app.R.layout.overlay_bottom_sheet);
      // One of two keys for overlay_buttons; both map to the same resource id.
      sKeys.put("layout-land/overlay_buttons_0", com.lorromex.app.R.layout.overlay_buttons);
      sKeys.put("layout/overlay_buttons_0", com.lorromex.app.R.layout.overlay_buttons);
      // The sw600dp rec_button tag shares its value with the default rec_button tag on the next
      // line.
      sKeys.put("layout-sw600dp/rec_button_0", com.lorromex.app.R.layout.rec_button);
      sKeys.put("layout/rec_button_0", com.lorromex.app.R.layout.rec_button);
      sKeys.put("layout/recording_type_bottom_sheet_overlay_0", com.lorromex.app.R.layout.recording_type_bottom_sheet_overlay);
      // Land and default rect_indicator_arrow tags, here and next, map to one resource id.
      sKeys.put("layout-land/rect_indicator_arrow_0", com.lorromex.app.R.layout.rect_indicator_arrow);
      sKeys.put("layout/rect_indicator_arrow_0", com.lorromex.app.R.layout.rect_indicator_arrow);
      sKeys.put("layout/settings_0", com.lorromex.app.R.layout.settings);
      sKeys.put("layout/settings_connected_0", com.lorromex.app.R.layout.settings_connected);
      sKeys.put("layout/settings_disconnected_0", com.lorromex.app.R.layout.settings_disconnected);
      sKeys.put("layout/simple_publish_list_item_0", com.lorromex.app.R.layout.simple_publish_list_item);
      // video_list and video_list_land, here and next, are distinct files, so their tags map to
      // two different resource ids, unlike the folder variants above.
      sKeys.put("layout/video_list_0", com.lorromex.app.R.layout.video_list);
      // Final entry, bringing the table to 92 keys.
      sKeys.put("layout/video_list_land_0", com.lorromex.app.R.layout.video_list_land);
    }
  }
}
