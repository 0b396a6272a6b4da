// Stand-in for LoopViewPagerLayout (com.github.why168) LoopStyle: how pages change. Empty: the
// ViewPager's own slide.
package com.github.why168.modle;

public enum LoopStyle {
    Empty
}
