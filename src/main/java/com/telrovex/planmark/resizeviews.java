package com.telrovex.planmark;

/** A module of the app that the two code modules name only as a field type. */
public class resizeviews {
}
