/*
 * Forwards each data message to the base implementation, but passes the application context in
 * place of the context it was given.
 */
package com.cyrovio.push.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OPPOPushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public final void processMessage(Context context, DataMessage message) {
        super.processMessage(context.getApplicationContext(), message);
        message.getContent();
    }
}
