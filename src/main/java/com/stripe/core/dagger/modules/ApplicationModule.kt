/*
 * Gives Dagger the application's ContentResolver and, under @ForApplication, its private files
 * directory, both read from the Context passed in.
 */
package com.stripe.core.dagger.modules

import android.content.ContentResolver
import android.content.Context
import com.stripe.jvmcore.dagger.ForApplication
import dagger.Module
import dagger.Provides
import java.io.File

@Module
class ApplicationModule(private val context: Context) {
    @Provides
    fun provideContentResolver(): ContentResolver = context.contentResolver

    @Provides
    @ForApplication
    fun provideFilesDirectory(): File = context.filesDir
}
