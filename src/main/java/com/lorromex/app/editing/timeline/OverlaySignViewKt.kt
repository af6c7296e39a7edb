package com.lorromex.app.editing.timeline
