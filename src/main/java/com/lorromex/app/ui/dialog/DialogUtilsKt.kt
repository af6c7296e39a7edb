package com.lorromex.app.ui.dialog
