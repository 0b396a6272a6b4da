// Stand-in for LoopViewPagerLayout (com.github.why168) IndicatorLocation: where the page dots sit.
// Center: bottom center.
package com.github.why168.modle;

public enum IndicatorLocation {
    Center
}
