/*
 * Holds a team's name, logo and id, parcelable for Android bundles; missing fields default to
 * empty or zero.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import serialization.JsonName

@Parcelize
data class Team(
    @JsonName("name")
    val name: String? = "",
    @JsonName("logo")
    val logo: String? = "",
    @JsonName("id")
    val id: Int? = 0
) : Parcelable
