/*
 * Names the two variants a numeric key can take.
 */
package com.cyrovio.base.ui.components.l8

enum class L8NumKeyVariant { Normal, Special }
