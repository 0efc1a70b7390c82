/*
 * Subclasses DataMessageCallbackService with no overrides, so all behavior comes from the base
 * service.
 */
package com.cyrovio.push.push;

import com.heytap.msp.push.service.DataMessageCallbackService;

public class OPPOAppPushMessageService extends DataMessageCallbackService {
}
