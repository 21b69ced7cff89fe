/*
 * Gives the root short names for the composition locals held in ViewModelProviders, plus a
 * pass-through to DialogsHost.ShowDialogs. Each val is the local object itself, so reading
 * .current on it inside a composable yields the value the nearest provider supplies.
 */
package main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.di.DialogsHost
import app.di.ViewModelProviders
import dialog.DialogState

// The root's names for the composition locals of app.di.ViewModelProviders and for its dialog host.
val LocalNavController = ViewModelProviders.NavHostController
val LocalAppViewModel = ViewModelProviders.AppViewModel
val LocalStorageViewModel = ViewModelProviders.LocalStorageViewModel
val LocalAuthDependencies = ViewModelProviders.AuthDependencies
val LocalLiveScoreViewModel = ViewModelProviders.LiveScoreViewModel
val LocalFixtureViewModel = ViewModelProviders.FixtureViewModel
val LocalNewsViewModel = ViewModelProviders.NewsViewModel
val LocalVideosViewModel = ViewModelProviders.VideosViewModel
val LocalStatisticsViewModel = ViewModelProviders.StatisticsViewModel
val LocalUserOnlineDataSourceViewModel = ViewModelProviders.UserOnlineDataSourceViewModel

/**
 * Forwards all three arguments unchanged; showDialog and setShowDialog stay the caller's state.
 */
@Composable
fun ShowDialogs(dialogs: State<DialogState?>, showDialog: Boolean, setShowDialog: (Boolean) -> Unit) =
    DialogsHost.ShowDialogs(dialogs, showDialog, setShowDialog)
