/*
 * Interface that declares no members, so implementing it adds only a common type.
 */
package com.cyrovio.base.ui.components.l8;

public interface L8HostOutcome {
}
