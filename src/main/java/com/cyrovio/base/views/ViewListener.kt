package com.cyrovio.base.views

/** Marks a class that listens to a view's events; the listeners add their own callbacks. */
interface ViewListener
