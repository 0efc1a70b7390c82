/*
 * Two colour values for derived road entries, each with a lowercase string form.
 */
package com.cyrovio.baccarat.engine.roadmap

enum class DerivedRoadItem(val value: String) {
  RED("red"),
  BLUE("blue")
}
