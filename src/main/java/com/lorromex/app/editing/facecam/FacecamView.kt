package com.lorromex.app.editing.facecam
