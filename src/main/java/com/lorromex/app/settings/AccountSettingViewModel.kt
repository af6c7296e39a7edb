/*
 * Keeps the desktop editor connection setting for account settings: the LiveData is seeded from
 * the stored preference once at construction, and each change is persisted and passed to the sync
 * manager.
 */
package com.lorromex.app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.sync.SyncManager
import com.lorromex.app.ui.base.BaseViewModel
import javax.inject.Inject

class AccountSettingViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val syncManager: SyncManager,
) : BaseViewModel() {

    private val _isEnableConnectDesktopEditor = MutableLiveData(preferenceManager.isEnableConnectDesktopEditor)
    val isEnableConnectDesktopEditor: LiveData<Boolean> = _isEnableConnectDesktopEditor
    val needToEnableConnectDesktopEditor = MutableLiveData(false)

    /**
     * Updates the observable value first, then persists it and toggles syncing, so all three agree
     * after one call.
     */
    fun setConnectDesktopEditorState(enable: Boolean) {
        _isEnableConnectDesktopEditor.value = enable
        preferenceManager.isEnableConnectDesktopEditor = enable
        syncManager.setEnableSyncing(enable)
    }

}
