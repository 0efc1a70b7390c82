// Stands in for com.xiaomi.push.o1_2, the MiPush SDK's app-awake handler type (the SDK is not
// served): the handler the awake manager holds (n1_2.f_2); its calls are EventHandler's f, g, h.
package com.xiaomi.push

import handlers.EventHandler

interface o1_2 : EventHandler
