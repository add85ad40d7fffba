package com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps

/**
 * What NativeProbe's native library answers for one file. The library builds it on its side and
 * is not part of this tree, so nothing here reads it.
 */
class FileTimestamps
