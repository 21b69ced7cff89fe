package com.norvino.sportvectru.dormain.repository

import app.livescore.repository.LivescoreRepositoryImpl

// The name the live and past fixtures collectors give the livescore repository.
internal typealias LivescoreRepository = LivescoreRepositoryImpl
