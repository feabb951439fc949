package com.dordelio.qmjm

import kotlin.io.path.createTempDirectory

// Android gives every app a native library folder; Robolectric leaves it null, which SoLoader (Fresco) needs.
class TestQmjmApplication : ClientQmjmApplication() {
    override fun onCreate() {
        // This must be set before super.onCreate initializes Fresco.
        applicationInfo.nativeLibraryDir = createTempDirectory("lib").toString()
        super.onCreate()
    }
}
