package com.renrafen.library.base

import android.content.Context

val appContext: Context
    get() = Ktx.app
