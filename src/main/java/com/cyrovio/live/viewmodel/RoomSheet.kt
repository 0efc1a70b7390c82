package com.cyrovio.live.viewmodel

enum class RoomSheet { None, Info, Viewer, Settings, Orders, Chat, Roadmap }
