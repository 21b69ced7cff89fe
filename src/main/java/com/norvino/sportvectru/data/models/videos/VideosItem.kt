/*
 * A parcelable single video with a mutable id, embed and title, all defaulting to empty strings.
 */
package com.norvino.sportvectru.data.models.videos

import android.os.Parcelable

import json.JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideosItem(
    @JsonName("id") var id: String ="",
    @JsonName("embed") var embed: String="",
    @JsonName("title") var title: String=""
) : Parcelable
