// Stand-in for the XUI Views library's utils module: only named as a field type by the app's modules.
package com.telrovex.planmark;

public class xuiviewsutils {
}
