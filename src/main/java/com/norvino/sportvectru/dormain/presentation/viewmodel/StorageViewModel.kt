package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.lifecycle.ViewModel

/** Built and provided with the others; no screen reads a member of it. */
class StorageViewModel : ViewModel()
