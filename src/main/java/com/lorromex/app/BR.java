/*
 * Gives each name a fixed int id. _all takes 0, and the other 135 names follow in ascending
 * character-code order with consecutive values up to 135. Ids depend only on position, so adding
 * or removing a name shifts the id of every name after it. Code holding an old number would then
 * point at a different name.
 */
package com.lorromex.app;

public class BR {
  /**
   * Held at 0, ahead of every named entry, because the underscore has a lower character code than
   * any lowercase letter.
   */
  public static final int _all = 0;

  public static final int activeTab = 1;

  public static final int aspectRatio = 2;

  public static final int audioSource = 3;

  public static final int availableStorageSize = 4;

  public static final int cacheSize = 5;

  public static final int canDone = 6;

  public static final int channelVideo = 7;

  public static final int concatProgress = 8;

  public static final int count = 9;

  public static final int countdown = 10;

  /**
   * Shows the position rule: inserting a name between countdown and createVideosProgress would
   * move this id from 11 to 12 and renumber all 124 later entries.
   */
  public static final int createVideosProgress = 11;

  public static final int customlinks = 12;

  public static final int cuts = 13;

  /**
   * "M" sorts before "P", so the monthly name takes 14 ahead of deluxeSubscriptionPlan at 15. The
   * premier pair at 76 and 77 follows the same order.
   */
  public static final int deluxeSubscriptionMonthlyPlan = 14;

  public static final int deluxeSubscriptionPlan = 15;

  public static final int description = 16;

  public static final int disableRec = 17;

  public static final int downloadProgress = 18;

  public static final int downloadTrackProgress = 19;

  public static final int draft = 20;

  public static final int driveSignInAccount = 21;

  public static final int embeddedInDialog = 22;

  public static final int encodingProgress = 23;

  /**
   * A name that is a prefix of another sorts first, so extreme (24) comes before extremeMode (25)
   * and extremeSide (26).
   */
  public static final int extreme = 24;

  public static final int extremeMode = 25;

  public static final int extremeSide = 26;

  public static final int facecams = 27;

  public static final int fadeIn = 28;

  public static final int fadeOut = 29;

  public static final int hidePlayButton = 30;

  public static final int importResult = 31;

  public static final int importedUri = 32;

  public static final int insertModal = 33;

  public static final int isAddedAccountFreePlan = 34;

  public static final int isAndroidQOrAbove = 35;

  public static final int isBusinessPlan = 36;

  public static final int isChromeOS = 37;

  public static final int isCountDown = 38;

  public static final int isDisabled = 39;

  public static final int isEducationPlan = 40;

  public static final int isEnableConnectDesktopEditor = 41;

  public static final int isFullscreen = 42;

  public static final int isHideOverlayControls = 43;

  public static final int isHovering = 44;

  public static final int isLandscape = 45;

  public static final int isLoading = 46;

  public static final int isOverlayEnabled = 47;

  public static final int isPausing = 48;

  public static final int isPremierPlan = 49;

  public static final int isPurchased = 50;

  /**
   * Uppercase "C" and "M" have lower codes than "i", so both isRecord...Enabled names come before
   * isRecording at 53.
   */
  public static final int isRecordCameraEnabled = 51;

  public static final int isRecordMicrophoneEnabled = 52;

  public static final int isRecording = 53;

  public static final int isSavingRecording = 54;

  public static final int isTooltipVisible = 55;

  public static final int isUnlocked = 56;

  public static final int isUploaded = 57;

  public static final int isUploading = 58;

  public static final int isVisible = 59;

  /**
   * loading and isLoading (46) are separate names with separate ids, so an update under one number
   * does not reach the other.
   */
  public static final int loading = 60;

  public static final int markerPair = 61;

  public static final int mediaFolder = 62;

  public static final int message = 63;

  public static final int migrating = 64;

  public static final int name = 65;

  public static final int navigationBarHeight = 66;

  public static final int nextDrafts = 67;

  public static final int originalTitle = 68;

  public static final int overlayModal = 69;

  public static final int overlayPurchaseText = 70;

  public static final int owner = 71;

  public static final int password = 72;

  public static final int planName = 73;

  public static final int playerState = 74;

  public static final int positionMs = 75;

  public static final int premierSubscriptionMonthlyPlan = 76;

  public static final int premierSubscriptionPlan = 77;

  public static final int previousDrafts = 78;

  public static final int privacy = 79;

  public static final int progress = 80;

  public static final int publishModalType = 81;

  public static final int publishOptions = 82;

  public static final int published = 83;

  public static final int recButtonText = 84;

  public static final int recordingFacecam = 85;

  public static final int recordingMethod = 86;

  public static final int recordingName = 87;

  public static final int recordingVoice = 88;

  public static final int rotation = 89;

  public static final int saveAsProgress = 90;

  public static final int saveLocationPref = 91;

  public static final int saving = 92;

  public static final int savingRecordingProgress = 93;

  /**
   * The singular and plural forms are distinct names, giving 94 and 95.
   */
  public static final int selectableFile = 94;

  public static final int selectableFiles = 95;

  public static final int selectableVideos = 96;

  public static final int selectedFileCountStr = 97;

  public static final int selectedFolder = 98;

  public static final int selecting = 99;

  public static final int selectingToolbarVisibility = 100;

  public static final int sharedUser = 101;

  public static final int sharedVideo = 102;

  public static final int sharedVideos = 103;

  public static final int sharingName = 104;

  public static final int shouldRecordInternalAudio = 105;

  public static final int shouldShowInstruction = 106;

  public static final int shouldShowPostPublishModal = 107;

  public static final int shouldShowPurchasedBanner = 108;

  public static final int shouldWarningStorage = 109;

  public static final int showBottomBorder = 110;

  public static final int showSystemAudioTooltip = 111;

  public static final int somVisibility = 112;

  public static final int status = 113;

  public static final int syncProgress = 114;

  public static final int syncStatus = 115;

  public static final int timerText = 116;

  public static final int title = 117;

  public static final int toolbarVisibility = 118;

  public static final int totalProgress = 119;

  public static final int type = 120;

  public static final int uploadingProgress = 121;

  public static final int upsellPlan = 122;

  public static final int upsellType = 123;

  public static final int user = 124;

  public static final int version = 125;

  public static final int video = 126;

  /**
   * Ids compare names case-sensitively: viewModel gets 129 and viewmodel gets 130, and they do not
   * share an id.
   */
  public static final int videoViewModel = 127;

  public static final int videos = 128;

  public static final int viewModel = 129;

  public static final int viewmodel = 130;

  public static final int visibility = 131;

  public static final int voices = 132;

  /**
   * "S" sorts before every lowercase letter, so this name precedes youtubeprivacy. youtubetags
   * ends the list at 135, which makes 136 entries counting _all.
   */
  public static final int youtubeSignInAccount = 133;

  public static final int youtubeprivacy = 134;

  public static final int youtubetags = 135;
}
