/*
 * A parcelable match entry whose fields are all nullable, most defaulting to empty strings; videos
 * has no default and must be passed, possibly as null.
 */
package com.norvino.sportvectru.data.models.videos

import android.os.Parcelable

import json.JsonName

/**
 * Parcelize generates the Parcelable code, so the VideosItem list must be parcelable too.
 */
@kotlinx.parcelize.Parcelize
data class VideoResponseItem(
    @JsonName("date") val date: String?="",
    @JsonName("thumbnail") val thumbnail: String?="",
    @JsonName("matchviewUrl") val matchviewUrl: String?="",
    @JsonName("competition") val competition: String?="",
    @JsonName("videos") val videos: List<VideosItem>?,
    @JsonName("title") val title: String?="",
    val id: Int?=null,
    @JsonName("competitionUrl")
    val competitionUrl: String?=""
) : Parcelable
