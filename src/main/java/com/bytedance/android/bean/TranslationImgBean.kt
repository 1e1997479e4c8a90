package com.bytedance.android.bean

/** The service's answer to an image: [image] is the Base64 of the translated image. */
data class TranslationImgBean(val image: String)
